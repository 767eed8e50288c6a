/*
 * Runs each check once for every screen in SCREENS, so presentations and media groups are held to
 * the same behaviour. Each test starts with empty tables and two users, alice and bob. Rows are
 * inserted owned by alice, changed through the screens' POST and DELETE requests, and read back
 * with native SQL.
 */
package com.talrabex.webadmin.control;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.talrabex.webadmin.WebAdminTestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.BeanWrapperImpl;

/**
 * The presentations and media groups screens: each lists rows with their owners' usernames and
 * edits and deletes a row.
 */
public class OwnedRowsControllersTest extends WebAdminTestSupport {

	/** Table, list path, row path and model list of each screen */
	private static final String[][] SCREENS = {
		{"PRESENTATIONS", "/presentations", "/presentation", "presentationList"},
		{"MEDIAGROUPS", "/mediagroups", "/mediagroup", "mediaGroupList"}};

	/**
	 * Ids of the two users, assigned anew by the database on each setup.
	 */
	private Integer alice;
	private Integer bob;

	@Before
	public void setUpRows() {
		update("DELETE FROM PRESENTATIONS");
		update("DELETE FROM MEDIAGROUPS");
		// Owned rows are cleared first, since they hold user ids.
		update("DELETE FROM USERS");
		alice = insert("INSERT INTO USERS (username, superAdmin) VALUES (?, ?)", "alice", false);
		bob = insert("INSERT INTO USERS (username, superAdmin) VALUES (?, ?)", "bob", false);
	}

	private Integer insertRow(String[] screen) {
		return insert("INSERT INTO " + screen[0] + " (displayName, userId) VALUES (?, ?)", "First", alice);
	}

	/**
	 * Returns the row's display name and owner id as a two-item list, or null when no row has the
	 * id.
	 */
	private List<?> row(String[] screen, Integer id) {
		List<?> rows = query("SELECT displayName, userId FROM " + screen[0] + " WHERE id = ?", id);
		// Two selected columns make each result an Object array, and turning it into a list lets
		// it be compared with equals.
		return rows.isEmpty() ? null : Arrays.asList((Object[]) rows.get(0));
	}

	@Test
	public void listCarriesTheOwnersUsernames() throws Exception {
		for (String[] screen : SCREENS) {
			insertRow(screen);
			List<?> rows = (List<?>) mvc.perform(get(screen[1])).andExpect(model().attributeExists("formFields"))
					.andReturn().getModelAndView().getModel().get(screen[3]);
			List<Object> usernames = new ArrayList<Object>();
			for (Object row : rows) {
				// Reading username by bean property lets the same loop work for the list items of
				// either screen.
				usernames.add(new BeanWrapperImpl(row).getPropertyValue("username"));
			}
			assertThat(usernames, hasItem((Object) "alice"));
		}
	}

	@Test
	public void editChangesDisplayNameAndOwner() throws Exception {
		for (String[] screen : SCREENS) {
			Integer id = insertRow(screen);
			mvc.perform(post(screen[2]).param("id", id.toString()).param("displayName", "Renamed").param("userId", bob.toString()))
					.andExpect(redirectedUrl(screen[1]));
			// Both the display name and the owner change, and the redirect goes to the screen's
			// list path.
			assertEquals(Arrays.asList("Renamed", bob), row(screen, id));
		}
	}

	@Test
	public void editWithUserIdNotAIntegerShowsTheErrorViewAndChangesNothing() throws Exception {
		for (String[] screen : SCREENS) {
			Integer id = insertRow(screen);
			mvc.perform(post(screen[2]).param("id", id.toString()).param("displayName", "Renamed").param("userId", "abc"))
					.andExpect(view().name("error")).andExpect(model().attribute("returnUrl", "/webadmin" + screen[1]));
			assertEquals(Arrays.asList("First", alice), row(screen, id));
		}
	}

	@Test
	public void editOfAnUnknownIdRedirectsToTheList() throws Exception {
		for (String[] screen : SCREENS) {
			// An id that matches no row still redirects to the list instead of failing.
			mvc.perform(post(screen[2]).param("id", "999999").param("displayName", "Renamed").param("userId", bob.toString()))
					.andExpect(redirectedUrl(screen[1]));
		}
	}

	@Test
	public void deleteRemovesTheRowAndAnswersJson() throws Exception {
		for (String[] screen : SCREENS) {
			Integer id = insertRow(screen);
			mvc.perform(delete(screen[2]).param("id", id.toString()))
					.andExpect(content().string("{\"url\":\"/webadmin" + screen[1] + "\"}"));
			assertTrue(row(screen, id) == null);
		}
	}
}
