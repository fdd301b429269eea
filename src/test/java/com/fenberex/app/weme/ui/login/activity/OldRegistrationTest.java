/*
 * Robolectric tests walk the older registration screens against a local WemeServer that each test
 * gets fresh. Each test builds one screen with string extras, types into its fields and clicks its
 * next button. When the step goes through the server, the test then waits for the next started
 * activity and checks its target class, its extras and what the server recorded. The server keeps
 * values in its state map under keys such as "password:<accountID>", and `last(name)` returns the
 * parameters of the latest request of that name, or null if none came. The server is stopped after
 * every test.
 */
package com.fenberex.app.weme.ui.login.activity;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.ui.base.OldScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.OldScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.WemeServer;

/** The older registration chain: user info, IMEI binding, deposit password, and password reset. */
@RunWith(RobolectricTestRunner.class)
public class OldRegistrationTest {
	/**
	 * Replaced in every setUp, so state written by one test never reaches the next.
	 */
	private WemeServer server;

	@Before
	public void setUp() throws Exception {
		// Comes from OldScreens, so all the old screens talk to the same kind of server; the tests
		// only read and seed its state.
		server = OldScreens.server();
		Thread.sleep(600); // the screens' double-click guard is static: let an earlier test's tap age
	}

	@After
	public void tearDown() {
		// Runs even when a test fails, so a failed test still leaves no running server behind.
		server.stop();
	}

	/**
	 * Extras are read as key/value pairs, so ("ACCOUNT_ID", "10001") puts one string extra; an odd
	 * count throws at extras[i + 1]. setup() takes the activity through create, start and resume,
	 * so its views are ready on return.
	 */
	private static <T extends Activity> T start(Class<T> cls, String... extras) {
		Intent intent = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/**
	 * Sets the text directly, without key events, before the click that reads it.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Waits for the activity's next start and returns it. */
	private static Intent next(Activity activity) throws InterruptedException {
		// A one-slot array because the lambda can't assign a local; each poll stores what
		// `started` returned and stops once it is non-null, so the caller gets the intent that
		// ended the wait.
		Intent[] intent = new Intent[1];
		waitFor(() -> (intent[0] = started(activity)) != null);
		return intent[0];
	}

	@Test
	public void userInfoCreatesTheAccountAndGoesOnToTheImei() throws Exception {
		// MOBLE_NUMBER and YAN_ZHEN_MA are the extras this screen reads; the test later finds the
		// code in the request and the number in the server's state.
		LoginSettingUserInfoActivity activity = start(LoginSettingUserInfoActivity.class,
				"MOBLE_NUMBER", "13800138000", "YAN_ZHEN_MA", "1234");
		type(activity, R.id.login_nickNameEt, "小明");
		type(activity, R.id.login_passwordEt, "secret1");
		type(activity, R.id.login_repasswordEt, "secret1");
		activity.findViewById(R.id.login_userInfoNextTv).performClick();

		// Creating the account is a server round trip, so the next screen is awaited, not read at
		// once.
		Intent intent = next(activity);
		assertEquals(LoginBundleImeiActivity.class.getName(), intent.getComponent().getClassName());
		// The new screen's ACCOUNT_ID extra is the id the server gave the account, so it is used
		// to build each state key.
		assertEquals("小明", server.state.get("nickname:" + intent.getStringExtra("ACCOUNT_ID")));
		assertEquals("1234", server.last("addCustomAccount").get("verificationCode"));
		assertEquals("secret1", server.state.get("password:" + intent.getStringExtra("ACCOUNT_ID")));
		assertEquals("13800138000", server.state.get("phone:" + intent.getStringExtra("ACCOUNT_ID")));
	}

	@Test
	public void userInfoRefusesTwoDifferentPasswords() {
		LoginSettingUserInfoActivity activity = start(LoginSettingUserInfoActivity.class,
				"MOBLE_NUMBER", "13800138000", "YAN_ZHEN_MA", "1234");
		type(activity, R.id.login_nickNameEt, "小明");
		type(activity, R.id.login_passwordEt, "secret1");
		type(activity, R.id.login_repasswordEt, "secret2");
		activity.findViewById(R.id.login_userInfoNextTv).performClick();

		// The mismatch is caught before any request: the toast shows and no addCustomAccount call
		// was recorded.
		assertEquals("两次密码不一样", ShadowToast.getTextOfLatestToast());
		assertNull(server.last("addCustomAccount"));
	}

	@Test
	public void imeiIsCheckedAndBoundThenTheDepositPasswordIsAsked() throws Exception {
		LoginBundleImeiActivity activity = start(LoginBundleImeiActivity.class, "ACCOUNT_ID", "10001");
		type(activity, R.id.login_imeiEt, "356938035643809");
		activity.findViewById(R.id.login_imieNextTv).performClick();

		Intent intent = next(activity);
		assertEquals(LoginSettingYaJinMiMaActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("356938035643809", intent.getStringExtra("IMEI"));
		assertEquals("356938035643809", server.state.get("imei:10001"));
	}

	@Test
	public void anImeiBoundBeforeIsRefused() throws Exception {
		// Binds the same IMEI to another account, 10002, so the server's check finds it taken.
		server.state.put("imei:10002", "356938035643809");
		LoginBundleImeiActivity activity = start(LoginBundleImeiActivity.class, "ACCOUNT_ID", "10001");
		type(activity, R.id.login_imeiEt, "356938035643809");
		activity.findViewById(R.id.login_imieNextTv).performClick();

		// The refusal arrives from the server, so the toast is awaited. The later binding request
		// must then never have been sent.
		waitFor(() -> "该IMEI已经被绑定".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(server.last("userBindAccountWelberix"));
	}

	@Test
	public void depositPasswordIsSavedThenLoginOpens() throws Exception {
		LoginSettingYaJinMiMaActivity activity = start(LoginSettingYaJinMiMaActivity.class,
				"ACCOUNT_ID", "10001", "IMEI", "356938035643809");
		// Three characters, below the six the screen asks for, so the first click only shows a
		// toast and starts no request.
		type(activity, R.id.login_settingYaJinMiMaEt, "abc");
		activity.findViewById(R.id.login_nextTv).performClick();
		assertEquals("押金密码不能小于六位数", ShadowToast.getTextOfLatestToast());

		Thread.sleep(600); // a second tap within 500 ms counts as a double click and is dropped
		type(activity, R.id.login_settingYaJinMiMaEt, "abc123");
		activity.findViewById(R.id.login_nextTv).performClick();
		Intent intent = next(activity);
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("abc123", server.state.get("depositPassword:10001"));
	}

	@Test
	public void resetSendsTheNewPasswordThenLoginOpens() throws Exception {
		LoginResetSecritActivity activity = start(LoginResetSecritActivity.class, "ACCOUNT_ID", "10001");
		// The reset screen uses the same field and button ids as the user info screen.
		type(activity, R.id.login_passwordEt, "newpass");
		type(activity, R.id.login_repasswordEt, "newpass");
		activity.findViewById(R.id.login_userInfoNextTv).performClick();

		Intent intent = next(activity);
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("newpass", server.state.get("password:10001"));
	}
}
