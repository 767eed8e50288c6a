/*
 * Drives the login form through MockMvc with Shiro in front, using test users whose passwords
 * equal their names. The tests cover the form labels, a successful administrator login, refusal of
 * a user without administrator permission, a wrong password, and autoLogin.
 */
package com.talrabex.webadmin.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.talrabex.webadmin.WebAdminTestSupport;
import com.talrabex.webadmin.domain.FormFieldProperties;

import org.hamcrest.CoreMatchers;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class LoginControllerTest extends WebAdminTestSupport {

	@Test
	public void formShowsLabelsFromTheMessages() throws Exception {
		FormFieldProperties[] fields = (FormFieldProperties[]) mvc.perform(get("/login.htm"))
				.andExpect(view().name("login")).andReturn().getModelAndView().getModel().get("formFields");
		// Reads the first field's label and the fourth field's type, so the form must have at
		// least four fields.
		assertEquals("Username", fields[0].getLabel());
		assertEquals("password", fields[3].getType());
	}

	@Test
	public void administratorIsRedirectedWithTheSessionFilled() throws Exception {
		MockHttpSession session = new MockHttpSession();
		mvc.perform(post("/login.htm").session(session).param("username", "admin").param("password", "admin"))
				.andExpect(redirectedUrl("http://localhost/webadmin/credential"));
		// A successful login stores the authenticated entity and the username in the HTTP session.
		assertNotNull(session.getAttribute("AUTHENTICATED_ENTITY"));
		assertEquals("admin", session.getAttribute("UPLOADER_USERNAME"));
		// No session is passed here, so this login does not depend on the one above.
		mvc.perform(post("/login.htm").secure(true).param("username", "admin").param("password", "admin"))
				.andExpect(redirectedUrl("https://localhost/webadmin/credential"));
	}

	@Test
	public void userWithoutAdministratorPermissionIsDeniedAndLoggedOut() throws Exception {
		MockHttpSession session = new MockHttpSession();
		mvc.perform(post("/login.htm").session(session).param("username", "viewer").param("password", "viewer"))
				.andExpect(view().name("login")).andExpect(model().attribute("webAdminAccessDenied", true));
		assertTrue(session.isInvalid());
	}

	@Test
	public void wrongPasswordAnswers401WithTheLoginView() throws Exception {
		mvc.perform(post("/login.htm").param("username", "admin").param("password", "wrong"))
				.andExpect(status().isUnauthorized()).andExpect(view().name("login"))
				.andExpect(request().attribute("error", CoreMatchers.notNullValue()));
	}

	@Test
	public void autoLoginShowsTheUsersView() throws Exception {
		mvc.perform(post("/login.htm").param("username", "admin").param("password", "admin").param("autoLogin", "true"))
				.andExpect(view().name("users"));
	}
}
