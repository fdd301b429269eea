package com.fenberex.app.weme.domain.channel;

import java.util.List;

/**
 * A bottom menu of a service channel; with sub buttons it opens a popup, else its url.
 */
public class ServerMenuInfo {

	private String name;
	private String url;
	private List<ChildMenuInfo> sub_button;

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

	public List<ChildMenuInfo> getSub_button() {
		return sub_button;
	}

	public void setSub_button(List<ChildMenuInfo> sub_button) {
		this.sub_button = sub_button;
	}
}
