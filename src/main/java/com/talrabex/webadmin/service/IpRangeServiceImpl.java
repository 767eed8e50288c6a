/*
 * Wraps each IpRangeDAO call in a begin/commit pair. When anything throws, it calls
 * DBUtil.rollback() and prints the stack trace. Writes and the list first synchronize on
 * DBUtil.getLock(), but the single fetch does not. Failures never reach the caller: void methods
 * return normally, getIpRange returns null, and the list methods return whatever list was last
 * assigned.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.dao.DAOFactory;
import com.talrabex.webadmin.dao.IpRangeDAO;
import com.talrabex.webadmin.domain.IpRange;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.ArrayList;
import java.util.List;

public class IpRangeServiceImpl implements IpRangeService {

    /**
     * Nothing here sets an id, so add and edit differ only in name; both hand the entity to save.
     */
    @Override
    public void addIpRange(IpRange ipRange)  {
        try {
            synchronized (DBUtil.getLock()) {
                IpRangeDAO ipRangeDao = DAOFactory.getFactory().getIpRangeDAO();
                ipRangeDao.beginTransaction();
                ipRangeDao.save(ipRange);
                ipRangeDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other methods, this takes no lock. A null comes back on any exception and also
     * whenever the DAO itself returns null.
     */
    @Override
    public IpRange getIpRange(Integer id) {
        try {
            IpRangeDAO ipRangeDao = DAOFactory.getFactory().getIpRangeDAO();
            ipRangeDao.beginTransaction();
            IpRange p = ipRangeDao.getIpRange(id);
            ipRangeDao.commitTransaction();
            return p;
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void editIpRange(IpRange ip) {
        try {
            synchronized (DBUtil.getLock()) {
                IpRangeDAO ipRangeDao = DAOFactory.getFactory().getIpRangeDAO();
                ipRangeDao.beginTransaction();
                ipRangeDao.save(ip);
                ipRangeDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
    }

    @Override
    public void deleteIpRange(IpRange iprange) {
        try {
            synchronized (DBUtil.getLock()) {
                IpRangeDAO ipRangeDao = DAOFactory.getFactory().getIpRangeDAO();
                ipRangeDao.beginTransaction();
                ipRangeDao.delete(iprange);
                ipRangeDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
    }

    @Override
    public List<IpRange> listIpRanges() {
        // Passes a null offset and size, so how an unpaged query is built is left to
        // getIpRangeList.
        return listIpRanges(null, null);
    }

    @Override
    public List<IpRange> listIpRanges(Integer offset, Integer resultSize) {
        List<IpRange> ipRanges = new ArrayList<IpRange>();
        try {
            synchronized (DBUtil.getLock()) {
                IpRangeDAO ipRangeDao = DAOFactory.getFactory().getIpRangeDAO();
                ipRangeDao.beginTransaction();
                // If commitTransaction then throws, this DAO list is returned after the rollback,
                // not the empty default.
                ipRanges = ipRangeDao.getIpRangeList(offset, resultSize, true);
                ipRangeDao.commitTransaction();
            }
        } catch (Exception e) {
            DBUtil.rollback();
            e.printStackTrace();
        }
        return ipRanges;
    }

}
