/*
 * Gives services a DAO for each entity, every one backed by Hibernate. A single factory is reached
 * through getFactory, and each getter builds a new DAO on every call instead of handing out a
 * shared one. UserServiceImpl asks for a fresh UserDAO at the start of each operation.
 */
package com.talrabex.webadmin.dao;

/**
 * Hands each service a DAO for its entity, on Hibernate.
 */
public class DAOFactory {

    /**
     * Created when the class loads, so getFactory never returns null and needs no lazy set-up.
     */
    private static final DAOFactory factory = new DAOFactory();

    public static DAOFactory getFactory() {
        return factory;
    }

    public ApplicationConfigurationDAO getApplicationConfigurationDAO() {
        return new HibernateApplicationConfigurationDAO();
    }

    public CredentialCollectionMapDAO getCredentialCollectionMapDAO() {
        return new HibernateCredentialCollectionMapDAO();
    }

    public CredentialDAO getCredentialDAO() {
        return new HibernateCredentialDAO();
    }

    public CredentialRoleDAO getCredentialRoleDAO() {
        return new HibernateCredentialRoleDAO();
    }

    public ExtendedCollectionPropertiesDAO getExtendedCollectionPropertiesDAO() {
        return new HibernateExtendedCollectionPropertiesDAO();
    }

    public IpRangeDAO getIpRangeDAO() {
        return new HibernateIpRangeDAO();
    }

    public MediaCollectionDAO getMediaCollectionDAO() {
        return new HibernateMediaCollectionDAO();
    }

    public MediaGroupDAO getMediaGroupDAO() {
        return new HibernateMediaGroupDAO();
    }

    public PresentationDAO getPresentationDAO() {
        return new HibernatePresentationDAO();
    }

    public RolePermissionDAO getRolePermissionDAO() {
        return new HibernateRolePermissionDAO();
    }

    public UserDAO getUserDAO() {
        return new HibernateUserDAO();
    }
}
