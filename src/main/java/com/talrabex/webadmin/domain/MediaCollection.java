/*
 * Maps one row of MEDIACOLLECTIONS, with a name and a type.
 */
package com.talrabex.webadmin.domain;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A collection of media. Its id has the form A~B~C that WebAdminUtils checks.
 */
@Entity
@Table(name="MEDIACOLLECTIONS")
public class MediaCollection {

	/**
	 * The id is not generated, so the caller must set it before saving;
	 * MediaCollectionDAO.getMediaCollection takes it as a String.
	 */
	@Id
	private String id;
	private String collectionName;
	private String collectionType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCollectionName() {
		return collectionName;
	}

	public void setCollectionName(String collectionName) {
		this.collectionName = collectionName;
	}

	public String getCollectionType() {
		return collectionType;
	}

	public void setCollectionType(String collectionType) {
		this.collectionType = collectionType;
	}
}
