/*
 * Tests the IMEI binding screen: binding a scanned IMEI, unbinding after a confirmation dialog,
 * and the 15-digit check. open starts a fresh fake server and may seed a bound IMEI for account
 * 10001. It logs in with a stale local IMEI "-1", builds the screen, and waits until the status
 * reply has replaced the local value. That way every test starts from the server's view. tearDown
 * stops the server that open created.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.ui.weme.Weme1Support.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.login.UserDao;

import google.zxing.client.android.CaptureActivity;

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
public class BoundImeiActivityTest {
	private static final String IMEI = "860000000000001";
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Each test must call open exactly once, because open assigns the server that tearDown stops.
	 */
	private BoundImeiActivity open(String boundImei) throws Exception {
		server = Weme1Support.server();
		if (boundImei != null) {
			server.state.put("imei:10001", boundImei);
		}
		// a stale local record: the status answer replaces it, in the database and on the screen
		Weme1Support.login("10001", "-1");
		BoundImeiActivity activity = Robolectric.buildActivity(BoundImeiActivity.class).setup().get();
		// When nothing is bound, the status reply is expected to store "0" locally.
		String known = boundImei == null ? "0" : boundImei;
		waitFor(() -> known.equals(savedImei()));
		// A short pause followed by idle runs any main-looper work queued meanwhile, so the screen
		// is settled before the test acts.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String savedImei() {
		// Reads the IMEI saved on the local user row keyed "login".
		return new UserDao(RuntimeEnvironment.getApplication()).queryByLogin("login").imei;
	}

	/** The scanner's result fills the IMEI; binding saves it, here and on the server, and shows its QR code. */
	@Test
	public void bindsTheScannedImei() throws Exception {
		BoundImeiActivity activity = open(null);
		activity.findViewById(R.id.title_bar_action_imageview).performClick();
		// The title-bar action starts the scanner for a result. receiveResult then hands back a
		// "result" extra holding the IMEI, as the scanner would.
		Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", IMEI));
		activity.findViewById(R.id.bound_imei_input_button).performClick();

		waitFor(() -> activity.findViewById(R.id.bound_imei_imeiinfo_ll).getVisibility() == View.VISIBLE);
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		assertEquals("IMEI:" + IMEI, text(activity, R.id.bound_imei_imei_textview));
		assertEquals(IMEI, server.state.get("imei:10001"));
		assertEquals(IMEI, savedImei());
	}

	/** The bound IMEI is shown; unbinding after the confirmation brings back the input form. */
	@Test
	public void unbindsAfterConfirmation() throws Exception {
		BoundImeiActivity activity = open(IMEI);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bound_imei_imeiinfo_ll).getVisibility());
		activity.findViewById(R.id.bound_imei_unbund_button).performClick();
		// Confirms through the latest dialog's positive button; the unbind request follows only
		// this confirmation.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();

		waitFor(() -> activity.findViewById(R.id.bound_imei_input_ll).getVisibility() == View.VISIBLE);
		assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
		assertFalse(server.state.containsKey("imei:10001"));
	}

	/** An IMEI that is not 15 digits long is refused before any request. */
	@Test
	public void refusesAShortImei() throws Exception {
		BoundImeiActivity activity = open(null);
		((EditText) activity.findViewById(R.id.bound_imei_input_edittext)).setText("86000000000000");
		activity.findViewById(R.id.bound_imei_input_button).performClick();
		assertEquals("请输入15位的IMEI", ShadowToast.getTextOfLatestToast());
		// last returns null when no call was recorded, so no bindImei request was sent.
		assertEquals(null, server.last("bindImei"));
	}
}
