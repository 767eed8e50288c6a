/*
 * Calls the services directly through beans injected from the application context. Each test
 * clears its table with native SQL, then checks the results of adds, reads, updates and deletes.
 * The role permission lookup test also calls a DAO directly, beginning and committing its
 * transaction by hand. Lookups by collection id are checked with ids that share a prefix, c1 and
 * c10.
 */
package com.talrabex.webadmin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.talrabex.webadmin.WebAdminTestSupport;
import com.talrabex.webadmin.dao.DAOFactory;
import com.talrabex.webadmin.dao.RolePermissionDAO;
import com.talrabex.webadmin.domain.ApplicationConfiguration;
import com.talrabex.webadmin.domain.Credential;
import com.talrabex.webadmin.domain.CredentialCollectionMap;
import com.talrabex.webadmin.domain.CredentialRole;
import com.talrabex.webadmin.domain.IpRange;
import com.talrabex.webadmin.domain.MediaCollection;
import com.talrabex.webadmin.domain.RolePermission;
import com.talrabex.webadmin.domain.RoleProperties;
import com.talrabex.webadmin.domain.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.HibernateException;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The service calls that no screen makes, through the beans of the application's context and
 * their Hibernate DAOs.
 */
public class ServicesTest extends WebAdminTestSupport {

	/**
	 * The service beans come from the same context the screens use, so they work on the same
	 * tables.
	 */
	@Autowired
	private CredentialService credentialService;
	@Autowired
	private CredentialRoleService credentialRoleService;
	@Autowired
	private CredentialCollectionMapService credentialCollectionMapService;
	@Autowired
	private IpRangeService ipRangeService;
	@Autowired
	private ApplicationConfigurationService applicationConfigurationService;
	@Autowired
	private MediaCollectionService mediaCollectionService;
	@Autowired
	private RolePermissionService rolePermissionService;
	@Autowired
	private UserService userService;

	@Test
	public void credentials() {
		update("DELETE FROM CREDENTIALS");
		// Adds a credential by name and reads it back by name and by its generated id. After the
		// delete, the name lookup must return null.
		credentialService.addCredential(new Credential("editors"));
		Credential credential = credentialService.getCredentialByName("editors");
		assertEquals("editors", credentialService.getCredential(credential.getId()).getName());
		assertEquals(1, credentialService.listCredentials().size());
		credentialService.deleteCredential(credential);
		assertNull(credentialService.getCredentialByName("editors"));
	}

	/**
	 * Builds a role entry with only the credential id and the role name set.
	 */
	private CredentialRole credentialRole(Integer credentialsId, String roleName) {
		CredentialRole credentialRole = new CredentialRole();
		credentialRole.setCredentialsId(credentialsId);
		credentialRole.setRoleName(roleName);
		return credentialRole;
	}

	@Test
	public void credentialRoles() {
		update("DELETE FROM CREDENTIALROLES");
		// Three rows in all: credential 1 holds two roles, and role b~1~1:Viewer is held by
		// credentials 1 and 2.
		credentialRoleService.addCredentialRole(credentialRole(1, "a~1~1:Editor"));
		credentialRoleService.addAllCredentialRoles(Arrays.asList(credentialRole(1, "b~1~1:Viewer"), credentialRole(2, "b~1~1:Viewer")));
		// The first listed row, added first, reports a~1~1 as its collection id, which is the part
		// of its role name before the colon.
		assertEquals("a~1~1", credentialRoleService.listCredentialRoles().get(0).getCollectionId());
		assertEquals(2, credentialRoleService.getCredentialRoles(1).size());
		assertEquals(2, credentialRoleService.getCredentialRolesByRoleName("b~1~1:Viewer").size());
		CredentialRole editor = credentialRoleService.getCredentialRole(1, "a~1~1:Editor");
		credentialRoleService.deleteCredentialRole(editor);
		assertNull(credentialRoleService.getCredentialRole(1, "a~1~1:Editor"));
		// Deleting credential 2's roles leaves only credential 1's Viewer row. Deleting by role
		// name then removes that row too.
		credentialRoleService.deleteCredentialRolesByCredentialId(2);
		assertEquals(1, credentialRoleService.listCredentialRoles().size());
		credentialRoleService.deleteCredentialRolesByRoleName("b~1~1:Viewer");
		assertEquals(0, credentialRoleService.listCredentialRoles().size());
	}

	@Test
	public void credentialCollectionMaps() {
		update("DELETE FROM CREDENTIALCOLLECTIONMAP");
		credentialCollectionMapService.addCredentialCollectionMap(new CredentialCollectionMap(1, "a~1~1"));
		assertEquals(1, credentialCollectionMapService.listCredentialCollectionMaps().size());
		// Deletes the entity that the lookup by credential and collection returns; the same lookup
		// must then give null.
		credentialCollectionMapService.deleteCredentialCollectionMap(credentialCollectionMapService.getCredentialCollectionMap(1, "a~1~1"));
		assertNull(credentialCollectionMapService.getCredentialCollectionMap(1, "a~1~1"));
	}

	/**
	 * Writes viewable and export resolutions, with collection annotations on, to the map of
	 * credential 1 and a~1~1. It checks that exactly one row remains and returns that row re-read.
	 */
	private CredentialCollectionMap updateResolutions(String viewable, String export) {
		RoleProperties rp = new RoleProperties();
		rp.setMaxViewableResolution(viewable);
		rp.setMaxExportResolution(export);
		rp.setCollectionLevelAnnotations(true);
		credentialCollectionMapService.updateCredentialCollectionMap(1, "a~1~1", rp);
		assertEquals(1, credentialCollectionMapService.listCredentialCollectionMaps().size());
		return credentialCollectionMapService.getCredentialCollectionMap(1, "a~1~1");
	}

	@Test
	public void updateCredentialCollectionMapReplacesTheRowAndReadsResolutions() {
		update("DELETE FROM CREDENTIALCOLLECTIONMAP");
		CredentialCollectionMap ccm = updateResolutions("4", "Source");
		// Viewable 4 is read back as 4, and export Source as 8.
		assertEquals(Integer.valueOf(4), ccm.getMaxResolution());
		assertEquals(Integer.valueOf(8), ccm.getMaxExportResolution());
		assertEquals(true, ccm.getAnnotationEnabled());
		// A second update replaces the row instead of adding one. Viewable high is read back as 0,
		// and export 2 as 2.
		ccm = updateResolutions("high", "2");
		assertEquals(Integer.valueOf(0), ccm.getMaxResolution());
		assertEquals(Integer.valueOf(2), ccm.getMaxExportResolution());
	}

	@Test
	public void ipRanges() {
		update("DELETE FROM IPRANGES");
		IpRange ipRange = new IpRange();
		ipRange.setStartAddress("10.0.0.1");
		// The id is set on the object when it is added, then the same object is edited and read
		// back by that id.
		ipRangeService.addIpRange(ipRange);
		ipRange.setEndAddress("10.0.0.9");
		ipRangeService.editIpRange(ipRange);
		assertEquals("10.0.0.9", ipRangeService.getIpRange(ipRange.getId()).getEndAddress());
		assertEquals(1, ipRangeService.listIpRanges().size());
		ipRangeService.deleteIpRange(ipRange);
		assertEquals(0, ipRangeService.listIpRanges().size());
	}

	@Test
	public void applicationConfigurations() {
		update("DELETE FROM APPLICATIONCONFIGURATION");
		ApplicationConfiguration appConfig = new ApplicationConfiguration();
		appConfig.setAttribute("maintenanceGuid");
		appConfig.setAttributeValue("guid-1");
		applicationConfigurationService.addApplicationConfiguration(appConfig);
		assertEquals("guid-1", applicationConfigurationService.getApplicationConfiguration("maintenanceGuid").getAttributeValue());
		applicationConfigurationService.deleteApplicationConfiguration(appConfig);
		assertEquals(0, applicationConfigurationService.listApplicationConfigurations().size());
		ApplicationConfiguration tooLong = new ApplicationConfiguration();
		tooLong.setAttribute("maintenanceGuid");
		// 256 characters is more than the value column holds, so the add below must throw a
		// HibernateException.
		tooLong.setAttributeValue(StringUtils.repeat("g", 256));
		try {
			applicationConfigurationService.addApplicationConfiguration(tooLong);
			fail("a value longer than its column is not stored");
		} catch (HibernateException expected) {
		}
	}

	@Test
	public void mediaCollections() {
		update("DELETE FROM MEDIACOLLECTIONS");
		MediaCollection mc = new MediaCollection();
		mc.setId("a~1~1");
		mc.setCollectionName("Alpha");
		// Edits a collection that is not stored yet, then edits it again with a new name. One row
		// named Beta results, so the edit inserts or updates by id.
		mediaCollectionService.editMediaCollection(mc);
		mc.setCollectionName("Beta");
		mediaCollectionService.editMediaCollection(mc);
		assertEquals("Beta", mediaCollectionService.getMediaCollection("a~1~1").getCollectionName());
		assertEquals(1, mediaCollectionService.listMediaCollections().size());
		mediaCollectionService.deleteMediaCollection(mc);
		assertEquals(0, mediaCollectionService.listMediaCollections().size());
	}

	/**
	 * Replaces the table's content with one default permission for each role name given,
	 * duplicates included, added in one batch.
	 */
	private void addRolePermissions(String... roleNames) {
		update("DELETE FROM ROLEPERMISSIONS");
		List<RolePermission> rolePermissions = new ArrayList<RolePermission>();
		for (String roleName : roleNames) {
			RolePermission rp = new RolePermission();
			rp.setRoleName(roleName);
			rp.setPermission("library.editor.media.view");
			rp.setDefaultRole(true);
			rolePermissions.add(rp);
		}
		rolePermissionService.addAllRolePermissions(rolePermissions);
	}

	@Test
	public void rolePermissionLookups() {
		// Two identical c1:Editor rows, a c1:Viewer, a c10:Editor whose id begins with c1, and a
		// name with no colon.
		addRolePermissions("c1:Editor", "c1:Editor", "c1:Viewer", "c10:Editor", "editors");
		// The lookup by credential name matches only the plain name editors.
		assertEquals(1, rolePermissionService.getRolePermissionsByCredentialName("editors").size());
		List<RolePermission> editors = rolePermissionService.getRolePermissionsByRoleName("c1:Editor");
		assertEquals(2, editors.size());
		RolePermissionDAO rolePermissionDao = DAOFactory.getFactory().getRolePermissionDAO();
		rolePermissionDao.beginTransaction();
		// With arguments 0, 1 and false, the DAO returns one row for c1:Editor. It must be the
		// second of the two rows the service found.
		List<RolePermission> lastEditor = rolePermissionDao.getRolePermissionByRoleName(0, 1, false, "c1:Editor");
		rolePermissionDao.commitTransaction();
		assertEquals(1, lastEditor.size());
		assertEquals(editors.get(1).getId(), lastEditor.get(0).getId());
		// 3 is the number of rows whose role name begins with c1 followed by the colon: both
		// Editors and the Viewer.
		assertEquals(3, rolePermissionService.getRolePermissionsByCollectionId("c1").size());
		rolePermissionService.deleteRolePermissionByRoleName("c1:Editor");
		// Deleting by role name removes both duplicates, leaving 3 of the 5 rows.
		assertEquals(3, rolePermissionService.listRolePermissions().size());
	}

	@Test
	public void rolePermissionPatternsByCollectionId() {
		addRolePermissions("c1:Editor", "c10:Editor", "d1:Editor");
		// Updating by collection id c1 changes the default flag of c1:Editor only; c10:Editor and
		// d1:Editor stay default.
		rolePermissionService.updateDefaultRoleByCollectionId("c1");
		assertEquals(Arrays.asList("c10:Editor", "d1:Editor"), query("SELECT roleName FROM ROLEPERMISSIONS WHERE defaultRole = ? ORDER BY roleName", true));
		// Deleting by collection id c1 also leaves c10:Editor, so both calls match the whole
		// collection id, not a prefix.
		rolePermissionService.deleteRolePermissionByCollectionId("c1");
		assertEquals(Arrays.asList("c10:Editor", "d1:Editor"), query("SELECT roleName FROM ROLEPERMISSIONS ORDER BY roleName"));
	}

	@Test
	public void users() {
		update("DELETE FROM USERS");
		User alice = new User();
		alice.setUsername("alice");
		// The generated id ends up on the object itself, since later lookups are compared against
		// alice.getId().
		userService.addUser(alice);
		User bob = new User();
		bob.setUsername("bob");
		userService.addUser(bob);
		bob.setSuperAdmin(true);
		// The batch edit makes bob a super administrator, so he is the first super admin listed.
		userService.batchEditUsers(bob);
		assertEquals("bob", userService.getSuperAdmins().get(0).getUsername());
		assertEquals(alice.getId(), userService.getUser("alice").getId());
		assertEquals("alice", userService.getUser(alice.getId()).getUsername());
		// The fragment lic finds alice alone, so findUsers matches inside usernames.
		assertEquals(1, userService.findUsers("lic").size());
		assertEquals(1, userService.listUsers(null, null, new Integer[] {bob.getId()}).size());
		userService.deleteUser(alice);
		// Removes alice by entity and bob by id array, which leaves the table empty.
		userService.batchDeleteUsers(new Integer[] {bob.getId()});
		assertEquals(0, userService.listUsers().size());
	}
}
