/*
 * Declares a paged list of extended collection properties and a lookup by collection id, a String
 * like MediaCollection's id.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.ExtendedCollectionProperties;

import java.util.List;

public interface ExtendedCollectionPropertiesDAO extends GenericDAO<ExtendedCollectionProperties, Long> {

    public List<ExtendedCollectionProperties> getExtendedCollectionPropertiesList(Integer firstResult, Integer maxResult,
                                                                                  boolean isAscendingOrder);

    public ExtendedCollectionProperties getExtendedCollectionProperties(String collectionId);
}
