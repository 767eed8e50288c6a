/*
 * Converts between flat RolePermission records, each a role name plus a colon-joined permission
 * string, and the boolean-flag RoleProperties and CredentialProperties objects.
 * constructRolePropertiesList groups permissions by collection id and role name, and uses
 * permissionParser to set one flag per permission. It then fills in each group's collection name
 * and type from the given MediaCollection list. constructRolePermissionList and
 * constructCredentialPermissionList do the reverse and emit one RolePermission per set flag or
 * non-empty resolution. Role permissions carry an optional trailing collection id that must pass
 * isValidLunaCollectionIdFormat, while credential permissions are matched whole and carry none.
 * All methods are static and keep no state between calls.
 */
package com.talrabex.webadmin.util;

import com.talrabex.webadmin.domain.CredentialProperties;
import com.talrabex.webadmin.domain.CredentialRole;
import com.talrabex.webadmin.domain.MediaCollection;
import com.talrabex.webadmin.domain.RolePermission;
import com.talrabex.webadmin.domain.RoleProperties;
import com.talrabex.webadmin.domain.User;
import com.selmevia.insight.core.utils.ParsingUtils;
import com.selmevia.security.permission.PermissionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class WebAdminUtils {
	
	/***
	 * Constructs a map of the usernames by id.
	 * 
	 * @param users
	 * @return
	 */
	public static LinkedHashMap<Integer, String> constructUserNameMap(List<User> users) {
		LinkedHashMap<Integer, String> usernameMap = new LinkedHashMap<Integer, String>();

		// A null list gives null rather than an empty map, so callers must check for null; an
		// empty list gives an empty map.
		if (users == null) {
			return null;
		} else {
			for (User u : users) {
				// With duplicate ids the later username replaces the earlier one, but the key
				// keeps the position of its first insertion, because re-putting a key does not
				// reorder a LinkedHashMap.
				usernameMap.put(u.getId(), u.getUsername());
			}
		}

		return usernameMap;
	}

	/***
	 * Constructs a list of role properties from the role permission list and the media collection.
	 * 
	 * @param rolePermissionList
	 * @return
	 */
	public static List<RoleProperties> constructRolePropertiesList(List<RolePermission> rolePermissionList, List<MediaCollection> mcs) {
	
		// Keyed by "collectionId:roleName" for collection-scoped permissions and by bare roleName
		// for global ones, so each role gets one RoleProperties per collection plus one global
		// entry.
		Map<String, RoleProperties> rolePropertiesMap = new HashMap<String, RoleProperties>();
		boolean isStudioSetting = false;
		
		// Both lists and every permission string must be non-null, or the loops throw
		// NullPointerException.
		for (RolePermission rolePermission : rolePermissionList) {
			
			/*
			 * If the role is associated with a particular collection, then the last part of the permission is the Collection ID.
			 * For global settings there is no collection id associated.
			 */ 
			String[] split = rolePermission.getPermission().split(":");
			String collectionId = "";
			
			// Only the last colon segment can be a collection id; for example "perm:ABC~1~2"
			// yields "ABC~1~2", while a bare "perm" fails the format check and leaves collectionId
			// empty, meaning a global permission.
			if (split != null && isValidLunaCollectionIdFormat(split[split.length-1])) {
				
				collectionId = split[split.length-1];
				
			} else {
				isStudioSetting = true;
			}
			
			
			// For example, role "editors" with collection "ABC~1~2" looks up "ABC~1~2:editors",
			// and with no collection it looks up "editors".
			RoleProperties rp = rolePropertiesMap.get((collectionId.length() > 0 ? collectionId + ":" : "") + rolePermission.getRoleName());
			
			/*
			 * If the role properties object isn't in the hashmap, then create new one.
			 * Otherwise, just update the existing one found in the hashmap.
			 */
			if (rp == null) {
				rp = new RoleProperties();
				rp.setRoleName(rolePermission.getRoleName());
				// The default-role flag and collection id are taken only from the first permission
				// seen for a key; later permissions for the same key only add flags, and a null
				// flag counts as false.
				rp.setDefaultRole(rolePermission.isDefaultRole() == null ? false : rolePermission.isDefaultRole());
				rp.setCollectionId(collectionId);
			}
			
			// permissionParser mutates rp and returns it, so re-putting an existing entry stores
			// the same object under the same key.
			rolePropertiesMap.put((collectionId.length() > 0 ? collectionId + ":" : "") + rolePermission.getRoleName(), WebAdminUtils.permissionParser(rp, rolePermission));
		}
		
		/*
		 * Convert hashmap to a list and add collection information to role properties objects.
		 */
		List<RoleProperties> rolePropertiesList = new ArrayList<RoleProperties>(rolePropertiesMap.values());
		
		// Second pass over the grouped objects fills in the display role and collection details
		// that the grouping pass left unset.
		for (RoleProperties rop : rolePropertiesList) {
			
			// Drops everything up to and including the first ':' in the role name, so
			// "ABC~1~2:editor" becomes "editor"; names without a colon are used unchanged.
			String roleName = StringUtils.contains(rop.getRoleName(), ":") ? StringUtils.substring(rop.getRoleName(), StringUtils.indexOf(rop.getRoleName(), ":")+1, rop.getRoleName().length()) : rop.getRoleName();
			String collectionId = rop.getCollectionId();
				
				String collectionName = "";
				String collectionType = "";
				
				// Linear scan in which the first collection with an equal id wins; if none
				// matches, name and type stay empty strings.
				for (MediaCollection mc : mcs) {
					if (StringUtils.equals(collectionId, mc.getId())) {
						collectionName = mc.getCollectionName();
						collectionType = mc.getCollectionType();
						break;
					}
				}
				
				// The fixed id IMI_CID has its own name and type, which override anything the scan
				// found.
				if (StringUtils.equals(collectionId, IMI_CID)) {
					collectionName = INDEPENDENT_MEDIA_ITEMS;
					collectionType = LIBRARY_COLLECTION_TYPE;
				}

			rop.setRole(roleName);
			rop.setCollectionName(collectionName);
			rop.setCollectionType(collectionType);
			rop.setCollectionId(collectionId);
		}
		
		return rolePropertiesList;
	}
	
	/***
	 * Returns the collection id from the role name.  If the id is not correct, then returns an empty string.
	 * In the Luna role name data model, the format of the role name consists of the collection id and the user's role
	 * i.e. CollectionID:Role.
	 * This method extracts the Collection ID portion of the role name.
	 * 
	 * @param roleName
	 * @return
	 */
	public static String getCollectionIdFromRoleName(String roleName) {
		
		// Takes the segment before the first ':'; for example "ABC~1~2:editor" gives "ABC~1~2",
		// while "editor" alone fails the format check and gives "".
		String collectionId = null;
		
		try {
			String[] split = roleName.split(":");  // Collection id is within a name of type CollectionId:RoleName
			collectionId = split[0];

			if (!isValidLunaCollectionIdFormat(collectionId)) {
				collectionId = "";
			}
			
		} catch (Exception e) {
			// Any exception, such as the NullPointerException from a null roleName, is turned into
			// the empty-string result instead of being thrown.
			collectionId = "";
		}
		
		return collectionId;
	}

	/***
	 * A permission is represented as a string.
	 * This method parses the string and determines the corresponding field in the role properties data model to update.
	 * 
	 * @param roleProperties
	 * @param rolePermission
	 * @return
	 */
	public static RoleProperties permissionParser(RoleProperties roleProperties, RolePermission rolePermission) {
		
		// p is matched by prefix in the else-if chain below, and only the first matching branch
		// runs. If one permission constant were a prefix of another, only the earlier-listed flag
		// would be set, so reordering branches can change results. A permission matching no branch
		// leaves roleProperties unchanged.
		String p = rolePermission.getPermission();
		
		/*
		 * If the role is associated with a particular collection, then the last part of the permission is the collection id.
		 * For global settings there is no collection id associated.
		 */
		String collectionId = "";
		
		try {
			String[] split = rolePermission.getPermission().split(":");
			collectionId = split[split.length-1];
	
			if (!isValidLunaCollectionIdFormat(collectionId)) {
				collectionId = "";
			}
			
		} catch (Exception e) {
			// A collectionId is not associated with the permission so nothing is necessary here.
			collectionId = "";
		}
		
		// Editor permissions
		if (p.startsWith(PermissionManager.getLibraryEditorMediaCommit().toString())) {
    		roleProperties.setEditorMediaCommit(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorEntityCommit().toString())) {
    		roleProperties.setEditorEntityCommit(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorMediaCreate().toString())) {
    		roleProperties.setEditorMediaCreate(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorMediaDelete().toString())) {
    		roleProperties.setEditorMediaDelete(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorMediaEdit().toString())) {
    		roleProperties.setEditorMediaEdit(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorMediaView().toString())) {
    		roleProperties.setEditorMediaView(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorEntityCreate().toString())) {
    		roleProperties.setEditorEntityCreate(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorEntityDelete().toString())) {
    		roleProperties.setEditorEntityDelete(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorEntityEdit().toString())) {
    		roleProperties.setEditorEntityEdit(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorEntityRead().toString())) {
    		roleProperties.setEditorEntityRead(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorEntityEnable().toString())) {
    		roleProperties.setEditorEntityEnable(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorEntityExport().toString())) {
    		roleProperties.setEditorEntityExport(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorMediaEnable().toString())) {
    		roleProperties.setEditorMediaEnable(true);	
			
		} else if (p.startsWith(PermissionManager.getLibraryEditorAuthorityCreate().toString())) {
    		roleProperties.setEditorAuthorityCreate(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorAuthorityDelete().toString())) {
    		roleProperties.setEditorAuthorityDelete(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorAuthorityEdit().toString())) {
    		roleProperties.setEditorAuthorityEdit(true);	
    	} else if (p.startsWith(PermissionManager.getLibraryEditorAuthorityRead().toString())) {
    		roleProperties.setEditorAuthorityRead(true);	
    	} 
    	
	    	
	    // Viewer permissions
	    else if (p.startsWith(PermissionManager.getViewerCollectionLevelAnnotations().toString())) {
    		roleProperties.setCollectionLevelAnnotations(true);	
    	} else if (p.startsWith(PermissionManager.getViewerMaxExportResolution().toString())) { 
    		
    		// Format of the string for resolution will be "Maximum_Quality:myCollectionId", so everything after the '_' and before the ':' should be extracted.
    		String[] split = p.split(":");
    		// Takes the text after the first '_' in the segment before ':'. For example,
    		// "Maximum_Quality:ABC~1~2" gives split[0] = "Maximum_Quality", where '_' is at index
    		// 7, so the substring from 8 is "Quality". With no '_', indexOf returns -1, and the
    		// whole segment is kept.
    		String mxr = StringUtils.substring(split[0], StringUtils.indexOf(split[0], "_")+1, split[0].length());
    		roleProperties.setMaxExportResolution(mxr);	
    		
    	} else if (p.startsWith(PermissionManager.getViewerMaxViewableResolution().toString())) { 

    		// Format of the string for resolution will be "Maximum_Quality:myCollectionId", so everything after the '_' and before the ':' should be extracted.
    		String[] split = p.split(":");
    		// Same extraction as the export resolution above, stored as the maximum viewable
    		// resolution.
    		String mvr = StringUtils.substring(split[0], StringUtils.indexOf(split[0], "_")+1, split[0].length());
    		roleProperties.setMaxViewableResolution(mvr);	
    		
    	} else if (p.startsWith(PermissionManager.getStudioCollectionEdit().toString())) {
    		
    		roleProperties.setEditCollection(true);	
    		
    	} else if (p.startsWith(PermissionManager.getLibraryEditorJp2kExport())) {
			roleProperties.setEditorJp2kExport(true);
    	} else if (p.startsWith(PermissionManager.getLibraryEditorSourceExport())) {
			roleProperties.setEditorSourceExport(true);
    	} else if (p.startsWith(PermissionManager.getLibrarySourceCreate())) {
			roleProperties.setEditorSourceCreate(true);
    	} else if (p.startsWith(PermissionManager.getLibrarySourceEdit())) {
			roleProperties.setEditorSourceEdit(true);
    	} else if (p.startsWith(PermissionManager.getLibrarySourceDelete())) {
			roleProperties.setEditorSourceDelete(true);
    	} else if (p.startsWith(PermissionManager.getLibrarySourceRead())) {
			roleProperties.setEditorSourceRead(true);	    	
    	}
	    
		// Returns the same instance it was given, so callers may chain or ignore the return value.
		return roleProperties;
	}
	
	/***
	 * Converts the role properties to a role permission list.
	 * 
	 * @param roleProperties
	 * @return
	 */
	public static List<RolePermission> constructRolePermissionList(RoleProperties roleProperties) {
		
		// Output order is fixed by the order of the blocks below, not by any order kept in
		// roleProperties.
		List<RolePermission> rolePermissionList = new ArrayList<RolePermission>();
		// collectionId must be non-null, because every block calls length() on it; an empty id
		// produces global permissions with no suffix.
		String collectionId = roleProperties.getCollectionId();
		
		// Resolution permissions
		if (roleProperties.getMaxExportResolution() != null && roleProperties.getMaxExportResolution().length() > 0) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			// Resolution permissions append the stored value directly to the prefix, then the
			// optional ":collectionId"; for example, value "Quality" with collection "ABC~1~2"
			// gives prefix + "Quality:ABC~1~2".
			rp.setPermission(PermissionManager.getViewerMaxExportResolution().toString() + roleProperties.getMaxExportResolution() +  (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.getMaxViewableResolution() != null && roleProperties.getMaxViewableResolution().length() > 0) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getViewerMaxViewableResolution().toString() + roleProperties.getMaxViewableResolution() +  (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		// Luna settings permissions
		if (roleProperties.isCollectionLevelAnnotations()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			// Flag permissions are prefix plus ":collectionId" only when the id is non-empty; with
			// an empty id the permission is the prefix alone.
			rp.setPermission(PermissionManager.getViewerCollectionLevelAnnotations().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		// Editor permissions
		if (roleProperties.isEditorMediaCommit()) {
			// Each block below follows this pattern: one RolePermission per true flag, copying the
			// default-role flag and the full role name from roleProperties.
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorMediaCommit().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorEntityCommit()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorEntityCommit().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorMediaCreate()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorMediaCreate().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorMediaDelete()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorMediaDelete().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorMediaEdit()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorMediaEdit().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorMediaView()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorMediaView().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorEntityCreate()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorEntityCreate().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorEntityDelete()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorEntityDelete().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorEntityEdit()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorEntityEdit().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorEntityRead()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorEntityRead().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}

		
		if (roleProperties.isEditorMediaEnable()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorMediaEnable().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorEntityEnable()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorEntityEnable().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorEntityExport()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorEntityExport().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		// Studio Permissions
		if (roleProperties.isEditCollection()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getStudioCollectionEdit().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorAuthorityCreate()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorAuthorityCreate().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorAuthorityDelete()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorAuthorityDelete().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorAuthorityEdit()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorAuthorityEdit().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorAuthorityRead()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorAuthorityRead().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorJp2kExport()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorJp2kExport().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorSourceExport()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibraryEditorSourceExport().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorSourceCreate()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibrarySourceCreate().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorSourceDelete()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibrarySourceDelete().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorSourceEdit()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibrarySourceEdit().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		if (roleProperties.isEditorSourceRead()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(roleProperties.isDefaultRole());
			rp.setRoleName(roleProperties.getRoleName());
			rp.setPermission(PermissionManager.getLibrarySourceRead().toString() + (collectionId.length() > 0 ? ":"+collectionId : ""));
			
			rolePermissionList.add(rp);
		}
		
		return rolePermissionList;
	}
	
    
    /**
     * An id is valid only when it is non-empty, splits on '~' into exactly three parts, and every
     * part is alphanumeric once '-' and '_' are ignored; IMI_CID "DEFAULT~0~0" passes.
     */
    public static boolean isValidLunaCollectionIdFormat(String id) {
    	
    	boolean valid = false;
    	
    	if (StringUtils.isNotEmpty(id)) {
    		
    		String[] split = id.split("~");
    		// The loop below can only clear valid, never set it, so an id without exactly three
    		// parts stays invalid whatever its characters.
    		if (split.length == 3)
    			valid = true;
    		
    		// Check that the id parts are alphanumeric with the exception of allowing '-' and '_'.
    		for (String str : split) {
    			String s = ParsingUtils.replace(new String[] {"-", "_"}, str, "");
    		    if (!StringUtils.isAlphanumeric(s)) {
    		        valid = false;
    		        break;
    		    }
    		}			
    	}
    	
    	return valid;
    }
    
	/**
	 * Display name and collection type given to role properties whose collection id equals IMI_CID
	 * in constructRolePropertiesList.
	 */
	public static final String INDEPENDENT_MEDIA_ITEMS = "Independent Media Items";
	public static final String LIBRARY_COLLECTION_TYPE = "lunaLibrary";
	public static final String IMI_CID = "DEFAULT~0~0";

	public static CredentialProperties credentialPermissionParser(CredentialProperties credentialProperties,
			RolePermission rolePermission) {
		// Unlike permissionParser, matching here is by exact equality with no collection suffix,
		// so a permission with any extra text sets no flag.
		String p = rolePermission.getPermission();
    	if (p.equals(PermissionManager.getStudioCollectionCreate())) {
    		credentialProperties.setCollectionCreate(true);	
    	} else if (p.equals(PermissionManager.getStudioCollectionDelete())) {
    		credentialProperties.setCollectionDelete(true);	
    	} else if (p.equals(PermissionManager.getStudioTemplateCreate())) {
    		credentialProperties.setTemplateCreate(true);	
    	} else if (p.equals(PermissionManager.getStudioTemplateDelete())) {
    		credentialProperties.setTemplateDelete(true);	
    	} else if (p.equals(PermissionManager.getStudioTemplateEdit())) {
    		credentialProperties.setTemplateEdit(true);	
    	} else if (p.equals(PermissionManager.getPublisherAccessAllowed())) {
    		credentialProperties.setPublisherAccessAllowed(true);	
    	} else if (p.equals(PermissionManager.getLunaAdministrator())) {
    		credentialProperties.setLunaAdministrator(true);	
		}
		return credentialProperties;
	}

	public static List<RolePermission> constructCredentialPermissionList(
			CredentialProperties credentialProperties) {
		
		// Credential permissions always get defaultRole false and use the credential name as the
		// role name, with no collection id appended.
		List<RolePermission> rolePermissionList = new ArrayList<RolePermission>();
		
		if (credentialProperties.getCollectionCreate()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(false);
			rp.setRoleName(credentialProperties.getCredentialName());
			rp.setPermission(PermissionManager.getStudioCollectionCreate());
			
			rolePermissionList.add(rp);
		}
		if (credentialProperties.getCollectionDelete()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(false);
			rp.setRoleName(credentialProperties.getCredentialName());
			rp.setPermission(PermissionManager.getStudioCollectionDelete());
			
			rolePermissionList.add(rp);
		}
		if (credentialProperties.getTemplateCreate()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(false);
			rp.setRoleName(credentialProperties.getCredentialName());
			rp.setPermission(PermissionManager.getStudioTemplateCreate());
			
			rolePermissionList.add(rp);
		}
		if (credentialProperties.getTemplateDelete()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(false);
			rp.setRoleName(credentialProperties.getCredentialName());
			rp.setPermission(PermissionManager.getStudioTemplateDelete());
			
			rolePermissionList.add(rp);
		}
		if (credentialProperties.getTemplateEdit()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(false);
			rp.setRoleName(credentialProperties.getCredentialName());
			rp.setPermission(PermissionManager.getStudioTemplateEdit());
			
			rolePermissionList.add(rp);
		}
		if (credentialProperties.getPublisherAccessAllowed()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(false);
			rp.setRoleName(credentialProperties.getCredentialName());
			rp.setPermission(PermissionManager.getPublisherAccessAllowed());
			
			rolePermissionList.add(rp);
		}
		if (credentialProperties.getLunaAdministrator()) {
			RolePermission rp = new RolePermission();
			rp.setDefaultRole(false);
			rp.setRoleName(credentialProperties.getCredentialName());
			rp.setPermission(PermissionManager.getLunaAdministrator());
			
			rolePermissionList.add(rp);
		}

		return rolePermissionList;
	}
	
	public static void setPropertiesInCredentialRole(List<CredentialRole> credentialRoles) {
		
		// Modifies the given CredentialRole objects in place and returns nothing; the list must be
		// non-null.
		for (CredentialRole cr : credentialRoles) {

			// Role names without ':' are skipped, leaving their collection id and role untouched.
			if (StringUtils.contains(cr.getRoleName(), ':')) {
			
				// StringUtils.split treats adjacent separators as one and drops empty tokens, so
				// "ABC~1~2:editor" gives collectionId "ABC~1~2" and role "editor". A name such as
				// ":editor" gives only ["editor"], which is set as the collection id, with no
				// role. Segments after the second are ignored, and the collection id is not
				// checked with isValidLunaCollectionIdFormat.
				String[] roleNameProperties = StringUtils.split(cr.getRoleName(), ':');
				
				if (roleNameProperties[0] != null)
					cr.setCollectionId(roleNameProperties[0]);
				
				if (roleNameProperties.length > 1 && roleNameProperties[1] != null)
					cr.setRole(roleNameProperties[1]);
				}
		}
	}

	public static void sortMediaCollectionByName(List<MediaCollection> mcs) {
		// Sorts the list in place by collection name, ignoring case; Collections.sort is stable,
		// so equal names keep their relative order, and every name must be non-null.
		Collections.sort(mcs, new Comparator<MediaCollection>() {
            @Override public int compare(MediaCollection mc1, MediaCollection mc2) {
                return mc1.getCollectionName().compareToIgnoreCase(mc2.getCollectionName());
            }
        });
	}
}
