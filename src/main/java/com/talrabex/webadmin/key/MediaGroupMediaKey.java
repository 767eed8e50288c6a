/*
 * Value-type composite key made of a media group id and a media id, embeddable in an entity and
 * compared on both parts.
 */
package com.talrabex.webadmin.key;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

@Embeddable
public class MediaGroupMediaKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer mediaGroupId;
	private String mediaId;

	public MediaGroupMediaKey() {

	}

	public MediaGroupMediaKey(Integer mediaGroupId, String mediaId) {
		this.mediaGroupId = mediaGroupId;
		this.mediaId = mediaId;
	}

	public Integer getMediaGroupId() {
		return mediaGroupId;
	}

	public void setMediaGroupId(Integer mediaGroupId) {
		this.mediaGroupId = mediaGroupId;
	}

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	@Override
	public int hashCode() {
		int hash = 7;
		// Starts at 7 and multiplies by 47 before adding each part's hash, with a null part adding
		// 0; with both parts null the result is 47*(47*7)=15463.
		hash = 47 * hash + (mediaId != null ? mediaId.hashCode() : 0);
		hash = 47 * hash + (mediaGroupId != null ? mediaGroupId.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object instance) {
		if (instance == null) {
			return false;
		}
		if (!(instance instanceof MediaGroupMediaKey)) {
			return false;
		}
		MediaGroupMediaKey other = (MediaGroupMediaKey) instance;
		// Objects.equals treats two nulls as equal, matching hashCode's use of 0 for null parts,
		// so equal keys always hash alike.
		if (!Objects.equals(this.getMediaGroupId(), other.getMediaGroupId())) {
			return false;
		}
		if (!Objects.equals(this.getMediaId(), other.getMediaId())) {
			return false;
		}
		return true;
	}
}
