/*
 * Links one media item to one media group and stores its position as mediaSequence, saved as a
 * MEDIAGROUPMEDIAMAP row whose key is the pair of group id and media id.
 */
package com.talrabex.webadmin.domain;

import com.talrabex.webadmin.key.MediaGroupMediaKey;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table( name="MEDIAGROUPMEDIAMAP" )
@IdClass( MediaGroupMediaKey.class )
public class MediaGroupMediaMap implements Serializable {

    private static final long serialVersionUID = 1L;

	@Id
    private Integer mediaGroupId;
	@Id 
    private String mediaId;
    private Integer mediaSequence;
         
    /**
     * This join column is the same mediaGroupId column the key field fills, so it is neither
     * inserted nor updated here: the column is written only through mediaGroupId.
     */
    @ManyToOne
    @JoinColumn( name="mediaGroupId", insertable=false, updatable=false, nullable=false )
    private MediaGroup mg;
    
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

	public Integer getMediaSequence() {
		return mediaSequence;
	}
	
	public void setMediaSequence(Integer mediaSequence) {
		this.mediaSequence = mediaSequence;
	}
	
}
