package com.selmevia.insight.core.domain;

/**
 * Stand-in for the maker's core User, which webadmin cannot have: the signed-in user that
 * LunaWebSecurityManager.getUser returns and LoginController keeps in the session.
 */
public class User implements Authenticable {

	private final String username;

	public User(String username) {
		this.username = username;
	}
}
