/*
 * Maps one row of the APPLICATIONCONFIGURATION table. The attribute is the name by which
 * ApplicationConfigurationDAO looks a setting up.
 */
package com.talrabex.webadmin.domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One setting of the application: an attribute and its value.
 */
@Entity
@Table(name="APPLICATIONCONFIGURATION")
public class ApplicationConfiguration {

	/**
	 * Hibernate assigns the key on insert, and it has no getter or setter, so callers tell
	 * settings apart by attribute.
	 */
	@Id @GeneratedValue
	private Integer id;
	private String attribute;
	private String attributeValue;

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public String getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}
}
