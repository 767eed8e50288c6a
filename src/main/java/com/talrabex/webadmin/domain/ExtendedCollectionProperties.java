package com.talrabex.webadmin.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.validator.constraints.Length;

@Entity
@Table(name="EXTENDEDCOLLECTIONPROPERTIES")
/**
 * Represents properties of a collection that are not readily available in the base schema
 */
public class ExtendedCollectionProperties {

	/** The id of the collection */
	private String collectionId;
	/** The id of the group to use by default for all content */
	private Integer defaultGroupId;
	/** Text to display to user on the home page */
	@Length(min=0, max=2000)
	private String introductionText;
	/** Graphic to display to user on the home page */
	private String homeGraphicUrl;
	/** Graphic to display at the top of all pages */
	private String headerGraphicUrl;
	/** Color scheme to use for all pages. */
	private String theme;
	/**
	 * If true, the collection is automatically used as the main html viewing collection 
	 */
	private Boolean useAsDefault;

	// Transient values, not stored in this table
	private Integer sortOrder;
	private String collectionName;

	/** Get the id of the collection */
	@Id	
	public String getCollectionId() {
		return collectionId;
	}

	/** Set the id of the collection */
	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	/** Get the id of the group to use by default for all content */
	public Integer getDefaultGroupId() {
		return defaultGroupId;
	}

	/** Set the id of the group to use by default for all content */
	public void setDefaultGroupId(Integer defaultGroupId) {
		this.defaultGroupId = defaultGroupId;
	}

	/** Get the text to display to user on the home page */
	public String getIntroductionText() {
		// Bean Validation limits this text to 2000 characters; a null value passes the @Length
		// check.
		return introductionText;
	}

	/** Set the text to display to user on the home page */
	public void setIntroductionText(String introductionText) {
		this.introductionText = introductionText;
	}

	/** Get the graphic to display to user on the home page */
	public String getHomeGraphicUrl() {
		return homeGraphicUrl;
	}

	/** Set the graphic to display to user on the home page */
	public void setHomeGraphicUrl(String homeGraphicUrl) {
		this.homeGraphicUrl = homeGraphicUrl;
	}

	/** Gets  the graphic to display at the top of all pages */
	public String getHeaderGraphicUrl() {
		return headerGraphicUrl;
	}

	/** Sets the graphic to display at the top of all pages */
	public void setHeaderGraphicUrl(String headerGraphicUrl) {
		this.headerGraphicUrl = headerGraphicUrl;
	}

	/** Gets the color scheme to use for all pages. */
	public String getTheme() {
		return theme;
	}

	/** Sets the color scheme to use for all pages */
	public void setTheme(String theme) {
		this.theme = theme;
	}
	
	/** If true, the collection is automatically used as the main html viewing collection */
	public Boolean getUseAsDefault() {
		// May be null as well as true or false, and a null unboxed to boolean throws
		// NullPointerException.
		return useAsDefault;
	}

	/** Sets the flag to use the collection by default */
	public void setUseAsDefault(Boolean useAsDefault) {
		this.useAsDefault = useAsDefault;
	}

	/** Get the sort order for this collection. */
	@Transient
	@Column(updatable = false)
	public Integer getSortOrder() {
		return sortOrder;
	}

	/** Set the sort order for this collection. */
	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	/** Get the name of the collection. */
	@Transient
	@Column(updatable = false)
	public String getCollectionName() {
		return collectionName;
	}

	/** Set the name of the collection. */
	public void setCollectionName(String collectionName) {
		this.collectionName = collectionName;
	}

}
