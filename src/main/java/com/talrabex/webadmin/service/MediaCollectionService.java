/*
 * Declares editing, deleting and finding media collections by id, and listing them in full or by
 * page. It has no separate add method.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.domain.MediaCollection;

import java.util.List;

public interface MediaCollectionService {
    public void editMediaCollection(MediaCollection mc);

    public void deleteMediaCollection(MediaCollection mc);

    public MediaCollection getMediaCollection(String id);

    public List<MediaCollection> listMediaCollections();

    public List<MediaCollection> listMediaCollections(Integer offset, Integer resultSize);
}
