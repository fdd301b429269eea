/*
 * Robolectric tests of the all-time and monthly ranking screens, plus static view helpers that the
 * other rank tests import. setUp saves account 10001 as the logged-in user and seeds three
 * accounts with all-time and monthly scores. It also makes 10002 a friend of 10001 and starts the
 * server; every test waits for three list rows before checking them. The tests cover my own block,
 * the friend label, adding a friend from a row, how a recycled row shows the add button, and how a
 * server error code turns into a toast.
 */
package com.fenberex.app.weme.ui.rank;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static server.WemeServer.map;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.dao.rank.NationAndMonthDetailDao;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.welberix.app.dc.view.titlebar.DCTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServices;
import server.Channel2Services;
import server.RankServices;
import server.WemeServer;

/** The all-time and monthly rankings: my block, the list, adding a friend from a row. */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {
	/**
	 * API, channel and rank services together, since the add-friend request is served next to the
	 * ranking requests.
	 */
	private final WemeServer server = RankServices.register(Channel2Services.register(ApiServices.register(new WemeServer())));

	@Before
	public void setUp() throws Exception {
		UserInfo user = new UserInfo();
		user.accountID = "10001";
		user.login = "login";
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
		// All-time scores 250, 400, 100 give the order 老王, 我, 小李. Monthly scores 30, 10, 50 give
		// 小李, 我, 老王.
		score("10001", "我", 250, 30);
		score("10002", "老王", 400, 10);
		score("10003", "小李", 100, 50);
		// Only 10002 is in my friend list, so 老王's row shows the friend label and 小李's row shows
		// 加好友.
		List<Object> friends = new ArrayList<Object>();
		friends.add(map("accountID", "10002"));
		server.state.put("friends:10001", friends);
		server.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void nationRankingShowsMyBlockAndAddsAFriendFromARow() throws Exception {
		Activity activity = Robolectric.buildActivity(NationWideActivity.class,
				new Intent().putExtra("grade", "LV.2 老司机")).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("老王", row(list, 0, R.id.widget_rank_nation_month_item_nickname));
		assertEquals("来自微密好友", row(list, 0, R.id.widget_rank_nation_month_item_distinct));
		assertEquals("250", text(activity, R.id.rank_nation_value));
		assertEquals("50", text(activity, R.id.rank_next_value));
		assertEquals("50%", text(activity, R.id.rank_percent));
		assertEquals("LV.2 老司机", text(activity, R.id.tv_grade));
		assertEquals(3, new NationAndMonthDetailDao(activity).getDetail("10001", 1).getRank().size());

		// Position 2 is 小李, the one row that is neither me nor a friend.
		View stranger = list.getAdapter().getView(2, null, list);
		assertEquals("加好友", ((TextView) stranger.findViewById(R.id.widget_rank_nation_month_item_addfriend)).getText());
		stranger.findViewById(R.id.widget_rank_nation_month_item_addfriend).performClick();
		waitFor(() -> "主人，添加好友成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("10003", server.last("addFriend").get("friendAccountID"));
		// Once addFriend succeeds, row 2 is rebuilt with the friend label.
		assertEquals("来自微密好友", row(list, 2, R.id.widget_rank_nation_month_item_distinct));
	}

	@Test
	public void aRecycledRowShowsTheAddFriendButtonOnlyForChannelUsers() throws Exception {
		Activity activity = Robolectric.buildActivity(NationWideActivity.class,
				new Intent().putExtra("grade", "")).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 3);
		// A row built for position 0 is reused for other positions, as a ListView recycles rows.
		// Its button must change with each bind, not keep the first state.
		View row = list.getAdapter().getView(0, null, list);
		View button = row.findViewById(R.id.widget_rank_nation_month_item_addfriend);
		list.getAdapter().getView(2, row, list);
		assertEquals(View.VISIBLE, button.getVisibility());
		// Position 1 is my own row by the all-time order, and the button is hidden there.
		list.getAdapter().getView(1, row, list);
		assertEquals(View.GONE, button.getVisibility());
	}

	@Test
	public void monthRankingOrdersByThisMonthsScore() throws Exception {
		Activity activity = Robolectric.buildActivity(MonthWideActivity.class,
				new Intent().putExtra("grade", "")).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 3);
		// 小李 leads this month with 50, though last all-time; my monthly score, 30, shows in my
		// block.
		assertEquals("小李", row(list, 0, R.id.widget_rank_nation_month_item_nickname));
		assertEquals("30", text(activity, R.id.rank_month_value));
		// An empty grade extra shows this default grade text.
		assertEquals("LV.0微密新手", text(activity, R.id.tv_grade));
		assertEquals(3, new NationAndMonthDetailDao(activity).getDetail("10001", 2).getRank().size());
	}

	@Test
	public void rankingErrorCodeShowsItsMessageAndAnEmptyList() throws Exception {
		// Replaces the handler for requestMonthRank. The error code ME18005 must show as the toast
		// below, and the list stays empty.
		server.on("requestMonthRank", p -> {
			throw new WemeServer.Fail("ME18005", "no field");
		});
		// Built with no grade extra at all.
		Activity activity = Robolectric.buildActivity(MonthWideActivity.class).setup().get();
		waitFor(() -> "输入字段不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
	}

	/**
	 * Writes both the nickname and the detail record the rank services read; gender "1" is the
	 * same for every account.
	 */
	private void score(String id, String nickname, int rochelle, int month) {
		server.state.put("nickname:" + id, nickname);
		server.state.put("rankDetail:" + id, map("rochelle", rochelle, "monthRochelle", month, "gender", "1"));
	}

	/**
	 * Shared with the other rank tests through a static import.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String row(ListView list, int position, int id) {
		ListAdapter adapter = list.getAdapter();
		// Builds a fresh row with no view to reuse, so the text reflects the adapter's current
		// data.
		return ((TextView) adapter.getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** The first view added to the right of the title bar (DCTitleBar: logo, title, right views). */
	static View titleBarRight(Activity activity) {
		ViewGroup bar = find(activity.getWindow().getDecorView(), DCTitleBar.class);
		return ((ViewGroup) bar.getChildAt(2)).getChildAt(0);
	}

	static String titleText(Activity activity) {
		ViewGroup bar = find(activity.getWindow().getDecorView(), DCTitleBar.class);
		// Child 1 of the bar is the title TextView.
		return ((TextView) bar.getChildAt(1)).getText().toString();
	}

	/**
	 * Depth-first search from the decor view that returns the first view of the given type, or
	 * null if none matches. The match is cast to ViewGroup, so only ViewGroup types can be looked
	 * up. The loop condition checks instanceof before each cast, so leaf views end the recursion.
	 */
	private static ViewGroup find(View view, Class<?> type) {
		if (type.isInstance(view)) {
			return (ViewGroup) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ViewGroup found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
