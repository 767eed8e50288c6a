package com.talrabex.webadmin.util.db;

import com.talrabex.webadmin.util.HibernateUtil;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * The thread's current Hibernate session, the one lock that the services' writes share, and the
 * rollback that their failures run.
 */
public class DBUtil {

	private static final Object lock = new Object();

	/**
	 * The session bound to this thread; the commit or rollback of its transaction closes it.
	 */
	public static Session getCurrentSession() {
		return HibernateUtil.getSessionFactory().getCurrentSession();
	}

	public static Object getLock() {
		return lock;
	}

	/**
	 * Rolls back the current session's transaction if one is active. A failure is printed, not
	 * thrown, since callers run this from their own catch blocks.
	 */
	public static void rollback() {
		try {
			Transaction transaction = getCurrentSession().getTransaction();
			if (transaction.isActive()) {
				transaction.rollback();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
