/*
 * Adds, deletes, lists and looks up credentials through CredentialDAO, wrapping each call in its
 * own DAO transaction. Add, delete and the paged list hold DBUtil's lock, while the lookups by
 * name and by id do not. No method rethrows: failures roll back, print the trace and yield
 * nothing, an empty list or null.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.dao.CredentialDAO;
import com.talrabex.webadmin.dao.DAOFactory;
import com.talrabex.webadmin.domain.Credential;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.ArrayList;
import java.util.List;

public class CredentialServiceImpl implements CredentialService {

	@Override
	public void addCredential(Credential credential) {
		try {
			synchronized (DBUtil.getLock()) {
				CredentialDAO credentialDao = DAOFactory.getFactory()
						.getCredentialDAO();
				credentialDao.beginTransaction();
				credentialDao.save(credential);
				credentialDao.commitTransaction();
			}
		} catch (Exception e) {
			// Errors end here, so callers get no signal that the credential was not saved.
			DBUtil.rollback();
			e.printStackTrace();
		}
		
	}

	@Override
	public void deleteCredential(Credential credential) {
		try {
			synchronized (DBUtil.getLock()) {
				CredentialDAO credentialDao = DAOFactory.getFactory()
						.getCredentialDAO();
				credentialDao.beginTransaction();
				credentialDao.delete(credential);
				credentialDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}
	}

	@Override
	public List<Credential> listCredentials() {
		return listCredentials(null, null);
	}

	@Override
	public List<Credential> listCredentials(Integer offset, Integer resultSize) {
		// Returned empty when the query throws, the same as when there are no credentials.
		List<Credential> credentials = new ArrayList<Credential>();
		try {
			synchronized (DBUtil.getLock()) {
				CredentialDAO credentialDao = DAOFactory.getFactory()
						.getCredentialDAO();
				credentialDao.beginTransaction();
				credentials = credentialDao.getCredentialList(offset,
						resultSize, null, true);
				credentialDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}

		return credentials;
	}

	@Override
	public Credential getCredentialByName(String name) {
		try {
			CredentialDAO credentialDao = DAOFactory.getFactory()
					.getCredentialDAO();
			credentialDao.beginTransaction();
			Credential cred = credentialDao.getCredentialByName(name);
			credentialDao.commitTransaction();
			return cred;
		} catch (Exception e) {
			// Null is returned on any failure, so null alone does not mean the name is unused.
			DBUtil.rollback();
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Takes a primitive int, so a caller passing a null Integer id fails on unboxing before this
	 * method runs.
	 */
	@Override
	public Credential getCredential(int id) {
		try {
			CredentialDAO credentialDao = DAOFactory.getFactory()
					.getCredentialDAO();
			credentialDao.beginTransaction();
			Credential cred = credentialDao.getCredential(id);
			credentialDao.commitTransaction();
			return cred;
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
			return null;
		}
	}

}
