package com.talrabex.webadmin.domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user of the library, the owner of presentations and media groups.
 */
@Entity
@Table(name="USERS")
public class User {

	@Id @GeneratedValue
	private Integer id;
	private String username;
	/** If true, the user is a super administrator */
	private Boolean superAdmin = false;

	public Integer getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Boolean getSuperAdmin() {
		return superAdmin;
	}

	public void setSuperAdmin(Boolean superAdmin) {
		this.superAdmin = superAdmin;
	}
}
