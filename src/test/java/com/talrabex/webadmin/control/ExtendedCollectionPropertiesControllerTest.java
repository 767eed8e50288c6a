/*
 * Posts the extended collection properties form and checks the list page and the stored rows. Each
 * test starts from one collection, a~1~1, named Alpha.
 */
package com.talrabex.webadmin.control;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.talrabex.webadmin.WebAdminTestSupport;
import com.talrabex.webadmin.domain.ExtendedCollectionProperties;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.junit.Before;
import org.junit.Test;

public class ExtendedCollectionPropertiesControllerTest extends WebAdminTestSupport {

	@Before
	public void setUpCollection() {
		// Each test starts with no properties and only the one collection inserted below.
		update("DELETE FROM EXTENDEDCOLLECTIONPROPERTIES");
		update("DELETE FROM MEDIACOLLECTIONS");
		update("INSERT INTO MEDIACOLLECTIONS (id, collectionName) VALUES (?, ?)", "a~1~1", "Alpha");
	}

	@Test
	public void savedEntryIsListedWithItsCollectionNameAndSavingAgainUpdatesIt() throws Exception {
		// Saves theme dark, then posts the same collectionId with light. A single listed entry
		// with theme light shows that the second post updated the row and did not add one.
		mvc.perform(post("/extendedCollectionProperties").param("collectionId", "a~1~1").param("theme", "dark"))
				.andExpect(redirectedUrl("extendedcollectionproperties"));
		mvc.perform(post("/extendedCollectionProperties").param("collectionId", "a~1~1").param("theme", "light"));
		List<?> listed = (List<?>) mvc.perform(get("/extendedcollectionproperties"))
				.andReturn().getModelAndView().getModel().get("ecpsList");
		assertEquals(1, listed.size());
		ExtendedCollectionProperties ecp = (ExtendedCollectionProperties) listed.get(0);
		// No collection name is posted, so Alpha must come from the MEDIACOLLECTIONS row.
		assertEquals("Alpha", ecp.getCollectionName());
		assertEquals("light", ecp.getTheme());
	}

	@Test
	public void introductionTextOver2000CharactersShowsTheErrorViewAndStoresNothing() throws Exception {
		// 2001 characters exceeds the limit by one. The error view is expected, and the query
		// below must find the table still empty.
		mvc.perform(post("/extendedCollectionProperties").param("collectionId", "a~1~1")
				.param("introductionText", StringUtils.repeat("x", 2001))).andExpect(view().name("error"));
		assertEquals(Arrays.asList(), query("SELECT collectionId FROM EXTENDEDCOLLECTIONPROPERTIES"));
	}
}
