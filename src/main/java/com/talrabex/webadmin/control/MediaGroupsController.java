/*
 * Admin pages that list, edit and delete media groups. The list handler loads all groups and
 * users, uses WebAdminUtils.constructUserNameMap to attach a username to each group by user id,
 * and builds a select field that offers each user as "id-name" for reassigning the group. The edit
 * handler reports binding or validation errors through the "error" view; otherwise it copies the
 * user id and display name onto the stored group and saves it. The delete handler removes a group
 * by the request's "id" parameter, clears the cached authorization info and answers through
 * JsonView. Services and messageSource arrive through setters and must be set before any request
 * is handled.
 */
package com.talrabex.webadmin.control;

import com.talrabex.webadmin.domain.FormFieldProperties;
import com.talrabex.webadmin.domain.MediaGroup;
import com.talrabex.webadmin.domain.User;
import com.talrabex.webadmin.service.MediaGroupService;
import com.talrabex.webadmin.service.UserService;
import com.talrabex.webadmin.util.LunaSecurityUtils;
import com.talrabex.webadmin.util.WebAdminUtils;
import com.talrabex.webadmin.view.JsonView;

import java.util.ArrayList;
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
public class MediaGroupsController implements MessageSourceAware {

	private final static Logger logger = LoggerFactory
			.getLogger(MediaGroupsController.class);

	protected MediaGroupService mediaGroupService = null;
	protected UserService userService = null;
	
	private MessageSource messageSource;

	private static final String VIEW_NAME = "mediaGroups";

	/**
	 * Passed to the view as maxPageSize; the service calls below fetch full lists and do no
	 * paging.
	 */
	private static final int RESULT_SIZE = 10000;

	/**
	 * The "os" offset is passed through to the view unchanged, and the service still returns every
	 * group.
	 */
	@RequestMapping(value = "/mediagroups", method = RequestMethod.GET)
	public ModelAndView listMediaGroups(@RequestParam(value = "os", required = false, defaultValue = "0") int offset,
			@RequestParam(value = "pgs", required = false, defaultValue = "10000") int pageSize) {

		ModelAndView mv = new ModelAndView(VIEW_NAME);

		List<MediaGroup> mgs = mediaGroupService.listMediaGroups();
		List<User> users = userService.listUsers();

		LinkedHashMap<Integer, String> usernameMap = WebAdminUtils
				.constructUserNameMap(users);

		// A group whose user id has no entry in the map gets a null username, because get returns
		// null for a missing key.
		if (usernameMap != null) {
			for (MediaGroup mg : mgs) {
				mg.setUsername(usernameMap.get(mg.getUserId()));
			}
		}
		LinkedHashMap<Integer, String> userList = new LinkedHashMap<Integer, String>();
		
		// The raw Iterator keeps the LinkedHashMap's insertion order, so the select options appear
		// in the order the map was built. For example, key 7 mapped to "name" becomes the option
		// label "7-name".
		Iterator i = usernameMap.entrySet()
		.iterator();
		while (i.hasNext()) {
			Map.Entry pairs = (Map.Entry) i.next();
			userList.put((Integer) pairs.getKey(), pairs.getKey() + "-"  	+ pairs.getValue());			
		}

		// Four entries: a hidden id, a text display name, a label-only entry with an empty name
		// and type, and the user select that takes the userList options.
		FormFieldProperties[] ffp = new FormFieldProperties[] {

				new FormFieldProperties("mediagroupid", "id",
						messageSource.getMessage("form.field.mediaGroups.mediagroupid", null, Locale.getDefault()), "hidden", "false"),

				new FormFieldProperties("displayname", "displayName",
						messageSource.getMessage("form.field.mediaGroups.displayname", null, Locale.getDefault()), "text", "false"),

				new FormFieldProperties("", "userIdSetting",
						messageSource.getMessage("form.field.mediaGroups.userId", null, Locale.getDefault()), "", "false"),

				new FormFieldProperties("userId", "userId", "", "select", "true", userList) };

		mv.addObject("offset", offset);
		mv.addObject("maxPageSize", RESULT_SIZE);
		mv.addObject("mediaGroupList", mgs);
		mv.addObject("formFields", ffp);
		mv.addObject("VIEW_NAME", VIEW_NAME);

		return mv;

	}

	/**
	 * edit media group
	 * 
	 */
	@RequestMapping(value = "/mediagroup", method = RequestMethod.POST)
	public ModelAndView editMediaGroup(
			@Valid @ModelAttribute("mediagroup") MediaGroup mg,
			BindingResult result) {

		// Only FieldErrors go into the message list, each formatted as "field message"; global
		// ObjectErrors are dropped.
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
			// The returnUrl carries the "/webadmin" prefix, unlike the "redirect:" views below.
			mv.addObject("returnUrl", "/webadmin/mediagroups");
			return mv;

		} else {
			// Loading the stored group and changing only two of its fields keeps every other
			// stored property from being overwritten by whatever the form bound.
			MediaGroup existingMg = mediaGroupService.getMediaGroup(mg.getId());
			if (existingMg == null) {
				return new ModelAndView("redirect:/mediagroups");
			}

			// If the submitted user id does not resolve, nothing is saved, and the same redirect
			// is returned without an error.
			User user = userService.getUser(mg.getUserId());
			if (user != null) {
				existingMg.setUserId(user.getId());
				existingMg.setDisplayName(mg.getDisplayName());

				mediaGroupService.editMediaGroup(existingMg);
			}

			return new ModelAndView("redirect:/mediagroups");
		}
	}

	/**
	 * delete media group
	 * 
	 */
	@RequestMapping(value = "/mediagroup", method = RequestMethod.DELETE)
	public ModelAndView deleteMediaGroup(HttpServletRequest request,
			HttpServletResponse response) {
		logger.info("Deleting media group");
		// Integer.valueOf throws NumberFormatException when "id" is missing or not numeric, so the
		// request fails before anything is deleted.
		String id = request.getParameter("id");

		MediaGroup toDelete = mediaGroupService.getMediaGroup(Integer
				.valueOf(id));
		mediaGroupService.deleteMediaGroup(toDelete);
		try {
			// Runs after the delete, so a failure here is only logged and printed and does not
			// undo the delete.
			LunaSecurityUtils.clearAllCachedAuthorizationInfo();
		} catch (Exception e) {
			logger.debug("Error in clearing security cache!");
			e.printStackTrace();
		}
		return JsonView.Render("/webadmin/mediagroups", request, response);
	}

	@Autowired
	public void setMediaGroupService(MediaGroupService mediaGroupService) {
		this.mediaGroupService = mediaGroupService;
	}

	@Autowired
	public void setUserService(UserService userService) {
		this.userService = userService;
	}
	
	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

}
