/*
 * Robolectric tests of the screen that asks a WeChat-logged-in account for a phone number. `start`
 * sets the app's user to an account with an empty phone, builds the screen, types a number and
 * asks for an SMS code. The tests then either bind with the code the server stored or hit a number
 * owned by another account. In that case the screen offers a dialog that leads to the login
 * screen.
 */
package com.fenberex.app.weme.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.login.StartDao;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WXAcoountActivityTest extends LoginScreenTest {

	/** The screen as LoginFlowCallback opens it after a WeChat login of an account without a phone. */
	private WXAcoountActivity start(String phone) {
		// Must be set before the activity is built, since the screen works for the app's current
		// user, here account 20000005.
		App.getInstance().setUserInfo(new UserInfo("20000005", "微信用户", ""));
		WXAcoountActivity activity = Robolectric.buildActivity(WXAcoountActivity.class).setup().get();
		type(activity, R.id.wx_account_phone_edit, phone);
		click(activity, R.id.wx_account_code_button);
		return activity;
	}

	@Test
	public void smsCodeBindsThePhoneAndAsksForTheProfile() throws Exception {
		WXAcoountActivity activity = start("13500000005");
		waitForToast("验证码已发送");
		// The code is read back from the server's state under "code:<phone>", after the toast
		// shows that it was sent.
		type(activity, R.id.wx_account_code_edit, (String) server.state.get("code:13500000005"));
		click(activity, R.id.wx_account_bind_button);

		Intent next = nextStarted(activity);
		assertEquals(CompletePersonInfoActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isWx", false));
		assertEquals("13500000005", server.state.get("phone:20000005"));
		// After binding, the start record with id 1 saved by StartDao holds mode 3.
		assertEquals(3, new StartDao(activity).queryStart(1).mode);
	}

	@Test
	public void phoneOfAnotherAccountOffersItsLogin() throws Exception {
		// Registers the phone to a separate account first, so the code request finds it taken.
		account("13500000006", "secret6");
		WXAcoountActivity activity = start("13500000006");
		// The taken-number answer comes back from the server, so the test waits until the latest
		// dialog is a CustomDialog before pressing its positive button.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();

		assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
	}
}
