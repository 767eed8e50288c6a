/*
 * Maps a row of the EVENTS table with a title and a timestamp. The fields have setters only, so
 * this class offers no way to read the values back.
 */
package com.talrabex.webadmin.domain;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An event with a title and a date, stored by EventManager.
 */
@Entity
@Table(name="EVENTS")
public class Event {

	@Id @GeneratedValue
	private Long id;
	private String title;
	/**
	 * Stored as a full date and time in the EVENT_DATE column, not as a date alone.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="EVENT_DATE")
	private Date date;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
