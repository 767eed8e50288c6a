package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.util.db.DBUtil;

import java.io.Serializable;

/**
 * Hibernate based implementation of {@link com.talrabex.webadmin.dao.GenericDAO} on DBUtil's
 * current session. The commit ends the unit of work and closes that session.
 */
public abstract class HibernateDAO<T, ID extends Serializable> implements GenericDAO<T, ID> {

    protected final Class<T> persistentClass;

    public HibernateDAO(Class<T> persistentClass) {
        this.persistentClass = persistentClass;
    }

    public void beginTransaction() {
        DBUtil.getCurrentSession().beginTransaction();
    }

    public void commitTransaction() {
        DBUtil.getCurrentSession().getTransaction().commit();
    }

    /**
     * Inserts a new object, or writes back one loaded in an earlier session.
     */
    public void save(T entity) {
        DBUtil.getCurrentSession().saveOrUpdate(entity);
    }

    public void delete(T entity) {
        DBUtil.getCurrentSession().delete(entity);
    }
}
