/*
 * Runs each MediaCollectionDAO operation inside its own begin/commit pair. On any exception it
 * calls DBUtil.rollback() and prints the stack trace instead of rethrowing. Edit, delete and list
 * synchronize on DBUtil.getLock() first. The catch lies outside that block, so the rollback runs
 * after the lock has been released. Collections are looked up by a String id, where the other
 * services here use Integer ids.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.dao.DAOFactory;
import com.talrabex.webadmin.dao.MediaCollectionDAO;
import com.talrabex.webadmin.domain.MediaCollection;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.ArrayList;
import java.util.List;

public class MediaCollectionServiceImpl implements MediaCollectionService {

    /**
     * There is no separate add, so creating and updating a collection both go through save.
     */
    @Override
    public void editMediaCollection(MediaCollection mc) {
        try {
            synchronized (DBUtil.getLock()) {
                MediaCollectionDAO mediaCollectionDao = DAOFactory.getFactory().getMediaCollectionDAO();
                mediaCollectionDao.beginTransaction();
                mediaCollectionDao.save(mc);
                mediaCollectionDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
    }

    @Override
    public void deleteMediaCollection(MediaCollection mc) {
        try {
            synchronized (DBUtil.getLock()) {
                MediaCollectionDAO mediaCollectionDao = DAOFactory.getFactory().getMediaCollectionDAO();
                mediaCollectionDao.beginTransaction();
                mediaCollectionDao.delete(mc);
                mediaCollectionDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
    }

    /**
     * Reads without the lock. It returns null on any exception and whenever the DAO yields null.
     */
    @Override
    public MediaCollection getMediaCollection(String id) {
        try {
            MediaCollectionDAO mediaCollectionDao = DAOFactory.getFactory().getMediaCollectionDAO();
            mediaCollectionDao.beginTransaction();
            MediaCollection mc = mediaCollectionDao.getMediaCollection(id);
            mediaCollectionDao.commitTransaction();
            return mc;
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<MediaCollection> listMediaCollections() {
        // Delegates with both paging values null.
        return listMediaCollections(null, null);
    }

    @Override
    public List<MediaCollection> listMediaCollections(Integer offset, Integer resultSize) {
        // Starts empty, so a failure before the DAO call returns an empty list rather than null.
        List<MediaCollection> mediaCollections = new ArrayList<MediaCollection>();
        try {
            synchronized (DBUtil.getLock()) {
                MediaCollectionDAO mediaCollectionDao = DAOFactory.getFactory().getMediaCollectionDAO();
                mediaCollectionDao.beginTransaction();
                mediaCollections = mediaCollectionDao.getMediaCollectionList(offset, resultSize, true);
                mediaCollectionDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
        return mediaCollections;
    }
}
