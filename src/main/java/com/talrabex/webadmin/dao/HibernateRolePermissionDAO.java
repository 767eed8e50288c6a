/*
 * Reads RolePermission rows with Hibernate Criteria queries on DBUtil.getCurrentSession(); every
 * query is sorted by id and can be paged. Permissions are found through their roleName property.
 * getRolePermissionByRoleName and the three-argument getRolePermissionList both call the
 * four-argument form, which matches the name exactly. getRolePermissionByCollectionId matches a
 * collection prefix before a colon. getCredentialPermissionList also matches roleName exactly but,
 * unlike the others, asks Hibernate for distinct root entities.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.RolePermission;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class HibernateRolePermissionDAO extends HibernateDAO<RolePermission, Long>
    implements RolePermissionDAO {
    protected final Log logger = LogFactory.getLog(this.getClass());

    public HibernateRolePermissionDAO() {
        super(RolePermission.class);
    }

    /**
     * Reorders nothing but the call itself: it forwards to getRolePermissionList, so both share
     * one query, and a null roleName returns all permissions.
     */
    @Override
    public List<RolePermission> getRolePermissionByRoleName(final Integer firstResult,
                                                            final Integer maxResult,
                                                            boolean isAscendingOrder,
                                                            String roleName) {
        return getRolePermissionList(firstResult, maxResult, isAscendingOrder, roleName);
    }

    /**
     * Passing a null roleName makes the shared query skip the role filter and page over every
     * permission.
     */
    public List<RolePermission> getRolePermissionList(final Integer firstResult,
                                                      final Integer maxResult,
                                                      boolean isAscendingOrder) {
        return getRolePermissionList(firstResult, maxResult, isAscendingOrder, null);
    }
    
    /**
     * Each bound and the roleName filter is added only when non-null. With firstResult 0,
     * maxResult 50 and roleName "editor", the result is the first 50 permissions whose role name
     * is exactly "editor", ordered by id. No distinct transformer is set, so the page holds as
     * many entries as the database returns.
     */
    public List<RolePermission> getRolePermissionList(final Integer firstResult,
            final Integer maxResult,
            boolean isAscendingOrder,
            String roleName) {
        logger.debug("getRolePermissionList(...)");
        List<RolePermission> rolePermissionList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(RolePermission.class);

        if (firstResult != null) {
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }
        
        if (roleName != null) {
            crit.add(Restrictions.eq("roleName", roleName));
        }

        if (isAscendingOrder) {
            rolePermissionList = crit.addOrder(Order.asc("id")).list();
        }
        else {
            rolePermissionList = crit.addOrder(Order.desc("id")).list();
        }

        return rolePermissionList;
    }

    /**
     * Pages the permissions whose role name begins with lcid and a colon, ordered by id. A null
     * lcid leaves the rows unfiltered.
     */
    public List<RolePermission> getRolePermissionByCollectionId(final Integer firstResult,
                                                                final Integer maxResult,
                                                                boolean isAscendingOrder,
                                                                String lcid) {
        logger.debug("getRolePermissionByCollectionId(...)");
        List<RolePermission> rolePermissionList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(RolePermission.class);

        if (firstResult != null) {
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }
        // lcid and a colon are used as a LIKE prefix, so "c1" matches "c1:view" but not "c10:view".
        // Any "%" or "_" inside lcid acts as a wildcard.
        if (lcid != null) {
            crit.add(Restrictions.like("roleName", lcid+":%"));
        }
        // The sort is on id, not on roleName, so permissions of one collection appear in id order
        // rather than grouped by role.
        if (isAscendingOrder) {
            rolePermissionList = crit.addOrder(Order.asc("id")).list();
        }
        else {
            rolePermissionList = crit.addOrder(Order.desc("id")).list();
        }

        return rolePermissionList;
    }

    /**
     * credentialName is compared with the roleName property, so this finds the permissions whose
     * role name equals the given text. A null credentialName returns all permissions.
     */
    public List<RolePermission> getCredentialPermissionList(final Integer firstResult,
                                                            final Integer maxResult,
                                                            final String credentialName,
                                                            boolean isAscendingOrder) {
        logger.debug("getCredentialPermissionList(...)");
        List<RolePermission> credentialPermissionList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(RolePermission.class);

        if (firstResult != null) {
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }

        if (credentialName != null) {
            crit.add(Restrictions.eq("roleName", credentialName));
        }

        // Duplicates are removed in memory after setMaxResults has limited the SQL rows, so a page
        // may hold fewer than maxResult entries.
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);

        if (isAscendingOrder) {
            credentialPermissionList = crit.addOrder(Order.asc("id")).list();
        }
        else {
            credentialPermissionList = crit.addOrder(Order.desc("id")).list();
        }

        return credentialPermissionList;
    }
}
