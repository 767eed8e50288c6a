/*
 * Each static getter takes no argument and returns one fixed literal, so repeated calls always
 * give the same string.
 */
package com.selmevia.security.permission;

/**
 * Stand-in for the maker's PermissionManager, which webadmin cannot have: the Shiro permission
 * and role strings that webadmin reads and writes. They hold no ':' (the collection id follows the
 * last ':'), none is the start of another, and the two resolution ones end in the '_' before
 * their value.
 */
public class PermissionManager {

	public static String getLunaAdministrator() {
		return "luna.administrator";
	}

	public static String getRoleSuperAdmin() {
		return "superadmin";
	}

	public static String getLibraryEditorMediaCommit() {
		return "library.editor.media.commit";
	}

	public static String getLibraryEditorMediaCreate() {
		return "library.editor.media.create";
	}

	public static String getLibraryEditorMediaDelete() {
		return "library.editor.media.delete";
	}

	public static String getLibraryEditorMediaEdit() {
		return "library.editor.media.edit";
	}

	public static String getLibraryEditorMediaView() {
		return "library.editor.media.view";
	}

	public static String getLibraryEditorMediaEnable() {
		return "library.editor.media.enable";
	}

	public static String getLibraryEditorEntityCommit() {
		return "library.editor.entity.commit";
	}

	public static String getLibraryEditorEntityCreate() {
		return "library.editor.entity.create";
	}

	public static String getLibraryEditorEntityDelete() {
		return "library.editor.entity.delete";
	}

	public static String getLibraryEditorEntityEdit() {
		return "library.editor.entity.edit";
	}

	public static String getLibraryEditorEntityRead() {
		return "library.editor.entity.read";
	}

	public static String getLibraryEditorEntityEnable() {
		return "library.editor.entity.enable";
	}

	public static String getLibraryEditorEntityExport() {
		return "library.editor.entity.export";
	}

	public static String getLibraryEditorAuthorityCreate() {
		return "library.editor.authority.create";
	}

	public static String getLibraryEditorAuthorityDelete() {
		return "library.editor.authority.delete";
	}

	public static String getLibraryEditorAuthorityEdit() {
		return "library.editor.authority.edit";
	}

	public static String getLibraryEditorAuthorityRead() {
		return "library.editor.authority.read";
	}

	public static String getLibraryEditorJp2kExport() {
		return "library.editor.jp2k.export";
	}

	public static String getLibraryEditorSourceExport() {
		return "library.editor.source.export";
	}

	public static String getLibrarySourceCreate() {
		return "library.source.create";
	}

	public static String getLibrarySourceEdit() {
		return "library.source.edit";
	}

	public static String getLibrarySourceDelete() {
		return "library.source.delete";
	}

	public static String getLibrarySourceRead() {
		return "library.source.read";
	}

	public static String getViewerCollectionLevelAnnotations() {
		return "viewer.collection.annotations";
	}

	public static String getViewerMaxExportResolution() {
		return "viewer.maxExportResolution_";
	}

	public static String getViewerMaxViewableResolution() {
		return "viewer.maxViewableResolution_";
	}

	public static String getStudioCollectionCreate() {
		return "studio.collection.create";
	}

	public static String getStudioCollectionDelete() {
		return "studio.collection.delete";
	}

	public static String getStudioCollectionEdit() {
		return "studio.collection.edit";
	}

	public static String getStudioTemplateCreate() {
		return "studio.template.create";
	}

	public static String getStudioTemplateDelete() {
		return "studio.template.delete";
	}

	public static String getStudioTemplateEdit() {
		return "studio.template.edit";
	}

	public static String getPublisherAccessAllowed() {
		return "publisher.access.allowed";
	}
}
