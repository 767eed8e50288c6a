/*
 * Base class for the web tests. The Spring runner loads the application context, and each test
 * gets a MockMvc whose requests pass through Shiro's filter. Static helpers run native SQL on
 * fresh Hibernate sessions to seed and check the database. signIn posts the login form, and later
 * requests made with the returned session carry that login.
 */
package com.talrabex.webadmin;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.talrabex.webadmin.util.HibernateUtil;

import java.util.List;

import javax.servlet.ServletContext;

import org.apache.shiro.web.env.EnvironmentLoader;
import org.apache.shiro.web.servlet.ShiroFilter;
import org.apache.shiro.web.util.WebUtils;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The application's Spring servlet context, with Shiro's environment and filter in front of the
 * dispatcher as web.xml joins them, and plain SQL on the test database.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration("file:src/main/webapp/WEB-INF/webadmin-servlet.xml")
public abstract class WebAdminTestSupport {

	@Autowired
	protected WebApplicationContext context;

	protected MockMvc mvc;

	@Before
	public void setUpWebAdmin() throws Exception {
		ServletContext servletContext = context.getServletContext();
		// The Shiro environment lives in the servlet context, which Spring's test runner reuses
		// across tests, so it is built only on the first setup.
		if (WebUtils.getWebEnvironment(servletContext) == null) {
			new EnvironmentLoader().initEnvironment(servletContext);
		}
		// A new filter is initialized for each test against that context, so it picks up the
		// environment set above.
		ShiroFilter shiroFilter = new ShiroFilter();
		shiroFilter.init(new MockFilterConfig(servletContext));
		mvc = MockMvcBuilders.webAppContextSetup(context).addFilters(shiroFilter).build();
	}

	/** Signs in a user of stubs/shiro.ini, whose password is the username. */
	protected MockHttpSession signIn(String username) throws Exception {
		MockHttpSession session = new MockHttpSession();
		// The response is ignored. Whatever the login stores stays in the session object that is
		// returned.
		mvc.perform(post("/login.htm").session(session).param("username", username).param("password", username));
		return session;
	}

	protected static int update(String sql, Object... params) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();
		// Runs in its own transaction and commits before returning, so the change is visible to
		// the application's own sessions.
		int count = sqlQuery(session, sql, params).executeUpdate();
		session.getTransaction().commit();
		session.close();
		return count;
	}

	protected static List<?> query(String sql, Object... params) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		// Hibernate's native list gives single values when one column is selected and Object
		// arrays when there are several.
		List<?> rows = sqlQuery(session, sql, params).list();
		session.close();
		return rows;
	}

	/** The id of the row that the session's connection inserted last. */
	protected static Integer insert(String sql, Object... params) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();
		sqlQuery(session, sql, params).executeUpdate();
		// LAST_INSERT_ID is kept per connection, so it is read on this same session before the
		// commit and close.
		Integer id = ((Number) session.createSQLQuery("SELECT LAST_INSERT_ID()").uniqueResult()).intValue();
		session.getTransaction().commit();
		session.close();
		return id;
	}

	private static SQLQuery sqlQuery(Session session, String sql, Object... params) {
		SQLQuery query = session.createSQLQuery(sql);
		for (int i = 0; i < params.length; i++) {
			// Positional parameters are numbered from 0 in the order of the ? marks.
			query.setParameter(i, params[i]);
		}
		return query;
	}
}
