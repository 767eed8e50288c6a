/*
 * Reads ApplicationConfiguration rows through Hibernate Criteria queries, each on the session
 * returned by DBUtil.getCurrentSession() and built fresh for one call. The list method pages the
 * whole table sorted by the attribute property. The single lookup matches one attribute value
 * exactly and returns the first hit. Neither method opens, commits or closes the session, so a
 * current session must already exist when they are called.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.ApplicationConfiguration;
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
 * Hibernate based implementation of {@link com.talrabex.webadmin.dao.ApplicationConfigurationDAO}
 *
 */
public class HibernateApplicationConfigurationDAO extends HibernateDAO<ApplicationConfiguration, Long>
    implements ApplicationConfigurationDAO {

    protected final Log logger = LogFactory.getLog(this.getClass());


    protected static final int MAX_NUM_PARAMETER = 2000;


    public HibernateApplicationConfigurationDAO() {
        super(ApplicationConfiguration.class);
    }


    /**
     * Pages every row sorted by attribute. A null firstResult or maxResult leaves that bound off,
     * so both null return the whole table; with firstResult 20 and maxResult 10 the result is the
     * 21st to 30th row in that order. The rows are copied into a new ArrayList, so the caller gets
     * a list it may change.
     */
    public List<ApplicationConfiguration> getApplicationConfigurationList(final Integer firstResult,
                                                                          final Integer maxResult,
                                                                          boolean isAscendingOrder) {
        logger.debug("getApplicationConfigurationList(...)");
        List<ApplicationConfiguration> appConfigList = new ArrayList<ApplicationConfiguration>();

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(ApplicationConfiguration.class);

        if (firstResult != null) {
            crit.setFirstResult(firstResult);
        }
        if (maxResult != null) {
            crit.setMaxResults(maxResult);
        }

        if (isAscendingOrder) {
            appConfigList.addAll(crit.addOrder(Order.asc("attribute")).list());
        }
        else {
            appConfigList.addAll(crit.addOrder(Order.desc("attribute")).list());
        }

        return appConfigList;
    }

    /**
     * The attribute must be non-null and match at least one row. A null attribute leaves
     * appConfigList null and an unmatched one leaves it empty, and in either case the final get(0)
     * throws instead of returning null.
     */
    public ApplicationConfiguration getApplicationConfiguration(String attribute) {
        logger.debug("getApplicationConfiguration(...)");
        List<ApplicationConfiguration> appConfigList = null;

        Session session = null;

        session = DBUtil.getCurrentSession();

        Criteria crit = session.createCriteria(ApplicationConfiguration.class);

        if(attribute != null) {
            crit.add(Restrictions.eq("attribute", attribute));

            appConfigList = crit.addOrder(Order.asc("attribute")).list();
        }
        return appConfigList.get(0);
    }
}
