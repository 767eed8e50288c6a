/*
 * Checks the maintenance mode page and the run action against a local HTTP server started for each
 * test. The server records the query string of every call under /luna/servlet. The tests expect a
 * call only from a super administrator who gives both an address and a guid.
 */
package com.talrabex.webadmin.control;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.talrabex.webadmin.WebAdminTestSupport;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class MaintenanceModeControllerTest extends WebAdminTestSupport {

	/** The queries that the listener standing in for the Luna server received */
	private final List<String> received = new ArrayList<String>();
	private HttpServer listener;
	private String port;

	@Before
	public void startListener() throws IOException {
		// Port 0 lets the system choose a free port, which is read back after start so the form
		// can point at it.
		listener = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		listener.createContext("/luna/servlet", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				received.add(exchange.getRequestURI().getQuery());
				// Answers 200 with no body; a length of -1 tells HttpServer that no content
				// follows.
				exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, -1);
				exchange.close();
			}
		});
		listener.start();
		port = String.valueOf(listener.getAddress().getPort());
	}

	@After
	public void stopListener() {
		// A delay of 0 stops at once, without waiting for exchanges still in progress.
		listener.stop(0);
	}

	private void run(MockHttpSession session, String address, String port, String guid) throws Exception {
		mvc.perform(post("/runmaintenancemode").session(session).param("lunaServerAddress", address)
				.param("lunaServerPort", port).param("maintenanceGuid", guid)).andExpect(redirectedUrl("/maintenancemode"));
	}

	@Test
	public void pageShowsTheStoredSettings() throws Exception {
		update("DELETE FROM APPLICATIONCONFIGURATION");
		// Stores the three settings as attribute and value rows, which the page must read back
		// into its model.
		update("INSERT INTO APPLICATIONCONFIGURATION (attribute, attributeValue) VALUES (?, ?), (?, ?), (?, ?)",
				"lunaServerAddress", "127.0.0.1", "lunaServerPort", "8181", "maintenanceGuid", "stored-guid");
		mvc.perform(get("/maintenancemode")).andExpect(model().attribute("lunaServerAddress", "127.0.0.1"))
				.andExpect(model().attribute("lunaServerPort", "8181"))
				.andExpect(model().attribute("maintenanceGuid", "stored-guid")).andExpect(model().attributeExists("formFields"));
	}

	@Test
	public void superAdminSendsTheGuidToTheLunaServer() throws Exception {
		run(signIn("superadmin"), "127.0.0.1", port, "guid-1");
		// The guid reaches the server once, as the smguid query parameter.
		assertEquals(Arrays.asList("smguid=guid-1"), received);
	}

	@Test
	public void nothingIsSentWithoutTheSuperAdminRoleOrWithoutAddressOrGuid() throws Exception {
		// Runs with an anonymous session, then a plain admin, then a super administrator with an
		// empty address and with an empty guid. None of these may reach the listener.
		run(new MockHttpSession(), "127.0.0.1", port, "guid-1");
		run(signIn("admin"), "127.0.0.1", port, "guid-1");
		MockHttpSession superAdmin = signIn("superadmin");
		run(superAdmin, "", port, "guid-1");
		run(superAdmin, "127.0.0.1", port, "");
		assertEquals(Arrays.asList(), received);
	}
}
