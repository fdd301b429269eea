/*
 * Serializable bean for one web account entry: display data (name, title, icon, content), the page
 * url, and share data (shareUrl, shareImage) that goes with isShare. There is no logic beyond get
 * and set.
 */
package com.fenberex.app.weme.domain.weme;

import java.io.Serializable;

/**
 * A web account (service page) of the user; isShare 0 means it can't be shared.
 */
public class MyAccountInfo implements Serializable {

	/**
	 * Fixed at 1, so java.io serialization keeps reading older streams after fields are added;
	 * removing or retyping a field can still break those reads.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * Only 0 has a stated meaning; any other value is left for callers to interpret.
	 */
	private int isShare;
	private String content;
	private String icon;
	private String name;
	private String shareImage;
	private String shareUrl;
	private String title;
	private String url;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIsShare() {
		return isShare;
	}

	public void setIsShare(int isShare) {
		this.isShare = isShare;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShareImage() {
		return shareImage;
	}

	public void setShareImage(String shareImage) {
		this.shareImage = shareImage;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
