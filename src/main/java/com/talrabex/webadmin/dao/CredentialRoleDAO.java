/*
 * Declares the queries for credential roles: all roles of one credential, and two paged lists. The
 * longer list also filters by credential id and role name.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.CredentialRole;

import java.util.List;

public interface CredentialRoleDAO extends GenericDAO<CredentialRole, Long> {

    public List<CredentialRole> getCredentialRoles(int credentialId);

    public List<CredentialRole> getCredentialRoleList(Integer firstResult, Integer maxResult, Long credRoleId,
                                                      boolean isAscendingOrder);

    public List<CredentialRole> getCredentialRoleList(Integer firstResult, Integer maxResult, Long credRoleId,
                                                      Integer credentialsId, String roleName, boolean isAscendingOrder);
}
