package com.fenberex.app.weme.ui.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.UserInfo;

import java.util.function.BooleanSupplier;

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

	/** Runs the main looper until the condition holds, for at most 5 s. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** The view under root that shows this text, or null. */
	public static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = withText(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The activity the given one started last, or null. */
	public static Intent started(android.app.Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
