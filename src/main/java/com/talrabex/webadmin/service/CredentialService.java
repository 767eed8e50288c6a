/*
 * Declares adding and deleting credentials, listing them with optional paging, and finding one by
 * name or by int id.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.domain.Credential;

import java.util.List;

public interface CredentialService {
    public void addCredential(Credential credential);

    public void deleteCredential(Credential credential);

    public List<Credential> listCredentials();

    public List<Credential> listCredentials(Integer offset, Integer resultSize);

    public Credential getCredentialByName(String name);

    public Credential getCredential(int id);
}
