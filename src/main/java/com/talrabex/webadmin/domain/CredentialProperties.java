package com.talrabex.webadmin.domain;

/**
 * Defines a set of properties (credentials) that apply to a user at the collection level.  
 * Properties are used to filter permissible operations at the collection level.
 */
public class CredentialProperties {

	/** Id of the credential */
	private int credentialId = 0;

	/** Name of the credential */
	private String credentialName = "";
	
	/** If true, creation of a collection is permitted */
	private Boolean collectionCreate = false;

	/** If true, deletion of a collection is permitted */
	private Boolean collectionDelete = false;
	
	/** If true, the user can create templates in the collection */
	private Boolean templateCreate = false;
	
	/** If true, the user can edit templates in the collection */
	private Boolean templateEdit = false;
	
	/** If true, the user can delete templates in the collection */
	private Boolean templateDelete = false;
	
	/** If true, the user can login to manage collections with any collection role */
	private Boolean publisherAccessAllowed = false;
	
	/** If true, the user is a Luna Administrator **/
	private Boolean lunaAdministrator = false;
	
	/**
	 * A plain holder, not a JPA entity. The id starts at 0, the name empty and every flag false,
	 * so a permission nobody set reads as not permitted.
	 */
	public CredentialProperties() {
    }

	/**
	 * Sets only the id; the name stays empty and every flag false.
	 */
	public CredentialProperties( int credentialId ) {
		this.credentialId = credentialId;
	}
	
	public int getCredentialId() {
		return credentialId;
	}

	public String getCredentialName() {
		return credentialName;
	}

	public void setCredentialName(String credentialName) {
		this.credentialName = credentialName;
	}
	
	/**
	 * The setters accept null for these Boolean flags, so a getter can return null despite the
	 * false defaults.
	 */
	public Boolean getCollectionCreate() {
		return collectionCreate;
	}

	public void setCollectionCreate(Boolean collectionCreate) {
		this.collectionCreate = collectionCreate;
	}

	public Boolean getCollectionDelete() {
		return collectionDelete;
	}

	public void setCollectionDelete(Boolean collectionDelete) {
		this.collectionDelete = collectionDelete;
	}

	public Boolean getTemplateCreate() {
		return templateCreate;
	}

	public void setTemplateCreate(Boolean templateCreate) {
		this.templateCreate = templateCreate;
	}

	public Boolean getTemplateEdit() {
		return templateEdit;
	}

	public void setTemplateEdit(Boolean templateEdit) {
		this.templateEdit = templateEdit;
	}

	public Boolean getTemplateDelete() {
		return templateDelete;
	}

	public void setTemplateDelete(Boolean templateDelete) {
		this.templateDelete = templateDelete;
	}
	
	public void setCredentialId( int credentialId ) {
		this.credentialId = credentialId;
	}

	public Boolean getPublisherAccessAllowed() {
		return publisherAccessAllowed;
	}

	public void setPublisherAccessAllowed(Boolean publisherAccessAllowed) {
		this.publisherAccessAllowed = publisherAccessAllowed;
	}

	public Boolean getLunaAdministrator() {
		return lunaAdministrator;
	}

	public void setLunaAdministrator(Boolean lunaAdministrator) {
		this.lunaAdministrator = lunaAdministrator;
	}
	
}
