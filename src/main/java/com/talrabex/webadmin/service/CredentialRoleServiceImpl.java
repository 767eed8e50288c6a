/*
 * Manages credential-to-role assignments through CredentialRoleDAO, opening and committing a DAO
 * transaction around each operation. On failure each method rolls back, prints the trace and
 * returns null, an empty list or nothing. Writes and paged lists take DBUtil's lock, while the
 * lookups by credential id, by role name or by both do not. deleteCredentialRolesByRoleName chains
 * a lookup with one delete transaction per row, whereas addAllCredentialRoles and
 * deleteCredentialRolesByCredentialId each run in a single transaction.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.dao.CredentialRoleDAO;
import com.talrabex.webadmin.dao.DAOFactory;
import com.talrabex.webadmin.domain.CredentialRole;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

public class CredentialRoleServiceImpl implements CredentialRoleService {

	@Override
	public void addCredentialRole(CredentialRole credentialRole) {
		try {
			synchronized (DBUtil.getLock()) {
				CredentialRoleDAO credentialRoleDao = DAOFactory.getFactory()
						.getCredentialRoleDAO();
				credentialRoleDao.beginTransaction();
				credentialRole.setId(credentialRole.getId());
				credentialRoleDao.save(credentialRole);
				credentialRoleDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}
	}

	@Override
	public void deleteCredentialRole(CredentialRole credentialRole) {

		try {
			synchronized (DBUtil.getLock()) {
				CredentialRoleDAO credentialRoleDao = DAOFactory.getFactory()
						.getCredentialRoleDAO();
				credentialRoleDao.beginTransaction();
				credentialRoleDao.delete(credentialRole);
				credentialRoleDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}
	}

	@Override
	public List<CredentialRole> listCredentialRoles() {
		return listCredentialRoles(null, null);
	}

	@Override
	public List<CredentialRole> listCredentialRoles(Integer offset,
			Integer resultSize) {
		// Returned empty when the query throws, the same as when no roles exist.
		List<CredentialRole> credentialRoles = new ArrayList<CredentialRole>();
		try {
			synchronized (DBUtil.getLock()) {
				CredentialRoleDAO credentialRoleDao = DAOFactory.getFactory()
						.getCredentialRoleDAO();
				credentialRoleDao.beginTransaction();
				credentialRoles = credentialRoleDao.getCredentialRoleList(
						offset, resultSize, null, true);
				credentialRoleDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}

		return credentialRoles;
	}

	@Override
	public List<CredentialRole> getCredentialRoles(int credentialId) {
		try {
			CredentialRoleDAO credentialRoleDao = DAOFactory.getFactory()
					.getCredentialRoleDAO();
			credentialRoleDao.beginTransaction();
			List<CredentialRole> credRoles = credentialRoleDao
					.getCredentialRoles(credentialId);
			credentialRoleDao.commitTransaction();
			return credRoles;
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public List<CredentialRole> getCredentialRolesByRoleName(String roleName) {
		try {
			CredentialRoleDAO credentialRoleDao = DAOFactory.getFactory()
					.getCredentialRoleDAO();
			credentialRoleDao.beginTransaction();
			List<CredentialRole> credRoles = credentialRoleDao
					.getCredentialRoleList(null, null, null, null, roleName,
							true);
			credentialRoleDao.commitTransaction();
			// An empty result is turned into null, so callers check for null rather than for an
			// empty list.
			if (credRoles == null || credRoles.size() <= 0) {
				return null;
			}
			return credRoles;
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void addAllCredentialRoles(List<CredentialRole> credentialRoleList) {
		try {
			synchronized (DBUtil.getLock()) {
				CredentialRoleDAO credentialRoleDao = DAOFactory.getFactory()
						.getCredentialRoleDAO();
				credentialRoleDao.beginTransaction();
				// All saves share one transaction: an exception in any save skips the remaining
				// saves and calls DBUtil.rollback() for the shared transaction.
				for (CredentialRole credentialRole : credentialRoleList) {
					credentialRoleDao.save(credentialRole);
				}
				credentialRoleDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}
	}

	@Override
	public void deleteCredentialRolesByCredentialId(int id) {
		// A bulk HQL delete with one positional parameter, bound at index 0 to the credential id
		// widened to long.
		String deleteByCredentialIdQuery = "DELETE FROM CredentialRoles as cr WHERE cr.credentialsid=?";
		try {
			synchronized (DBUtil.getLock()) {
				CredentialRoleDAO credentialRoleDao = DAOFactory.getFactory()
						.getCredentialRoleDAO();
				credentialRoleDao.beginTransaction();
				// The DAO only begins and commits the transaction; the delete itself runs on
				// DBUtil's current session and removes the rows in one statement without loading
				// them.
				Query q = DBUtil.getCurrentSession()
						.createQuery(deleteByCredentialIdQuery).setLong(0, id);
				q.executeUpdate();

				credentialRoleDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}

	}

	@Override
	public void deleteCredentialRolesByRoleName(String roleName) {

		// Null from the lookup means either no rows or a failed lookup, and in both cases nothing
		// is deleted; otherwise each row is deleted in its own transaction.
		List<CredentialRole> crs = getCredentialRolesByRoleName(roleName);
		if (crs != null) {
			for (CredentialRole cr : crs) {
				deleteCredentialRole(cr);
			}
		}

	}

	@Override
	public CredentialRole getCredentialRole(Integer credentialsId,
			String roleName) {
		try {
			CredentialRoleDAO credentialRoleDao = DAOFactory.getFactory()
					.getCredentialRoleDAO();
			credentialRoleDao.beginTransaction();
			List<CredentialRole> credRoles = credentialRoleDao
					.getCredentialRoleList(null, null, null, credentialsId,
							roleName, true);
			credentialRoleDao.commitTransaction();
			if (credRoles == null || credRoles.size() <= 0) {
				return null;
			}
			// When several rows match the credential and role name, only the first is returned.
			return credRoles.get(0);
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
			return null;
		}
	}

}
