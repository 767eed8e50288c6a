/*
 * Saves, lists and looks up extended collection properties through
 * ExtendedCollectionPropertiesDAO, each call in its own DAO transaction. Save and list hold
 * DBUtil's lock, while the lookup by collection id does not. Failures roll back, print the trace
 * and are not rethrown.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.dao.DAOFactory;
import com.talrabex.webadmin.dao.ExtendedCollectionPropertiesDAO;
import com.talrabex.webadmin.domain.ExtendedCollectionProperties;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.ArrayList;
import java.util.List;

public class ExtendedCollectionPropertiesServiceImpl implements
		ExtendedCollectionPropertiesService {

	@Override
	public List<ExtendedCollectionProperties> listExtendedCollectionProperties() {
		return listExtendedCollectionProperties(null, null);
	}

	@Override
	public void addExtendedCollectionProperties(
			ExtendedCollectionProperties ecp) {
		// A failed save is only printed, so the caller cannot tell that it did not persist.
		try {
			synchronized (DBUtil.getLock()) {
				ExtendedCollectionPropertiesDAO ecpDao = DAOFactory
						.getFactory().getExtendedCollectionPropertiesDAO();
				ecpDao.beginTransaction();
				ecpDao.save(ecp);
				ecpDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}
	}

	public List<ExtendedCollectionProperties> listExtendedCollectionProperties(
			Integer offset, Integer resultSize) {
		// Returned empty when the DAO call throws, so a failure cannot be told apart from an empty
		// table.
		List<ExtendedCollectionProperties> ecps = new ArrayList<ExtendedCollectionProperties>();
		try {
			synchronized (DBUtil.getLock()) {
				ExtendedCollectionPropertiesDAO ecpDao = DAOFactory
						.getFactory().getExtendedCollectionPropertiesDAO();
				ecpDao.beginTransaction();
				ecps = ecpDao.getExtendedCollectionPropertiesList(offset,
						resultSize, true);
				ecpDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}
		return ecps;
	}

	@Override
	public ExtendedCollectionProperties getExtendedCollectionProperties(
			String collectionId) {
		// Runs without the lock and returns null on any failure, so null does not by itself mean
		// that no properties exist for the collection.
		try {
			ExtendedCollectionPropertiesDAO ecpDao = DAOFactory.getFactory()
					.getExtendedCollectionPropertiesDAO();
			ecpDao.beginTransaction();
			ExtendedCollectionProperties ecp = ecpDao
					.getExtendedCollectionProperties(collectionId);
			ecpDao.commitTransaction();
			return ecp;
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
			return null;
		}
	}
}
