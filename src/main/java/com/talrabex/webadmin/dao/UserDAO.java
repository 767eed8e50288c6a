/*
 * Declares the user queries that HibernateUserDAO implements: lookups by id and by username, a
 * username search, a paged list filtered by id, and the super administrators.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.User;

import java.util.List;

public interface UserDAO extends GenericDAO<User, Long> {

    public User getUser(Integer id);

    public User getUserByName(String name);

    public List<User> findUsers(String query);

    public List<User> getUserList(Integer firstResult, Integer maxResult, Integer[] ids, boolean isAscendingOrder);

    public List<User> getSuperAdmins();
}
