package com.talrabex.webadmin.dao;

import java.io.Serializable;

/**
 * The work that every DAO offers its service: the transaction of the current session, and saving
 * and deleting one object.
 */
public interface GenericDAO<T, ID extends Serializable> {

    public void beginTransaction();

    public void commitTransaction();

    public void save(T entity);

    public void delete(T entity);
}
