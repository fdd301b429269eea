/*
 * Prepares account 10001 with IMEI bound and a deposit record on the test server. It then stores
 * the deposit password through the same RequestMethod call the password page uses, and opens
 * GetDepositActivity once the claimable amount shows. The tests claim the deposit with the right
 * and the wrong password and follow the link to the history page. Each test must call open()
 * first, because it creates the server that tearDown stops.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.AppScreenTest.withText;
import static com.fenberex.app.weme.ui.weme.Weme1Support.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.content.Intent;
import android.widget.EditText;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.login.net.RequestMethod;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.welberix.app.dc.http.DCStringHttpResponseListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class GetDepositActivityTest {
	private static final String IMEI = "860000000000001";
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * The record supplies the claimable 80.00, the total 100.00 and the frozen 20.00 that the page
	 * and its history link use; autoWithdraw starts at "0".
	 */
	private GetDepositActivity open() throws Exception {
		server = Weme1Support.server();
		Weme1Support.login("10001", IMEI);
		server.state.put("imei:10001", IMEI);
		server.state.put("deposit:" + IMEI, map("withdrawDepositAmount", "80.00", "autoWithdraw", "0",
				"totalDepositAmount", "100.00", "frozenDepositAmount", "20.00"));
		// the deposit password, set as LoginSettingYaJinMiMaActivity sets it
		boolean[] set = new boolean[1];
		RequestMethod.setYaJinMima(RuntimeEnvironment.getApplication(), "10001", IMEI, "123456", new DCStringHttpResponseListener() {
			@Override
			public void onSuccess(int code, String content) {
				set[0] = true;
			}
		});
		// Blocks until the server has accepted the password, so each test's claim runs against it.
		waitFor(() -> set[0]);
		GetDepositActivity activity = Robolectric.buildActivity(GetDepositActivity.class).setup().get();
		// Waiting for 80.00 ensures the record has loaded before a test clicks anything.
		waitFor(() -> "80.00".equals(text(activity, R.id.deposit_amount)));
		return activity;
	}

	private static void claim(GetDepositActivity activity, String password) throws Exception {
		((EditText) activity.findViewById(R.id.et_deposit_password)).setText(password);
		activity.findViewById(R.id.btn_apply).performClick();
	}

	/** The device's claimable deposit is shown; claiming it with auto-return turned on sends both and closes the page. */
	@Test
	public void claimsTheDepositWithAutoReturn() throws Exception {
		GetDepositActivity activity = open();
		// tb_switch turns auto-return on, and the request then carries it as autoWithdraw "1".
		activity.findViewById(R.id.tb_switch).performClick();
		claim(activity, "123456");

		waitFor(activity::isFinishing);
		assertEquals("您的押金请求已经提交", ShadowToast.getTextOfLatestToast());
		assertEquals("80.00", server.last("applyDeposit").get("getMoney"));
		assertEquals("1", server.last("applyDeposit").get("autoWithdraw"));
		assertEquals(IMEI, server.last("applyDeposit").get("imei"));
		// A fresh page reads the record again; after claiming all 80.00, the claimable amount is
		// expected to read 0.00.
		GetDepositActivity reopened = Robolectric.buildActivity(GetDepositActivity.class).setup().get();
		waitFor(() -> "0.00".equals(text(reopened, R.id.deposit_amount)));
	}

	/** A wrong password is refused by the server and the page says so. */
	@Test
	public void reportsAWrongPassword() throws Exception {
		GetDepositActivity activity = open();
		claim(activity, "000000");
		// The expected toast is whatever ErrorCodeUtils gives for code 18035, so the text isn't
		// repeated here.
		String refused = ErrorCodeUtils.getErrorMessage(18035, null);
		waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** "历史反押" opens the history with the amounts of this device. */
	@Test
	public void opensTheHistoryOfTheDevice() throws Exception {
		GetDepositActivity activity = open();
		withText(activity.getWindow().getDecorView(), "历史反押").performClick();
		// The history intent carries the IMEI under "mei", plus the total and frozen amounts from
		// the loaded record.
		Intent history = shadowOf(activity).getNextStartedActivity();
		assertEquals(HistoryMoneyActivity.class.getName(), history.getComponent().getClassName());
		assertEquals(IMEI, history.getStringExtra("mei"));
		assertEquals("100.00", history.getStringExtra("total"));
		assertEquals("20.00", history.getStringExtra("fMoney"));
	}
}
