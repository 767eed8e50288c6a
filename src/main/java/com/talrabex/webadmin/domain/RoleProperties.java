package com.talrabex.webadmin.domain;

import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlRootElement;

import org.hibernate.validator.constraints.NotBlank;

/**
 * JAXB writes this class as the roleProperties element, one child per public getter/setter pair,
 * so renaming an accessor changes the XML. No JPA entity annotation is present on this class.
 */
@XmlRootElement(name="roleProperties")
/**
 * Defines a set of role properties that allow HTML UI operations to be permitted or filtered.
 * HTML UIs can use the information to provide the appropriate features that can be offered to the user.
 */
public class RoleProperties {

	// Default values for a minimal role are defined here
    /** Public name of the role */
    private String roleName = "";
    /** If true, collectionLevelAnnotation changes are allowed*/
    private boolean collectionLevelAnnotations = false;
    /** Maximum dimension constraint for viewing files in this role */
    private String maxViewableResolution = "0";
    /** Maximum dimension constraint for exporting files in this role */
    private String maxExportResolution = "0";
    /** User can view and download items **/
    private boolean editorMediaView = false;
    /** User can add items **/
    private boolean editorMediaCreate = false;
    /** User can edit items **/
    private boolean editorMediaEdit = false;
    /** User can add and edit items **/
    private boolean editorMediaAddEditCombined = false;
    /** User can delete items **/
    private boolean editorMediaDelete = false;
    /** User can enable/disable items **/
    private boolean editorMediaEnable = false;
    /** User can view and download entities **/
    private boolean editorEntityRead = false;
    /** User can add entities **/
    private boolean editorEntityCreate = false;
    /** User can edit entities **/
    private boolean editorEntityEdit = false;
    /** User can add and edit entities **/
    private boolean editorEntityAddEditCombined = false;
    /** User can delete entity **/
    private boolean editorEntityDelete = false;
    /** User can enable/disable entities **/
    private boolean editorEntityEnable = false;
    /** User can export entities **/
    private boolean editorEntityExport = false;
    /** User can commit media **/
    private boolean editorMediaCommit = false;
    /** User can commit entity **/
    private boolean editorEntityCommit = false;
    /** User can add and edit image source information	 **/
    private boolean editorSourceAddEditCombined = false;
    /** User can delete the image source information	 **/
    private boolean editorSourceDelete = false;
    
    private boolean defaultRole = false;
    /** The user can edit collection properties */
    private boolean editCollection = false;
    
    /** User can see the image source information **/
    private boolean editorSourceRead = false;
    /** User can add image source information **/
    private boolean editorSourceCreate = false;
    /** User can edit source information */
    private boolean editorSourceEdit = false;
    /** User can view authorities **/
    private boolean editorAuthorityRead = false;
    /** User can add authorities **/
    private boolean editorAuthorityCreate = false;
    /** User can edit authorities **/
    private boolean editorAuthorityEdit = false;
    /** User can add and edit authorities **/
    private boolean editorAuthorityAddEditCombined = false;
    /** User can delete authorities **/
    private boolean editorAuthorityDelete = false;
    /** User can export a JP2K or compressed export **/
    private boolean editorJp2kExport = false;
    /** User can export the original source of media in the collection **/
    private boolean editorSourceExport = false;

    
    /**
     * The empty default means a new instance fails this check until setRole is called.
     */
    @NotBlank
    private String role = "";
    private String collectionId = "";
    private String collectionName = "";
    private String collectionType = "";
    
    /**
     * Needed by JAXB to build instances from XML. Every flag starts false and every string empty,
     * except the two resolutions, which start at "0".
     */
    public RoleProperties() {
    }

    /**
     * Sets roleName only. The separate role field remains empty.
     */
    public RoleProperties( String roleName ) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

	public boolean isCollectionLevelAnnotations() {
		return collectionLevelAnnotations;
	}

	public void setCollectionLevelAnnotations(boolean collectionLevelAnnotations) {
		this.collectionLevelAnnotations = collectionLevelAnnotations;
	}

	/**
	 * Kept as a String and never parsed here, so any text is accepted. Callers that compare sizes
	 * must parse it and handle text that is not a number.
	 */
	public String getMaxViewableResolution() {
		return maxViewableResolution;
	}

	public void setMaxViewableResolution(String maxViewableResolution) {
		this.maxViewableResolution = maxViewableResolution;
	}

	public String getMaxExportResolution() {
		return maxExportResolution;
	}

	public void setMaxExportResolution(String maxExportResolution) {
		this.maxExportResolution = maxExportResolution;
	}

	public boolean isEditorMediaCommit() {
		return editorMediaCommit;
	}

	public void setEditorMediaCommit(boolean editorMediaCommit) {
		this.editorMediaCommit = editorMediaCommit;
	}

	@Transient
	public String getCollectionName() {
		return collectionName;
	}

	public void setCollectionName(String collectionName) {
		this.collectionName = collectionName;
	}

	@Transient
	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	@Transient
	public String getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	public boolean isDefaultRole() {
		return defaultRole;
	}

	public void setDefaultRole(boolean defaultRole) {
		this.defaultRole = defaultRole;
	}

	/**
	 * Primitive flags use the is prefix, so the property and XML name is the field name, e.g.
	 * isEditorMediaView gives editorMediaView.
	 */
	public boolean isEditorMediaView() {
		return editorMediaView;
	}

	public void setEditorMediaView(boolean editorMediaView) {
		this.editorMediaView = editorMediaView;
	}

	public boolean isEditorMediaCreate() {
		return editorMediaCreate;
	}

	public void setEditorMediaCreate(boolean editorMediaCreate) {
		this.editorMediaCreate = editorMediaCreate;
	}

	public boolean isEditorMediaEdit() {
		return editorMediaEdit;
	}

	public void setEditorMediaEdit(boolean editorMediaEdit) {
		this.editorMediaEdit = editorMediaEdit;
	}

	public boolean isEditorMediaDelete() {
		return editorMediaDelete;
	}

	public void setEditorMediaDelete(boolean editorMediaDelete) {
		this.editorMediaDelete = editorMediaDelete;
	}

	public boolean isEditorEntityRead() {
		return editorEntityRead;
	}

	public void setEditorEntityRead(boolean editorEntityRead) {
		this.editorEntityRead = editorEntityRead;
	}

	public boolean isEditorEntityCreate() {
		return editorEntityCreate;
	}

	public void setEditorEntityCreate(boolean editorEntityCreate) {
		this.editorEntityCreate = editorEntityCreate;
	}

	public boolean isEditorEntityEdit() {
		return editorEntityEdit;
	}

	public void setEditorEntityEdit(boolean editorEntityEdit) {
		this.editorEntityEdit = editorEntityEdit;
	}

	public boolean isEditorEntityDelete() {
		return editorEntityDelete;
	}

	public void setEditorEntityDelete(boolean editorEntityDelete) {
		this.editorEntityDelete = editorEntityDelete;
	}

	public boolean isEditorMediaEnable() {
		return editorMediaEnable;
	}

	public void setEditorMediaEnable(boolean editorMediaEnable) {
		this.editorMediaEnable = editorMediaEnable;
	}

	public boolean isEditorEntityEnable() {
		return editorEntityEnable;
	}

	public void setEditorEntityEnable(boolean editorEntityEnable) {
		this.editorEntityEnable = editorEntityEnable;
	}

	public boolean isEditorEntityExport() {
		return editorEntityExport;
	}

	public void setEditorEntityExport(boolean editorEntityExport) {
		this.editorEntityExport = editorEntityExport;
	}

	public boolean isEditorEntityAddEditCombined() {
		return editorEntityAddEditCombined;
	}

	public void setEditorEntityAddEditCombined(boolean editorEntityAddEditCombined) {
		this.editorEntityAddEditCombined = editorEntityAddEditCombined;
	}

	/**
	 * Independent of editorMediaCreate and editorMediaEdit: no setter derives one flag from the
	 * others, so each must be set on its own. The entity, source and authority AddEditCombined
	 * flags work the same way.
	 */
	public boolean isEditorMediaAddEditCombined() {
		return editorMediaAddEditCombined;
	}

	public void setEditorMediaAddEditCombined(boolean editorMediaAddEditCombined) {
		this.editorMediaAddEditCombined = editorMediaAddEditCombined;
	}
	
	public boolean isEditorEntityCommit() {
		return editorEntityCommit;
	}

	public void setEditorEntityCommit(boolean editorEntityCommit) {
		this.editorEntityCommit = editorEntityCommit;
	}

	/** Returns the type of collection for which this role applies */
	public String getCollectionType() {
		return collectionType;
	}

	/** Sets the type of collection for which this role applies */
	public void setCollectionType(String collectionType) {
		this.collectionType = collectionType;
	}

	/** Returns true if the user can edit collection properties */
	public boolean isEditCollection() {
		return editCollection;
	}

	/** Sets the flag indicating if the user can edit collection properties */
	public void setEditCollection(boolean editCollection) {
		this.editCollection = editCollection;
	}

	/** Gets the authority read flag */
	public boolean isEditorAuthorityRead() {
		return editorAuthorityRead;
	}

	public void setEditorAuthorityRead(boolean editorAuthorityRead) {
		this.editorAuthorityRead = editorAuthorityRead;
	}
	
	/** Gets the authority create flag */
	public boolean isEditorAuthorityCreate() {
		return editorAuthorityCreate;
	}

	public void setEditorAuthorityCreate(boolean editorAuthorityCreate) {
		this.editorAuthorityCreate = editorAuthorityCreate;
	}

	/** Gets the authority edit flag */
	public boolean isEditorAuthorityEdit() {
		return editorAuthorityEdit;
	}

	public void setEditorAuthorityEdit(boolean editorAuthorityEdit) {
		this.editorAuthorityEdit = editorAuthorityEdit;
	}

	/** Gets whether the user can commit an authority file with create or edit*/
	public boolean isEditorAuthorityAddEditCombined() {
		return editorAuthorityAddEditCombined;
	}

	/** Sets whether the user can commit an authority file with create or edit*/
	public void setEditorAuthorityAddEditCombined(boolean editorAuthorityAddEditCombined) {
		this.editorAuthorityAddEditCombined = editorAuthorityAddEditCombined;
	}

	/** Gets whether the user can delete an authority file */
	public boolean isEditorAuthorityDelete() {
		return editorAuthorityDelete;
	}

	/** Sets whether the user can delete an authority file */
	public void setEditorAuthorityDelete(boolean editorAuthorityDelete) {
		this.editorAuthorityDelete = editorAuthorityDelete;
	}

	/** Gets the flag indicating if the user can export a JP2K */
	public boolean isEditorJp2kExport() {
		return editorJp2kExport;
	}
	
	/** Sets the flag indicating if the user can export a JP2K */
	public void setEditorJp2kExport(boolean editorJp2kExport) {
		this.editorJp2kExport = editorJp2kExport;
	}
	
	/** Gets the flag indicating if the user can export a source image */
	public boolean isEditorSourceExport() {
		return editorSourceExport;
	}
	
	/** Sets the flag indicating if the user can export a source image */
	public void setEditorSourceExport(boolean editorSourceExport) {
		this.editorSourceExport = editorSourceExport;
	}

	/** Gets the flag indicating if the user can see source information (unique information) */
	public boolean isEditorSourceRead() {
		return editorSourceRead;
	}

	/** Sets the flag indicating if the user can see source information (unique information) */
	public void setEditorSourceRead(boolean editorSourceRead) {
		this.editorSourceRead = editorSourceRead;
	}

	/** Gets the flag indicating if the user can add the source information (unique information) */
	public boolean isEditorSourceCreate() {
		return editorSourceCreate;
	}

	/** Sets the flag indicating if the user can add the source information (unique information) */
	public void setEditorSourceCreate(boolean editorSourceCreate) {
		this.editorSourceCreate = editorSourceCreate;
	}

	/** Gets the flag indicating if the user can edit the source information (unique information) */
	public boolean isEditorSourceEdit() {
		return editorSourceEdit;
	}

	/** Sets the flag indicating if the user can edit the source information (unique information) */
	public void setEditorSourceEdit(boolean editorSourceEdit) {
		this.editorSourceEdit = editorSourceEdit;
	}
	
	public boolean isEditorSourceAddEditCombined() {
		return editorSourceAddEditCombined;
	}

	public void setEditorSourceAddEditCombined(boolean editorSourceAddEditCombined) {
		this.editorSourceAddEditCombined = editorSourceAddEditCombined;
	}

	public boolean isEditorSourceDelete() {
		return editorSourceDelete;
	}

	public void setEditorSourceDelete(boolean editorSourceDelete) {
		this.editorSourceDelete = editorSourceDelete;
	}


	/** Returns a string representation of the object (collection and rolename) */
	@Override
	public String toString() {
		// Joins collectionId and roleName with a dash, e.g. "c1" and "Editor" give "c1-Editor".
		// With the defaults the result is "-", and a null field prints as "null".
		return collectionId + "-" + roleName;
	}
}
