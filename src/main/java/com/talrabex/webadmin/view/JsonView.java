package com.talrabex.webadmin.view;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.View;

/**
 * Answers a request with JSON that carries the URL the page should go to next, for the pages'
 * DELETE requests.
 */
public class JsonView implements View {

	public static ModelAndView Render(String url, HttpServletRequest request, HttpServletResponse response) {
		return new ModelAndView(new JsonView(), "url", url);
	}

	public String getContentType() {
		return "application/json";
	}

	public void render(Map<String, ?> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setContentType(getContentType());
		response.getWriter().write("{\"url\":\"" + StringEscapeUtils.escapeJava((String) model.get("url")) + "\"}");
	}
}
