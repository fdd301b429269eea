package com.fenberex.app.weme.ui.weme;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.UserInfo;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.ApiServices;
import server.RankServices;
import server.Weme1Services;
import server.Weme2Services;
import server.WemeServer;

/** Shared by the tests of the "me" screens, part 1. */
final class Weme1Support {

	/** The server stand-in with the account, rank (trips) and "me" services, started. */
	static WemeServer server() throws Exception {
		WemeServer server = Weme2Services.register(Weme1Services.register(RankServices.register(ApiServices.register(new WemeServer()))));
		server.start();
		return server;
	}

	/** Saves the logged-in user as the login flow does. */
	static UserInfo login(String accountID, String imei) {
		UserInfo user = new UserInfo();
		user.accountID = accountID;
		user.imei = imei;
		user.login = "login";
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
		return user;
	}

	/** Runs the main looper until the condition holds, for at most 5 s. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The view under root that shows this text (a title-bar button, a popup row), or null. */
	static View withText(View root, String text) {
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
}
