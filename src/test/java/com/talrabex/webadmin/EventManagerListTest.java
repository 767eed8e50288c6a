/*
 * Seeds two credentials and three media collections with raw SQL and runs EventManager's main with
 * the list argument. It then reads back over JDBC which credentials got links to known
 * collections.
 */
package com.talrabex.webadmin;

import static org.junit.Assert.assertEquals;

import com.talrabex.webadmin.util.HibernateUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Apart from EventManagerTest, since every run of main closes the one session factory. */
public class EventManagerListTest {

	@Test
	public void listLinksACollectionToEachCredential() throws Exception {
		HibernateUtil.getSessionFactory(); // creates the tables on a new database
		Connection connection = EventManagerTest.connect();
		Statement statement = connection.createStatement();
		// Map rows are cleared first, then credentials and collections, so no link from an earlier
		// run is counted.
		statement.executeUpdate("DELETE FROM CREDENTIALCOLLECTIONMAP");
		statement.executeUpdate("DELETE FROM CREDENTIALS");
		statement.executeUpdate("DELETE FROM MEDIACOLLECTIONS");
		statement.executeUpdate("INSERT INTO CREDENTIALS (id, name) VALUES (1, 'viewers'), (2, 'editors')");
		statement.executeUpdate("INSERT INTO MEDIACOLLECTIONS (id) VALUES ('a~1~1'), ('b~1~1'), ('c~1~1')");
		EventManager.main(new String[] {"list"});
		// The join drops map rows whose collection is not in MEDIACOLLECTIONS. Sorted by
		// credential id, the expected [1, 2] means one link for each of the two credentials.
		ResultSet rows = statement.executeQuery("SELECT m.credentialId FROM CREDENTIALCOLLECTIONMAP m"
				+ " JOIN MEDIACOLLECTIONS c ON c.id = m.collectionId ORDER BY m.credentialId");
		List<Integer> linked = new ArrayList<Integer>();
		while (rows.next()) {
			linked.add(rows.getInt(1));
		}
		connection.close();
		assertEquals(Arrays.asList(1, 2), linked);
	}
}
