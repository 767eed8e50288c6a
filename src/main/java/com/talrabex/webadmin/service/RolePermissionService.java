/*
 * Declares single and bulk adds of role permissions, and deletes of one permission, of a role
 * name's permissions or of a collection's. Lookups go by credential name, role name or collection
 * id. Only the full list and the credential-name lookup offer an offset and size page.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.domain.RolePermission;

import java.util.List;

public interface RolePermissionService {
    public void addRolePermission(RolePermission rolePermission);

    public void addAllRolePermissions(List<RolePermission> rolePermissionList);

    public void deleteRolePermission(RolePermission rolePermission);

    public void updateDefaultRoleByCollectionId(String collectionId);

    public void deleteRolePermissionByRoleName(String roleName);

    public void deleteRolePermissionByCollectionId(String lcid);

    public List<RolePermission> listRolePermissions();

    public List<RolePermission> listRolePermissions(Integer offset, Integer resultSize);

    public List<RolePermission> getRolePermissionsByCredentialName(String credentialName);

    public List<RolePermission> getRolePermissionsByCredentialName(String credentialName, Integer offset, Integer resultSize);

    public List<RolePermission> getRolePermissionsByRoleName(String roleName);

    public List<RolePermission> getRolePermissionsByCollectionId(String lcid);
}
