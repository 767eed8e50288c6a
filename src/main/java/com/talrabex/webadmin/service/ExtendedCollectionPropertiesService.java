/*
 * Declares listing and adding extended collection properties, and finding those of one collection
 * by its String id.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.domain.ExtendedCollectionProperties;

import java.util.List;

public interface ExtendedCollectionPropertiesService {
    public List<ExtendedCollectionProperties> listExtendedCollectionProperties();

    public void addExtendedCollectionProperties(ExtendedCollectionProperties ecp);

    public ExtendedCollectionProperties getExtendedCollectionProperties(String collectionId);
}
