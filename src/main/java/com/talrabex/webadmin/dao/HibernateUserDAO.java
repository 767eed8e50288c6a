/*
 * Reads users with Hibernate criteria queries on DBUtil's current session, and inherits save,
 * delete and the transaction calls from HibernateDAO. No query method begins or commits a
 * transaction itself. Each runs inside the one its caller opened, and UserServiceImpl wraps every
 * call in beginTransaction and commitTransaction. Every list query sorts by id.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.User;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class HibernateUserDAO extends HibernateDAO<User, Long>
    implements UserDAO {
    /**
     * Named after the runtime class; each query method logs its own name at debug level.
     */
    protected final Log logger = LogFactory.getLog(this.getClass());

    public HibernateUserDAO() {
        super(User.class);
    }

    /**
     * Returns null when no user has this id.
     */
    public User getUser(Integer id) {
        logger.debug("getUser(...)");
        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(User.class);

        crit.add(Restrictions.eq("id", id));

        List<User> userList = crit.list();

        // id is User's primary key, so the list holds zero or one row.
        return userList.isEmpty() ? null : userList.get(0);
    }

    /**
     * Returns null when no user has this username.
     */
    public User getUserByName(String name) {
        logger.debug("getUserByName(...)");
        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(User.class);

        crit.add(Restrictions.eq("username", name));

        List<User> userList = crit.list();

        // If several users share a username, the first row the database returns is used, and the
        // criteria sets no order.
        return userList.isEmpty() ? null : userList.get(0);
    }

    /**
     * Returns the users whose username holds the query, ordered by id.
     */
    public List<User> findUsers(String query) {
        logger.debug("findUsers(...)");
        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(User.class);

        // The query is wrapped in % on both sides, so "ann" matches "joanna". A % or _ typed
        // inside the query also acts as a wildcard, and a null query becomes the text "%null%".
        crit.add(Restrictions.like("username", "%" + query + "%"));

        return crit.addOrder(Order.asc("id")).list();
    }

    /**
     * Returns one page of users ordered by id, restricted to the given ids when there are any. A
     * null firstResult or maxResult leaves that bound off.
     */
    public List<User> getUserList(final Integer firstResult,
                                  final Integer maxResult,
                                  final Integer[] ids,
                                  boolean isAscendingOrder) {
        logger.debug("getUserList(...)");
        List<User> userList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(User.class);

        if (firstResult != null) {
            // The offset counts from zero: firstResult 20 with maxResult 10 returns rows 21 to 30
            // of the sorted result.
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }

        // A null or empty ids array adds no restriction, so the rows come from all users, not from
        // none.
        if (ids != null && ids.length > 0) {
            crit.add(Restrictions.in("id", ids));
        }

        // The order is added before list(), so the offset and limit apply to the rows already
        // sorted by id.
        if (isAscendingOrder) {
            userList = crit.addOrder(Order.asc("id")).list();
        }
        else {
            userList = crit.addOrder(Order.desc("id")).list();
        }

        return userList;
    }

    public List<User> getSuperAdmins() {
        logger.debug("getSuperAdmins(...)");
        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(User.class);

        // Matches only rows whose superAdmin column is true; a null column matches neither true
        // nor false.
        crit.add(Restrictions.eq("superAdmin", true));

        return crit.addOrder(Order.asc("id")).list();
    }
}
