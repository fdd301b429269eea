/*
 * Tests the news subscription editor. Types are grouped by their "from" field, and each group
 * header shows subscribed over total. Select-all on a group followed by save sends the joined type
 * ids. The types list is put into server state by reference, so entries added after setUp are what
 * the server serves. The server's updates can be read back from the same maps.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.ui.weme.Weme2Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenberex.app.weme.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Weme2Services;
import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeSubscriptionNewsActivityTest {
	private final WemeServer server = Weme2Services.register(new WemeServer());
	private final List<Map<String, Object>> types = new ArrayList<Map<String, Object>>();

	@Before
	public void setUp() throws Exception {
		server.start();
		server.state.put("newsTypes:42", types);
		Weme2Screens.login(RuntimeEnvironment.getApplication(), "42");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Each entry holds a group, an id, a title and a subscribed flag given as a string.
	 */
	private void type(String from, String id, String title, String isSub) {
		Map<String, Object> type = new HashMap<String, Object>();
		type.put("from", from);
		type.put("typeId", id);
		type.put("title", title);
		type.put("isSub", isSub);
		types.add(type);
	}

	@Test
	public void picksAWholeCategoryAndSavesTheChoice() throws Exception {
		type("体育", "1", "足球", "true");
		type("体育", "2", "篮球", "false");
		type("财经", "3", "股票", "true");
		ChangeSubscriptionNewsActivity activity = Robolectric.buildActivity(ChangeSubscriptionNewsActivity.class).setup().get();
		// The three entries fall into two groups, 体育 and 财经.
		await(() -> activity.adapter.getGroupCount() == 2);
		// "1/2" means one of 体育's two types is subscribed.
		assertTrue(Weme2Screens.texts(activity).contains("1/2"));

		activity.findViewById(R.id.change_subscription_news_group_selectAll_iv).performClick();
		Weme2Screens.click(activity, "保存");
		await(() -> "更改订阅成功".equals(ShadowToast.getTextOfLatestToast()));
		// Ids 1, 2 and 3 are joined by "|", which is sent URL-encoded as %7C.
		assertEquals("1%7C2%7C3", server.last("updateSubscriptionNews").get("subIds"));
		// Type 2, formerly "false", is now subscribed in the shared map.
		assertEquals("true", types.get(1).get("isSub"));
	}

	@Test
	public void tapsAfterTheListFailedToLoadChangeNothing() throws Exception {
		// The load fails with ME18003, and the screen words the message its own way.
		server.on("getSubscriptionNews", p -> {
			throw new WemeServer.Fail("ME18003", "用户名不存在");
		});
		ChangeSubscriptionNewsActivity activity = Robolectric.buildActivity(ChangeSubscriptionNewsActivity.class).setup().get();
		await(() -> "亲，用户名不存在！".equals(ShadowToast.getTextOfLatestToast()));

		// Taps after the failed load carry no assertions; the test passes as long as neither tap
		// throws.
		activity.findViewById(R.id.activity_change_subscription_news_select_all).performClick();
		Weme2Screens.click(activity, "保存");
	}
}
