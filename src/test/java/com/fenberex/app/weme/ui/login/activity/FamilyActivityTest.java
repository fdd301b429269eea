/*
 * Tests FamilyActivity, the chat with a linked account. The first test stores an OnLineInfo link
 * and seeds one voice message under "messages:<receiveAccount>:<imei>", which is the key built
 * from that link. It also makes binding RecorderService return a RecorderBinder around a service
 * set up by Robolectric. It then checks the tip dialog width and the loaded message, holds the
 * record button for at least two seconds, and expects a sent message appended through the server's
 * "appConnectSendWeibo" call. The second test opens the screen with nothing stored.
 */
package com.fenberex.app.weme.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.login.OnLineDao;
import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.domain.login.OnLineInfo;
import com.fenberex.app.weme.ui.login.service.RecorderBinder;
import com.fenberex.app.weme.ui.login.service.RecorderService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class FamilyActivityTest extends LoginScreenTest {

	/** Opened as ApplyOnLineActivity opens it after a link: the tip, two thirds of the screen wide, then the messages. */
	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void messagesOfTheLinkedAccountShowAndAHeldRecordingIsSent() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		OnLineInfo link = new OnLineInfo();
		// Account type, receive account and IMEI shape the message key and the send request. The
		// phone nickname is checked on the sent message.
		link.setAccountType(1);
		link.setReceiveAccount("20000001");
		link.setReceiveNickName("爸爸");
		link.setPhoneImei("000000000000");
		link.setPhoneNickName("宝宝");
		new OnLineDao(app).saveOnLine(link);
		Map<String, Object> message = new LinkedHashMap<String, Object>();
		message.put("accountID", "20000001");
		message.put("createTime", "1700000000");
		message.put("fileDuration", "3");
		message.put("fileURL", "http://voice.example/1.amr");
		message.put("nickName", "爸爸");
		message.put("phoneImei", "000000000000");
		List<Object> messages = new ArrayList<Object>();
		messages.add(message);
		// The account and IMEI in this key must match the link saved above, or the screen loads
		// nothing.
		server.state.put("messages:20000001:000000000000", messages);
		// Under Robolectric, bindService on this component is answered with the given binder. The
		// activity therefore gets a working recorder without a real service start.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecorderService.class),
				new RecorderBinder(Robolectric.setupService(RecorderService.class)));

		FamilyActivity activity = Robolectric.buildActivity(FamilyActivity.class, new Intent().putExtra("TIPS", "YES")).setup().get();
		// 320 is two thirds of 480 pixels at mdpi. The tip is the first dialog shown.
		assertEquals(320, ShadowDialog.getShownDialogs().get(0).getWindow().getAttributes().width);
		waitFor(() -> activity.messageAdapter.getCount() == 1);
		// The seeded "fileURL" is read back as the item's media URL.
		assertEquals("http://voice.example/1.amr", ((FamilyMessageInfo) activity.messageAdapter.getItem(0)).getMediaUrl());

		View record = activity.findViewById(R.id.bt_record);
		// ACTION_DOWN starts recording. The test waits on the activity's recordSeconds counter
		// before lifting, so the recording runs at least two seconds.
		record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		waitFor(() -> activity.recordSeconds >= 2);
		// ACTION_UP ends the recording and sends it.
		record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

		// The sent recording is appended after the loaded message, at index 1.
		waitFor(() -> activity.messageAdapter.getCount() == 2);
		assertEquals("20000001", server.last("appConnectSendWeibo").get("receiveAccount"));
		FamilyMessageInfo sent = (FamilyMessageInfo) activity.messageAdapter.getItem(1);
		// The sent item has message type "1" and send status 0, and it carries the link's phone
		// nickname.
		assertEquals("1", sent.getMessageType());
		assertEquals(0, sent.getSendStatus());
		assertEquals("宝宝", sent.getPhoneNickName());
	}

	/** Opened as SplashLoginCallback opens it when the server reports a link that is not stored here. */
	@Test
	public void opensWithNoStoredLink() {
		// Nothing is saved through OnLineDao, so the screen must open with a null onlineInfo and
		// an empty list.
		FamilyActivity activity = Robolectric.buildActivity(FamilyActivity.class).setup().get();
		assertEquals(null, activity.onlineInfo);
		assertEquals(0, activity.messageAdapter.getCount());
	}
}
