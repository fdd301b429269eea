/*
 * Serializable bean for one news item: title, body, URL and update time, all text, with bare
 * accessors.
 */
package com.fenberex.app.weme.domain.weme;

import java.io.Serializable;

/**
 * A news item; updateTime starts with the date yyyy-MM-dd.
 */
public class SubscriptionNewsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String newsTitle;
	private String newsBody;
	private String newsURL;
	/**
	 * Taking substring(0, 10) yields the date part; a null value or one shorter than ten
	 * characters throws there.
	 */
	private String updateTime;

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getNewsBody() {
		return newsBody;
	}

	public void setNewsBody(String newsBody) {
		this.newsBody = newsBody;
	}

	public String getNewsURL() {
		return newsURL;
	}

	public void setNewsURL(String newsURL) {
		this.newsURL = newsURL;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
