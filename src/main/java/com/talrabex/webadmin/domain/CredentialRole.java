package com.talrabex.webadmin.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A user/credential relationship: the credential holds the role, named CollectionID:Role, in the
 * collection. The entity is named CredentialRoles in HQL.
 */
@Entity(name="CredentialRoles")
@Table(name="CREDENTIALROLES")
public class CredentialRole {

	@Id @GeneratedValue
	private Long id;
	private Integer credentialsId;
	/** The same column as credentialsId, under the name that HQL uses; read only */
	@Column(name="credentialsId", insertable=false, updatable=false)
	private Integer credentialsid;
	private String roleName;
	private String collectionId;

	/** The part of the role name after the collection id; not stored */
	@Transient
	private String role;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getCredentialsId() {
		return credentialsId;
	}

	public void setCredentialsId(Integer credentialsId) {
		this.credentialsId = credentialsId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}
}
