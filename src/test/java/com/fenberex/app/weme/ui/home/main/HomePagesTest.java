/*
 * Checks the channel, me and apps pages of the home screen by reaching each page's view through
 * the pager adapter of a freshly started HomeActivity. page logs in account 20000001, seeds its
 * nickname, builds the activity into the shared field and returns the page at the given index.
 * Tests seed server state first because the loads begin during setup, then use waitFor to wait for
 * their results. Two tests send by hand the broadcasts the app uses for a changed nickname and a
 * bound device.
 */
package com.fenberex.app.weme.ui.home.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.AppScreenTest;
import com.fenberex.app.weme.QueryProvider;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.channel.ContactFriendsDao;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.dao.more.AppInfoDao;
import com.fenberex.app.weme.ui.channel.GroupChannelDetailActivity;
import com.fenberex.app.weme.ui.home.HomeActivity;
import com.fenberex.app.weme.ui.home.adapter.HomePagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The pages of the home screen: channel (1), "me" (2) and apps (3). */
public class HomePagesTest extends AppScreenTest {
	/**
	 * Set by page so tests can read DAOs and started intents from the same activity.
	 */
	private HomeActivity activity;

	/** The phone's contacts: one number with a WeMe account, one without. */
	public static class Contacts extends QueryProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { Phone.NUMBER, Phone.DISPLAY_NAME });
			cursor.addRow(new Object[] { "138 0000 0002", "老王" });
			cursor.addRow(new Object[] { "139-0000-0003", "老李" });
			return cursor;
		}
	}

	private View page(int index) throws Exception {
		loggedIn("20000001", "小明");
		server.state.put("nickname:20000001", "小明");
		activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ViewPager pager = activity.findViewById(R.id.pager);
		// The fragment's view is read straight after setup, before its loads have finished.
		return ((HomePagerAdapter) pager.getAdapter()).getItem(index).getView();
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void mePageShowsTheProfileTheNewMessagesAndNicknameChanges() throws Exception {
		server.state.put("profile:20000001", map("mobile", "13800000001"));
		List<Object> messages = new ArrayList<Object>();
		messages.add(map("id", "1", "isRead", "0"));
		messages.add(map("id", "2", "isRead", "1"));
		server.state.put("messages:20000001", messages);
		View me = page(2);
		// One of the two messages is unread, so the badge reads 1.
		waitFor(() -> "13800000001".equals(text(me, R.id.mobile_text)) && "1".equals(text(me, R.id.extra_text)));
		assertEquals("小明", text(me, R.id.nickname_text));
		assertEquals(View.VISIBLE, me.findViewById(R.id.extra_text).getVisibility());

		// MyInfoCallback's broadcast after the nickname was changed
		activity.sendBroadcast(new Intent(RankHomeFragment.ACTION_USER_INFO).putExtra("nickname", "小红"));
		// Idling the main looper delivers the broadcast before the label is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("小红", text(me, R.id.nickname_text));
	}

	@Test
	public void contactsWithAnAccountAreSavedAsFriends() throws Exception {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		// Only 138 0000 0002 maps to an account once its spaces are removed, so only 老王 is saved;
		// 139-0000-0003 has no entry.
		server.state.put("account:13800000002", "20000002");
		server.state.put("nickname:20000002", "王");
		page(2);
		ContactFriendsDao dao = new ContactFriendsDao(activity);
		waitFor(() -> dao.queryByUser("20000001") != null && !dao.queryByUser("20000001").isEmpty());
		assertEquals(1, dao.queryByUser("20000001").size());
		assertEquals("老王", dao.queryByUser("20000001").get(0).phoneName);
		assertEquals("20000002", dao.queryByUser("20000001").get(0).accountID);
	}

	@Test
	public void channelSearchShowsTheBoundKeysAndOpensTheirChannel() throws Exception {
		server.state.put("userkey:20000001:4", map("actionType", "4", "customParameter", "88", "parameterName", "车友群"));
		View channels = page(1);
		channels.findViewById(R.id.search_edit).performClick();
		ListView results = channels.findViewById(R.id.search_result_listview);
		// The key bound under userkey 4 gives exactly one search result.
		waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);

		results.performItemClick(null, 0, 0);
		Intent open = nextStarted(activity);
		assertEquals(GroupChannelDetailActivity.class.getName(), open.getComponent().getClassName());
		// The extra named channelName carries the bound parameter 88.
		assertEquals("88", open.getStringExtra("channelName"));
	}

	@Test
	public void channelTabsFollowTheDeviceAndReloadOnABoundImei() throws Exception {
		server.state.put("isThirdModel:20000001", "0");
		server.state.put("brandType:20000001", "路虎");
		View channels = page(1);
		// The brand seeded on the server appears in the device message, and isThirdModel 0 is
		// stored on the login user.
		waitFor(() -> "路虎 上使用频道功能".equals(text(channels, R.id.brand_custmsg)));
		assertEquals(View.VISIBLE, channels.findViewById(R.id.channel_star_tv).getVisibility());
		assertEquals("0", new UserDao(activity).queryByLogin("login").isThirdModel);
		// The last getImeiPhone request before the broadcast; a different object later shows the
		// page asked again.
		Map<String, String> before = server.last("getImeiPhone");
		// BoundImeiActivity's broadcast after a device was bound
		activity.sendBroadcast(new Intent(HomeChannelFragment.ACTION_USER_INFO_CHANGED)
				.putExtra(HomeChannelFragment.ACTION_USER_INFO_CHANGED, "860000000000001"));
		// Compared by reference, so any newer recorded request ends the wait.
		waitFor(() -> server.last("getImeiPhone") != before);
	}

	@Test
	public void appsPageListsTheAppsAndSavesThem() throws Exception {
		List<Object> apps = new ArrayList<Object>();
		apps.add(map("appName", "路况", "remark", "实时路况", "url", "http://apps.example/lukuang"));
		server.state.put("appList", apps);
		View page = page(3);
		ListView list = page.findViewById(R.id.list_app);
		waitFor(() -> list.getAdapter().getCount() == 1);
		// The loaded list is also saved locally.
		assertEquals(1, new AppInfoDao(activity).getAppInfos(2).size());
		// populateItems lays out the rows so getChildAt returns a view to read and click.
		shadowOf(list).populateItems();
		assertEquals("路况", text(list.getChildAt(0), R.id.tv_title));

		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent view = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// An app row opens its url with a plain VIEW intent.
		assertEquals("http://apps.example/lukuang", view.getDataString());
	}
}
