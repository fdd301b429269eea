package com.fenberex.app.weme.domain.channel;

import java.util.List;

/**
 * The messages of a service channel.
 */
public class ServerMsgInfo {

	private List<RecordsMsgInfo> list;

	public List<RecordsMsgInfo> getList() {
		return list;
	}

	public void setList(List<RecordsMsgInfo> list) {
		this.list = list;
	}
}
