/*
 * Declares adding, editing, deleting and finding IP ranges by id, and listing them in full or as a
 * page given by offset and size.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.domain.IpRange;

import java.util.List;

public interface IpRangeService {
    public void addIpRange(IpRange ipRange);

    public IpRange getIpRange(Integer id);

    public void editIpRange(IpRange ip);

    public void deleteIpRange(IpRange iprange);

    public List<IpRange> listIpRanges();

    public List<IpRange> listIpRanges(Integer offset, Integer resultSize);
}
