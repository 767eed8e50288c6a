/*
 * Reads IpRange rows through Hibernate Criteria queries on DBUtil.getCurrentSession(). The rows
 * are returned either as a page sorted by id or as a single row looked up by id.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.IpRange;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class HibernateIpRangeDAO extends HibernateDAO<IpRange, Long>
    implements IpRangeDAO {
    protected final Log logger = LogFactory.getLog(this.getClass());

    public HibernateIpRangeDAO() {
        super(IpRange.class);
    }

    /**
     * firstResult and maxResult are optional bounds. With 0 and 25 the first 25 ranges by id come
     * back, and with both null every range does. The list from Hibernate is returned as it is.
     */
    public List<IpRange> getIpRangeList(final Integer firstResult,
                                        final Integer maxResult,
                                        boolean isAscendingOrder) {
        logger.debug("getIpRangeList(...)");
        List<IpRange> ipRangeList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(IpRange.class);

        if (firstResult != null) {
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }

        if (isAscendingOrder) {
            ipRangeList = crit.addOrder(Order.asc("id")).list();
        }
        else {
            ipRangeList = crit.addOrder(Order.desc("id")).list();
        }

        return ipRangeList;
    }

    /**
     * id is unboxed for the test, so it must not be null. Zero or less drops the filter and
     * returns the first row of the table. An id with no row makes get(0) throw.
     */
    public IpRange getIpRange(Integer id) {
        logger.debug("getIpRange(...)");
        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(IpRange.class);

        if(id > 0) {
            crit.add(Restrictions.eq("id", id));
        }

        List<IpRange> ipRangeList = crit.list();

        return ipRangeList.get(0);
    }
}
