/*
 * Declares a paged list of presentations and a lookup by their generated Integer id.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.Presentation;

import java.util.List;

public interface PresentationDAO extends GenericDAO<Presentation, Long> {

    public List<Presentation> getPresentationList(Integer firstResult, Integer maxResult, boolean isAscendingOrder);

    public Presentation getPresentation(Integer id);
}
