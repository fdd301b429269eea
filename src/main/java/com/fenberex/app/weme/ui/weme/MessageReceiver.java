/*
 * Broadcast receiver tied to MyMessageActivity that reloads the message list when a "mymessage"
 * action arrives. It resets the page number to 1 and queries the first page of 10 messages for the
 * current account. The query uses a type-0 MessageRequestCallback, which replaces the list, and a
 * new-message toast is shown.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;

class MessageReceiver extends BroadcastReceiver
{
	final MyMessageActivity activity;

	MessageReceiver(MyMessageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Title, message and extras start as empty strings and are replaced only when the intent
		// carries a non-empty value. The refresh below does not read any of them.
		String msgTitle = "";
		String msgJson = "";
		String extrasJson = "";
		if (!ObjectUtils.isEmpty(intent.getStringExtra("title")))
		{
			msgTitle = intent.getStringExtra("title");
		}
		if (!ObjectUtils.isEmpty(intent.getStringExtra("message")))
		{
			msgJson = intent.getStringExtra("message");
		}
		if (!ObjectUtils.isEmpty(intent.getStringExtra("extras")))
		{
			extrasJson = intent.getStringExtra("extras");
		}

		// 处理自定义通知
		if ("mymessage".equals(intent.getAction()))
		{
			// The page number is reset before the query so that it asks for page 1, which fits
			// type 0 clearing the list instead of appending to it.
			activity.pageNumber = 1;
			MessageRequestCallback callback = new MessageRequestCallback(activity, 0);
			AccountApi.queryMessageCentre(activity, App.getInstance()
					.getUserInfo().accountID, String
					.valueOf(activity.pageNumber), "10", null, callback);
			ToastUtils.showShort(activity.getApplicationContext(),
					"亲，你有新消息咯");

		}
	}
}
