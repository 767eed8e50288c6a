/*
 * Maps one row of the SLIDEVIDEOS table to a JPA entity holding a slide id, a media id, workspace
 * and panel sizes, a position, a start time and a stack order. Because @Id sits on getId, the
 * provider uses property access and reads the column mappings from the getters. Every mapped
 * column except the id is marked updatable=false, so its values are fixed once the row is
 * inserted.
 */
package com.talrabex.webadmin.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 
 * A video placed on a slide
 *
 */
@Entity
@Table (name="SLIDEVIDEOS")
public class SlideVideo {
	// Left null on new instances; @GeneratedValue on getId has the provider assign it when the
	// entity is first persisted.
	private Integer id;
	private Integer slideId;
	private String mediaId;
	private Integer workspaceWidth;
	private Integer workspaceHeight;
	private Integer positionX;
	private Integer positionY;
	private Integer panelWidth;
	private Integer panelHeight;
	private Integer startTime;
	private Integer stackOrder;
	
	// Declared on the same slideId column with insertable=false and updatable=false, so the
	// slideId property, not this reference, is the declared writer of that column.
	@ManyToOne
	@JoinColumn (name="slideId", insertable=false, updatable=false, nullable=false)
	private Slide slide;

	
	// JPA needs a no-argument constructor to build instances when it loads rows.
	public SlideVideo() {
		
	}
	
	@Id
	@GeneratedValue
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	
	// With updatable=false, calling setSlideId on a loaded entity changes the object, but no
	// UPDATE writes the new value; the same holds for each column below.
	@Column (updatable=false)
	public Integer getSlideId() {
		return slideId;
	}
	public void setSlideId(Integer slideId) {
		this.slideId = slideId;
	}
	
	@Column (updatable=false)
	public String getMediaId() {
		return mediaId;
	}
	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}
	
	@Column (updatable=false)
	public Integer getWorkspaceWidth() {
		return workspaceWidth;
	}
	public void setWorkspaceWidth(Integer workspaceWidth) {
		this.workspaceWidth = workspaceWidth;
	}
	
	@Column (updatable=false)
	public Integer getWorkspaceHeight() {
		return workspaceHeight;
	}
	public void setWorkspaceHeight(Integer workspaceHeight) {
		this.workspaceHeight = workspaceHeight;
	}
	
	@Column (updatable=false)
	public Integer getPositionX() {
		return positionX;
	}
	public void setPositionX(Integer positionX) {
		this.positionX = positionX;
	}
	
	@Column (updatable=false)
	public Integer getPositionY() {
		return positionY;
	}
	public void setPositionY(Integer positionY) {
		this.positionY = positionY;
	}
	
	@Column (updatable=false)
	public Integer getPanelWidth() {
		return panelWidth;
	}
	public void setPanelWidth(Integer panelWidth) {
		this.panelWidth = panelWidth;
	}
	
	@Column (updatable=false)
	public Integer getPanelHeight() {
		return panelHeight;
	}
	public void setPanelHeight(Integer panelHeight) {
		this.panelHeight = panelHeight;
	}
	
	@Column (updatable=false)
	public Integer getStackOrder() {
		return stackOrder;
	}
	public void setStackOrder(Integer stackOrder) {
		this.stackOrder = stackOrder;
	}
	
	@Column (updatable=false)
	public Integer getStartTime() {
		return startTime;
	}
	public void setStartTime(Integer startTime) {
		this.startTime = startTime;
	}
}
