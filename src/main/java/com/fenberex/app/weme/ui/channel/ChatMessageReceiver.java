/*
 * Receives "chatmessage" broadcasts for ChatActivity and parses the pushed message into a
 * ChatMessageInfo. It appends the message to the chat adapter, scrolls the list to the newest row
 * and saves the message through chatDao under the current account and the conversation partner.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.ChatMessageInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;

class ChatMessageReceiver extends BroadcastReceiver {
	
	final ChatActivity activity;
	
	ChatMessageReceiver(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String title = intent.getStringExtra("title");
		String message = intent.getStringExtra("message");
		String extras = intent.getStringExtra("extras");
		// Only this action is handled; the message extra is parsed in two steps, with
		// ResponseParser extracting the param that ChannelJsonParser turns into a ChatMessageInfo.
		if ("chatmessage".equals(intent.getAction())) {
			ChatMessageInfo info = ChannelJsonParser.parseChatMessage(ResponseParser.parseMyMessageInfo(message).getParam());
			activity.chatAdapter.addMessage(info);
			// getCount() - 1 is the last row, so the message just added is scrolled into view.
			activity.listView.setSelection(activity.listView.getCount() - 1);
			activity.chatDao.saveMessageFor(info, App.getInstance().getUserInfo().accountID, activity.talkAccountId);
		}
	}

}
