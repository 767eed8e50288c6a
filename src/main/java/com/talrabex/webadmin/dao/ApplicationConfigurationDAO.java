/*
 * Declares the queries on application settings beyond GenericDAO's save and delete: a paged list,
 * and a lookup of one setting by its attribute name.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.ApplicationConfiguration;

import java.util.List;

public interface ApplicationConfigurationDAO extends GenericDAO<ApplicationConfiguration, Long> {

    public List<ApplicationConfiguration> getApplicationConfigurationList(Integer firstResult, Integer maxResult,
                                                                          boolean isAscendingOrder);

    public ApplicationConfiguration getApplicationConfiguration(String attribute);
}
