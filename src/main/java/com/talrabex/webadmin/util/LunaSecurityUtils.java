package com.talrabex.webadmin.util;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.cache.Cache;
import org.apache.shiro.mgt.RealmSecurityManager;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.realm.Realm;

public class LunaSecurityUtils {

	/**
	 * Empties the authorization cache of each of Shiro's realms, so that changed roles and
	 * permissions are read again on the next check.
	 */
	public static void clearAllCachedAuthorizationInfo() {
		RealmSecurityManager securityManager = (RealmSecurityManager) SecurityUtils.getSecurityManager();
		for (Realm realm : securityManager.getRealms()) {
			if (realm instanceof AuthorizingRealm) {
				Cache<Object, AuthorizationInfo> cache = ((AuthorizingRealm) realm).getAuthorizationCache();
				if (cache != null) {
					cache.clear();
				}
			}
		}
	}
}
