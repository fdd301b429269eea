/*
 * Tests the return-goods form. submit() starts a server, logs in and binds one IMEI, seeds a
 * deposit for it when delivered is true, fills the express number and company, and taps submit.
 * The result comes as a toast, so each test waits for its text; on success the server's last
 * applyCancelContract request is checked field by field.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static server.WemeServer.map;

import android.widget.EditText;

import com.fenberex.app.weme.R;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class ReturnGoodsActivityTest {
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * delivered decides whether a "deposit:" entry exists for the IMEI; without one the screen
	 * refuses the return.
	 */
	private void submit(boolean delivered) throws Exception {
		server = Weme1Support.server();
		Weme1Support.login("10001", "860000000000001");
		// The login and the server binding use the same IMEI, so the request's imei matches both.
		server.state.put("imei:10001", "860000000000001");
		if (delivered) {
			server.state.put("deposit:860000000000001", map("totalDepositAmount", "100.00"));
		}
		ReturnGoodsActivity activity = Robolectric.buildActivity(ReturnGoodsActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.et_express_number_input)).setText("SF1001");
		((EditText) activity.findViewById(R.id.et_express_company_input)).setText("顺丰");
		activity.findViewById(R.id.btn_return_submit).performClick();
	}

	/** The return of the bound device is applied for. */
	@Test
	public void appliesForTheReturnOfTheBoundDevice() throws Exception {
		submit(true);
		waitFor(() -> "申请退货成功".equals(ShadowToast.getTextOfLatestToast()));
		Map<String, String> sent = server.last("applyCancelContract");
		assertEquals("860000000000001", sent.get("imei"));
		// The express number is sent as orderId and the express company as requestTag.
		assertEquals("SF1001", sent.get("orderId"));
		assertEquals("顺丰", sent.get("requestTag"));
	}

	/** A device that was never paid for can't be returned. */
	@Test
	public void refusesADeviceNotDelivered() throws Exception {
		submit(false);
		waitFor(() -> "该设备未发货，无法退货".equals(ShadowToast.getTextOfLatestToast()));
	}
}
