/*
 * Starts the app from its launcher activity on a fresh install and expects the login screen. It
 * then seeds the server with an account, fills in and submits the login form, and expects the
 * started activities to end on the home screen. The server is started and stopped by AppScreenTest
 * around each test.
 */
package com.fenberex.app.weme;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.fenberex.app.weme.ui.home.HomeActivity;
import com.fenberex.app.weme.ui.login.activity.LoginActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start on a fresh install, then a login on the server stand-in. */
public class StartTest extends AppScreenTest {

	@Test
	public void freshInstallShowsLoginAndLoggingInReachesHome() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity screen = Launch.follow(Launch.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
		assertEquals(LoginActivity.class, screen.getClass());

		// an account with a complete profile and a bound phone, and an ad of 2 seconds
		server.state.put("account:13800000001", "20000001");
		// The entries are linked through their keys: the phone number maps to account 20000001,
		// and that ID keys the password, nickname and profile entries.
		server.state.put("password:20000001", "secret1");
		server.state.put("nickname:20000001", "小明");
		Map<String, Object> profile = new LinkedHashMap<String, Object>();
		profile.put("gender", "1");
		profile.put("userAreaCode", "110100");
		profile.put("phone", "13800000001");
		server.state.put("profile:20000001", profile);
		Map<String, Object> ad = new LinkedHashMap<String, Object>();
		ad.put("seconds", "2");
		server.state.put("adCountDown", ad);
		((TextView) screen.findViewById(R.id.et_login_account)).setText("13800000001");
		((TextView) screen.findViewById(R.id.et_login_secret)).setText("secret1");
		screen.findViewById(R.id.tv_login_entry).performClick();

		// The click only starts the login. follow runs the looper until this app has started no
		// new activity for its quiet period. Any screens between login and home, such as the ad
		// countdown, are built and passed on the way.
		screen = Launch.follow(screen);
		assertEquals(HomeActivity.class, screen.getClass());
	}
}
