/*
 * Declares the contract for user lookup, search, single and batch changes, listing and an
 * initialize step.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.domain.User;

import java.util.List;

public interface UserService {
    public abstract void initialize();

    public abstract User getUser(Integer id);

    public abstract User getUser(String name);

    public abstract List<User> findUsers(String query);

    public abstract void addUser(User user);

    public abstract void deleteUser(User user);

    /**
     * Batch edit takes a single User, while batch delete takes an array of ids.
     */
    public abstract void batchEditUsers(User user);

    public abstract void batchDeleteUsers(Integer[] ids);

    public abstract List<User> listUsers();

    public abstract List<User> listUsers(Integer offset, Integer resultSize, Integer[] ids);

    public abstract List<User> getSuperAdmins();
}
