/*
 * Seeds two deposit-return records for device 860000000000001 on the test server and opens
 * HistoryMoneyActivity with the amounts the deposit page passes as extras. It checks the listed
 * rows, the header amounts and the IMEI the fetch sent. No login is made: the device comes from
 * the "mei" extra.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.ui.weme.Weme1Support.text;
import static org.junit.Assert.assertEquals;
import static server.WemeServer.map;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryMoneyActivityTest {
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opened from the deposit page with its amounts: the device's returns are listed. */
	@Test
	public void listsTheDepositReturnsOfTheDevice() throws Exception {
		server = Weme1Support.server();
		// The rows on screen follow this order, so row 1 is the second record.
		server.state.put("depositHistory:860000000000001", new ArrayList<Object>(Arrays.asList(
				map("changedAmount", "50.00", "remark", "首月返还", "updateTime", "1420070400"),
				map("changedAmount", "30.00", "remark", "次月返还", "updateTime", "1422748800"))));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryMoneyActivity.class)
				.putExtra("getmoney", "80.00").putExtra("fMoney", "20.00").putExtra("total", "100.00")
				.putExtra("mei", "860000000000001");
		HistoryMoneyActivity activity = Robolectric.buildActivity(HistoryMoneyActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.historyListView);
		// The list fills after an asynchronous fetch, so the test waits for both rows.
		waitFor(() -> list.getAdapter().getCount() == 2);

		// The header amounts come from the total and fMoney extras, not from the fetched records.
		assertEquals("100.00", text(activity, R.id.historyTotal));
		assertEquals("20.00", text(activity, R.id.historyFee));
		// A null convertView makes the adapter inflate a fresh row; the FrameLayout serves only as
		// its parent.
		View row = list.getAdapter().getView(1, null, new FrameLayout(activity));
		assertEquals("30.00", ((TextView) row.findViewById(R.id.contract_history_item_amount_tv)).getText().toString());
		// The remark is shown with the "备注：" prefix.
		assertEquals("备注：次月返还", ((TextView) row.findViewById(R.id.contract_history_item_remark_tv)).getText().toString());
		assertEquals("860000000000001", server.last("fetchDepositHistory").get("imei"));
	}
}
