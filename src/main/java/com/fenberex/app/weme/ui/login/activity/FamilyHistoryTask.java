/*
 * Runs on a background thread. Only messages saved here reach the list, so a message already
 * stored under the same media url is skipped and duplicates from the server never appear twice.
 */
package com.fenberex.app.weme.ui.login.activity;

import com.fenberex.app.weme.domain.login.FamilyMessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 把服务器取来的消息中本地还没有的（按语音地址）存入数据库，再在界面线程加入聊天列表
 */
class FamilyHistoryTask extends Thread {

	final FamilyActivity activity;
	final List<FamilyMessageInfo> messages;

	FamilyHistoryTask(FamilyActivity activity, List<FamilyMessageInfo> messages) {
		this.activity = activity;
		this.messages = messages;
	}

	@Override
	public void run() {
		final List<FamilyMessageInfo> saved = new ArrayList<FamilyMessageInfo>();
		for (FamilyMessageInfo message : messages) {
			if (activity.messageDao.queryByMediaUrl(message.getMediaUrl()) == null) {
				activity.messageDao.saveMessage(message);
				saved.add(message);
			}
		}
		// List and adapter changes are posted to the UI thread; newMessages is replaced by this
		// batch alone, not added to.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.newMessages = saved;
				activity.messageList.addAll(saved);
				activity.messageAdapter.setMessages(activity.messageList);
			}
		});
	}
}
