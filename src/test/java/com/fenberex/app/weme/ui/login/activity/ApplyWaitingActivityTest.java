/*
 * Tests that ApplyWaitingActivity, with a pending link saved through OnLineDao, reacts to the
 * acceptance push. The test sends the same broadcast JPush delivers, with the title
 * "startOnline_success" and a JSON body. It then expects FamilyActivity to open with FROM "FIRST",
 * the stored link to be rewritten from the message, and the waiting screen to finish.
 */
package com.fenberex.app.weme.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenberex.app.weme.dao.login.OnLineDao;
import com.fenberex.app.weme.domain.login.OnLineInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

public class ApplyWaitingActivityTest extends LoginScreenTest {

	@Test
	public void acceptancePushOpensTheChat() throws Exception {
		// The link must be saved before the activity is built, so there is a stored link for the
		// push to update.
		OnLineInfo link = new OnLineInfo();
		link.setReceiveAccount("13800000001");
		link.setPhoneImei("000000000000");
		new OnLineDao(RuntimeEnvironment.getApplication()).saveOnLine(link);
		ApplyWaitingActivity activity = Robolectric.buildActivity(ApplyWaitingActivity.class).setup().get();

		// the push as JPush hands it to the app's receiver
		activity.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.putExtra(JPushInterface.EXTRA_TITLE, "startOnline_success")
				.putExtra(JPushInterface.EXTRA_MESSAGE, "{\"msgContent\":{\"nickname\":\"爸爸\",\"senderAccountID\":\"20000001\"}}"));

		Intent next = nextStarted(activity);
		assertEquals(FamilyActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("FIRST", next.getStringExtra("FROM"));
		OnLineInfo saved = new OnLineDao(activity).queryOnLine();
		// The receive account changes from the typed 13800000001 to the senderAccountID 20000001
		// in the push body, and the nickname is taken from the same body.
		assertEquals("20000001", saved.getReceiveAccount());
		assertEquals("爸爸", saved.getReceiveNickName());
		assertTrue(activity.isFinishing());
	}
}
