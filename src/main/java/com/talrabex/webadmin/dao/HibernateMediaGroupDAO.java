/*
 * Reads MediaGroup rows through Hibernate Criteria queries on DBUtil.getCurrentSession(). The
 * groups come back either as a page sorted by id or as the single group for one numeric id.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.MediaGroup;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class HibernateMediaGroupDAO extends HibernateDAO<MediaGroup, Long>
    implements MediaGroupDAO {
    protected final Log logger = LogFactory.getLog(this.getClass());

    public HibernateMediaGroupDAO() {
        super(MediaGroup.class);
    }

    /**
     * The bounds are optional. For example, firstResult 10 with maxResult 5 yields the 11th to
     * 15th groups in the chosen id order.
     */
    public List<MediaGroup> getMediaGroupList(final Integer firstResult,
                                              final Integer maxResult,
                                              boolean isAscendingOrder) {
        logger.debug("getMediaGroupList(...)");
        List<MediaGroup> mediaGroupList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(MediaGroup.class);

        if (firstResult != null) {
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }

        if (isAscendingOrder) {
            mediaGroupList = crit.addOrder(Order.asc("id")).list();
        }
        else {
            mediaGroupList = crit.addOrder(Order.desc("id")).list();
        }

        return mediaGroupList;
    }

    /**
     * id is unboxed in the test, so it must not be null. Zero or less drops the filter and yields
     * the table's first row, and an id with no row makes get(0) throw.
     */
    public MediaGroup getMediaGroup(Integer id) {
        logger.debug("getMediaGroup(...)");
        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(MediaGroup.class);

        if(id > 0) {
            crit.add(Restrictions.eq("id", id));
        }

        List<MediaGroup> mediaGroupList = crit.list();

        return mediaGroupList.get(0);
    }
}
