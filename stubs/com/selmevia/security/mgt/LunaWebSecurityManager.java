package com.selmevia.security.mgt;

import com.selmevia.insight.core.domain.User;

import org.apache.shiro.web.mgt.DefaultWebSecurityManager;

/**
 * Stand-in for the maker's sign-in service, which webadmin cannot have: a plain Shiro web
 * security manager. stubs/shiro.ini names it and gives it a realm with the stand-in users, roles
 * and permissions.
 */
public class LunaWebSecurityManager extends DefaultWebSecurityManager {

	/**
	 * Returns the core user for the username.
	 */
	public User getUser(String username) {
		return new User(username);
	}
}
