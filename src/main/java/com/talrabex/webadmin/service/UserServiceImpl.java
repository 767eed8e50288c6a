/*
 * Runs each user operation as its own unit of work. It takes a fresh UserDAO from DAOFactory,
 * begins a transaction on DBUtil's current session, makes one or more DAO calls, then commits.
 * Failures never reach the caller, and the list methods return the empty list they started with
 * unless the query filled it.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.dao.DAOFactory;
import com.talrabex.webadmin.dao.UserDAO;
import com.talrabex.webadmin.domain.User;
import com.talrabex.webadmin.util.HibernateUtil;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes and lists hold DBUtil's shared lock, and every exception is rolled back, printed and not
 * rethrown. Lookups return null when nothing matches or the read fails.
 */
public class UserServiceImpl implements UserService {

    /**
     * Builds Hibernate's session factory, so that it is up once the service is.
     */
    @Override
    public void initialize() {
        HibernateUtil.getSessionFactory();
    }

    /**
     * Unlike the list and write methods, this read takes no lock, so it can run while they hold
     * DBUtil's lock.
     */
    @Override
    public User getUser(Integer id) {
        try {
            UserDAO userDao = DAOFactory.getFactory().getUserDAO();
            userDao.beginTransaction();
            User user = userDao.getUser(id);
            // The commit comes before the return so the success path ends its transaction; on
            // failure the catch rolls back instead.
            userDao.commitTransaction();
            return user;
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public User getUser(String name) {
        try {
            UserDAO userDao = DAOFactory.getFactory().getUserDAO();
            userDao.beginTransaction();
            User user = userDao.getUserByName(name);
            userDao.commitTransaction();
            return user;
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<User> findUsers(String query) {
        List<User> users = new ArrayList<User>();
        try {
            // Every method here except the two getUser lookups enters this same lock, so their
            // transactions do not interleave with one another.
            synchronized (DBUtil.getLock()) {
                UserDAO userDao = DAOFactory.getFactory().getUserDAO();
                userDao.beginTransaction();
                // users is set before the commit, so if the commit throws, the catch still lets
                // the rows already read be returned, not the empty list.
                users = userDao.findUsers(query);
                userDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
        return users;
    }

    @Override
    public void addUser(User user) {
        try {
            synchronized (DBUtil.getLock()) {
                UserDAO userDao = DAOFactory.getFactory().getUserDAO();
                userDao.beginTransaction();
                // save calls saveOrUpdate, so a user with no id is inserted and a user with an id
                // is updated; addUser and batchEditUsers therefore behave alike.
                userDao.save(user);
                userDao.commitTransaction();
            }
        } catch (Exception e) {
            // The catch sits outside the synchronized block, so the rollback and the printing run
            // after the lock is released.
            DBUtil.rollback();
            e.printStackTrace();
        }
    }

    @Override
    public void deleteUser(User user) {
        try {
            synchronized (DBUtil.getLock()) {
                UserDAO userDao = DAOFactory.getFactory().getUserDAO();
                userDao.beginTransaction();
                userDao.delete(user);
                userDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
    }

    /**
     * Writes the user's changed fields back.
     */
    @Override
    public void batchEditUsers(User user) {
        try {
            synchronized (DBUtil.getLock()) {
                UserDAO userDao = DAOFactory.getFactory().getUserDAO();
                userDao.beginTransaction();
                userDao.save(user);
                userDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
    }

    /**
     * Deletes the users with these ids in one transaction, so a failure deletes none of them.
     */
    @Override
    public void batchDeleteUsers(Integer[] ids) {
        try {
            synchronized (DBUtil.getLock()) {
                UserDAO userDao = DAOFactory.getFactory().getUserDAO();
                userDao.beginTransaction();
                // The users are loaded and deleted in the same transaction and session. With ids
                // {3, 7}, it loads at most two users in ascending id order and deletes each one.
                for (User user : userDao.getUserList(null, null, ids, true)) {
                    userDao.delete(user);
                }
                userDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
    }

    @Override
    public List<User> listUsers() {
        // Null offset, size and ids mean no paging and no id filter, so every user is returned in
        // ascending id order.
        return listUsers(null, null, null);
    }

    @Override
    public List<User> listUsers(Integer offset, Integer resultSize, Integer[] ids) {
        // Returned empty if the query fails.
        List<User> users = new ArrayList<User>();
        try {
            synchronized (DBUtil.getLock()) {
                UserDAO userDao = DAOFactory.getFactory().getUserDAO();
                userDao.beginTransaction();
                // The order is always ascending and the offset counts from zero: offset 0 with
                // resultSize 25 gives the first 25 users by id.
                users = userDao.getUserList(offset, resultSize, ids, true);
                userDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
        return users;
    }

    @Override
    public List<User> getSuperAdmins() {
        List<User> users = new ArrayList<User>();
        try {
            synchronized (DBUtil.getLock()) {
                UserDAO userDao = DAOFactory.getFactory().getUserDAO();
                userDao.beginTransaction();
                users = userDao.getSuperAdmins();
                userDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
        return users;
    }
}
