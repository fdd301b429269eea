/*
 * Holds one article's description text and picture URL; both stay null until their setters run.
 */
package com.fenberex.app.weme.domain.channel;

/**
 * An article of a service channel message.
 */
public class MsgNew {

	private String description;
	private String picurl;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
}
