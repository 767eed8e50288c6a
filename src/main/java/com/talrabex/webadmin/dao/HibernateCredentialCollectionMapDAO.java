/*
 * Looks up CredentialCollectionMap rows by their credentialId and collectionId properties through
 * Hibernate Criteria queries on DBUtil.getCurrentSession(). One method fetches a single mapping by
 * either key or both. The other pages the mappings for one credential, sorted by credentialId. A
 * filter is added only for an argument that is given, so leaving an argument out widens the query
 * instead of making it fail.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.CredentialCollectionMap;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class HibernateCredentialCollectionMapDAO extends HibernateDAO<CredentialCollectionMap, Long>
    implements CredentialCollectionMapDAO {
    protected final Log logger = LogFactory.getLog(this.getClass());

    public HibernateCredentialCollectionMapDAO() {
        super(CredentialCollectionMap.class);
    }

    /**
     * Returns the first matching row, or null when nothing matches. Because credentialId is
     * unboxed in the test, it must not be null; zero or a negative value drops that filter, and
     * with a null collectionId as well the query covers the whole table. With several matches the
     * row returned is whichever the database yields first, since no order is set.
     */
    public CredentialCollectionMap getCredentialCollectionMap(final Integer credentialId,
                                                              final String collectionId) {
        logger.debug("getCredentialCollectionMap(...)");
        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(CredentialCollectionMap.class);

        if (credentialId > 0) {
            crit.add(Restrictions.eq("credentialId", credentialId));
        }
        if (collectionId != null) {
            crit.add(Restrictions.eq("collectionId", collectionId));
        }

        List<CredentialCollectionMap> credentialCollectionMapList = crit.list();

        if (credentialCollectionMapList == null || credentialCollectionMapList.size() == 0) {
            return null;
        }
        return credentialCollectionMapList.get(0);
    }

    public List<CredentialCollectionMap> getCredentialCollectionMapList(final Integer firstResult,
                                                                        final Integer maxResult,
                                                                        final Integer credentialId,
                                                                        boolean isAscendingOrder) {
        logger.debug("getCredentialCollectionMapList(...)");
        List<CredentialCollectionMap> credentialCollectionMapList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(CredentialCollectionMap.class);

        if (firstResult != null) {
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }

        // A null credentialId leaves the page spanning the mappings of all credentials.
        if (credentialId != null) {
            crit.add(Restrictions.eq("credentialId", credentialId));
        }

        // DISTINCT_ROOT_ENTITY removes duplicate entities in memory after the rows are fetched,
        // while setMaxResults limits the SQL rows, so a page can hold fewer than maxResult
        // entries.
        crit.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        
        if (isAscendingOrder) {
            credentialCollectionMapList = crit.addOrder(Order.asc("credentialId")).list();
        }
        else {
            credentialCollectionMapList = crit.addOrder(Order.desc("credentialId")).list();
        }

        return credentialCollectionMapList;
    }
}
