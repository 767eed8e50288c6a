/*
 * Declares the presentation operations: edit, fetch by Integer id, delete, and listing in full or
 * by offset and result size.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.domain.Presentation;

import java.util.List;

public interface PresentationService {
    public void editPresentation(Presentation presentation);

    public List<Presentation> listPresentations();

    public List<Presentation> listPresentations(Integer offset, Integer resultSize);

    public Presentation getPresentation(Integer id);

    public void deletePresentation(Presentation pres);
}
