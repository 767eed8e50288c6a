package com.talrabex.webadmin.domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One permission string granted to a role. A collection role is named CollectionID:Role, and its
 * permissions end in ":CollectionID".
 */
@Entity
@Table(name="ROLEPERMISSIONS")
public class RolePermission {

	@Id @GeneratedValue
	private Integer id;
	private String roleName;
	private String permission;
	private Boolean defaultRole;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public Boolean isDefaultRole() {
		return defaultRole;
	}

	public void setDefaultRole(Boolean defaultRole) {
		this.defaultRole = defaultRole;
	}
}
