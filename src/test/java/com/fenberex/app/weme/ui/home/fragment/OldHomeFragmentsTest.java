/*
 * Checks the older home tabs, each hosted by OldScreens in a plain activity, against a WemeServer
 * obtained in setUp and stopped in tearDown. setUp logs in account 10001 with a device number and
 * seeds its nickname. Each test then seeds the server state its tab reads and hosts the tab. It
 * waits with waitFor until the asynchronous load has filled the views, then reads labels by id or
 * text or follows the screen a click starts. The channel tab also reads a mocked address book.
 */
package com.fenberex.app.weme.ui.home.fragment;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.AppScreenTest.withText;
import static com.fenberex.app.weme.ui.base.OldScreens.host;
import static com.fenberex.app.weme.ui.base.OldScreens.started;
import static org.junit.Assert.assertEquals;
import static server.WemeServer.map;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.QueryProvider;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.db.channel.ContactsFriendsDB;
import com.fenberex.app.weme.ui.base.OldScreens;
import com.fenberex.app.weme.ui.channel.GroupChannelActivity;
import com.fenberex.app.weme.ui.more.MoreWebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WemeServer;

/** The older home tabs (RankFragment, WemeFragment, MoreFragment, ChannelFragment) in a plain host. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeFragmentsTest {
	/**
	 * Set in setUp and stopped in tearDown, once for each test.
	 */
	private WemeServer server;

	/** The phone's address book: one mobile number. */
	public static class AddressBook extends QueryProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor phones = new MatrixCursor(new String[] { Phone.NUMBER, Phone.DISPLAY_NAME });
			phones.addRow(new Object[] { "138 0013 8000", "小红" });
			return phones;
		}
	}

	@Before
	public void setUp() throws Exception {
		server = OldScreens.server();
		OldScreens.login("10001", "356938035643809");
		server.state.put("nickname:10001", "小明");
	}

	@After
	public void tearDown() {
		// Runs even when a test fails, so no server outlives its test.
		server.stop();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void rankShowsTheUserTheRankAndTheCriteria() throws Exception {
		server.state.put("rankDetail:10001", map("rochelle", "500", "grade", "5", "gradeTitle", "老司机",
				"nextGradeRochelle", "120", "influenceIndex", "8", "allRanking", "3", "driverCityNum", "2"));
		List<Object> criteria = new ArrayList<Object>(); // the grid always shows eight
		for (int type = 1; type <= 8; type++) {
			criteria.add(map("type", type, "directionType", 1, "title", type == 1 ? "总里程" : "指标" + type));
		}
		server.state.put("rankConfig", criteria);
		RankFragment fragment = new RankFragment();
		View root = host(fragment).findViewById(android.R.id.custom);
		// Waits for the name, the shell total and the 总里程 criterion, all three filled in after
		// hosting.
		waitFor(() -> "小明".equals(text(root, R.id.rank_tab_nickNameTv)) && "500".equals(text(root, R.id.rank_tab_Rl_totalshellTv))
				&& withText(root, "总里程") != null);
		// Grade 5 and the title 老司机 join as "LV.5 老司机".
		assertEquals("LV.5 老司机", text(root, R.id.rank_tab_gradeTv));
		assertEquals("距离下一等级120谢尔值", text(root, R.id.rank_tab_Rl_distence_shellTv));
		assertEquals("8", text(root, R.id.rank_tan_influenceTv));
		assertEquals("全部谢尔排名3", text(root, R.id.rank_tab_nationwideTv));
		// Only driverCityNum was seeded, so the other footprint counts show 0; the string ends
		// with a space.
		assertEquals("2个城市 0个热点 0轨迹 0天 0公里 ", text(root, R.id.rank_tab_zuji_tv));
	}

	@Test
	public void wemeShowsTheUserAndTheNewMessages() throws Exception {
		// Two of the three messages are unread, so the badge must read 2 and be visible.
		server.state.put("messages:10001", Arrays.asList(map("isRead", "0"), map("isRead", "0"), map("isRead", "1")));
		View root = host(new WemeFragment()).findViewById(android.R.id.custom);
		waitFor(() -> "小明".equals(text(root, R.id.wm_home_useNameTv)) && "2".equals(text(root, R.id.wm_one_messageNumTv)));
		assertEquals(View.VISIBLE, root.findViewById(R.id.wm_one_messageNumTv).getVisibility());
	}

	@Test
	public void moreListsTheAppsAndOpensOne() throws Exception {
		server.state.put("appList", Arrays.asList(map("appName", "路况", "url", "http://apps.example/road", "markType", "2", "remark", "看路况")));
		server.state.put("ad", Arrays.asList(map("picUrl", "http://apps.example/ad.png", "url", "http://apps.example/ad")));
		OldScreens.Host host = host(new MoreFragment());
		ListView list = (ListView) host.findViewById(R.id.home_frg_more_listview);
		waitFor(() -> withText(list, "路况") != null);
		// Clicking the first app opens MoreWebActivity with its url and markType.
		list.performItemClick(list.getChildAt(0), 0, 0);
		android.content.Intent intent = started(host);
		assertEquals(MoreWebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://apps.example/road", intent.getStringExtra("url"));
		assertEquals("2", intent.getStringExtra("markType"));
	}

	@Test
	public void channelSavesThePhoneContactsThatHaveAccountsAndOpensTheScreens() throws Exception {
		Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		// The account is keyed by the digits alone while the contact is stored as "138 0013 8000",
		// so the match depends on the spaces being dropped.
		server.state.put("account:13800138000", "10002");
		OldScreens.Host host = host(new ChannelFragment());
		ContactsFriendsDB contacts = new ContactsFriendsDB(RuntimeEnvironment.getApplication());
		// Waits until the tab has saved contacts for the logged-in account 10001.
		waitFor(() -> contacts.queryByAccountID("10001") != null);
		List<com.fenberex.app.weme.domain.channel.ContactFriendsInfo> saved = contacts.queryByAccountID("10001");
		assertEquals("10002", saved.get(0).accountID);
		assertEquals("小红", saved.get(0).phoneName);

		host.findViewById(R.id.channel_home_groupRl).performClick();
		assertEquals(GroupChannelActivity.class.getName(), started(host).getComponent().getClassName());
	}
}
