/*
 * Tests the data plan screen. With a bound device and a plan on the server, it shows the monthly
 * total and the amount left, and opens the exchange page. Without a device, it shows a toast
 * asking for one. Each test creates its own fake server, which tearDown stops.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.ui.weme.Weme1Support.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.content.Intent;

import com.fenberex.app.weme.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class CheckMyFlowActivityTest {
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/** The plan and what is left of it are shown, the ring fills to the share left; "兑换流量" opens the shop. */
	@Test
	public void showsThePlanUsage() throws Exception {
		server = Weme1Support.server();
		Weme1Support.login("10001", "860000000000001");
		server.state.put("imei:10001", "860000000000001");
		server.state.put("flow:10001", map("threshold", "500", "sum_data", "123.4", "unit", "M"));
		CheckMyFlowActivity activity = Robolectric.buildActivity(CheckMyFlowActivity.class).setup().get();

		waitFor(() -> activity.userFlowInfo != null);
		// The threshold "500" is shown as a decimal followed by the unit and a per-month suffix.
		assertEquals("500.0M/月", text(activity, R.id.flow_total));
		// The amount left is the plan minus what was used: 500 − 123.4 = 376.6.
		assertEquals("376.6M", text(activity, R.id.tip_zero));
		assertEquals(76, activity.totalFlow);
		activity.findViewById(R.id.exchange_flow).performClick();
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebAccountActivity.class.getName(), shop.getComponent().getClassName());
		// The "name" extra carries the title of the web page that opens.
		assertEquals("兑换流量", shop.getStringExtra("name"));
	}

	/** Without a bound device the server has no plan, and the page asks for the device. */
	@Test
	public void asksForTheDevice() throws Exception {
		server = Weme1Support.server();
		// Logs in with device "0" and no IMEI on the server, so no plan can be found.
		Weme1Support.login("10001", "0");
		Robolectric.buildActivity(CheckMyFlowActivity.class).setup();
		waitFor(() -> "请绑定机器".equals(ShadowToast.getTextOfLatestToast()));
	}
}
