/*
 * Adds a role permission through the form and deletes one with a DELETE request. Each test starts
 * from an empty ROLEPERMISSIONS table.
 */
package com.talrabex.webadmin.control;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.talrabex.webadmin.WebAdminTestSupport;
import com.talrabex.webadmin.domain.RolePermission;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class RolePermissionsControllerTest extends WebAdminTestSupport {

	@Before
	public void clearPermissions() {
		update("DELETE FROM ROLEPERMISSIONS");
	}

	@Test
	public void addedPermissionIsStoredTrimmedAndListed() throws Exception {
		// The role name is posted with spaces around it, and the listed entry must have them
		// stripped.
		mvc.perform(post("/addrolepermission").param("roleName", " DEFAULT~0~0:Editor ").param("permission", "3"))
				.andExpect(redirectedUrl("listrolepermissions"));
		List<?> listed = (List<?>) mvc.perform(get("/listrolepermissions"))
				.andExpect(model().attributeExists("userList", "credentialList", "mediaCollectionList", "formFields"))
				.andReturn().getModelAndView().getModel().get("rolePermissionList");
		assertEquals(1, listed.size());
		assertEquals("DEFAULT~0~0:Editor", ((RolePermission) listed.get(0)).getRoleName());
	}

	@Test
	public void deleteRemovesThePermission() throws Exception {
		Integer id = insert("INSERT INTO ROLEPERMISSIONS (roleName, permission) VALUES (?, ?)", "DEFAULT~0~0:Editor", "3");
		// The delete answers JSON with an empty url, unlike the owned-row screens, which return
		// their list path.
		mvc.perform(delete("/rolepermission").param("id", id.toString())).andExpect(content().string("{\"url\":\"\"}"));
		// One selected column gives a flat list, so an empty list means the row is gone.
		assertEquals(Arrays.asList(), query("SELECT id FROM ROLEPERMISSIONS"));
	}
}
