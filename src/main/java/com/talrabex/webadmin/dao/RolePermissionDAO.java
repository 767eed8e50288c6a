/*
 * Declares paged queries on role permissions: all of them, those of one role name, those of one
 * collection id, and those reached from a credential name. The parameters come in two orders: the
 * by-role and by-collection queries put the ordering flag before the filter, and the credential
 * query puts it after.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.RolePermission;

import java.util.List;

public interface RolePermissionDAO extends GenericDAO<RolePermission, Long> {

    public List<RolePermission> getRolePermissionList(Integer firstResult, Integer maxResult, boolean isAscendingOrder);

    public List<RolePermission> getRolePermissionByRoleName(Integer firstResult, Integer maxResult,
                                                            boolean isAscendingOrder, String roleName);

    public List<RolePermission> getRolePermissionByCollectionId(Integer firstResult, Integer maxResult,
                                                                boolean isAscendingOrder, String lcid);

    public List<RolePermission> getCredentialPermissionList(Integer firstResult, Integer maxResult,
                                                            String credentialName, boolean isAscendingOrder);
}
