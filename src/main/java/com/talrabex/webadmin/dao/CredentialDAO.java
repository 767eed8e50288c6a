/*
 * Declares credential lookups on top of GenericDAO: by numeric id, by name, and a paged list
 * filtered by a user id.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.Credential;

import java.util.List;

public interface CredentialDAO extends GenericDAO<Credential, Long> {

    public Credential getCredential(int id);

    public Credential getCredentialByName(String name);

    public List<Credential> getCredentialList(Integer firstResult, Integer maxResult, Long userId,
                                              boolean isAscendingOrder);
}
