/*
 * Holds the size and placement of one image on a slide, saved as one SLIDEIMAGES row. Mapping
 * annotations sit on the getters, and every getter except getId marks its column not updatable.
 * These values are therefore written once on insert, and later setter calls change only the object
 * in memory.
 */
package com.talrabex.webadmin.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** This is information for a single image on a slide. It defines size and placement within a slide. */
@Entity
@Table(name = "SLIDEIMAGES")
public class SlideImage {

	/**
	 * Stays null until the row is first saved; the generated-value mapping on getId has the
	 * persistence layer assign it then.
	 */
	private Integer id;
	/**
	 * Refers to the owning slide; because its column is not updatable, moving an image to another
	 * slide takes a new row.
	 */
	private Integer slideId;
	private String mediaId;
	private Integer workspaceWidth;
	private Integer workspaceHeight;
	/**
	 * These values are plain integers; this class checks no unit or range and allows null.
	 */
	private Integer positionX;
	private Integer positionY;
	private Integer panelWidth;
	private Integer panelHeight;
	private Integer centerPointX;
	private Integer centerPointY;
	private Integer actualImageSizeWidth;
	private Integer actualImageSizeHeight;
	private Integer stackOrder;

	@ManyToOne
	@JoinColumn( name="slideId", insertable=false, updatable=false, nullable=false )
	private Slide slide;
	
	@Id @GeneratedValue
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * With updatable = false, this column is left out of SQL UPDATE statements, so merging a
	 * changed SlideImage keeps the stored value.
	 */
	@Column(updatable = false)
	public Integer getSlideId() {
		return slideId;
	}

	public void setSlideId(Integer slideId) {
		this.slideId = slideId;
	}

	@Column(updatable = false)
	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	@Column(updatable = false)
	public Integer getWorkspaceWidth() {
		return workspaceWidth;
	}

	public void setWorkspaceWidth(Integer workspaceWidth) {
		this.workspaceWidth = workspaceWidth;
	}

	@Column(updatable = false)
	public Integer getWorkspaceHeight() {
		return workspaceHeight;
	}

	public void setWorkspaceHeight(Integer workspaceHeight) {
		this.workspaceHeight = workspaceHeight;
	}

	@Column(updatable = false)
	public Integer getPositionX() {
		return positionX;
	}

	public void setPositionX(Integer positionX) {
		this.positionX = positionX;
	}

	@Column(updatable = false)
	public Integer getPositionY() {
		return positionY;
	}

	public void setPositionY(Integer positionY) {
		this.positionY = positionY;
	}

	@Column(updatable = false)
	public Integer getPanelWidth() {
		return panelWidth;
	}

	public void setPanelWidth(Integer panelWidth) {
		this.panelWidth = panelWidth;
	}

	@Column(updatable = false)
	public Integer getPanelHeight() {
		return panelHeight;
	}

	public void setPanelHeight(Integer panelHeight) {
		this.panelHeight = panelHeight;
	}

	@Column(updatable = false)
	public Integer getCenterPointX() {
		return centerPointX;
	}

	public void setCenterPointX(Integer centerPointX) {
		this.centerPointX = centerPointX;
	}

	@Column(updatable = false)
	public Integer getCenterPointY() {
		return centerPointY;
	}

	public void setCenterPointY(Integer centerPointY) {
		this.centerPointY = centerPointY;
	}

	@Column(updatable = false)
	public Integer getActualImageSizeWidth() {
		return actualImageSizeWidth;
	}

	public void setActualImageSizeWidth(Integer actualImageSizeWidth) {
		this.actualImageSizeWidth = actualImageSizeWidth;
	}

	@Column(updatable = false)
	public Integer getActualImageSizeHeight() {
		return actualImageSizeHeight;
	}

	public void setActualImageSizeHeight(Integer actualImageSizeHeight) {
		this.actualImageSizeHeight = actualImageSizeHeight;
	}

	@Column(updatable = false)
	public Integer getStackOrder() {
		return stackOrder;
	}

	public void setStackOrder(Integer stackOrder) {
		this.stackOrder = stackOrder;
	}
}
