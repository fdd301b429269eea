/*
 * Tests the rows of the "my" screen against a server from Weme1Support. open() logs in account
 * 10001, binds a device IMEI in server state when one is given, builds the activity and waits
 * until flowStatus is set. With a bound device the deposit and flow rows start their pages;
 * without one the flow row starts nothing and toasts the text for error 18006.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.utils.ErrorCodeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class MyWemeActivityTest {
	/**
	 * Assigned only in open(), so tearDown needs each test to call open first.
	 */
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	private MyWemeActivity open(String boundImei) throws Exception {
		server = Weme1Support.server();
		Weme1Support.login("10001", "0");
		// null leaves out the "imei:10001" entry, which is the unbound case.
		if (boundImei != null) {
			server.state.put("imei:10001", boundImei);
		}
		MyWemeActivity activity = Robolectric.buildActivity(MyWemeActivity.class).setup().get();
		// Waiting for flowStatus makes sure the device check has finished before any row is
		// clicked.
		waitFor(() -> activity.flowStatus != null);
		return activity;
	}

	/** With a bound device each row opens its page, the flow page too. */
	@Test
	public void opensThePagesOfTheBoundDevice() throws Exception {
		MyWemeActivity activity = open("860000000000001");
		activity.findViewById(R.id.tv_get_deposit).performClick();
		// getNextStartedActivity consumes the intent, so the second check sees only the flow row's
		// start.
		assertEquals(GetDepositActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.tv_check_my_flow).performClick();
		assertEquals(CheckMyFlowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** Without a bound device the flow page stays closed and says why. */
	@Test
	public void keepsTheFlowPageClosedWithoutADevice() throws Exception {
		MyWemeActivity activity = open(null);
		activity.findViewById(R.id.tv_check_my_flow).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNull(next);
		// The toast must equal the ErrorCodeUtils text for code 18006 with a null second argument.
		assertEquals(ErrorCodeUtils.getErrorMessage(18006, null), ShadowToast.getTextOfLatestToast());
	}
}
