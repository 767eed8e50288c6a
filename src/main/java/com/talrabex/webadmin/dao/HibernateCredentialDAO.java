/*
 * Reads Credential entities with Hibernate Criteria queries on the session from
 * DBUtil.getCurrentSession(). A credential can be fetched by numeric id or by exact name, or the
 * credentials can be fetched as a page sorted by id. Each call builds and runs its own query and
 * keeps no state between calls.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.Credential;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class HibernateCredentialDAO extends HibernateDAO<Credential, Long>
    implements CredentialDAO {
    protected final Log logger = LogFactory.getLog(this.getClass());

    public HibernateCredentialDAO() {
        super(Credential.class);
    }

    /**
     * An id of zero or less adds no filter, so the result is the first row of the whole table in
     * database order. When nothing matches, get(0) throws instead of returning null.
     */
    public Credential getCredential(final int id) {
        logger.debug("getCredential(...)");
        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(Credential.class);

        if(id > 0) {
            crit.add(Restrictions.eq("id", id));
        }

        List<Credential> credentialList = crit.list();

        return credentialList.get(0);
    }

    public Credential getCredentialByName(String name) {
        logger.debug("getCredential(...)");
        Session session = null;
        
        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(Credential.class);

        if(name != null) {
            crit.add(Restrictions.eq("name", name));
        }

        List<Credential> credentialList = crit.list();

        // Unlike getCredential, a name with no match yields null. A null name adds no filter and
        // so returns the first credential of the table.
        return credentialList == null || credentialList.isEmpty() ? null : credentialList.get(0);
    }
    
    public List<Credential> getCredentialList(final Integer firstResult,
                                              final Integer maxResult,
                                              final Long userId,
                                              boolean isAscendingOrder) {
        logger.debug("getCredentialList(...)");
        List<Credential> credentialList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(Credential.class);

        if (firstResult != null) {
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }

        // userId is compared with the credential's own id property, so a non-null value narrows
        // the page to credentials with that id.
        if (userId != null) {
            crit.add(Restrictions.eq("id", userId));
        }

        // Duplicates are removed after the SQL limit is applied, so a page may come back shorter
        // than maxResult.
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);

        if (isAscendingOrder) {
            credentialList = crit.addOrder(Order.asc("id")).list();
        }
        else {
            credentialList = crit.addOrder(Order.desc("id")).list();
        }

        return credentialList;
    }
}
