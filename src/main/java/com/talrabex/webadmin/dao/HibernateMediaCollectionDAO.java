/*
 * Reads MediaCollection rows through Hibernate Criteria queries on DBUtil.getCurrentSession().
 * These rows are keyed by a String id, unlike the numeric ids of the sibling lookups, and come
 * back either as a page sorted by id or as the single row for one id.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.MediaCollection;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class HibernateMediaCollectionDAO extends HibernateDAO<MediaCollection, Long>
    implements MediaCollectionDAO {
    protected final Log logger = LogFactory.getLog(this.getClass());

    public HibernateMediaCollectionDAO() {
        super(MediaCollection.class);
    }

    /**
     * A null firstResult or maxResult leaves that bound open, so both null return every collection
     * sorted by id. The list from Hibernate is returned unchanged.
     */
    public List<MediaCollection> getMediaCollectionList(final Integer firstResult,
                                              final Integer maxResult,
                                              boolean isAscendingOrder) {
        logger.debug("getMediaCollectionList(...)");
        List<MediaCollection> mediaCollectionList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(MediaCollection.class);

        if (firstResult != null) {
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }

        if (isAscendingOrder) {
            mediaCollectionList = crit.addOrder(Order.asc("id")).list();
        }
        else {
            mediaCollectionList = crit.addOrder(Order.desc("id")).list();
        }

        return mediaCollectionList;
    }

    /**
     * A null id drops the filter and returns the first collection in database order. An id with no
     * row makes get(0) throw rather than return null.
     */
    public MediaCollection getMediaCollection(String id) {
        logger.debug("getMediaCollection(...)");
        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(MediaCollection.class);

        if(id != null) {
            crit.add(Restrictions.eq("id", id));
        }

        List<MediaCollection> mediaCollectionList = crit.list();

        return mediaCollectionList.get(0);
    }
}
