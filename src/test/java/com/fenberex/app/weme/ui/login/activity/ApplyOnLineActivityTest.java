/*
 * Tests ApplyOnLineActivity, where a user asks to link with another account. The tests work
 * through the typing and clicking helpers of LoginScreenTest against the shared server. A typed
 * application for a known account opens ApplyWaitingActivity, saves an OnLineInfo through
 * OnLineDao, and leaves the nickname in server.state under "apply:<account>:<imei>". An unknown
 * account shows an error and saves nothing. A scanned code links at once and opens FamilyActivity.
 */
package com.fenberex.app.weme.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.login.OnLineDao;
import com.fenberex.app.weme.domain.login.OnLineInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class ApplyOnLineActivityTest extends LoginScreenTest {

	/**
	 * The "FROM" extra picks how the screen opens. The tests pass "never" for a plain application
	 * and "invalid" for the broken-link case, which shows a tip dialog.
	 */
	private ApplyOnLineActivity start(String from) {
		return Robolectric.buildActivity(ApplyOnLineActivity.class, new Intent().putExtra("FROM", from)).setup().get();
	}

	/**
	 * Fills both fields and submits. The activity is returned so each test can check what it
	 * started or showed.
	 */
	private ApplyOnLineActivity apply(String account) {
		ApplyOnLineActivity activity = start("never");
		type(activity, R.id.apply_online_account_edittext, account);
		type(activity, R.id.apply_online_nickname_edittext, "宝宝");
		click(activity, R.id.apply_online_button);
		return activity;
	}

	@Test
	public void applyingByAccountWaitsForTheAnswer() throws Exception {
		// account() makes the server know this number. Without it the application gets the error
		// of unknownAccountIsTold.
		account("13800000001", "secret1");
		ApplyOnLineActivity activity = apply("13800000001");

		assertEquals(ApplyWaitingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		OnLineInfo link = new OnLineDao(activity).queryOnLine();
		assertEquals("13800000001", link.getReceiveAccount());
		// Applying by typed account stores account type 1.
		assertEquals(1, link.getAccountType());
		assertEquals("宝宝", link.getPhoneNickName());
		// The server key joins the target account with the phone IMEI saved in the local link, so
		// both sides must agree.
		assertEquals("宝宝", server.state.get("apply:13800000001:" + link.getPhoneImei()));
	}

	@Test
	public void unknownAccountIsTold() throws Exception {
		// No account() call, so the server has no entry for this number.
		ApplyOnLineActivity activity = apply("13800000008");
		TextView error = (TextView) activity.findViewById(R.id.apply_online_error_text);
		waitFor(() -> "您申请连线的驰途账户不正确".equals(error.getText().toString()));
		assertNull(new OnLineDao(activity).queryOnLine());
	}

	/** After a broken link (LoginFlowCallback's "invalid"): the tip, two thirds of the screen wide, then a scanned code. */
	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void scannedCodeLinksAndOpensTheChat() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		ApplyOnLineActivity activity = start("invalid");
		// At mdpi, 480dp is 480 pixels, and two thirds of that is the expected 320.
		assertEquals(320, ShadowDialog.getLatestDialog().getWindow().getAttributes().width);
		click(activity, R.id.apply_scan_button);
		// The scan button starts a capture activity. receiveResult hands its "result" back as if a
		// code had been scanned.
		Intent scan = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "20000001"));

		Intent next = nextStarted(activity);
		assertEquals(FamilyActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("YES", next.getStringExtra("TIPS"));
		assertEquals("20000001", new OnLineDao(activity).queryOnLine().getReceiveAccount());
		// The login screen built first must be finishing once the link opens the chat.
		assertTrue(login.isFinishing());
	}
}
