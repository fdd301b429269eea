/*
 * Describes one ad entry with app name, picture url, url, redirect url, close, remark and seconds,
 * all kept as strings. The private int id carries afinal's @Id primary-key annotation. The other
 * fields are public and also have plain getters and setters.
 */
package com.fenberex.app.weme.domain.more;

import net.tsz.afinal.annotation.sqlite.Id;

public class AdsInfo {
	@Id
	private int id;
	public String appName;
	public String close;
	public String picUrl;
	public String remark;
	/**
	 * Held as a string, so callers must parse it before any numeric use; null or non-numeric text
	 * has to be handled there.
	 */
	public String seconds;
	public String url;
	public String urlRedirect;

	public String getAppName() {
		return appName;
	}

	public String getClose() {
		return close;
	}

	public int getId() {
		return id;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getRemark() {
		return remark;
	}

	public String getSeconds() {
		return seconds;
	}

	public String getUrl() {
		return url;
	}

	public String getUrlRedirect() {
		return urlRedirect;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setClose(String close) {
		this.close = close;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSeconds(String seconds) {
		this.seconds = seconds;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrlRedirect(String urlRedirect) {
		this.urlRedirect = urlRedirect;
	}
}
