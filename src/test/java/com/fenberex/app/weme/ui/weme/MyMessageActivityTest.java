/*
 * Tests the message-centre screen against a started WemeServer. Each test seeds messages into the
 * server's state list for account 42, logs that account in, opens the activity, and then drives it
 * by taps, a pull-up, a dialog or a broadcast. Server answers are handled on the main looper, so
 * each check after an action goes through await, which idles the looper until the condition holds
 * or five seconds pass. The server keeps the test's list and maps themselves, so messages added
 * after opening are served on the next load, and changes the server makes, such as the read flag,
 * can be read back from the maps.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.ui.weme.Weme2Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.weme.MyMessageDao;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Weme2Services;
import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {
	/**
	 * The Robolectric application, used both to save the logged-in user and to read the message
	 * cache through MyMessageDao.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Created with each test instance, started in setUp and stopped in tearDown.
	 */
	private final WemeServer server = Weme2Services.register(new WemeServer());
	/**
	 * The list served for account 42; message() appends to it, and it stays live after setUp.
	 */
	private final List<Map<String, Object>> messages = new ArrayList<Map<String, Object>>();

	@Before
	public void setUp() throws Exception {
		server.start();
		// The key ends with the same account ID that login saves next, so the screen's queries
		// reach this list.
		server.state.put("messages:42", messages);
		Weme2Screens.login(context, "42");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Builds one unread, not-agreed message from sender 7 with a JSON param, appends it to the
	 * served list and returns the map, so a test can add fields or later check what the server
	 * changed; its title is "消息" plus the id.
	 */
	private Map<String, Object> message(String id, String type) {
		Map<String, Object> message = new HashMap<String, Object>();
		message.put("id", id);
		message.put("accountID", "42");
		message.put("messageType", type);
		message.put("msgTitle", "消息" + id);
		message.put("isRead", "0");
		message.put("isAgree", "0");
		message.put("createTime", "1700000000");
		message.put("param", "{\"accountNickName\":\"小明\",\"gender\":\"1\"}");
		message.put("senderAccountID", "7");
		messages.add(message);
		return message;
	}

	private MyMessageActivity open() throws Exception {
		// Loading is asynchronous, so open waits for at least one row; with an empty server list
		// it would time out and fail.
		MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
		await(() -> activity.messageAdapter.getCount() > 0);
		return activity;
	}

	@Test
	public void showsTheMessagesPageByPageAndKeepsTheFirstPage() throws Exception {
		// Twelve messages give a full first page of ten and a second page of two.
		for (int i = 1; i <= 12; i++) {
			message(String.valueOf(i), "talk");
		}
		MyMessageActivity activity = open();
		assertEquals(10, activity.messageAdapter.getCount());
		assertTrue(Weme2Screens.texts(activity).contains("消息1"));
		// A pull-up requests the next page: the server's last queryMessageCentre request must
		// carry startPage "2", and the adapter grows to 12.
		activity.onPullUpToRefresh(activity.pullListView);
		await(() -> activity.messageAdapter.getCount() == 12);
		assertEquals("2", server.last("queryMessageCentre").get("startPage"));
		// The cache keeps only the first page: the DAO still holds ten rows after the second page
		// arrived.
		assertEquals(10, new MyMessageDao(context).getMyMessages("42").size());
	}

	@Test
	public void aTappedFriendRequestIsMarkedReadAndOpened() throws Exception {
		Map<String, Object> request = message("5", "addFriend");
		MyMessageActivity activity = open();
		ListView list = activity.pullListView.getRefreshableView();
		// The only message is tapped at position 1 of the refreshable list.
		list.performItemClick(null, 1, 0);
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("1", request.get("isRead"));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ApplyBulidRelationshipActivity.class.getName(), next.getComponent().getClassName());
		// An addFriend message opens ApplyBulidRelationshipActivity with APPLY set to 2; the
		// default 0 would mean the extra was missing.
		assertEquals(2, next.getIntExtra("APPLY", 0));
	}

	@Test
	public void anInAppLinkMessageOpensItsPage() throws Exception {
		Map<String, Object> link = message("6", "notice");
		// jumpType 3 is an in-app page; the URL ends with "accountID=" so the logged-in account
		// can be appended.
		link.put("jumpType", 3);
		link.put("jumpUrl", "http://127.0.0.1/promo?accountID=");
		MyMessageActivity activity = open();
		activity.pullListView.getRefreshableView().performItemClick(null, 1, 0);
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// The captured intent is replayed into a real WebAccountActivity to see which URL it
		// loads.
		WebAccountActivity page = Robolectric.buildActivity(WebAccountActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		// The WebView is the first child inside the web_page container, not a view with its own
		// id.
		WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_page)).getChildAt(0);
		// startsWith, because more may follow the appended account ID 42.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1/promo?accountID=42"));
	}

	@Test
	public void aLinkNoAppCanOpenLeavesTheScreenAsItIs() throws Exception {
		Map<String, Object> link = message("7", "notice");
		link.put("jumpType", 2);
		link.put("jumpUrl", "weme://promo");
		MyMessageActivity activity = open();
		// With checkActivities(true), starting an intent that no activity resolves throws, so the
		// tap on this custom-scheme link must be handled by the screen.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.pullListView.getRefreshableView().performItemClick(null, 1, 0);
		// The tap shows a dialog; waiting until the latest one exists and is no longer showing
		// means the screen finished handling the link.
		await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void clearingEmptiesTheListTheCacheAndTheServer() throws Exception {
		message("1", "talk");
		MyMessageActivity activity = open();
		activity.showClearDialog();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		await(() -> activity.messageAdapter.getCount() == 0);
		assertEquals("主人，消息已经清空了哦", ShadowToast.getTextOfLatestToast());
		assertTrue(new MyMessageDao(context).getMyMessages("42").isEmpty());
		// Clearing removes the server's key entirely, so the value is null rather than an empty
		// list.
		assertNull(server.state.get("messages:42"));
	}

	@Test
	public void aPushReloadsTheList() throws Exception {
		message("1", "talk");
		MyMessageActivity activity = open();
		message("2", "talk");
		// A "mymessage" broadcast with a title acts as a push: the screen reloads from the server,
		// which now holds two messages, and shows a toast.
		context.sendBroadcast(new Intent("mymessage").putExtra("title", "新消息"));
		await(() -> activity.messageAdapter.getCount() == 2);
		assertEquals("亲，你有新消息咯", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anErrorCodeIsShown() throws Exception {
		// Every queryMessageCentre request fails with code ME18003; the expected toast wraps the
		// same words the failure carries.
		server.on("queryMessageCentre", p -> {
			throw new WemeServer.Fail("ME18003", "用户名不存在");
		});
		// Built without open(), because no rows ever arrive and open's wait would fail.
		Robolectric.buildActivity(MyMessageActivity.class).setup();
		await(() -> "亲，用户名不存在！".equals(ShadowToast.getTextOfLatestToast()));
	}
}
