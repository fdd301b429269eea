/*
 * Logs account 10001 in on the test server with a device, nickname and profile seeded, and opens
 * MyInfoActivity once the nickname shows. The tests then drive each row: the broadcast that
 * replaces the phone, the nickname dialog, the gender and region wheels, and the avatar picker.
 * Profile edits go through a dialog that confirm() accepts with its positive button, and they are
 * checked in the fixUserInfo request the server last recorded. Each test must call open() first,
 * because it creates the server that tearDown stops.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.ui.weme.Weme1Support.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.home.main.RankHomeFragment;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.photo.ui.PhotoUtilsActivity;
import com.welberix.app.newwheelview.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Seeds the keys the page reads: the bound IMEI, the nickname, and a profile whose gender "1"
	 * shows as 男. Waiting for the nickname ensures the asynchronous load has finished.
	 */
	private MyInfoActivity open() throws Exception {
		server = Weme1Support.server();
		Weme1Support.login("10001", "860000000000001");
		server.state.put("imei:10001", "860000000000001");
		server.state.put("nickname:10001", "老王");
		server.state.put("profile:10001", map("gender", "1", "mobile", "13800000000"));
		MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
		waitFor(() -> "老王".equals(text(activity, R.id.tv_nickname)));
		return activity;
	}

	/**
	 * Clicks the positive button of the most recent dialog and returns it. The dialog can stay
	 * open, as after an empty input, so the next lookup finds it again.
	 */
	private static Dialog confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_positive).performClick();
		return dialog;
	}

	/** The profile and the bound IMEI are shown; a bound phone reported by broadcast replaces the phone. */
	@Test
	public void showsTheProfile() throws Exception {
		MyInfoActivity activity = open();
		assertEquals("860000000000001", text(activity, R.id.tv_imei));
		assertEquals("男", text(activity, R.id.tv_gender));
		assertEquals("13800000000", text(activity, R.id.tv_phone));

		// The action is the receiver's class name, and viewname PHONETV selects the phone field.
		activity.sendBroadcast(new Intent(MyInfoActivity$UpdateUiReceiver.class.getName())
				.putExtra("viewname", "PHONETV").putExtra("phone", "13900000000"));
		// Idles the main looper so the broadcast is delivered before the assertion.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("13900000000", text(activity, R.id.tv_phone));
	}

	/** A new nickname is saved, shown and told to the rank page; an empty one is refused. */
	@Test
	public void editsTheNickname() throws Exception {
		MyInfoActivity activity = open();
		activity.findViewById(R.id.rl_nickname).performClick();
		// Confirming an empty input is refused, and the same dialog then receives the text.
		confirm();
		assertEquals("修改信息不能为空", ShadowToast.getTextOfLatestToast());

		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("小王");
		confirm();
		waitFor(() -> "小王".equals(text(activity, R.id.tv_nickname)));
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Picks the first broadcast with the rank page's user-info action from all those the app
		// sent.
		Intent told = sent.stream().filter(i -> RankHomeFragment.ACTION_USER_INFO.equals(i.getAction())).findFirst().get();
		assertEquals("小王", told.getStringExtra("nickname"));
	}

	/** A nickname the server refuses is reported and the old one stays. */
	@Test
	public void aRefusedEditIsReported() throws Exception {
		MyInfoActivity activity = open();
		// The fixUserInfo handler is replaced by one that throws WemeServer.Fail, and the page is
		// expected to toast its message.
		server.on("fixUserInfo", p -> {
			throw new WemeServer.Fail("ME18005", "输入字段不存在");
		});
		activity.findViewById(R.id.rl_nickname).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("小王");
		confirm();
		waitFor(() -> "输入字段不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("老王", text(activity, R.id.tv_nickname));
	}

	/** The gender and region wheels save the picked gender code and area code. */
	@Test
	public void picksGenderAndRegion() throws Exception {
		MyInfoActivity activity = open();
		activity.findViewById(R.id.rl_gender).performClick();
		((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_single)).setCurrentItem(1);
		confirm();
		// The null check covers the time before any fixUserInfo request arrives.
		waitFor(() -> server.last("fixUserInfo") != null && "0".equals(server.last("fixUserInfo").get("gender")));
		assertEquals("女", text(activity, R.id.tv_gender));

		activity.findViewById(R.id.rl_area).performClick();
		Dialog wheels = ShadowDialog.getLatestDialog();
		((WheelView) wheels.findViewById(R.id.wheel_province)).setCurrentItem(1);
		((WheelView) wheels.findViewById(R.id.wheel_city)).setCurrentItem(1);
		confirm();
		// The area text changes at once, while the request is awaited.
		assertEquals("深圳", text(activity, R.id.tv_areacode));
		waitFor(() -> "440300".equals(server.last("fixUserInfo").get("userAreaCode")));
	}

	/** The picked photo is uploaded as the avatar; tapping the avatar shows it large. */
	@Test
	public void uploadsThePickedAvatar() throws Exception {
		MyInfoActivity activity = open();
		activity.findViewById(R.id.rl_user_head).performClick();
		// The avatar row starts PhotoUtilsActivity for a result; the test plays the picker by
		// writing the file itself.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PhotoUtilsActivity.class.getName(), pick.getComponent().getClassName());
		// The page reads the picked image from USER_HEAD_DIR under HEAD_FILE_NAME and uploads a
		// copy with the "compress_" prefix from the same folder.
		File picked = new File(FileUtils.USER_HEAD_DIR, FileUtils.HEAD_FILE_NAME);
		picked.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(picked)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Delivers RESULT_OK to the page as if the picker had returned.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
		waitFor(() -> "主人,头像设置成功了哦".equals(ShadowToast.getTextOfLatestToast()));
		// A fresh page loads the stored avatar URL into headName, and that URL must equal the file
		// the server recorded for the upload.
		MyInfoActivity reopened = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
		waitFor(() -> server.last("uploadHeadImage").get("file").equals(reopened.headName));
		// The served bytes must match the compressed file exactly.
		try (InputStream served = new URL(reopened.headName).openStream()) {
			assertArrayEquals(Files.readAllBytes(new File(FileUtils.USER_HEAD_DIR, "compress_" + FileUtils.HEAD_FILE_NAME).toPath()), served.readAllBytes());
		}

		// Tapping iv_avatar on the first page opens the large photo view.
		activity.findViewById(R.id.iv_avatar).performClick();
		assertEquals(DisplayBigPhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
