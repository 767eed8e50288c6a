/*
 * Reads and writes login data in the HTTP session. The enum constants' names serve as attribute
 * keys, so whatever writes a value and whatever reads it use the same string.
 */
package com.talrabex.webadmin;

import com.selmevia.insight.core.domain.Authenticable;

import javax.servlet.http.HttpServletRequest;

public class SessionManager {
  
  public enum SessionAttributeNames {
        AUTHENTICATED_ENTITY,
        UPLOADER_USERNAME,
        LIBRARY_AUTHENTICATED_ENTITY
    }

  public static Authenticable getAuthenticatedEntity(HttpServletRequest request) {
      // getSession() creates a session if none exists, so this returns null, rather than failing,
      // when nothing was stored. The cast fails if another type sits under the key.
      return (Authenticable)request.getSession().getAttribute(SessionAttributeNames.AUTHENTICATED_ENTITY.toString());
  }
  
  public static void setAuthenticatedEntity(HttpServletRequest request, Authenticable entity) {
      request.getSession().setAttribute(SessionAttributeNames.AUTHENTICATED_ENTITY.toString(), entity);
  }
  

  public static void setUsername(HttpServletRequest request, String username) {
      request.getSession().setAttribute(SessionAttributeNames.UPLOADER_USERNAME.toString(), username);
  }
  
}
