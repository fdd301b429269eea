/*
 * Sends a JPush custom-message broadcast titled receiveMessage_online while FamilyActivity is
 * marked not in the foreground, then inspects notification id 1. Its content intent must open
 * FamilyActivity with From set to notification and the title set. A second message must replace
 * that intent with one carrying the new message text.
 */
package com.fenberex.app.weme.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fenberex.app.weme.ui.login.activity.FamilyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class WEMEReceiverTest {

	@Test
	public void familyMessageOutsideTheChatBecomesANotificationThatOpensIt() {
		Application app = RuntimeEnvironment.getApplication();
		// The test clears the static isForeground flag so the message arrives as if the chat
		// screen were closed.
		FamilyActivity.isForeground = false;
		app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.putExtra(JPushInterface.EXTRA_TITLE, "receiveMessage_online")
				.putExtra(JPushInterface.EXTRA_MESSAGE, "{\"msgContent\":{}}"));
		// The broadcast is delivered on the main looper, so idling it runs the receiver before the
		// notification is read.
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(1);
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(FamilyActivity.class.getName(), opens.getComponent().getClassName());
		assertEquals("notification", opens.getStringExtra("From"));
		assertEquals("receiveMessage_online", opens.getStringExtra("title"));

		// A second message replaces the first: tapping opens the new one.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.putExtra(JPushInterface.EXTRA_TITLE, "receiveMessage_online")
				.putExtra(JPushInterface.EXTRA_MESSAGE, "{\"msgContent\":{\"second\":1}}"));
		shadowOf(Looper.getMainLooper()).idle();
		// The notification is looked up again under id 1 because the second message's post
		// replaces it.
		opens = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
		assertEquals("{\"msgContent\":{\"second\":1}}", opens.getStringExtra("message"));
	}
}
