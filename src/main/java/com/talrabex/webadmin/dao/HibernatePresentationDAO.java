/*
 * Reads Presentation rows through Hibernate Criteria queries on DBUtil.getCurrentSession(). Each
 * call builds its own query, returning either a page sorted by id or the single presentation for
 * one numeric id.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.Presentation;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class HibernatePresentationDAO extends HibernateDAO<Presentation, Long>
    implements PresentationDAO {
    protected final Log logger = LogFactory.getLog(this.getClass());

    public HibernatePresentationDAO() {
        super(Presentation.class);
    }

    /**
     * A null bound leaves that side of the page open. With firstResult null and maxResult 20, the
     * first 20 presentations by id are returned.
     */
    public List<Presentation> getPresentationList(final Integer firstResult,
                                                  final Integer maxResult,
                                                  boolean isAscendingOrder) {
        logger.debug("getPresentationList(...)");
        List<Presentation> presentationList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(Presentation.class);

        if (firstResult != null) {
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }

        if (isAscendingOrder) {
            presentationList = crit.addOrder(Order.asc("id")).list();
        }
        else {
            presentationList = crit.addOrder(Order.desc("id")).list();
        }

        return presentationList;
    }

    /**
     * Because id is unboxed for the comparison, it must not be null. A value of zero or less drops
     * the filter and returns the first row in database order, and a missing id makes get(0) throw.
     */
    public Presentation getPresentation(Integer id) {
        logger.debug("getPresentation(...)");
        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(Presentation.class);

        if(id > 0) {
            crit.add(Restrictions.eq("id", id));
        }

        List<Presentation> presentationList = crit.list();

        return presentationList.get(0);
    }
}
