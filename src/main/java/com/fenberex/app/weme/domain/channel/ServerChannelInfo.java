package com.fenberex.app.weme.domain.channel;

import java.util.List;

/**
 * The menus of a service channel.
 */
public class ServerChannelInfo {

	private List<RecordsMenuInfo> list;

	public List<RecordsMenuInfo> getList() {
		return list;
	}

	public void setList(List<RecordsMenuInfo> list) {
		this.list = list;
	}
}
