/*
 * Reads ExtendedCollectionProperties rows, keyed by collectionId, with Hibernate Criteria queries
 * on the session from DBUtil.getCurrentSession(). The list method pages the whole table sorted by
 * collectionId. The single lookup matches one collectionId exactly and returns the first hit. No
 * session or transaction handling happens here, so a current session must already exist.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.ExtendedCollectionProperties;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 *
 * Hibernate based implementation of {@link com.talrabex.webadmin.dao.ExtendedCollectionPropertiesDAO}
 *
 */
public class HibernateExtendedCollectionPropertiesDAO extends HibernateDAO<ExtendedCollectionProperties, Long>
    implements ExtendedCollectionPropertiesDAO {

    protected final Log logger = LogFactory.getLog(this.getClass());


    protected static final int MAX_NUM_PARAMETER = 2000;


    public HibernateExtendedCollectionPropertiesDAO() {
        super(ExtendedCollectionProperties.class);
    }

    /**
     * A null firstResult or maxResult leaves that bound off. The results are copied into a fresh
     * ArrayList, so the caller may add or remove entries.
     */
    public List<ExtendedCollectionProperties> getExtendedCollectionPropertiesList(final Integer firstResult,
                                                                          final Integer maxResult,
                                                                          boolean isAscendingOrder) {
        logger.debug("getExtendedCollectionPropertiesList(...)");
        List<ExtendedCollectionProperties> ecpList = new ArrayList<ExtendedCollectionProperties>();

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(ExtendedCollectionProperties.class);

        if (firstResult != null) {
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }

        if (isAscendingOrder) {
            ecpList.addAll(crit.addOrder(Order.asc("collectionId")).list());
        }
        else {
            ecpList.addAll(crit.addOrder(Order.desc("collectionId")).list());
        }

        return ecpList;
    }

    /**
     * collectionId must be non-null and match a row; otherwise ecpList stays null or is empty and
     * get(0) throws. Since every match shares the same collectionId, the ascending sort does not
     * decide which of several matches comes first.
     */
    public ExtendedCollectionProperties getExtendedCollectionProperties(String collectionId) {
        logger.debug("getExtendedCollectionProperties(...)");
        List<ExtendedCollectionProperties> ecpList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(ExtendedCollectionProperties.class);

        if(collectionId != null) {
            crit.add(Restrictions.eq("collectionId", collectionId));

            ecpList = crit.addOrder(Order.asc("collectionId")).list();
        }
        return ecpList.get(0);
    }
}
