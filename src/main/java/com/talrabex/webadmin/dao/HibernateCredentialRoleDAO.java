/*
 * Reads CredentialRole rows with Hibernate Criteria queries on DBUtil.getCurrentSession(). The
 * six-argument getCredentialRoleList builds the filtered, paged query sorted by id. The
 * four-argument form calls it with no credentialsId or roleName filter, then sets each role's
 * collectionId from the part of its role name before the first colon. getCredentialRoles returns
 * every role of one credential, unpaged and unsorted.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.CredentialRole;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class HibernateCredentialRoleDAO extends HibernateDAO<CredentialRole, Long>
    implements CredentialRoleDAO {
    protected final Log logger = LogFactory.getLog(this.getClass());

    public HibernateCredentialRoleDAO() {
        super(CredentialRole.class);
    }

    /**
     * The argument is matched against the credentialsId property. A credentialId of zero or less
     * drops the filter and returns every role in the table.
     */
    public List<CredentialRole> getCredentialRoles(final int credentialId) {
        logger.debug("getCredentialRoles(...)");
        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(CredentialRole.class);

        if(credentialId > 0) {
            crit.add(Restrictions.eq("credentialsId", credentialId));
        }

        List<CredentialRole> credentialRoleList = crit.list();

        return credentialRoleList;
    }

    public List<CredentialRole> getCredentialRoleList(final Integer firstResult,
                                                      final Integer maxResult,
                                                      final Long credRoleId,
                                                      boolean isAscendingOrder) {
        // Passing null for credentialsId and roleName makes the shared query filter only on
        // credRoleId, when it is given.
        List<CredentialRole> credentialRoles = getCredentialRoleList(firstResult, maxResult, credRoleId, null, null, isAscendingOrder);
        for (CredentialRole cr : credentialRoles) {
            String roleName = cr.getRoleName();
            // roleName must be non-null here. "c1:admin" gives collectionId "c1" and "a:b:c" gives
            // "a"; a name without a colon leaves collectionId as the entity already holds it. The
            // change is made on the returned entities after the query has run.
            if (roleName.contains(":")) {
                cr.setCollectionId(roleName.substring(0, roleName.indexOf(':')));
            }
        }
        return credentialRoles;
    }
    
    /**
     * Each null argument drops its own filter or bound, and the remaining filters are combined
     * with AND. With credentialsId 7 and roleName "editor", only roles of credential 7 named
     * exactly "editor" are returned.
     */
    public List<CredentialRole> getCredentialRoleList(final Integer firstResult,
                                                      final Integer maxResult,
                                                      final Long credRoleId,
                                                      final Integer credentialsId,
                                                      final String roleName,
                                                      boolean isAscendingOrder) {
        logger.debug("getCredentialRoleList(...)");
        List<CredentialRole> credentialRoleList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(CredentialRole.class);

        if (firstResult != null) {
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }

        if (credRoleId != null) {
            crit.add(Restrictions.eq("id", credRoleId));
        }
        if (credentialsId != null) {
            crit.add(Restrictions.eq("credentialsId", credentialsId));
        }
        if (roleName != null) {
            crit.add(Restrictions.eq("roleName", roleName));
        }

        // Duplicate entities are dropped in memory after setMaxResults has limited the SQL rows,
        // so a page can hold fewer than maxResult roles.
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);

        if (isAscendingOrder) {
            credentialRoleList = crit.addOrder(Order.asc("id")).list();
        }
        else {
            credentialRoleList = crit.addOrder(Order.desc("id")).list();
        }

        return credentialRoleList;
    }
}
