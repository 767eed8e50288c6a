/*
 * Declares adding, deleting and listing application settings, and finding one by attribute. It is
 * the service-level counterpart of ApplicationConfigurationDAO.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.domain.ApplicationConfiguration;

import java.util.List;

public interface ApplicationConfigurationService {
    public void addApplicationConfiguration(ApplicationConfiguration appConfig);

    public void deleteApplicationConfiguration(ApplicationConfiguration appConfig);

    public List<ApplicationConfiguration> listApplicationConfigurations();

    public ApplicationConfiguration getApplicationConfiguration(String attribute);
}
