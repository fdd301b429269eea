package com.fenberex.app.weme.ui.login.activity;

import android.app.Activity;
import android.widget.TextView;

import com.fenberex.app.weme.AppScreenTest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.shadows.ShadowToast;

/** The steps the login screens' tests share, on the server stand-in with every service. */
public abstract class LoginScreenTest extends AppScreenTest {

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
