/*
 * Declares a paged list of IP ranges and a lookup by a range's Integer id.
 */
package com.talrabex.webadmin.dao;

import com.talrabex.webadmin.domain.IpRange;

import java.util.List;

public interface IpRangeDAO extends GenericDAO<IpRange, Long> {

    public List<IpRange> getIpRangeList(Integer firstResult, Integer maxResult, boolean isAscendingOrder);

    public IpRange getIpRange(Integer id);
}
