/*
 * Tests the rank dashboard that HomeActivity shows as page 0 of its pager, running under
 * Robolectric against a WemeServer whose state map is seeded per test. setUp stores a logged-in
 * user with account 10001 through UserDao, and puts that user's nickname, two rank details and
 * eight rank configs into server.state. Each test then either registers RankServices or leaves
 * them out before open() starts the server and builds the activity. tearDown stops the server.
 * Results arrive asynchronously, so the tests poll with waitFor before reading views.
 */
package com.fenberex.app.weme.ui.home.main;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.dao.rank.RankDetailDao;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.ui.home.HomeActivity;
import com.fenberex.app.weme.ui.rank.NationWideActivity;
import com.fenberex.app.weme.ui.rank.RankDetailActivity;
import com.fenberex.app.weme.ui.weme.TravelTrackActivity;
import com.fenberex.app.weme.utils.ErrorCodeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServices;
import server.RankServices;
import server.WemeServer;

/** HomeActivity's page 0: the rank dashboard on the server's rank data. */
@RunWith(RobolectricTestRunner.class)
public class RankHomeFragmentTest {
	/**
	 * Created and registered with ApiServices together with the test instance, so setUp can fill
	 * server.state before open() calls start().
	 */
	private final WemeServer server = ApiServices.register(new WemeServer());
	/**
	 * Both fields stay null until open() runs, so text() and any click must come after it.
	 */
	private HomeActivity activity;
	private View page;

	@Before
	public void setUp() throws Exception {
		// The saved user is the one the dashboard loads, which is why the rank detail and nickname
		// keys below use 10001.
		UserInfo user = new UserInfo();
		user.accountID = "10001";
		user.login = "login";
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
		server.state.put("nickname:10001", "小明");
		// detail() derives the grade by integer division, so 250 gives "2". The test later expects
		// "LV.2 老司机".
		server.state.put("rankDetail:10001", detail(250, 30, "老司机", "3", "12"));
		// A second account paired against 10001. The later assertions of month rank 1 and overall
		// rank 2 match 30 > 10 and 250 < 400.
		server.state.put("rankDetail:10002", detail(400, 10, "车神", "1", "0"));
		List<Object> configs = new ArrayList<Object>();
		// Eight configs with types 1 to 8 and titles 榜1 to 榜8, kept in type order. Only type 6
		// gets directionType 0.
		for (int type = 1; type <= 8; type++) {
			configs.add(map("type", type, "directionType", type == 6 ? 0 : 1, "title", "榜" + type));
		}
		server.state.put("rankConfig", configs);
	}

	@After
	public void tearDown() {
		// The server is started in open() and stopped after every test, including the one that
		// never registers rank services.
		server.stop();
	}

	/**
	 * The server must be running before setup() creates the activity, because the fragment sends
	 * its requests while it is being created.
	 */
	private void open() throws Exception {
		server.start();
		activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
		// lookup finds the page at position 0.
		Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		assertTrue(fragment instanceof RankHomeFragment);
		page = fragment.getView();
	}

	@Test
	public void showsScoreGradeRanksFootprintAndCriteria() throws Exception {
		// Rank services must be registered before open(), or the first requests fail as they do in
		// failedRankRequestShowsTheNetworkMessage.
		RankServices.register(server);
		open();
		// The month rank is the first field awaited. The remaining assertions read fields that are
		// filled from the same detail.
		waitFor(() -> "本月谢尔排名1".equals(text(R.id.tv_month_rank)));
		assertEquals("250", text(R.id.tv_createtime));
		assertEquals("LV.2 老司机", text(R.id.tv_level));
		assertEquals("全部谢尔排名2", text(R.id.tv_all_rank));
		// Cities "3" and hotspots "12" come from the seeded detail. The track, day and distance
		// parts stay 0, and the text ends with a trailing space.
		assertEquals("3个城市 12个热点 0轨迹 0天 0公里 ", text(R.id.tv_zuji_desc));
		assertEquals("小明", text(R.id.tv_name));
		GridView grid = (GridView) page.findViewById(R.id.gv_ranking_list);
		// getView(0, null, grid) inflates the first grid cell just to read its title. The configs
		// load separately from the detail, so this waits again.
		waitFor(() -> "榜1".equals(((TextView) grid.getAdapter().getView(0, null, grid)
				.findViewById(R.id.widget_rank_config_list_item_title)).getText().toString()));
		// The fetched detail is also cached locally, with the score read back as the string "250".
		assertEquals("250", new RankDetailDao(activity).getRankDetail("10001").getRochelle());

		// an index opens its explanation; the rankings, the footprint and a criterion open their screens
		page.findViewById(R.id.ll_affect).performClick();
		assertEquals(activity.getString(R.string.rank_tab_yingxiangli_text),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
		// Clears the queue of started intents, so the next getNextStartedActivity returns only
		// what the all-rank click starts.
		shadowOf(activity).clearNextStartedActivities();
		page.findViewById(R.id.tv_all_rank).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NationWideActivity.class.getName(), next.getComponent().getClassName());
		// The grade extra carries the same text shown in tv_level.
		assertEquals("LV.2 老司机", next.getStringExtra("grade"));
		page.findViewById(R.id.rl_zuji).performClick();
		assertEquals("3个城市 12个热点 0轨迹 0天 0公里 ", shadowOf(activity).getNextStartedActivity().getStringExtra("zuji"));
		// Position 2 holds the config of type 3, and the started RankDetailActivity receives 3 as
		// its "position" extra.
		grid.performItemClick(null, 2, 2);
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(RankDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("position", 0));
		page.findViewById(R.id.rank_travel_track).performClick();
		assertEquals(TravelTrackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void nicknameBroadcastUpdatesTheName() throws Exception {
		RankServices.register(server);
		open();
		activity.sendBroadcast(new Intent(RankHomeFragment.ACTION_USER_INFO).putExtra("nickname", "新名字"));
		// Sending the broadcast only queues it. Idling the main looper delivers it before the name
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("新名字", text(R.id.tv_name));
	}

	@Test
	public void failedRankRequestShowsTheNetworkMessage() throws Exception {
		open(); // no rank services: the requests fail
		// Waits for the toast text that ErrorCodeUtils gives for code 11 with a null argument,
		// rather than hard-coding that text.
		waitFor(() -> ErrorCodeUtils.getErrorMessage(11, null).equals(ShadowToast.getTextOfLatestToast()));
		// With no answer the all-rank field stays empty.
		assertEquals("", text(R.id.tv_all_rank));
	}

	/**
	 * Reads a TextView on the fragment page, so it only works after open().
	 */
	private String text(int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/**
	 * rochelle and monthRochelle go in as numbers and the city and hotspot counts as strings. The
	 * grade is rochelle / 100, e.g. 199 gives "1".
	 */
	private static Map<String, Object> detail(int rochelle, int month, String title, String cities, String hots) {
		return map("rochelle", rochelle, "monthRochelle", month, "grade", String.valueOf(rochelle / 100), "gradeTitle",
				title, "driverCityNum", cities, "driverHotNum", hots);
	}
}
