package com.talrabex.webadmin.service;

import com.talrabex.webadmin.domain.MediaGroup;

import java.util.List;

public interface MediaGroupService {
    public void editMediaGroup(MediaGroup mediaGroup);

    public List<MediaGroup> listMediaGroups();

    /**
     * The shown implementation's no-argument listMediaGroups forwards nulls to this paged form.
     */
    public List<MediaGroup> listMediaGroups(Integer offset, Integer resultSize);

    public MediaGroup getMediaGroup(Integer id);

    public void deleteMediaGroup(MediaGroup mediaGroup);
}
