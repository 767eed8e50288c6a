/*
 * Tests WebAdminUtils by turning role and credential property beans into RolePermission lists and
 * parsing them back, checking that every flag and value survives the round trip. roundTrip does
 * the shared role work for both a collection role and a global role. The callers then check only
 * the names and types that depend on the case. The last test covers collection id checks and
 * splitting role names.
 */
package com.talrabex.webadmin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrabex.webadmin.domain.CredentialProperties;
import com.talrabex.webadmin.domain.CredentialRole;
import com.talrabex.webadmin.domain.MediaCollection;
import com.talrabex.webadmin.domain.RolePermission;
import com.talrabex.webadmin.domain.RoleProperties;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WebAdminUtilsTest {

	/**
	 * Gives one collection whose id matches the first collection role, so the parsed role can take
	 * its name and type ("Alpha", "lunaCollection") from this list.
	 */
	private static List<MediaCollection> collections() {
		MediaCollection mc = new MediaCollection();
		mc.setId("a~1~1");
		mc.setCollectionName("Alpha");
		mc.setCollectionType("lunaCollection");
		return Arrays.asList(mc);
	}

	/**
	 * Sets six properties, including default role and two resolution values, and asserts they
	 * become exactly five permissions. All of them must come back when the list is parsed again.
	 */
	private static RoleProperties roundTrip(String roleName, String collectionId) {
		RoleProperties rp = new RoleProperties(roleName);
		rp.setCollectionId(collectionId);
		rp.setDefaultRole(true);
		rp.setEditorMediaEdit(true);
		rp.setEditorSourceRead(true);
		rp.setCollectionLevelAnnotations(true);
		rp.setMaxExportResolution("High_Res");
		rp.setMaxViewableResolution("4");
		List<RolePermission> permissions = WebAdminUtils.constructRolePermissionList(rp);
		assertEquals(5, permissions.size());
		for (RolePermission permission : permissions) {
			// A permission ends in ":" plus the id only for a collection role. For the global role
			// the id is "", so no permission may end in ":".
			assertEquals(collectionId.isEmpty(), !permission.getPermission().endsWith(":" + collectionId));
		}
		List<RoleProperties> back = WebAdminUtils.constructRolePropertiesList(permissions, collections());
		assertEquals(1, back.size());
		RoleProperties read = back.get(0);
		assertTrue(read.isEditorMediaEdit() && read.isEditorSourceRead() && read.isCollectionLevelAnnotations() && read.isDefaultRole());
		// Flags that were never set must come back false, so parsing turns on only the flags that
		// are named.
		assertFalse(read.isEditorMediaView() || read.isEditorEntityEdit());
		assertEquals("High_Res", read.getMaxExportResolution());
		assertEquals("4", read.getMaxViewableResolution());
		// The collection id is rebuilt from the permission suffix; the global case gives "" back.
		assertEquals(collectionId, read.getCollectionId());
		return read;
	}

	@Test
	public void collectionRolePropertiesBecomePermissionsAndBack() {
		// The role name "a~1~1:Editor" gives the role "Editor", the text after the collection id
		// prefix.
		RoleProperties read = roundTrip("a~1~1:Editor", "a~1~1");
		assertEquals("Editor", read.getRole());
		assertEquals("Alpha", read.getCollectionName());
		assertEquals("lunaCollection", read.getCollectionType());
		// IMI_CID is not in collections(), yet the name and type still resolve, to the
		// WebAdminUtils constants.
		read = roundTrip("DEFAULT~0~0:Viewer", WebAdminUtils.IMI_CID);
		assertEquals(WebAdminUtils.INDEPENDENT_MEDIA_ITEMS, read.getCollectionName());
		assertEquals(WebAdminUtils.LIBRARY_COLLECTION_TYPE, read.getCollectionType());
	}

	@Test
	public void globalRolePropertiesBecomePermissionsAndBack() {
		// With an empty id no suffix is added, and the collection name reads back as "".
		RoleProperties read = roundTrip("Publisher", "");
		assertEquals("Publisher", read.getRole());
		assertEquals("", read.getCollectionName());
	}

	@Test
	public void credentialPropertiesBecomePermissionsAndBack() {
		CredentialProperties cp = new CredentialProperties();
		cp.setCredentialName("editors");
		cp.setCollectionCreate(true);
		cp.setTemplateEdit(true);
		cp.setLunaAdministrator(true);
		List<RolePermission> permissions = WebAdminUtils.constructCredentialPermissionList(cp);
		assertEquals(3, permissions.size());
		CredentialProperties read = new CredentialProperties();
		for (RolePermission permission : permissions) {
			assertEquals("editors", permission.getRoleName());
			// The parser fills the same bean on each call, so the three flags add up across the
			// loop.
			WebAdminUtils.credentialPermissionParser(read, permission);
		}
		assertTrue(read.getCollectionCreate() && read.getTemplateEdit() && read.getLunaAdministrator());
		assertFalse(read.getCollectionDelete() || read.getTemplateCreate() || read.getPublisherAccessAllowed());
		// A credential permission carries no collection suffix
		permissions.get(0).setPermission(permissions.get(0).getPermission() + ":a~1~1");
		// The parser returns the bean it was given; an unknown permission leaves that flag false.
		assertFalse(WebAdminUtils.credentialPermissionParser(new CredentialProperties(), permissions.get(0)).getCollectionCreate());
	}

	@Test
	public void collectionIdFormatAndRoleNames() {
		// Valid ids have three '~'-separated parts, and '-' and '_' are allowed. A missing or
		// empty part, a '!' or null is rejected.
		assertTrue(WebAdminUtils.isValidLunaCollectionIdFormat("DEFAULT~0~0"));
		assertTrue(WebAdminUtils.isValidLunaCollectionIdFormat("a-1~b_2~c"));
		assertFalse(WebAdminUtils.isValidLunaCollectionIdFormat("a~b"));
		assertFalse(WebAdminUtils.isValidLunaCollectionIdFormat("a~b~"));
		assertFalse(WebAdminUtils.isValidLunaCollectionIdFormat("a~b!~c"));
		assertFalse(WebAdminUtils.isValidLunaCollectionIdFormat(null));
		// The id is the text before ':'. A name with no ':', or null, gives "".
		assertEquals("a~1~1", WebAdminUtils.getCollectionIdFromRoleName("a~1~1:Editor"));
		assertEquals("", WebAdminUtils.getCollectionIdFromRoleName("Editor"));
		assertEquals("", WebAdminUtils.getCollectionIdFromRoleName(null));
		CredentialRole cr = new CredentialRole();
		// The bean is changed in place. With "::" the id is still "a~1~1", and the role drops the
		// extra ':' to read "Editor".
		cr.setRoleName("a~1~1::Editor");
		WebAdminUtils.setPropertiesInCredentialRole(Arrays.asList(cr));
		assertEquals("a~1~1", cr.getCollectionId());
		assertEquals("Editor", cr.getRole());
	}
}
