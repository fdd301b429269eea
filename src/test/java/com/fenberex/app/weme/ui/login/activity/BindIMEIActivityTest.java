/*
 * Tests BindIMEIActivity, where a newly registered user binds a device IMEI and is then logged in.
 * start() passes the mobile, password and new account ID as extras. The main test scans an IMEI
 * through CaptureActivity, binds it and expects HomeActivity, the server entry "imei:<account>",
 * and a user saved under the login "login". A second test checks the length rule before any
 * request is made.
 */
package com.fenberex.app.weme.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.login.StartDao;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.StartInfo;
import com.fenberex.app.weme.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import google.zxing.client.android.CaptureActivity;

public class BindIMEIActivityTest extends LoginScreenTest {

	/**
	 * These three extras are what the screen uses to bind and then log in.
	 */
	private BindIMEIActivity start(String accountID) {
		Intent intent = new Intent().putExtra("mobile", "13900000002").putExtra("passWord", "secret2")
				.putExtra("newUserAccountID", accountID);
		return Robolectric.buildActivity(BindIMEIActivity.class, intent).setup().get();
	}

	@Test
	public void scannedImeiIsBoundAndTheUserLoggedIn() throws Exception {
		// account() builds the ID as "2" plus the number from index 7 on. For 13900000002 that
		// gives "20002".
		String accountID = account("13900000002", "secret2");
		new StartDao(RuntimeEnvironment.getApplication()).replaceStart(new StartInfo()); // as LoginActivity leaves it
		BindIMEIActivity activity = start(accountID);
		click(activity, R.id.btn_tosearch);
		Intent scan = shadowOf(activity).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// The scanned value is fed back as the capture result and must land in the IMEI field, as
		// the next assertion checks.
		shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "860000000000001"));
		assertEquals("860000000000001", ((TextView) activity.findViewById(R.id.edittext_bind_imei)).getText().toString());
		click(activity, R.id.btn_bind_imei);

		assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		assertEquals("860000000000001", server.state.get("imei:" + accountID));
		assertEquals(accountID, new UserDao(activity).queryByLogin("login").accountID);
	}

	@Test
	public void imeiMustHave15Digits() {
		// The ID does not matter here, because the five-digit "86000" is refused before anything
		// is sent.
		BindIMEIActivity activity = start("20000002");
		type(activity, R.id.edittext_bind_imei, "86000");
		click(activity, R.id.btn_bind_imei);
		// Only a 15-digit value passes. Shorter input gets this toast.
		assertEquals("请输入15位的IMEI", ShadowToast.getTextOfLatestToast());
	}
}
