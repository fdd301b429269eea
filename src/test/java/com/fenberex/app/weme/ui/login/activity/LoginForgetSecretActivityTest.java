/*
 * Tests LoginForgetSecretActivity, which resets a password through an SMS code. The reset test
 * requests a code for a known number, types the code the server stored with the new password
 * twice, and expects the server's "password:<account>" entry to change and the screen to finish. A
 * number with no account gets no code and a toast. Sleeps keep taps at least 0.6 s apart, because
 * closer taps are dropped.
 */
package com.fenberex.app.weme.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenberex.app.weme.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginForgetSecretActivityTest extends LoginScreenTest {

	/** Taps closer than 0.5 s count as one, also across tests (APPUtils keeps the last tap in a static). */
	@Before
	@After
	public void pauseBetweenTaps() throws InterruptedException {
		// 600 ms is just over the 0.5 s window, so a tap at the start of one test is not dropped
		// because of a tap at the end of the last.
		Thread.sleep(600);
	}

	@Test
	public void smsCodeResetsThePassword() throws Exception {
		// Seeds account 20001 with the old password, so the server can check the change.
		String accountID = account("13800000001", "old-secret");
		LoginForgetSecretActivity activity = Robolectric.buildActivity(LoginForgetSecretActivity.class).setup().get();
		type(activity, R.id.login_forget_secret_phone_edit, "13800000001");
		click(activity, R.id.login_forget_secret_submit_button);
		waitForToast("验证码已发送");
		// The code is readable only after the "sent" toast.
		type(activity, R.id.login_forget_secret_code_edit, (String) server.state.get("code:13800000001"));
		type(activity, R.id.login_forget_secret_pwd_edit, "new-secret");
		type(activity, R.id.login_forget_secret_pwd_confirm_edit, "new-secret");
		Thread.sleep(600); // taps closer than 0.5 s are dropped
		click(activity, R.id.login_forget_secret_reset_pwd_button);

		waitForToast("设置密码成功");
		// The server entry now holds the new password.
		assertEquals("new-secret", server.state.get("password:" + accountID));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unknownPhoneGetsNoCode() throws Exception {
		LoginForgetSecretActivity activity = Robolectric.buildActivity(LoginForgetSecretActivity.class).setup().get();
		// No account() call, so the server has no account for this number.
		type(activity, R.id.login_forget_secret_phone_edit, "13800000009");
		click(activity, R.id.login_forget_secret_submit_button);
		waitForToast("用户不存在");
	}
}
