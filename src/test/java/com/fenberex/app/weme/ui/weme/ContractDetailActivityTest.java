/*
 * Tests the contract terms screen. Cached terms are shown at once, then replaced on screen and in
 * the cache by the server's terms. Without a bound device, a toast asks for one. Each test creates
 * its own fake server, which tearDown stops.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.ui.weme.Weme1Support.text;
import static org.junit.Assert.assertEquals;
import static server.WemeServer.map;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.weme.ContractDetailDao;
import com.fenberex.app.weme.domain.weme.ContractDetailInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class ContractDetailActivityTest {
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/** The cached terms show at once; the server's terms replace them on screen and in the cache. */
	@Test
	public void showsTheCachedTermsThenTheServers() throws Exception {
		server = Weme1Support.server();
		Weme1Support.login("10001", "860000000000001");
		server.state.put("imei:10001", "860000000000001");
		// The deposit entry is keyed by the bound IMEI.
		server.state.put("deposit:860000000000001", map("totalDepositAmount", "100.00"));
		// Deposit type 1 supplies the new terms. The screen is expected to show qualifiedMileage
		// 12500 as "12", the whole part of 12500 / 1000.
		server.state.put("depositType:1", map("remark", "新条款", "depositAmount", "100", "monthReturnDepositAmount", "10",
				"qualifiedMileage", 12500, "returnTotalMonth", "10"));
		ContractDetailDao dao = new ContractDetailDao(RuntimeEnvironment.getApplication());
		ContractDetailInfo cached = new ContractDetailInfo();
		cached.setAccountID("10001");
		cached.setRemark("旧条款");
		dao.saveContractDetail(cached);

		ContractDetailActivity activity = Robolectric.buildActivity(ContractDetailActivity.class).setup().get();
		// The cached remark is read right after setup, before the server's reply, so it must come
		// from the cache.
		assertEquals("旧条款", text(activity, R.id.remark_content));
		waitFor(() -> "新条款".equals(text(activity, R.id.remark_content)));
		assertEquals("12", text(activity, R.id.qualified_mileage));
		// The cache update follows the reply, so it is awaited separately.
		waitFor(() -> "新条款".equals(dao.getContractDetail("10001").getRemark()));
	}

	/** Without a bound device there are no terms to show. */
	@Test
	public void asksToBindADeviceFirst() throws Exception {
		server = Weme1Support.server();
		// Device "0" means no IMEI is bound, so there are no terms to fetch.
		Weme1Support.login("10001", "0");
		Robolectric.buildActivity(ContractDetailActivity.class).setup();
		waitFor(() -> "您未绑定IMEI，暂无信息，请绑定".equals(ShadowToast.getTextOfLatestToast()));
	}
}
