/*
 * Declares the lookups for per-collection credential limits: one mapping found by credential id
 * and collection id, and a paged list filtered by credential id.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.CredentialCollectionMap;

import java.util.List;

public interface CredentialCollectionMapDAO extends GenericDAO<CredentialCollectionMap, Long> {

    public CredentialCollectionMap getCredentialCollectionMap(Integer credentialId, String collectionId);

    public List<CredentialCollectionMap> getCredentialCollectionMapList(Integer firstResult, Integer maxResult,
                                                                        Integer credentialId, boolean isAscendingOrder);
}
