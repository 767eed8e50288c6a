/*
 * Each call opens a MediaGroupDAO transaction and commits it. On any exception it calls
 * DBUtil.rollback() and prints the trace without rethrowing. Writes and the list hold
 * DBUtil.getLock(); getMediaGroup does not. Callers cannot tell a failed edit or delete from a
 * successful one, since both return normally.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.dao.DAOFactory;
import com.talrabex.webadmin.dao.MediaGroupDAO;
import com.talrabex.webadmin.domain.MediaGroup;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.ArrayList;
import java.util.List;

public class MediaGroupServiceImpl implements MediaGroupService {

    /**
     * Returns null on any exception, including one thrown by commitTransaction after a successful
     * read.
     */
    @Override
    public MediaGroup getMediaGroup(Integer id) {
        try {
            MediaGroupDAO mediaGroupDao = DAOFactory.getFactory().getMediaGroupDAO();
            mediaGroupDao.beginTransaction();
            MediaGroup mg = mediaGroupDao.getMediaGroup(id);
            mediaGroupDao.commitTransaction();
            return mg;
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
            return null;
        }
    }

    /**
     * There is no add method, so this serves both insert and update through save.
     */
    @Override
    public void editMediaGroup(MediaGroup mg) {
        try {
            synchronized (DBUtil.getLock()) {
                MediaGroupDAO mediaGroupDao = DAOFactory.getFactory().getMediaGroupDAO();
                mediaGroupDao.beginTransaction();
                mediaGroupDao.save(mg);
                mediaGroupDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
    }


    @Override
    public List<MediaGroup> listMediaGroups() {
        // Both paging values are passed as null.
        return listMediaGroups(null, null);
    }


    @Override
    public List<MediaGroup> listMediaGroups(Integer offset, Integer resultSize) {
        // Callers get this empty default if the DAO call fails. If only the commit fails, the
        // fetched list is returned instead.
        List<MediaGroup> mediaGroups = new ArrayList<MediaGroup>();
        try {
            synchronized (DBUtil.getLock()) {
                MediaGroupDAO mediaGroupDao = DAOFactory.getFactory().getMediaGroupDAO();
                mediaGroupDao.beginTransaction();
                mediaGroups = mediaGroupDao.getMediaGroupList(offset, resultSize, true);
                mediaGroupDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
        return mediaGroups;
    }

    @Override
    public void deleteMediaGroup(MediaGroup mg) {
        try {
            synchronized (DBUtil.getLock()) {
                MediaGroupDAO mgDao = DAOFactory.getFactory().getMediaGroupDAO();
                mgDao.beginTransaction();
                mgDao.delete(mg);
                mgDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
    }
}
