/*
 * Runs as a Runnable against the activity's shared message list and adapter, appending the older
 * records to the end of messageList.
 */
package com.fenberex.app.weme.ui.login.activity;

import com.fenberex.app.weme.domain.login.FamilyMessageInfo;

import java.util.List;

/**
 * 下拉刷新：从本地数据库读出比列表中最早一条更早的通话记录（第一次为全部记录）加入列表
 */
class FamilyRefreshTask implements Runnable {

	final FamilyActivity activity;

	FamilyRefreshTask(FamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Finds the smallest createTime in the list; with an empty list it stays
		// Integer.MAX_VALUE, so the query covers every stored record.
		int before = Integer.MAX_VALUE;
		for (FamilyMessageInfo message : activity.messageList) {
			before = Math.min(before, message.getCreateTime());
		}
		if (activity.onlineInfo != null) {
			List<FamilyMessageInfo> older = activity.messageDao.queryByImeiBefore(activity.onlineInfo,
					String.valueOf(before));
			if (older != null) {
				activity.messageList.addAll(older);
				if (activity.messageAdapter != null) {
					activity.messageAdapter.setMessages(activity.messageList);
				}
			}
		}
		// The refresh indicator stops even when onlineInfo is null or the query returns null.
		activity.listView.stopRefresh();
	}
}
