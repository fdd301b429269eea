/*
 * Seeds the test server's subscription list for account 42, opens FunctionSetActivity, and checks
 * how it groups the items by catalog, stores them in FunctionSetMsgDao, and switches them for one
 * catalog or for all. The subscriptions list is placed in server.state by reference. Entries that
 * subscription() adds before the activity is built are therefore what the server returns, and the
 * server's changes after a save show up in the same list. setUp starts the server and logs in
 * before each test builds its activity.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.ui.weme.Weme2Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.weme.FunctionSetMsgDao;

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
public class FunctionSetActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final WemeServer server = Weme2Services.register(new WemeServer());
	private final List<Map<String, Object>> subscriptions = new ArrayList<Map<String, Object>>();

	@Before
	public void setUp() throws Exception {
		server.start();
		server.state.put("subscribeMsg:42", subscriptions);
		Weme2Screens.login(context, "42");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Builds one entry with the field names the server returns; every value is a string, including
	 * the "0"/"1" selected flag.
	 */
	private void subscription(String idx, String catalog, String name, String selected) {
		Map<String, Object> msg = new HashMap<String, Object>();
		msg.put("subIdx", idx);
		msg.put("catalogName", catalog);
		msg.put("subName", name);
		msg.put("selected", selected);
		subscriptions.add(msg);
	}

	@Test
	public void switchesAWholeCatalogOnAndSavesIt() throws Exception {
		// Entry 0, with an empty catalog, is the overall switch and forms no group. That is why
		// four entries give two groups.
		subscription("0", "", "全部订阅", "1");
		subscription("1", "车务", "违章提醒", "1");
		subscription("2", "车务", "保养提醒", "0");
		subscription("3", "生活", "天气", "1");
		FunctionSetActivity activity = Robolectric.buildActivity(FunctionSetActivity.class).setup().get();
		await(() -> activity.groups.size() == 2);
		// "1/2" is the first group, 车务: one of its two items is on.
		assertTrue(Weme2Screens.texts(activity).contains("1/2"));
		// Three rows are stored: the four entries minus the overall switch.
		await(() -> new FunctionSetMsgDao(context).getFunctionSetMsgs("42").size() == 3);

		// The first group's select icon turns on its remaining item, index 2.
		activity.findViewById(R.id.function_set_group_select_iv).performClick();
		Weme2Screens.click(activity, "保存");
		await(() -> "更改微密设置成功".equals(ShadowToast.getTextOfLatestToast()));
		// The saved string joins every index as index:selected with "|"; after the click, all four
		// are on.
		assertEquals("0:1|1:1|2:1|3:1", server.last("setSubscribeMsg").get("subMsg"));
		assertEquals("1", subscriptions.get(2).get("selected"));
	}

	@Test
	public void theSelectAllIconFollowsTheItemsItSwitches() throws Exception {
		// Here the overall switch starts off while one item is on.
		subscription("0", "", "全部订阅", "0");
		subscription("1", "车务", "违章提醒", "1");
		subscription("2", "生活", "天气", "0");
		FunctionSetActivity activity = Robolectric.buildActivity(FunctionSetActivity.class).setup().get();
		await(() -> activity.groups.size() == 2);
		ImageView icon = (ImageView) activity.findViewById(R.id.select_all_icon);

		// The first click turns every item in every group on and loads the checked drawable; the
		// second turns them all off again. getCreatedFromResId reports which resource the icon was
		// loaded from.
		activity.findViewById(R.id.select_all_layout).performClick();
		assertEquals("1", activity.groups.get(1).getSubscribeMsgInfos().get(0).getSelected());
		assertEquals(R.drawable.cb_checked_red, shadowOf(icon.getDrawable()).getCreatedFromResId());
		activity.findViewById(R.id.select_all_layout).performClick();
		assertEquals("0", activity.groups.get(0).getSubscribeMsgInfos().get(0).getSelected());
		assertEquals(R.drawable.cb_not_checked_red, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}
}
