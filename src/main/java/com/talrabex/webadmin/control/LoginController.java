/*
 * Handles the web admin login with Spring MVC and Apache Shiro. The GET handler renders the
 * "login" view with label and input descriptions from the message source. The POST handler builds
 * a username/password token that also carries the client address, and logs the Shiro subject in.
 * It then requires the administrator permission, logging out and flagging webAdminAccessDenied
 * when it is missing. Otherwise it stores the username and user object in the HTTP session through
 * SessionManager. A failed login gets a 401 and the login view. A successful one either renders a
 * view directly (autoLogin=true) or redirects to the saved request or a default page, building the
 * absolute URL with createRedirectBase.
 */
package com.talrabex.webadmin.control;

import com.talrabex.webadmin.SessionManager;
import com.talrabex.webadmin.domain.FormFieldProperties;
import com.selmevia.insight.core.domain.User;
import com.selmevia.security.IpAddressUsernamePasswordToken;
import com.selmevia.security.mgt.LunaWebSecurityManager;
import com.selmevia.security.permission.PermissionManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.web.util.SavedRequest;
import org.apache.shiro.web.util.WebUtils;
import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceAware;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.SimpleFormController;

@Controller
public class LoginController extends SimpleFormController implements MessageSourceAware {
    protected final Log logger = LogFactory.getLog(getClass());
    
    private MessageSource messageSource;
    
  /**
   * All text fields/messages that are displayed on the form are looked up in the message source.
   * Their keys start with "form.field.".
   * 
   * @return FormFieldProperties[]
   */
    private FormFieldProperties[] getFormProperties() {

      // Entries come in pairs per field. The first carries the localized text with blank first and
      // fourth arguments; the second has blank text with "text" or "password" as its fourth
      // argument.
      FormFieldProperties[] ffp = {new FormFieldProperties("", "username",
                                       messageSource.getMessage("form.field.login.username", null, Locale.getDefault()), "", "false"),
                                   new FormFieldProperties("username",
                                       "username", "", "text", "false"),
                                   new FormFieldProperties("", "password",
                                       messageSource.getMessage("form.field.login.password", null, Locale.getDefault()), "", "false"), 
                                   new FormFieldProperties("password",
                                       "password", "", "password", "false")};
      return ffp;
    }  
    
  /**
   * @see org.springframework.web.servlet.mvc.SimpleFormController#formBackingObject(javax.servlet.http.HttpServletRequest)
   */
  @Override
  protected Object formBackingObject(HttpServletRequest request) throws Exception {
    // There is no bound command object; onSubmit reads its values straight from the request
    // parameters.
    return new Object();
  }

  /**
   * @see org.springframework.web.servlet.mvc.SimpleFormController#referenceData(javax.servlet.http.HttpServletRequest)
   */
  @Override
  protected Map<String, Object> referenceData(HttpServletRequest request) throws Exception {
    return new HashMap<String, Object>();
  }
  
  @RequestMapping(value = "/login.htm", method = RequestMethod.GET)
  public ModelAndView processRequest() {
    String url = "login";
    
    // This map contains the key/values pairs which will be used in the html
    Map<String, Object> map = new HashMap<String, Object>();
    ModelAndView mv = new ModelAndView(url, "map", map);
    
    mv.addObject("formFields", getFormProperties());
    return mv;
  } 

  @RequestMapping(value = "/login.htm", method = RequestMethod.POST)
  public ModelAndView onSubmit(HttpServletRequest request, HttpServletResponse response, Object command)
    throws Exception {
    String url = "login";
    String username = request.getParameter("username");
    String password = request.getParameter("password");
    String autoLogin = request.getParameter("autoLogin");
    // Only the username is logged; the password never reaches the log.
    logger.debug("username = " + username);

    // Build the login token and get a Subject object
    IpAddressUsernamePasswordToken token = new IpAddressUsernamePasswordToken(username, password);
    // The client's remote address rides along with the credentials in the token.
    token.setIpAddress(request.getRemoteAddr());
    Subject subject = SecurityUtils.getSubject();
    try {
      // Login 
      subject.login(token);
      // login throws when authentication fails, so this branch normally runs only after a
      // successful login.
      boolean isAuthenticated = subject.isAuthenticated();
      if (isAuthenticated) {
        // valid username, has the user have permission to access web admin?
        if (!subject.isPermitted(PermissionManager.getLunaAdministrator())) {
          // Logs out before answering so no authenticated state remains. This early return sends
          // the login view without the 401 set below, and the finally block still clears the
          // token.
          subject.logout();
          ModelAndView mv = new ModelAndView("login");
          mv.addObject("webAdminAccessDenied", true);
          return mv;
        }

        LunaWebSecurityManager manager = (LunaWebSecurityManager) SecurityUtils.getSecurityManager();
        User user = manager.getUser(username);

        SessionManager.setUsername(request, username);
        SessionManager.setAuthenticatedEntity(request, user);
      }
      // Set some commonly used data into HttpSession.
      request.getSession().setAttribute("USERNAME", username);
    } catch (UnknownAccountException ex) {
      // The Shiro exception's own message reaches the view. Any other exception gets the generic
      // "Login invalid" text instead.
      request.setAttribute("error", ex.getMessage());
    } catch (IncorrectCredentialsException ex) {
      request.setAttribute("error", ex.getMessage());
    } catch (Exception ex) {
      request.setAttribute("error", "Login invalid");
      ex.printStackTrace();
    } finally {
      // Wipes the credentials from the token on every path, including the early return.
      token.clear();
    }
    // The outcome is decided from the subject's state, not from whether an exception was caught.
    if (!subject.isAuthenticated()) {
      // Return a 401 with the login page
      response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
      ModelAndView mv = new ModelAndView("login");
      return mv;
    } else {
      // authenticated. Redirect to the saved request url if any, otherwise default to the admin page
      SavedRequest savedRequest = WebUtils.getAndClearSavedRequest(request);
      String requestUrl = "";
      if (savedRequest == null) {
        // autoLogin is compared case-insensitively. For example, autoLogin=TRUE with no saved
        // request renders the "users" view with no redirect.
        if (autoLogin != null && autoLogin.equalsIgnoreCase("true")) {
          requestUrl = "users";
        } else {
          requestUrl = "/webadmin/credential";
        }
      } else {
        requestUrl = savedRequest.getRequestUrl();
      }

      // in some cases we do not want redirection
      if (autoLogin != null && autoLogin.equalsIgnoreCase("true")) {
        // Here requestUrl is used as a view name, which includes a saved request's URL when one
        // exists.
        return new ModelAndView(requestUrl);
      } else {
        // sendRedirect commits the response, and returning null below tells Spring not to render a
        // view.
        response.sendRedirect(createRedirectBase(request, response, requestUrl, request.isSecure()));
      }
    }
    return null;
  }
  

  public static String createRedirectBase(HttpServletRequest request, HttpServletResponse response, String redirectUrl, 
                                          boolean sslEnabled) {
    StringBuilder returnUrl = new StringBuilder();
    if (sslEnabled) {
      returnUrl.append("https://");
    } else {
      returnUrl.append("http://");
    }
    returnUrl.append(request.getServerName());
    // Append the port only for plain http on a non-default port
    if (!sslEnabled && !request.isSecure() && request.getLocalPort() != 80) {
      returnUrl.append(":").append(request.getLocalPort());
    }
    returnUrl.append(redirectUrl);
    return returnUrl.toString();
  }

  /**
   * Spring calls this because the class implements MessageSourceAware. getFormProperties depends
   * on it having been called.
   */
  public void setMessageSource(MessageSource messageSource) {
    this.messageSource = messageSource;
  } 
}
