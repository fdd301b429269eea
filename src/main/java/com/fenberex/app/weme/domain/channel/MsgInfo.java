/*
 * Mutable message body holding text content, a media URL and a list of MsgNew articles, none
 * checked for null.
 */
package com.fenberex.app.weme.domain.channel;

import java.util.List;

public class MsgInfo {
	private List<MsgNew> articles;

	private String content;

	private String media_url;

	public List<MsgNew> getArticles() {
		return articles;
	}

	public String getContent() {
		return content;
	}

	public String getMedia_url() {
		return media_url;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show through getArticles.
	 */
	public void setArticles(List<MsgNew> articles) {
		this.articles = articles;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMedia_url(String media_url) {
		this.media_url = media_url;
	}
}
