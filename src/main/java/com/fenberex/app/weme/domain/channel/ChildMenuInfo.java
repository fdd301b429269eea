package com.fenberex.app.weme.domain.channel;

/**
 * An entry of a service channel menu popup.
 */
public class ChildMenuInfo {

	private String name;
	private String url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
