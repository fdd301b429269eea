package com.fenberex.app.weme;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.UserInfo;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WemeServer;

/** The server stand-in with every service (as the start has it) for the screen tests, and their shared steps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreenTest {
	protected WemeServer server;

	@Before
	public void startServer() throws Exception {
		server = Launch.server();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds (answers arrive there), for at most 5 s. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** The first view under root whose text is this (a title-bar button, a popup row), or null. */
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

	/** The next activity the screen starts, waiting for it. */
	protected static Intent nextStarted(Activity activity) throws InterruptedException {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The logged-in user, saved as the login flow saves it. */
	protected static UserInfo loggedIn(String accountID, String nickname) {
		UserInfo user = new UserInfo();
		user.login = "login";
		user.accountID = accountID;
		user.nickName = nickname;
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
		return user;
	}
}
