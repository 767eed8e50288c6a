/*
 * Maps one row of CREDENTIALCOLLECTIONMAP. Its key is a generated id, but callers find a row by
 * the pair of credential id and collection id, as
 * CredentialCollectionMapDAO.getCredentialCollectionMap does.
 */
package com.talrabex.webadmin.domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * What a credential may do in one collection: the highest viewable and export resolutions and
 * whether annotations are on.
 */
@Entity
@Table(name="CREDENTIALCOLLECTIONMAP")
public class CredentialCollectionMap {

	/**
	 * The key has no accessor, so only Hibernate sets it.
	 */
	@Id @GeneratedValue
	private Integer id;
	private Integer credentialId;
	private String collectionId;
	private Integer maxResolution;
	private Integer maxExportResolution;
	private Boolean annotationEnabled;

	/**
	 * Hibernate uses this no-argument constructor to build instances when it loads rows.
	 */
	public CredentialCollectionMap() {
	}

	/**
	 * Sets only the identifying pair. The two limits and the annotation flag stay null until set,
	 * and the pair has no getter or setter afterward.
	 */
	public CredentialCollectionMap(Integer credentialId, String collectionId) {
		this.credentialId = credentialId;
		this.collectionId = collectionId;
	}

	public Integer getMaxResolution() {
		return maxResolution;
	}

	public void setMaxResolution(Integer maxResolution) {
		this.maxResolution = maxResolution;
	}

	public Integer getMaxExportResolution() {
		return maxExportResolution;
	}

	public void setMaxExportResolution(Integer maxExportResolution) {
		this.maxExportResolution = maxExportResolution;
	}

	public Boolean getAnnotationEnabled() {
		return annotationEnabled;
	}

	public void setAnnotationEnabled(Boolean annotationEnabled) {
		this.annotationEnabled = annotationEnabled;
	}
}
