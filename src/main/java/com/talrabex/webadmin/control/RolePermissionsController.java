/*
 * Lists role permissions and handles adding and deleting them. The list handler loads users,
 * credentials, media collections and role permissions into the "rolePermissionList" view, together
 * with form fields whose permission select offers the values five down to zero. The add handler
 * trims the role name and saves it, and the delete handler deletes the RolePermission bound from
 * the request. Both clear all cached authorization info afterwards, and a failure there is logged
 * without undoing the change. The four services and messageSource are injected through setters and
 * must be set before any request is handled.
 */
package com.talrabex.webadmin.control;

import com.talrabex.webadmin.domain.Credential;
import com.talrabex.webadmin.domain.FormFieldProperties;
import com.talrabex.webadmin.domain.MediaCollection;
import com.talrabex.webadmin.domain.RolePermission;
import com.talrabex.webadmin.domain.User;
import com.talrabex.webadmin.service.CredentialService;
import com.talrabex.webadmin.service.MediaCollectionService;
import com.talrabex.webadmin.service.RolePermissionService;
import com.talrabex.webadmin.service.UserService;
import com.talrabex.webadmin.util.LunaSecurityUtils;
import com.talrabex.webadmin.view.JsonView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceAware;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class RolePermissionsController implements MessageSourceAware {

	private UserService userService = null;
	private CredentialService credentialService = null;
	private MediaCollectionService mediaCollectionService = null;
	private RolePermissionService rolePermissionService = null;
	
	private MessageSource messageSource;

	/**
	 * Sent to the view as maxPageSize; every service call here returns a full list.
	 */
	private static final int RESULT_SIZE = 10000;

	private static final Logger logger = LoggerFactory
			.getLogger(RolePermissionsController.class);

	@RequestMapping(value = "/listrolepermissions", method = RequestMethod.GET)
	public ModelAndView listRolePermissions(
			@RequestParam(value = "os", required = false, defaultValue = "0") int offset,
			@RequestParam(value = "pgs", required = false, defaultValue = "10000") int pageSize) {
		// The view name is written here directly; the view receives no VIEW_NAME entry.
		ModelAndView mv = new ModelAndView("rolePermissionList");
		List<User> users = userService.listUsers();
		List<Credential> credentials = credentialService.listCredentials();
		List<MediaCollection> mcs = mediaCollectionService
				.listMediaCollections();
		List<RolePermission> rolePermissions = rolePermissionService
				.listRolePermissions();

		mv.addObject("offset", offset);
		mv.addObject("maxPageSize", RESULT_SIZE);
		mv.addObject("userList", users);
		mv.addObject("credentialList", credentials);
		mv.addObject("mediaCollectionList", mcs);
		mv.addObject("rolePermissionList", rolePermissions);
		mv.addObject("formFields", getFormProperties());

		return mv;

	}

	private FormFieldProperties[] getFormProperties() {

		// LinkedHashMap keeps insertion order, so the select lists "5" first and "0" last, with
		// each label equal to its key.
		LinkedHashMap<String, String> resolutionList = new LinkedHashMap<String, String>();

		resolutionList.put("5", "5");
		resolutionList.put("4", "4");
		resolutionList.put("3", "3");
		resolutionList.put("2", "2");
		resolutionList.put("1", "1");
		resolutionList.put("0", "0");

		// The hidden id field and the text role-name field come first, then the permission select
		// that takes resolutionList.
		FormFieldProperties[] ffp = new FormFieldProperties[] {

				new FormFieldProperties("rolepermissionid", "id",
						messageSource.getMessage("form.field.rolePermissionList.rolepermissionid", null, Locale.getDefault()), "hidden", "false"),

				new FormFieldProperties("roleName", "roleName",
						messageSource.getMessage("form.field.rolePermissionList.roleName", null, Locale.getDefault()), "text", "false"),

				new FormFieldProperties("permission", "permission",
						messageSource.getMessage("form.field.rolePermissionList.permission", null, Locale.getDefault()), "select", "false", resolutionList) };
		return ffp;
	}

	/*
	 * Save role permission
	 */
	@RequestMapping(value = "/addrolepermission", method = RequestMethod.POST)
	public String addRolePermission(
			@ModelAttribute("rolePermission") RolePermission rolePermission) {
		// Only the stored value changes: "  admin " becomes "admin". A name made only of spaces is
		// not empty, so it is trimmed to "" and saved. An empty name is saved as it is.
		if (!rolePermission.getRoleName().isEmpty()) {
			rolePermission.setRoleName(rolePermission.getRoleName().trim());
		}
		rolePermissionService.addRolePermission(rolePermission);

		// Clearing runs only after the add has returned, so it never runs if addRolePermission
		// throws.
		try {
			LunaSecurityUtils.clearAllCachedAuthorizationInfo();
		} catch (Exception e) {
			logger.debug("Error in clearing security cache!");
			e.printStackTrace();
		}

		// This redirect has no leading slash, so it is resolved against the current request path,
		// unlike the "redirect:/..." targets elsewhere.
		return "redirect:listrolepermissions";
	}

	/**
	 * delete role permission
	 * 
	 */
	@RequestMapping(value = "/rolepermission", method = RequestMethod.DELETE)
	public Object deleteRolePermission(
			@ModelAttribute("rolePermission") RolePermission rolePermission,
			HttpServletRequest request, HttpServletResponse response) {
		// The object passed to delete is bound from the request parameters and is not loaded from
		// the service first.
		rolePermissionService.deleteRolePermission(rolePermission);

		try {
			LunaSecurityUtils.clearAllCachedAuthorizationInfo();
		} catch (Exception e) {
			logger.debug("Error in clearing security cache!");
			e.printStackTrace();
		}
		// The empty path passed to JsonView.Render differs from the list paths the other delete
		// handlers pass.
		return JsonView.Render("", request, response);

	}

	@Autowired
	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	@Autowired
	public void setCredentialService(CredentialService credentialService) {
		this.credentialService = credentialService;
	}

	@Autowired
	public void setMediaCollectionService(
			MediaCollectionService mediaCollectionService) {
		this.mediaCollectionService = mediaCollectionService;
	}

	@Autowired
	public void setRolePermissionService(
			RolePermissionService rolePermissionService) {
		this.rolePermissionService = rolePermissionService;
	}
	
	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

}
