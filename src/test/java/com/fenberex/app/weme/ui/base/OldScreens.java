package com.fenberex.app.weme.ui.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ApiServices;
import server.HomeServices;
import server.OldServices;
import server.RankServices;
import server.WemeServer;

/** Shared by the tests of the older screens (DCBaseActivity / DCBaseFragment). */
public final class OldScreens {

	/** A plain DCBaseActivity that hosts one older fragment, as their (absent) home screen did. */
	public static class Host extends DCBaseActivity {
		@Override
		protected View setView() {
			FrameLayout frame = new FrameLayout(this);
			frame.setId(android.R.id.custom);
			return frame;
		}

		@Override
		protected void initView(Bundle savedInstanceState) {
		}

		@Override
		protected void initListener() {
		}

		@Override
		protected void initData() {
		}
	}

	/** The server stand-in with the services the older screens call, started. */
	public static WemeServer server() throws Exception {
		WemeServer server = new WemeServer();
		ApiServices.register(server);
		HomeServices.register(server);
		RankServices.register(server);
		OldServices.register(server);
		server.start();
		return server;
	}

	/** Saves the logged-in user as the login flow does. */
	public static void login(String accountID, String imei) {
		UserInfo user = new UserInfo();
		user.accountID = accountID;
		user.imei = imei;
		user.login = "login";
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
	}

	/** Shows the fragment in a started Host. */
	public static Host host(Fragment fragment) {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		return host;
	}

	/** The activity the given one started last, or null. */
	public static Intent started(android.app.Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
