/*
 * Exercises the service-channel list and one channel's screen against a server seeded before each
 * test with two channels, types 7 and 8, only 7 carrying a menu, plus one text message in type 7's
 * feed. Tests rebind the complaint key, whose server record is userkey:20001:3, and check its
 * customType as well as the row labels or button text that reflect it. They also cover falling
 * back to rows stored by RecordsMenuDao when the list request fails, and a menu entry opening
 * WebActivity.
 */
package com.fenberex.app.weme.ui.channel;

import static com.fenberex.app.weme.AppScreenTest.withText;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.list;
import static server.WemeServer.map;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.channel.RecordsMenuDao;
import com.fenberex.app.weme.domain.channel.RecordsMenuInfo;
import com.fenberex.app.weme.ui.rank.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.WemeServer;

/** Service channels: the list and binding the complaint key (ServerChannelActivity), one channel's feed and menu (ServerChannelMainActivity). */
public class ServerChannelActivityTest extends Channel2ScreenTest {
	/**
	 * One menu button; the tests check the JSON reaches the channel screen unchanged and that its
	 * url reaches WebActivity.
	 */
	private static final String MENU = "{\"button\":[{\"name\":\"官网\",\"url\":\"http://service.example/road\"}]}";

	@Before
	public void services() {
		list("serviceChannels").add(map("customType", 7, "defineName", "路况服务", "codeMenu", MENU));
		list("serviceChannels").add(map("customType", 8, "defineName", "违章查询"));
		list("serviceContent:7").add(map("msgtype", "text", "text", map("content", "今日路况畅通")));
	}

	@Test
	public void listsServiceChannelsAndBindsTheComplaintKeyToOne() throws Exception {
		// The complaint key starts on type 8, so the second row reads as in use.
		state.put("userkey:20001:3", map("actionType", "3", "customType", "8"));
		ServerChannelActivity activity = Robolectric.buildActivity(ServerChannelActivity.class).setup().get();
		final ListView list = activity.refreshList.getRefreshableView();
		await(() -> texts(list, R.id.title).equals(asList("路况服务", "违章查询"))
				&& texts(list, R.id.time).equals(asList("开始使用", "正在使用")));
		// The list is requested for account 20001, the account in every state key here.
		assertEquals("20001", server.last("getCustomDefineInfo").get("accountID"));

		// Tapping the first row's status label and confirming rebinds the key to type 7; the
		// labels swap and the server record's customType becomes 7.
		rows(list).get(0).findViewById(R.id.time).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		await(() -> texts(list, R.id.time).equals(asList("正在使用", "开始使用")));
		assertEquals("7", ((java.util.Map<?, ?>) state.get("userkey:20001:3")).get("customType"));

		// Click position 1 opens the first channel, type 7, with its id, name and menu as extras.
		list.performItemClick(null, 1, 0);
		Intent main = shadowOf(activity).getNextStartedActivity();
		assertEquals(7, main.getIntExtra("serverChannelID", 0));
		assertEquals("路况服务", main.getStringExtra("defineName"));
		assertEquals(MENU, main.getStringExtra("codeMenu"));
	}

	@Test
	public void aStoredRowOpensItsChannelWhenThePageFails() throws Exception {
		RecordsMenuInfo stored = new RecordsMenuInfo();
		stored.setCustomType(7);
		stored.setDefineName("路况服务");
		stored.setCodeMenu(MENU);
		new RecordsMenuDao(RuntimeEnvironment.getApplication()).saveMenus(asList(stored), "20001");
		// Every list request fails with a server error, so only the stored row can be shown.
		server.on("getCustomDefineInfo", p -> {
			throw new WemeServer.Fail("ME18003", "服务繁忙");
		});
		ServerChannelActivity activity = Robolectric.buildActivity(ServerChannelActivity.class).setup().get();
		final ListView list = activity.refreshList.getRefreshableView();
		// The toast shows the failure was handled; the stored row stays and still opens its
		// channel.
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(asList("路况服务"), texts(list, R.id.title));

		list.performItemClick(null, 1, 0);
		Intent main = shadowOf(activity).getNextStartedActivity();
		assertEquals(7, main.getIntExtra("serverChannelID", 0));
		assertEquals("路况服务", main.getStringExtra("defineName"));
	}

	@Test
	public void showsTheFeedAndMenuAndResetsTheKeyToThisChannel() throws Exception {
		state.put("userkey:20001:3", map("actionType", "3", "customType", "8"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerChannelMainActivity.class);
		intent.putExtra("serverChannelID", 7);
		intent.putExtra("codeMenu", MENU);
		intent.putExtra("defineName", "路况服务");
		intent.putExtra("accountID", "20001");
		final ServerChannelMainActivity activity = Robolectric.buildActivity(ServerChannelMainActivity.class, intent).setup().get();
		final View window = activity.getWindow().getDecorView();
		final ListView feed = activity.refreshList.getRefreshableView();
		// Waits until both the key button and the feed's one text message are on screen.
		await(() -> withText(window, "关联吐槽键") != null
				&& texts(feed, R.id.tv_records_msg_text).equals(asList("今日路况畅通")));

		withText(window, "关联吐槽键").performClick();
		// In this dialog the test presses the negative button and expects the key to be bound; the
		// label then changes and customType becomes 7.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
		await(() -> withText(window, "已关联吐槽键") != null);
		assertEquals("7", ((java.util.Map<?, ?>) state.get("userkey:20001:3")).get("customType"));

		((View) withText(activity.findViewById(R.id.menu_container), "官网").getParent()).performClick();
		// The click goes to the parent of the text view withText finds, and it starts WebActivity
		// with the menu button's url.
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertNotNull(web);
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://service.example/road", web.getStringExtra("url"));
	}

	@Test
	public void feedShowsATextBesideAMessageOfAnotherType() throws Exception {
		// A voice message after the text one: the feed must list both, text row first.
		list("serviceContent:7").add(map("msgtype", "voice"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerChannelMainActivity.class)
				.putExtra("serverChannelID", 7).putExtra("defineName", "路况服务").putExtra("accountID", "20001");
		final ListView feed = Robolectric.buildActivity(ServerChannelMainActivity.class, intent).setup().get().refreshList.getRefreshableView();
		await(() -> rows(feed).size() == 2);
		assertEquals("今日路况畅通", ((TextView) rows(feed).get(0).findViewById(R.id.tv_records_msg_text)).getText().toString());
	}
}
