/*
 * Declares service operations on credential roles, single and bulk. The bulk ones add a whole
 * list, or delete every role of one credential id or of one role name. Lookups go by credential
 * id, by role name, or by both together.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.domain.CredentialRole;

import java.util.List;

public interface CredentialRoleService {
    public void addCredentialRole(CredentialRole credentialRole);

    public void deleteCredentialRole(CredentialRole credentialRole);

    public List<CredentialRole> listCredentialRoles();

    public List<CredentialRole> listCredentialRoles(Integer offset, Integer resultSize);

    public List<CredentialRole> getCredentialRoles(int credentialId);

    public List<CredentialRole> getCredentialRolesByRoleName(String roleName);

    public void addAllCredentialRoles(List<CredentialRole> credentialRoleList);

    public void deleteCredentialRolesByCredentialId(int id);

    public void deleteCredentialRolesByRoleName(String roleName);

    public CredentialRole getCredentialRole(Integer credentialsId, String roleName);
}
