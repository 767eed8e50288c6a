package com.talrabex.webadmin.domain;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * Credential information (permissions).  Credentials apply at the organization level where credentials
 * are defined and are then associated with user/credential relationships through the
 * <code>CredentialRole</code> object.
 *
 */
@Entity
@Table(name="CREDENTIALS")
public class Credential {

    private Integer id;
    /** Name of the credential */
    @NotBlank()
    private String name;
    /** Description of the credential */
    private String description;
    /** Indicates if the user can export media with this credential */
    private Boolean exportAllowed;
    /** If selected, this role is used as the default role. */
    private Boolean useAsDefault;
    /** Indicates if the default public user and content is given this credential for all collections where it
     * is the default role. */
    private Boolean publicContentAllowed;
    /** Indicates if the user can upload media with this credential */
    private Boolean uploadAllowed;
    /** List of file extensions for upload that are acceptable. */
    @Length(min=0, max=255)
    private String supportedUploadFormats;
    /** The CredentialRole represents a user/credential relationship */
    private List<CredentialRole> credentialRoles = new ArrayList<CredentialRole>();

    /**
     * Not persisted with the credential. The list starts empty and holds only what a caller sets;
     * setCredentialRoles(null) makes this return null.
     */
    @Transient
    public List<CredentialRole> getCredentialRoles() {
        return credentialRoles;
    }

    public void setCredentialRoles(List<CredentialRole> credentialRoles) {
        this.credentialRoles = credentialRoles;
    }

    /**
     * Null until the persistence provider assigns a value on insert.
     */
    @Id @GeneratedValue
    public Integer getId() {
        return id;
    }

    public void setId( Integer id ) {
        this.id = id;
    }

    /**
     * Required by JPA. It leaves every Boolean flag null rather than false.
     */
    public Credential() {
    }

    /** Create a credential with the specified name and reasonable defaults */
    public  Credential(String name) {
        this.name = name;
        this.description = "";
        this.exportAllowed = false;
        this.useAsDefault = false;
        this.publicContentAllowed = false;
        this.uploadAllowed = false;
        // Semicolon-separated extensions, 61 characters in all, within the 255 limit on this
        // field.
        this.supportedUploadFormats = "pdf;jpg;png;gif;tiff;tif;bmp;jpeg;mp3;m4v;f4v;mov;mp4;flv;jp2";
    }

    public Credential( Integer id ) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * These flags are Boolean and may be null, so unboxing one to boolean can throw
     * NullPointerException.
     */
    public Boolean getExportAllowed() {
        return exportAllowed;
    }

    public void setExportAllowed(Boolean exportAllowed) {
        this.exportAllowed = exportAllowed;
    }

    public Boolean getUseAsDefault() {
        return useAsDefault;
    }

    public void setUseAsDefault(Boolean useAsDefault) {
        this.useAsDefault = useAsDefault;
    }

    public Boolean getPublicContentAllowed() {
        return publicContentAllowed;
    }

    public void setPublicContentAllowed(Boolean publicContentAllowed) {
        this.publicContentAllowed = publicContentAllowed;
    }

    public Boolean getUploadAllowed() {
        return uploadAllowed;
    }

    public void setUploadAllowed(Boolean uploadAllowed) {
        this.uploadAllowed = uploadAllowed;
    }

    public String getSupportedUploadFormats() {
        return supportedUploadFormats;
    }

    public void setSupportedUploadFormats(String supportedUploadFormats) {
        this.supportedUploadFormats = supportedUploadFormats;
    }
}
