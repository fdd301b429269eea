/*
 * Robolectric test that sends a silent text share to the WeChat platform, runs the main looper's
 * pending work, and checks the notification left behind: its title is the one passed to
 * setNotification and its text reports a failed share.
 */
package com.fenberex.app.onekeyshare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.fenberex.app.weme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.sharesdk.wechat.friends.Wechat;

@RunWith(RobolectricTestRunner.class)
public class OnekeyShareTest {

	@Test
	public void shareGoesToTheChosenPlatformAndItsOutcomeIsNotified() {
		Context context = RuntimeEnvironment.getApplication();
		OnekeyShare oks = new OnekeyShare();
		oks.setPlatform(Wechat.NAME);
		oks.setText("text");
		oks.setNotification(R.drawable.ic_launcher, "道客快分享");
		oks.setSilent(true);
		oks.show(context);
		// Runs the tasks posted to the main thread, where the outcome notification is posted.
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Fails with an index error if no notification was posted.
		Notification n = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("道客快分享", shadowOf(n).getContentTitle().toString());
		assertEquals("分享失败", shadowOf(n).getContentText().toString());
	}
}
