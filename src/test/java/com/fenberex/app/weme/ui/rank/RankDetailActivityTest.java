/*
 * Robolectric tests of the ranking screen for one criterion, opened with a "position" extra. Each
 * test saves a logged-in user through UserDao, fills the server's state with rank details and rank
 * configs, starts the server, then builds the screen. The tests check the rule header, my own
 * figures, the list rows and the copy kept in RankListDao. They also check that a pull-down while
 * offline hides the refresh indicator.
 */
package com.fenberex.app.weme.ui.rank;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.ui.rank.RankingsTest.row;
import static com.fenberex.app.weme.ui.rank.RankingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.fenberex.app.weme.AppScreenTest;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.dao.rank.RankListDao;
import com.fenberex.app.weme.domain.login.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServices;
import server.RankServices;
import server.WemeServer;

/** The ranking of one criterion, opened from a cell of the rank home grid. */
@RunWith(RobolectricTestRunner.class)
public class RankDetailActivityTest {
	/**
	 * Rank and API services are registered on one server; each test fills its state before calling
	 * start().
	 */
	private final WemeServer server = RankServices.register(ApiServices.register(new WemeServer()));

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void showsTheRuleMyStarsAndTheRanking() throws Exception {
		UserInfo user = new UserInfo();
		user.accountID = "10001";
		user.login = "login";
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
		server.state.put("nickname:10002", "老王");
		// Three accounts with addMileageSum 120 (mine), 300 and 50. Only 10001 has a gradeTitle
		// and a star value, 3.5, which the rating bar shows.
		server.state.put("rankDetail:10001", map("rochelle", 250, "gradeTitle", "老司机", "addMileageSum", 120, "addMileageSumStar", 3.5));
		server.state.put("rankDetail:10002", map("rochelle", 400, "addMileageSum", 300, "addMileageSumStar", 5));
		server.state.put("rankDetail:10003", map("rochelle", 90, "addMileageSum", 50));
		List<Object> configs = new ArrayList<Object>();
		// One config, type 1, whose title and rule fill the header of the screen opened with
		// position 1.
		configs.add(map("type", 1, "directionType", 1, "title", "里程榜", "rule", "累计里程越多排名越高"));
		server.state.put("rankConfig", configs);
		server.start();

		// Position 1 is sent to the server as rankType "1".
		Activity activity = Robolectric.buildActivity(RankDetailActivity.class, new Intent().putExtra("position", 1))
				.setup().get();
		ListView list = (ListView) activity.findViewById(R.id.rank_detail_listview);
		// The list fills once the ranking arrives: one row per rankDetail entry, three here.
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("1", server.last("getUserRankInfo").get("rankType"));
		assertEquals("里程榜", text(activity, R.id.rank_detail_rule_name_textview));
		assertEquals("累计里程越多排名越高", text(activity, R.id.rank_detail_rule_value_textview));
		assertEquals(3.5f, ((RatingBar) activity.findViewById(R.id.rank_detail_rb_level)).getRating(), 0.01);
		assertEquals("2老司机", text(activity, R.id.rank_detail_grade_textview));
		assertEquals("120", text(activity, R.id.rank_detail_is_find_out));
		// 180 matches 300 − 120, the addMileageSum gap between 10002 and me.
		assertEquals("180", text(activity, R.id.rank_detail_range_find_out));
		assertEquals("50%", text(activity, R.id.rank_detail_range_percent));
		// Row 0 is 10002, the account with the highest addMileageSum, 300.
		assertEquals("老王", row(list, 0, R.id.widget_rank_task_list_item_nickname));
		assertEquals("300", row(list, 0, R.id.widget_rank_task_list_item_value));
		// The ranking of account 10001 for type 1 is also stored, with all three entries.
		assertEquals(3, new RankListDao(activity).getRankList("10001", 1).getRank().size());
	}

	@Test
	public void aRuleWithNothingAfterItsTitleShowsTheTitleAlone() throws Exception {
		login("10001");
		List<Object> configs = new ArrayList<Object>();
		// An empty rule string: the title alone shows and the rule view stays empty.
		configs.add(map("type", 1, "directionType", 1, "title", "里程榜", "rule", ""));
		server.state.put("rankConfig", configs);
		server.start();

		Activity activity = Robolectric.buildActivity(RankDetailActivity.class, new Intent().putExtra("position", 1))
				.setup().get();
		waitFor(() -> "里程榜".equals(text(activity, R.id.rank_detail_rule_name_textview)));
		assertEquals("", text(activity, R.id.rank_detail_rule_value_textview));
	}

	@Test
	public void anOfflinePullClosesTheRefreshIndicator() throws Exception {
		login("10001");
		server.start();
		RankDetailActivity activity = Robolectric.buildActivity(RankDetailActivity.class,
				new Intent().putExtra("position", 1)).setup().get();
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the device looks offline to the screen.
		shadowOf(manager).setActiveNetworkInfo(null);

		pullDown(activity.scrollView);
		// The indicator, found by its "Loading..." text, must be GONE after the pull.
		assertEquals(View.GONE, AppScreenTest.withText(activity.scrollView, "Loading...").getVisibility());
	}

	/**
	 * Same login setup as the first test: saving a UserInfo with a login value makes that account
	 * the current user.
	 */
	private static void login(String accountID) {
		UserInfo user = new UserInfo();
		user.accountID = accountID;
		user.login = "login";
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
	}

	/**
	 * Sends DOWN at y 100, then MOVE and UP at y 400, a 300 px downward drag at x 100, with event
	 * times 0, 1 and 2. Each event is recycled after dispatch.
	 */
	private static void pullDown(View view) {
		long t = 0;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(0, t++, action, 100, action == MotionEvent.ACTION_DOWN ? 100 : 400, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}
}
