/*
 * Offers presentation fetch, save, list and delete, each as one begin/commit transaction on a
 * PresentationDAO taken from DAOFactory per call. Every exception triggers DBUtil.rollback() and a
 * printed stack trace, and is then swallowed. Edit, list and delete serialize on DBUtil.getLock();
 * the fetch by id runs unsynchronized.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.dao.DAOFactory;
import com.talrabex.webadmin.dao.PresentationDAO;
import com.talrabex.webadmin.domain.Presentation;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.ArrayList;
import java.util.List;

public class PresentationServiceImpl implements PresentationService {

    /**
     * A null result covers both a thrown exception and a null from the DAO.
     */
    @Override
    public Presentation getPresentation(Integer id) {
        try {
            PresentationDAO presentationDao = DAOFactory.getFactory().getPresentationDAO();
            presentationDao.beginTransaction();
            Presentation p = presentationDao.getPresentation(id);
            presentationDao.commitTransaction();
            return p;
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Besides delete, this is the only write path, so new presentations also go to save here.
     */
    @Override
    public void editPresentation(Presentation p) {
        try {
            synchronized (DBUtil.getLock()) {
                PresentationDAO presentationDao = DAOFactory.getFactory().getPresentationDAO();
                presentationDao.beginTransaction();
                presentationDao.save(p);
                presentationDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
    }

    @Override
    public List<Presentation> listPresentations() {
        // Forwards a null offset and size unchanged to getPresentationList.
        return listPresentations(null, null);
    }

    @Override
    public List<Presentation> listPresentations(Integer offset, Integer resultSize) {
        // Stays empty only if the DAO call itself throws. If the commit fails, the list already
        // read is returned.
        List<Presentation> presentations = new ArrayList<Presentation>();
        try {
            synchronized (DBUtil.getLock()) {
                PresentationDAO presentationDao = DAOFactory.getFactory().getPresentationDAO();
                presentationDao.beginTransaction();
                presentations = presentationDao.getPresentationList(offset, resultSize, true);
                presentationDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
        return presentations;
    }

    @Override
    public void deletePresentation(Presentation pres) {
        try {
            synchronized (DBUtil.getLock()) {
                PresentationDAO presDao = DAOFactory.getFactory().getPresentationDAO();
                presDao.beginTransaction();
                presDao.delete(pres);
                presDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
    }
}
