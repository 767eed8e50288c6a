/*
 * Wraps ApplicationConfigurationDAO so callers don't handle transactions: each method gets a DAO
 * from DAOFactory, begins a transaction, makes one DAO call and commits.
 * getApplicationConfiguration is the one method that runs outside DBUtil's lock.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.dao.ApplicationConfigurationDAO;
import com.talrabex.webadmin.dao.DAOFactory;
import com.talrabex.webadmin.domain.ApplicationConfiguration;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes and lists take DBUtil.getLock() and each run in a single transaction. On any exception
 * the transaction is rolled back and the stack trace is printed. A failed save is then rethrown;
 * nothing else is, so callers get no signal that a delete failed.
 */
public class ApplicationConfigurationServiceImpl implements ApplicationConfigurationService {

	@Override
	public void addApplicationConfiguration(ApplicationConfiguration appConfig) {
		try {
			synchronized (DBUtil.getLock()) {
				ApplicationConfigurationDAO appConfigDao = DAOFactory
						.getFactory().getApplicationConfigurationDAO();
				appConfigDao.beginTransaction();
				appConfigDao.save(appConfig);
				appConfigDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
			// This compiles without a throws clause because the try body throws only unchecked
			// exceptions, so the same runtime exception reaches the caller after the rollback.
			throw e;
		}
	}

	@Override
	public void deleteApplicationConfiguration(ApplicationConfiguration appConfig) {
		try {
			synchronized (DBUtil.getLock()) {
				ApplicationConfigurationDAO appConfigDao = DAOFactory
						.getFactory().getApplicationConfigurationDAO();
				appConfigDao.beginTransaction();
				appConfigDao.delete(appConfig);
				appConfigDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}
	}

	@Override
	public List<ApplicationConfiguration> listApplicationConfigurations() {
		return listApplicationConfigurations(null, null);
	}

	public List<ApplicationConfiguration> listApplicationConfigurations(
			Integer offset, Integer resultSize) {
		// Stays empty if the query fails, so callers cannot tell a failed query from a table with
		// no rows.
		List<ApplicationConfiguration> appConfigs = new ArrayList<ApplicationConfiguration>();
		try {
			synchronized (DBUtil.getLock()) {
				ApplicationConfigurationDAO appConfigDao = DAOFactory
						.getFactory().getApplicationConfigurationDAO();
				appConfigDao.beginTransaction();
				appConfigs = appConfigDao.getApplicationConfigurationList(offset,
						resultSize, true);
				appConfigDao.commitTransaction();
			}
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
		}
		return appConfigs;
	}

	@Override
	public ApplicationConfiguration getApplicationConfiguration(String attribute) {
		// No lock is taken here, so this lookup is not serialized against the locked writes and
		// lists.
		try {
			ApplicationConfigurationDAO appConfigDao = DAOFactory.getFactory()
					.getApplicationConfigurationDAO();
			appConfigDao.beginTransaction();
			ApplicationConfiguration appConfig = appConfigDao.getApplicationConfiguration(attribute);
			appConfigDao.commitTransaction();
			return appConfig;
		} catch (Exception e) {
			DBUtil.rollback();
			e.printStackTrace();
			// Null is returned on any failure, so a null result does not by itself mean the
			// attribute is absent.
			return null;
		}
	}
}
