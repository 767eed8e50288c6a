/*
 * Admin pages that list, edit and delete presentations, following the same pattern as the media
 * group pages. The list handler loads every presentation and user, fills in each presentation's
 * username from WebAdminUtils.constructUserNameMap, and offers the users as "id-name" select
 * options for reassigning ownership. The edit handler shows field errors through the "error" view;
 * otherwise it copies the user id and display name onto the stored presentation and saves it when
 * the chosen user exists. The delete handler removes a presentation by the request's "id"
 * parameter, clears the cached authorization info and renders a JsonView. Services and
 * messageSource are injected through setters and must be in place before any request.
 */
package com.talrabex.webadmin.control;

import com.talrabex.webadmin.domain.FormFieldProperties;
import com.talrabex.webadmin.domain.Presentation;
import com.talrabex.webadmin.domain.User;
import com.talrabex.webadmin.service.PresentationService;
import com.talrabex.webadmin.service.UserService;
import com.talrabex.webadmin.util.LunaSecurityUtils;
import com.talrabex.webadmin.util.WebAdminUtils;
import com.talrabex.webadmin.view.JsonView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceAware;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class PresentationsController implements MessageSourceAware {

	private final static Logger logger = LoggerFactory
			.getLogger(PresentationsController.class);

	protected PresentationService presentationService = null;
	protected UserService userService = null;
	
	private MessageSource messageSource;

	private static final String VIEW_NAME = "presentations";

	/**
	 * Reported to the view as maxPageSize; the listing itself is not paged.
	 */
	private static final int RESULT_SIZE = 10000;

	@RequestMapping(value = "/presentations", method = RequestMethod.GET)
	public ModelAndView listPresentations(@RequestParam(value = "os", required = false, defaultValue = "0") int offset,
			@RequestParam(value = "pgs", required = false, defaultValue = "10000") int pageSize) {

		ModelAndView mv = new ModelAndView(VIEW_NAME);

		List<Presentation> pres = presentationService.listPresentations();
		List<User> users = userService.listUsers();

		// Declared as a HashMap, but iteration below follows whatever order the returned map
		// object keeps, since the declared type does not change the object's order.
		HashMap<Integer, String> usernameMap = WebAdminUtils
				.constructUserNameMap(users);

		// A presentation whose user id is absent from the map gets a null username.
		if (usernameMap != null) {
			for (Presentation p : pres) {
				p.setUsername(usernameMap.get(p.getUserId()));
			}
		}
		LinkedHashMap<Integer, String> userList = new LinkedHashMap<Integer, String>();
		
		// Each entry becomes an option keyed by user id with the label "id-name"; for example, key
		// 12 mapped to "name" gives "12-name".
		Iterator i = usernameMap.entrySet()
		.iterator();
		while (i.hasNext()) {
			Map.Entry pairs = (Map.Entry) i.next();
			userList.put((Integer) pairs.getKey(), pairs.getKey() + "-"  	+ pairs.getValue());			
		}

		// A hidden id field, a text display-name field, a label-only entry with an empty name and
		// type, and the user select built from userList.
		FormFieldProperties[] ffp = new FormFieldProperties[] {

				new FormFieldProperties("presentationid", "id",
						messageSource.getMessage("form.field.presentations.presentationid", null, Locale.getDefault()), "hidden", "false"),

				new FormFieldProperties("displayname", "displayName",
						messageSource.getMessage("form.field.presentations.displayname", null, Locale.getDefault()), "text", "false"),

				new FormFieldProperties("", "userIdSetting",
						messageSource.getMessage("form.field.presentations.userId", null, Locale.getDefault()), "", "false"),

				new FormFieldProperties("userId", "userId", "", "select", "true", userList) };

		mv.addObject("offset", offset);
		mv.addObject("maxPageSize", RESULT_SIZE);
		mv.addObject("presentationList", pres);
		mv.addObject("formFields", ffp);
		mv.addObject("VIEW_NAME", VIEW_NAME);

		return mv;

	}

	/**
	 * edit presentation
	 * 
	 */
	@RequestMapping(value = "/presentation", method = RequestMethod.POST)
	public ModelAndView editPresentation(
			@Valid @ModelAttribute("presentation") Presentation p,
			BindingResult result) {

		// Only field-level errors are collected, as "field message"; object-level errors do not
		// appear in errorMsgs.
		if (result.hasErrors()) {
			ModelAndView mv = new ModelAndView("error");
			List<String> errorMsgs = new ArrayList<String>();
			for (ObjectError oe : result.getAllErrors()) {
				if (oe instanceof FieldError) {
					errorMsgs.add(((FieldError) oe).getField() + " "
							+ ((FieldError) oe).getDefaultMessage());
				}
			}
			mv.addObject("errorMsgs", errorMsgs);
			mv.addObject("returnUrl", "/webadmin/presentations");
			return mv;

		} else {
			// The stored presentation is reloaded so that only userId and displayName change;
			// other stored fields keep their values whatever the form bound.
			Presentation existingPres = presentationService.getPresentation(p.getId());
			if (existingPres == null) {
				// VIEW_NAME makes this "redirect:/presentations", the same target as the list
				// handler's mapping.
				return new ModelAndView("redirect:/" + VIEW_NAME);
			}

			// An unknown user id skips the save entirely, and the redirect gives no sign that the
			// edit was ignored.
			User user = userService.getUser(p.getUserId());
			if (user != null) {
				existingPres.setUserId(user.getId());
				existingPres.setDisplayName(p.getDisplayName());

				presentationService.editPresentation(existingPres);
			}

			return new ModelAndView("redirect:/" + VIEW_NAME);
		}
	}

	/**
	 * delete presentation
	 * 
	 */
	@RequestMapping(value = "/presentation", method = RequestMethod.DELETE)
	public ModelAndView deletePresentation(HttpServletRequest request,
			HttpServletResponse response) {
		logger.info("Deleting presentation");
		// A missing or non-numeric "id" makes Integer.valueOf throw NumberFormatException before
		// the service is called.
		String id = request.getParameter("id");

		Presentation toDelete = presentationService.getPresentation(Integer
				.valueOf(id));
		presentationService.deletePresentation(toDelete);
		try {
			// Cleared after the delete; an exception here is logged at debug and printed, and the
			// delete is not undone.
			LunaSecurityUtils.clearAllCachedAuthorizationInfo();
		} catch (Exception e) {
			logger.debug("Error in clearing security cache!");
			e.printStackTrace();
		}
		return JsonView.Render("/webadmin/presentations", request, response);
	}

	@Autowired
	public void setPresentationService(PresentationService presentationService) {
		this.presentationService = presentationService;
	}

	@Autowired
	public void setUserService(UserService userService) {
		this.userService = userService;
	}
	
	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

}
