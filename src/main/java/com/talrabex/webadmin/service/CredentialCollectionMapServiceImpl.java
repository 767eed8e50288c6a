/*
 * Keeps per-credential, per-collection settings (view and export resolution limits and an
 * annotation flag) through CredentialCollectionMapDAO. Each basic operation runs in its own DAO
 * transaction, and failures are rolled back and printed. updateCredentialCollectionMap builds on
 * the other methods: it reads the current mapping, builds a replacement from RoleProperties,
 * deletes the old mapping and adds the new one. Each of those steps commits separately, so a
 * failed add after the delete is not undone.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.dao.CredentialCollectionMapDAO;
import com.talrabex.webadmin.dao.DAOFactory;
import com.talrabex.webadmin.domain.CredentialCollectionMap;
import com.talrabex.webadmin.domain.RoleProperties;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.ArrayList;
import java.util.List;

public class CredentialCollectionMapServiceImpl implements
		CredentialCollectionMapService {

	// resolution levels used when a role allows "SOURCE" resolution
	private static final int MAX_EXPORT_RES = 8;
	/**
	 * Both limits are 8 and are used only when the role's property text equals SOURCE, ignoring
	 * case.
	 */
	private static final int MAX_VIEWABLE_RES = 8;

	@Override
	public void addCredentialCollectionMap(
			CredentialCollectionMap credentialCollectionMap) {
		try {
			synchronized (DBUtil.getLock()) {
				CredentialCollectionMapDAO credentialCollectionMapDao = DAOFactory
						.getFactory().getCredentialCollectionMapDAO();
				credentialCollectionMapDao.beginTransaction();
				credentialCollectionMapDao.save(credentialCollectionMap);
				credentialCollectionMapDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			// The error is not rethrown, so a caller such as updateCredentialCollectionMap gets no
			// sign that the save failed.
			e.printStackTrace();
		}
	}

	@Override
	public void deleteCredentialCollectionMap(CredentialCollectionMap ccm) {

		try {
			synchronized (DBUtil.getLock()) {
				CredentialCollectionMapDAO credentialCollectionMapDAO = DAOFactory
						.getFactory().getCredentialCollectionMapDAO();
				credentialCollectionMapDAO.beginTransaction();
				credentialCollectionMapDAO.delete(ccm);
				credentialCollectionMapDAO.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}
	}

	@Override
	public List<CredentialCollectionMap> listCredentialCollectionMaps() {
		return listCredentialCollectionMaps(null, null);
	}

	@Override
	public List<CredentialCollectionMap> listCredentialCollectionMaps(
			Integer offset, Integer resultSize) {
		// Returned empty when the query throws, so a failure looks the same as having no rows.
		List<CredentialCollectionMap> credentialCollectionMaps = new ArrayList<CredentialCollectionMap>();
		try {
			synchronized (DBUtil.getLock()) {
				CredentialCollectionMapDAO credentialCollectionMapDao = DAOFactory
						.getFactory().getCredentialCollectionMapDAO();
				credentialCollectionMapDao.beginTransaction();
				credentialCollectionMaps = credentialCollectionMapDao
						.getCredentialCollectionMapList(offset, resultSize,
								null, true);
				credentialCollectionMapDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}

		return credentialCollectionMaps;
	}

	@Override
	public CredentialCollectionMap getCredentialCollectionMap(
			Integer credentialId, String collectionId) {

		// Runs outside DBUtil's lock and returns null on any failure.
		try {
			CredentialCollectionMapDAO credentialCollectionMapDao = DAOFactory
					.getFactory().getCredentialCollectionMapDAO();
			credentialCollectionMapDao.beginTransaction();
			CredentialCollectionMap ccm = credentialCollectionMapDao
					.getCredentialCollectionMap(credentialId, collectionId);
			credentialCollectionMapDao.commitTransaction();
			return ccm;
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void updateCredentialCollectionMap(Integer credentialId,
			String collectionId, RoleProperties rp) {
		CredentialCollectionMap currentCCM = getCredentialCollectionMap(
				credentialId, collectionId);

		CredentialCollectionMap newCCM = new CredentialCollectionMap(
				credentialId, collectionId);

		// Each limit stays 0 unless its text parses as an integer or is SOURCE: "4" gives 4,
		// "source" gives 8, "high" gives 0.
		int maxViewRes = 0;
		int maxExportRes = 0;

		try {
			maxViewRes = Integer.valueOf(rp.getMaxViewableResolution());
		} catch (NumberFormatException e) {
			if (rp.getMaxViewableResolution().equalsIgnoreCase("SOURCE")) {
				maxViewRes = MAX_VIEWABLE_RES;
			}
		}

		try {
			maxExportRes = Integer.valueOf(rp.getMaxExportResolution());
		} catch (NumberFormatException e) {
			if (rp.getMaxExportResolution().equalsIgnoreCase("SOURCE")) {
				maxExportRes = MAX_EXPORT_RES;
			}
		}

		newCCM.setMaxExportResolution(maxExportRes);
		// The viewable limit goes into the maxResolution field.
		newCCM.setMaxResolution(maxViewRes);
		newCCM.setAnnotationEnabled(rp.isCollectionLevelAnnotations());

		// The old mapping is deleted before the new one is saved; when none exists, only the add
		// runs.
		if (currentCCM != null) {
			deleteCredentialCollectionMap(currentCCM);
		}

		addCredentialCollectionMap(newCCM);

	}
}
