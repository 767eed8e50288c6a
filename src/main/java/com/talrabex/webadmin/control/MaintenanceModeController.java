/*
 * Serves a maintenance-mode form and, when it is submitted, sends an HTTP GET to a configured
 * server. The GET handler scans the application configuration list for three attribute keys and
 * puts their values, plus form field descriptors labelled through messageSource, into the model.
 * The POST handler checks that the current Shiro subject is authenticated and holds the
 * super-admin role before calling the private sender, and it redirects back to the form in every
 * case. The sender builds the URL, reads the response to its end and logs any exception instead of
 * throwing it.
 */
package com.talrabex.webadmin.control;

import com.talrabex.webadmin.domain.ApplicationConfiguration;
import com.talrabex.webadmin.domain.FormFieldProperties;
import com.talrabex.webadmin.service.ApplicationConfigurationService;
import com.selmevia.security.permission.PermissionManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceAware;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class MaintenanceModeController implements MessageSourceAware {

	/**
	 * Set by the autowired setter below and null until Spring calls it, so neither handler can run
	 * before injection.
	 */
	private ApplicationConfigurationService applicationConfigurationService = null;

	private final static Logger logger = LoggerFactory
			.getLogger(MaintenanceModeController.class);

	private static final String VIEW_NAME = "maintenanceMode";
	
	private MessageSource messageSource;

	@RequestMapping(value = "/maintenancemode", method = RequestMethod.GET)
	public ModelAndView maintenancemode() {
		ModelAndView mv = new ModelAndView(VIEW_NAME);
		List<ApplicationConfiguration> appConfigs = applicationConfigurationService.listApplicationConfigurations();
		// Empty defaults give the view a value even when a key is missing from the configuration.
		String serverAddress = "";
		String serverPort = "";
		String maintenanceGuid = "";
		
		// Keys are matched case-insensitively, and each match overwrites the previous one, so if a
		// key appears twice the later entry in list order wins.
		for (ApplicationConfiguration ap : appConfigs) {
			if (ap.getAttribute().equalsIgnoreCase("lunaServerAddress")) {
				serverAddress = ap.getAttributeValue();
			}
			if (ap.getAttribute().equalsIgnoreCase("lunaServerPort")) {
				serverPort = ap.getAttributeValue();
			}
			if (ap.getAttribute().equalsIgnoreCase("maintenanceGuid")) {
				maintenanceGuid = ap.getAttributeValue();
			}
		}
		
		mv.addObject("lunaServerAddress", serverAddress);
		mv.addObject("lunaServerPort", serverPort);
		mv.addObject("VIEW_NAME", VIEW_NAME);
		mv.addObject("maintenanceGuid", maintenanceGuid);
		mv.addObject("formFields", getFormProperties());
		
		return mv;
	}

	@RequestMapping(value = "/runmaintenancemode", method = RequestMethod.POST)
	public String runmaintenancemode(@RequestParam(value = "lunaServerAddress", required = false, defaultValue = "") String serverAddress,
			@RequestParam(value = "lunaServerPort", required = false, defaultValue = "") String serverPort,
			@RequestParam(value = "maintenanceGuid", required = false, defaultValue = "") String maintenanceGuid) {
		
		Subject subject = SecurityUtils.getSubject();
		// Other callers are ignored without any message, and the redirect below is the same either
		// way, so the response never shows whether a request was sent.
		if (subject.isAuthenticated() && subject.hasRole(PermissionManager.getRoleSuperAdmin())) {
			sendMaintenanceModeRequest(serverAddress, serverPort, maintenanceGuid);
		}
		return "redirect:/maintenancemode";
	}

	private FormFieldProperties[] getFormProperties() {

		// Labels are resolved in the JVM default locale rather than the request's locale, and a
		// missing message key makes getMessage throw, which fails the whole GET handler.
		FormFieldProperties[] ffp = new FormFieldProperties[] {

				new FormFieldProperties("lunaServerAddress",
						"lunaServerAddress",
						messageSource.getMessage("form.field.maintenancemode.lunaServerAddress", null, Locale.getDefault()), "text", "false"),

				new FormFieldProperties("lunaServerPort", "lunaServerPort",
						messageSource.getMessage("form.field.maintenancemode.lunaServerPort", null, Locale.getDefault()), "text", "false"),

				new FormFieldProperties("maintenanceGuid", "maintenanceGuid",
						messageSource.getMessage("form.field.maintenancemode.maintenanceGuid", null, Locale.getDefault()), "text", "false") };
		return ffp;
	}

	@Autowired
	public void setApplicationConfigurationService(ApplicationConfigurationService applicationConfigurationService) {
		this.applicationConfigurationService = applicationConfigurationService;
	}
	
	/**
	 * MessageSourceAware callback; Spring sets this during bean initialisation, and
	 * getFormProperties needs it.
	 */
	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	/**
	 * Sends the maintenance mode request to the Luna server.
	 */
	private void sendMaintenanceModeRequest(String serverAddress,
			String serverPort, String maintenanceGuid) {
		
		// Only the address and GUID are required; the port may be null or blank. The POST
		// handler's defaults are empty strings, so the length check below is the one that normally
		// stops an unfilled form.
		if (serverAddress == null || maintenanceGuid == null ) {
			return;
		}
		if (serverAddress.length() <= 0 || maintenanceGuid.length() <= 0) {
			return;
		}
        try {
        	String url = "http://" + serverAddress + (StringUtils.isBlank(serverPort) ? "" : ":"+serverPort) + "/luna/servlet?smguid=" + maintenanceGuid; 
        	URL luna = new URL(url);
        	logger.info("Requesting maintenance mode!");
        	// The request is actually made when getInputStream is called on the next line, not
        	// when the connection is opened.
        	URLConnection yc = luna.openConnection();
        	BufferedReader in = new BufferedReader(new InputStreamReader(
        			yc.getInputStream()));
        	// The inner finally closes the reader even if reading fails, and the outer catch then
        	// logs that failure.
        	try {
        		String inputLine;
        		// drain the response
        		while ((inputLine = in.readLine()) != null) {}
        	} finally {
        		in.close();
        	}
        } catch (Exception e) {
        	// A malformed URL, a refused connection or an I/O error is logged at info and
        	// swallowed, so the POST handler still redirects normally.
        	logger.info("Exception in sendRequest():" + e);
        }			
	}
}
