/*
 * Holds the application's single Hibernate SessionFactory, built from the settings that
 * Configuration.configure() reads, and hands the same instance to every caller of
 * getSessionFactory.
 */
package com.talrabex.webadmin.util;

import org.hibernate.SessionFactory;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;

/**
 * Builds the one session factory of the application from hibernate.cfg.xml on first use.
 */
public class HibernateUtil {

	/**
	 * Built while the class initializes, so a failure here fails class initialization and later
	 * calls cannot retry it.
	 */
	private static final SessionFactory sessionFactory = buildSessionFactory();

	private static SessionFactory buildSessionFactory() {
		Configuration configuration = new Configuration().configure();
		return configuration.buildSessionFactory(new StandardServiceRegistryBuilder()
				.applySettings(configuration.getProperties()).build());
	}

	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}
}
