/*
 * Logs account 42 in before each test, opens MyFunctionActivity, and checks its rows: log out,
 * clear cache, change password, about and feedback. next() takes the next activity start from
 * Robolectric's queue, so consecutive clicks are checked in the order they started pages.
 */
package com.fenberex.app.weme.ui.weme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.dao.weme.MyMessageDao;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;
import com.fenberex.app.weme.ui.login.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyFunctionActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		Weme2Screens.login(context, "42");
	}

	private MyFunctionActivity open() {
		return Robolectric.buildActivity(MyFunctionActivity.class).setup().get();
	}

	/**
	 * If no activity was started, this throws a NullPointerException.
	 */
	private String next(MyFunctionActivity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void logOutForgetsTheUserAndShowsTheLogin() {
		MyFunctionActivity activity = open();
		activity.findViewById(R.id.btn_exit).performClick();
		assertEquals(LoginActivity.class.getName(), next(activity));
		// After logging out, no user row remains under "login".
		assertNull(new UserDao(context).queryByLogin("login"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clearingTheCacheEmptiesFilesAndTables() throws Exception {
		// A 4096-byte file in the files directory makes the size label read 4.00KB, since 4096 /
		// 1024 = 4 shown with two decimals.
		try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "cache.bin"))) {
			out.write(new byte[4096]);
		}
		MyMessageInfo message = new MyMessageInfo();
		message.setId("1");
		message.setAccountID("42");
		// The saved message gives the table-clearing step a row to remove.
		new MyMessageDao(context).saveMyMessages(Collections.singletonList(message), "42");
		MyFunctionActivity activity = open();
		assertTrue(Weme2Screens.texts(activity).contains("4.00KB"));

		activity.findViewById(R.id.clear_cache).performClick();
		// Nothing is cleared until the confirm dialog's positive button is clicked.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		assertFalse(new File(context.getFilesDir(), "cache.bin").exists());
		assertTrue(new MyMessageDao(context).getMyMessages("42").isEmpty());
		// After clearing, a label reading "0" is expected among the page's texts.
		assertTrue(Weme2Screens.texts(activity).contains("0"));
	}

	@Test
	public void theOtherRowsOpenPasswordAboutAndFeedback() {
		MyFunctionActivity activity = open();
		activity.findViewById(R.id.modify_pwd).performClick();
		assertEquals(ChangePwdActivity.class.getName(), next(activity));
		activity.findViewById(R.id.about_weme).performClick();
		assertEquals(AboutWemeActivity.class.getName(), next(activity));
		activity.findViewById(R.id.wall_to_mall).performClick();
		Intent feedback = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebAccountActivity.class.getName(), feedback.getComponent().getClassName());
		// Feedback opens the web page with skipLoc 9; the default 0 would show that the extra is
		// missing.
		assertEquals(9, feedback.getIntExtra(SkipKeys.skipLoc, 0));
	}
}
