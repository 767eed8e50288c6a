/*
 * Declares a paged list of media collections and a lookup by their String id.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.MediaCollection;

import java.util.List;

public interface MediaCollectionDAO extends GenericDAO<MediaCollection, Long> {

    public List<MediaCollection> getMediaCollectionList(Integer firstResult, Integer maxResult, boolean isAscendingOrder);

    public MediaCollection getMediaCollection(String id);
}
