package com.fenberex.app.weme.ui.login.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServices;
import server.LoginServices;
import server.WemeServer;

/** The server stand-in for the login screens' tests, and the steps they share. */
@RunWith(RobolectricTestRunner.class)
public abstract class LoginScreenTest {
	protected final WemeServer server = LoginServices.register(ApiServices.register(new WemeServer()));

	@Before
	public void startServer() throws Exception {
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds (answers arrive there), for at most 5 s. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** The next activity the screen starts, waiting for it. */
	protected static Intent nextStarted(Activity activity) throws InterruptedException {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	protected static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** A registered account (as createCustomAccount leaves it) with a complete profile and a bound phone. */
	protected String account(String mobile, String password) {
		String accountID = "2" + mobile.substring(7);
		server.state.put("account:" + mobile, accountID);
		server.state.put("password:" + accountID, password);
		server.state.put("nickname:" + accountID, "小明");
		server.state.put("phone:" + accountID, mobile);
		Map<String, Object> profile = new LinkedHashMap<String, Object>();
		profile.put("gender", "1");
		profile.put("userAreaCode", "110100");
		profile.put("phone", mobile);
		server.state.put("profile:" + accountID, profile);
		return accountID;
	}
}
