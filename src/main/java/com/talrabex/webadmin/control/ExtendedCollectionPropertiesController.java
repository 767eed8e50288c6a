/*
 * Spring MVC controller for listing and saving extended collection properties. The GET handler
 * loads every properties record and every collection, fills each record's collection name by
 * matching ids, and passes the list and a form description to the "extendedcollectionproperties"
 * view. The POST handler validates the bound form object. On errors it renders the "error" view
 * with field messages and a return link; otherwise it saves through the service and redirects to
 * the listing. The services are injected through setters, and the message source that supplies the
 * form labels arrives through MessageSourceAware.
 */
package com.talrabex.webadmin.control;

import com.talrabex.webadmin.domain.ExtendedCollectionProperties;
import com.talrabex.webadmin.domain.FormFieldProperties;
import com.talrabex.webadmin.domain.MediaCollection;
import com.talrabex.webadmin.domain.MediaGroup;
import com.talrabex.webadmin.service.ExtendedCollectionPropertiesService;
import com.talrabex.webadmin.service.MediaCollectionService;
import com.talrabex.webadmin.service.MediaGroupService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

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
public class ExtendedCollectionPropertiesController implements MessageSourceAware{

  private ExtendedCollectionPropertiesService extendedCollectionPropertiesService = null;
  private MediaCollectionService mediaCollectionService = null;
  private MediaGroupService mediaGroupService = null;

  /**
   * Sent to the view as maxPageSize, independent of the request's page size.
   */
  private static final int RESULT_SIZE = 10000;
  private static final String VIEW_NAME = "extendedcollectionproperties";
  
  @SuppressWarnings("unused")
  private static final Logger logger = LoggerFactory.getLogger(ExtendedCollectionPropertiesController.class);
  private MessageSource messageSource;
  
  @RequestMapping(value = "/extendedcollectionproperties", method = RequestMethod.GET)
  public ModelAndView listExtendedCollectionProperties(@RequestParam(value = "os", required = false, defaultValue = "0") int offset,
      @RequestParam(value = "pgs", required = false, defaultValue = "10000") int pageSize) {    
    ModelAndView mv = new ModelAndView(VIEW_NAME);

    // Get all existing extended collection properties 
    List<ExtendedCollectionProperties> ecps = extendedCollectionPropertiesService.listExtendedCollectionProperties();

    // Get all existing collections
    List<MediaCollection> mcs = mediaCollectionService.listMediaCollections();
    // Keyed by collection id. If two collections shared an id, the later one's name would win. A
    // record whose collectionId matches no collection gets a null name.
    LinkedHashMap<String, String> collNameList = new LinkedHashMap<String, String>();
    // Put collection ids in a map so we get O(1) search
    for(MediaCollection mc: mcs) {
        collNameList.put(mc.getId(), mc.getCollectionName());
    }
    for(ExtendedCollectionProperties ecp: ecps) {
        ecp.setCollectionName(collNameList.get(ecp.getCollectionId()));
    }

    // The offset is only forwarded to the view; the full list is passed either way.
    mv.addObject("offset", offset);
    mv.addObject("maxPageSize", RESULT_SIZE);
    mv.addObject("ecpsList", ecps); 
    mv.addObject("VIEW_NAME", VIEW_NAME);
    mv.addObject("formFields", getFormProperties());    
    return mv;
  }   
  
  @RequestMapping(value = "/extendedCollectionProperties", method = RequestMethod.POST)
  public ModelAndView editExtendedCollectionProperties(@Valid @ModelAttribute("extendedCollectionProperties") ExtendedCollectionProperties ecp, 
                                                       BindingResult result) {   
    //If form field has error    
    if (result.hasErrors()) { 

      ModelAndView mv = new ModelAndView("error");
      List<String> errorMsgs = new ArrayList<String>();

      // Only FieldErrors are collected. If every error is a global ObjectError, the error view
      // receives an empty message list.
      for (ObjectError oe: result.getAllErrors()) {
        if (oe instanceof FieldError) {
          // Each message is the field name followed by its default message, for example "theme may
          // not be null".
          errorMsgs.add(((FieldError)oe).getField() + " " + ((FieldError)oe).getDefaultMessage());
        }
      }

      //Get error msg and link and redirect to error message page
      mv.addObject("errorMsgs", errorMsgs);
      mv.addObject("returnUrl", "/webadmin/" + VIEW_NAME);
      return mv;
    }
    
    // No validation errors, save and redirect to listing page.
    extendedCollectionPropertiesService.addExtendedCollectionProperties(ecp);
    // The "redirect:" prefix makes Spring send a redirect instead of rendering a view. The target
    // is relative to the current URL.
    return new ModelAndView("redirect:" +VIEW_NAME);     
  }     
  
  /**
   * Builds the field list for the edit form. Only the defaultGroupId select gets an options map: a
   * "0" not-set entry first, then one entry per media group in service order. For example, group 5
   * named "Maps" becomes key "5" with label "5-Maps". If the service returns null, the map holds
   * only the not-set entry.
   */
  private FormFieldProperties[] getFormProperties() {
    // Want to put MediaGroup to list so it can be case into select drop down list.
    LinkedHashMap<String, String> mediaGroupList = new LinkedHashMap<String, String>();;  
    List<MediaGroup> mediaGroups = mediaGroupService.listMediaGroups();      
    
    // Add not set option
    mediaGroupList.put("0", "0-(Not set)");
    
    if(mediaGroups != null) {
      for(MediaGroup mg: mediaGroups) {
        mediaGroupList.put(mg.getId().toString(), mg.getId() + "-" + mg.getDisplayName());
      }      
    }
    
    // Labels are looked up with the server's default locale, not the request's. A key missing from
    // the message source makes getMessage throw NoSuchMessageException. messageSource must
    // therefore be set before this runs. The collectionId entry has no label.
    FormFieldProperties[] ffp = {new FormFieldProperties("introductionText", "introductionText", messageSource.getMessage("form.field.extendedcollectionproperties.introductionText", null, Locale.getDefault()), "textarea", "false"),
                                 new FormFieldProperties("headerGraphicUrl", "headerGraphicUrl", messageSource.getMessage("form.field.extendedcollectionproperties.headerGraphicUrl", null, Locale.getDefault()), "text", "false"),
                                 new FormFieldProperties("useAsDefault", "useAsDefault", messageSource.getMessage("form.field.extendedcollectionproperties.useAsDefault", null, Locale.getDefault()), "checkbox", "false"),                               
                                 new FormFieldProperties("defaultGroupId", "defaultGroupId", messageSource.getMessage("form.field.extendedcollectionproperties.defaultGroupId", null, Locale.getDefault()), "select", "false", mediaGroupList),
                                 new FormFieldProperties("collectionId", "collectionId", "", "hidden", "false"),
                                 new FormFieldProperties("theme", "theme", messageSource.getMessage("form.field.extendedcollectionproperties.theme", null, Locale.getDefault()), "text", "false")};
    return ffp;
  }
  
  /**
   * Spring calls these setters at startup. The handlers dereference the services without null
   * checks, so wiring must have happened first.
   */
  @Autowired
  public void setExtendedCollectionPropertiesService(ExtendedCollectionPropertiesService extendedCollectionPropertiesService) {
    this.extendedCollectionPropertiesService = extendedCollectionPropertiesService;
  }  
  
  @Autowired
  public void setMediaCollectionService(MediaCollectionService mediaCollectionService) {
    this.mediaCollectionService = mediaCollectionService;
  }  
  
  public void setMessageSource(MessageSource messageSource) {
    this.messageSource = messageSource;
  }

  @Autowired
  public void setMediaGroupService(MediaGroupService mediaGroupService) {
    this.mediaGroupService = mediaGroupService;
  }
}
