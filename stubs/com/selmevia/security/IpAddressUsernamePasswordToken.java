package com.selmevia.security;

import org.apache.shiro.authc.UsernamePasswordToken;

/**
 * Stand-in for the maker's sign-in token, which webadmin cannot have: a Shiro
 * UsernamePasswordToken that carries the caller's address as its host.
 */
public class IpAddressUsernamePasswordToken extends UsernamePasswordToken {

	private static final long serialVersionUID = 1L;

	public IpAddressUsernamePasswordToken(String username, String password) {
		super(username, password);
	}

	public void setIpAddress(String ipAddress) {
		setHost(ipAddress);
	}
}
