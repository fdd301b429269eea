package com.fenberex.app.weme.ui.weme;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the screen tests that extend it share: the logged-in user, waiting for answers, the texts shown. */
class Weme2Screens {

	/** Saves the logged-in user as the login flow does. */
	static void login(Context context, String accountID) {
		UserInfo user = new UserInfo();
		user.accountID = accountID;
		user.login = "login";
		new UserDao(context).saveUser(user);
	}

	/** Runs the main looper until the condition holds (answers of the server arrive there), at most 5 s. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** The texts of the screen's visible text views. */
	static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		for (TextView view : views(activity)) {
			texts.add(view.getText().toString());
		}
		return texts;
	}

	/** Clicks the visible text view that shows this text. */
	static void click(Activity activity, String text) {
		for (TextView view : views(activity)) {
			if (text.equals(view.getText().toString())) {
				view.performClick();
				return;
			}
		}
		throw new AssertionError("no " + text);
	}

	private static List<TextView> views(Activity activity) {
		List<TextView> views = new ArrayList<TextView>();
		collect(activity.getWindow().getDecorView(), views);
		return views;
	}

	private static void collect(View view, List<TextView> found) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			found.add((TextView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}
}
