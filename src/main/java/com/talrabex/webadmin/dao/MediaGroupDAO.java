/*
 * Declares a paged list of media groups and a lookup by their generated Integer id.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.MediaGroup;

import java.util.List;

public interface MediaGroupDAO extends GenericDAO<MediaGroup, Long> {

    public List<MediaGroup> getMediaGroupList(Integer firstResult, Integer maxResult, boolean isAscendingOrder);

    public MediaGroup getMediaGroup(Integer id);
}
