/*
 * Plain bean for one subscribable news type: from, typeId, title and the isSub flag. Because isSub
 * is a String, a check must compare text, e.g. "true".equals(isSub), which also copes with null.
 */
package com.fenberex.app.weme.domain.weme;

/**
 * A news type that can be subscribed; isSub "true" or "false".
 */
public class ChangeSubscriptionNewsInfo {

	private String from;
	private String isSub;
	private String typeId;
	private String title;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getIsSub() {
		return isSub;
	}

	public void setIsSub(String isSub) {
		this.isSub = isSub;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
