/*
 * Checks where the launcher screen leads for each saved start mode. Each test seeds the fake
 * server and the local stores, then writes a StartInfo through start. route builds SplashActivity
 * and lets Launch.follow return the activity reached, which the test compares by class. Mode 1 is
 * tried with a matching and a changed password, mode 2 with a live link record, and mode 3 with a
 * union id.
 */
package com.fenberex.app.weme.ui.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.fenberex.app.weme.AppScreenTest;
import com.fenberex.app.weme.Launch;
import com.fenberex.app.weme.dao.login.LoginDao;
import com.fenberex.app.weme.dao.login.OnLineDao;
import com.fenberex.app.weme.dao.login.StartDao;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.LoginInfo;
import com.fenberex.app.weme.domain.login.OnLineInfo;
import com.fenberex.app.weme.domain.login.StartInfo;
import com.fenberex.app.weme.ui.home.HomeActivity;
import com.fenberex.app.weme.ui.login.activity.FamilyActivity;
import com.fenberex.app.weme.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes by the saved start info once the update check says there is no update. */
public class SplashActivityTest extends AppScreenTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Saves the start record with id and first fixed at 1; only mode, status and unionid vary
	 * between tests.
	 */
	private void start(int mode, int status, String unionid) {
		StartInfo info = new StartInfo();
		info.id = 1;
		info.first = 1;
		info.mode = mode;
		info.status = status;
		info.unionid = unionid;
		new StartDao(context).saveStart(info);
	}

	private Activity route() throws Exception {
		return Launch.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
	}

	@Test
	public void accountModeLogsInAgainAndShowsTheAd() throws Exception {
		// The server maps the account to id 20000001 and that id to its password. The saved login
		// uses "secret1", so here the automatic login matches.
		server.state.put("account:13800000001", "20000001");
		server.state.put("password:20000001", "secret1");
		start(1, 0, null);
		loggedIn("20000001", "小明");
		new LoginDao(context).saveLogin(new LoginInfo("secret1", "13800000001", "20000001"));

		assertEquals(AdvertiseActivity.class, route().getClass());
		assertEquals("13800000001", server.last("login").get("account"));
	}

	@Test
	public void refusedAutoLoginFallsBackToLogin() throws Exception {
		server.state.put("account:13800000001", "20000001");
		// The server's password no longer matches the saved "secret1", so the automatic login is
		// refused.
		server.state.put("password:20000001", "changed");
		start(1, 0, null);
		loggedIn("20000001", "小明");
		new LoginDao(context).saveLogin(new LoginInfo("secret1", "13800000001", "20000001"));

		assertEquals(LoginActivity.class, route().getClass());
	}

	@Test
	public void familyModeOpensTheChatWhileTheLinkHolds() throws Exception {
		start(2, 2, null);
		loggedIn("20000001", "小明");
		OnLineInfo link = new OnLineInfo();
		link.setReceiveAccount("30000001");
		link.setPhoneImei("860000000000001");
		new OnLineDao(context).saveOnLine(link);
		// The link key joins the receiver account and the IMEI saved in OnLineInfo, and "true"
		// keeps the link alive.
		server.state.put("link:30000001:860000000000001", "true");

		assertEquals(FamilyActivity.class, route().getClass());
	}

	@Test
	public void weChatModeSignsInByUnionIdAndOpensHome() throws Exception {
		start(3, 0, "wx-union-1");
		// With an empty account id, the test expects the server to create one. That id is the one
		// stored under account:5:wx-union-1, and it must end up in the local user record.
		loggedIn("", "微信用户");

		assertEquals(HomeActivity.class, route().getClass());
		assertEquals("微信用户", server.last("createAccountId").get("nickName"));
		assertEquals(server.state.get("account:5:wx-union-1"), new UserDao(context).queryByLogin("login").accountID);
	}
}
