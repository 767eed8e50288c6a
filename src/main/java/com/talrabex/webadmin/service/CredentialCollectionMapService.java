/*
 * Declares the service operations on per-collection credential limits: add, delete, full and paged
 * listing, and lookup by credential id and collection id. It also declares an update that takes
 * its new values from a RoleProperties.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.domain.CredentialCollectionMap;
import com.talrabex.webadmin.domain.RoleProperties;

import java.util.List;

public interface CredentialCollectionMapService {
    public void addCredentialCollectionMap(CredentialCollectionMap credentialCollectionMap);

    public void deleteCredentialCollectionMap(CredentialCollectionMap ccm);

    public List<CredentialCollectionMap> listCredentialCollectionMaps();

    public List<CredentialCollectionMap> listCredentialCollectionMaps(Integer offset, Integer resultSize);

    public CredentialCollectionMap getCredentialCollectionMap(Integer credentialId, String collectionId);

    public void updateCredentialCollectionMap(Integer credentialId, String collectionId, RoleProperties rp);
}
