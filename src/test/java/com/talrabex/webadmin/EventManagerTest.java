/*
 * Runs EventManager's main with the store argument and checks over JDBC that exactly one more
 * event titled My Event exists. connect is also used by EventManagerListTest.
 */
package com.talrabex.webadmin;

import static org.junit.Assert.assertEquals;

import com.talrabex.webadmin.util.HibernateUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Properties;

import org.hibernate.cfg.Configuration;
import org.junit.Test;

public class EventManagerTest {

	@Test
	public void storeAddsAnEvent() throws Exception {
		HibernateUtil.getSessionFactory(); // creates the tables on a new database
		// Counting before and after, instead of clearing the table, keeps rows from earlier runs
		// with the same title from breaking the check.
		long before = countEvents();
		EventManager.main(new String[] {"store"});
		assertEquals(before + 1, countEvents());
	}

	/** The test database over JDBC, since each run of main closes Hibernate's session factory. */
	static Connection connect() throws Exception {
		// Reads the URL, username and password from the same configuration the session factory is
		// built from.
		Properties settings = new Configuration().configure().getProperties();
		return DriverManager.getConnection(settings.getProperty("hibernate.connection.url"),
				settings.getProperty("hibernate.connection.username"), settings.getProperty("hibernate.connection.password"));
	}

	private long countEvents() throws Exception {
		Connection connection = connect();
		ResultSet rows = connection.createStatement().executeQuery("SELECT COUNT(*) FROM EVENTS WHERE title = 'My Event'");
		rows.next();
		long count = rows.getLong(1);
		connection.close();
		return count;
	}
}
