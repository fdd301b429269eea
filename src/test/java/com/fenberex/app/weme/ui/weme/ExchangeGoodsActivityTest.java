/*
 * Logs user 10001 in on a WemeServer test server with device 860000000000001 bound and a deposit
 * record, opens ExchangeGoodsActivity and fills its form. The tests then check either the
 * applyExchangeGoods request the server recorded or the toast for a blank field. Each test must
 * call open() first, because it creates the server that tearDown stops.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
public class ExchangeGoodsActivityTest {
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Seeds the two state keys the page reads, the IMEI bound to the account and the deposit
	 * totals for that IMEI, and only then builds the activity.
	 */
	private ExchangeGoodsActivity open() throws Exception {
		server = Weme1Support.server();
		Weme1Support.login("10001", "860000000000001");
		server.state.put("imei:10001", "860000000000001");
		server.state.put("deposit:860000000000001", map("totalDepositAmount", "100.00"));
		return Robolectric.buildActivity(ExchangeGoodsActivity.class).setup().get();
	}

	/**
	 * Sets the text directly, with no keyboard input.
	 */
	private static void fill(ExchangeGoodsActivity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	/** The filled form is sent for the bound device. */
	@Test
	public void sendsTheExchangeOfTheBoundDevice() throws Exception {
		ExchangeGoodsActivity activity = open();
		fill(activity, R.id.express_no, "SF1001");
		fill(activity, R.id.express_company, "顺丰");
		fill(activity, R.id.return_reason, "屏幕损坏");
		fill(activity, R.id.receiver_name, "张三");
		fill(activity, R.id.receiver_phone, "13800000000");
		fill(activity, R.id.receiver_address, "人民路1号");
		activity.findViewById(R.id.exchange_goods_button).performClick();

		// The request runs asynchronously, so the test waits for the success toast before reading
		// what the server recorded.
		waitFor(() -> "主人，申请换货成功了".equals(ShadowToast.getTextOfLatestToast()));
		Map<String, String> sent = server.last("applyExchangeGoods");
		assertEquals("860000000000001", sent.get("imei"));
		assertEquals("屏幕损坏", sent.get("remark"));
		assertEquals("人民路1号", sent.get("detailAddress"));
		assertEquals("张三", sent.get("contactName"));
		assertEquals("13800000000", sent.get("contactPhone"));
		// The express number and company travel in the request's province and city fields.
		assertEquals("SF1001", sent.get("province"));
		assertEquals("顺丰", sent.get("city"));
	}

	/** A blank field stops the form before any request. */
	@Test
	public void asksForTheExpressNumberFirst() throws Exception {
		ExchangeGoodsActivity activity = open();
		// A number of two spaces is expected to count as blank.
		fill(activity, R.id.express_no, "  ");
		activity.findViewById(R.id.exchange_goods_button).performClick();
		assertEquals("请填写快递单号", ShadowToast.getTextOfLatestToast());
		assertNull(server.last("requestByAccount"));
	}
}
