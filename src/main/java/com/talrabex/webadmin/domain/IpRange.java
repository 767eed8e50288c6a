/*
 * Maps one row of IPRANGES, which holds the two ends of a range as strings.
 */
package com.talrabex.webadmin.domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A range of IP addresses, from its start address to its end address.
 */
@Entity
@Table(name="IPRANGES")
public class IpRange {

	/**
	 * There is a getter but no setter, so Hibernate assigns the id on insert, and
	 * IpRangeDAO.getIpRange looks ranges up by it.
	 */
	@Id @GeneratedValue
	private Integer id;
	/**
	 * Kept as text; this class does no parsing or ordering of the two ends.
	 */
	private String startAddress;
	private String endAddress;

	public Integer getId() {
		return id;
	}

	public String getStartAddress() {
		return startAddress;
	}

	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}

	public String getEndAddress() {
		return endAddress;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}
}
