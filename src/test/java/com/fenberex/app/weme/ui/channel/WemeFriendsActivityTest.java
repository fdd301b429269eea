/*
 * Drives the friend screens under Robolectric against the test server's state: the friends list
 * with its report, delete, settings and contacts buttons, the friend request screen, and the
 * friend settings switches. Each test seeds server lists or state first, builds the activity,
 * waits with await for the asynchronous load, then clicks views found by id or text. It then
 * checks the started intents, the toasts and what the server recorded. The logged-in account is
 * 20001, as the sender check on the friend request shows.
 */
package com.fenberex.app.weme.ui.channel;

import static com.fenberex.app.weme.AppScreenTest.withText;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.list;
import static server.WemeServer.map;

import android.content.Intent;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Friends (WemeFriendsActivity), a friend request (AddFriendsActivity) and the friend settings (FriendSetActivity). */
public class WemeFriendsActivityTest extends Channel2ScreenTest {

	@Test
	public void listsFriendsDeletesOneAndOpensReportSettingsAndContacts() throws Exception {
		// Account 20001 has two friends and 20002 lists 20001 back, so a deletion can be checked
		// on both sides.
		list("friends:20001").add(map("accountID", "20002", "nickName", "小红"));
		list("friends:20001").add(map("accountID", "20003", "nickName", "小刚"));
		list("friends:20002").add(map("accountID", "20001", "nickName", "小明"));
		WemeFriendsActivity activity = Robolectric.buildActivity(WemeFriendsActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.frended_list_layout);
		// Rows follow the server list order; await is needed because the list fills after setup
		// returns.
		await(() -> texts(list, R.id.item_nickname).equals(asList("小红", "小刚")));

		// Row 1 is 小刚, so the report screen must receive account 20003.
		withText(rows(list).get(1), "举报").performClick();
		Intent report = shadowOf(activity).getNextStartedActivity();
		assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
		assertEquals("20003", report.getStringExtra("friendsAccountID"));

		// Deleting row 0 (小红, 20002) leaves one entry in friends:20001 and empties friends:20002,
		// so the relationship is removed for both accounts.
		withText(rows(list).get(0), "删除").performClick();
		await(() -> texts(list, R.id.item_nickname).equals(asList("小刚")));
		assertEquals(1, list("friends:20001").size());
		assertTrue(list("friends:20002").isEmpty());

		withText(activity.getWindow().getDecorView(), "设置").performClick();
		assertEquals(FriendSetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.header_my_friends).performClick();
		assertEquals(ContactsFriensActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private AddFriendsActivity openAddFriends() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFriendsActivity.class);
		// Requests a friendship with account 20004, whose friend settings the next test seeds.
		intent.putExtra("friendaccountID", "20004");
		intent.putExtra("feiendsNickname", "小丽");
		intent.putExtra("friendsGender", "0");
		return Robolectric.buildActivity(AddFriendsActivity.class, intent).setup().get();
	}

	@Test
	public void sendsAFriendRequestWithTheVerificationText() throws Exception {
		state.put("friendSet:20004", map("isAllowedOpinion", "1", "isVerifyOpinion", "1"));
		final AddFriendsActivity activity = openAddFriends();
		activity.messageEdit.setText("我是小明");
		withText(activity.getWindow().getDecorView(), "发送").performClick();
		// Waiting for the screen to finish comes before reading the server, so the request is
		// there to be checked.
		await(() -> activity.isFinishing());
		Map<String, Object> request = list("messages:20004").get(0);
		assertEquals("addFriend", request.get("messageType"));
		assertEquals("20001", request.get("senderAccountID"));
		// The verification text travels packed inside the param string and is read back with the
		// app's own parser.
		assertEquals("我是小明", ResponseParser.parseApplyBuildRelationshipInfo((String) request.get("param")).getVerifyMessage());
		assertEquals("已发送验证信息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusesAnEmptyVerificationText() throws Exception {
		AddFriendsActivity activity = openAddFriends();
		withText(activity.getWindow().getDecorView(), "发送").performClick();
		assertEquals("验证信息不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// No addFriend request was recorded, so the empty text stopped the send before it reached
		// the server.
		assertEquals(null, server.last("addFriend"));
	}

	@Test
	public void showsAndChangesTheFriendSettings() throws Exception {
		state.put("friendSet:20001", map("isAllowedOpinion", "0", "isVerifyOpinion", "1"));
		final FriendSetActivity activity = Robolectric.buildActivity(FriendSetActivity.class).setup().get();
		// isAllowedOpinion "0" from the server must show up as the switch value "0" with the off
		// image.
		await(() -> "0".equals(activity.friendSwitchValue));
		assertEquals(R.drawable.weme_getdeposit_imageoff,
				shadowOf(activity.friendSwitchToggle.getBackground()).getCreatedFromResId());

		ToggleButton verify = (ToggleButton) activity.findViewById(R.id.search_switch_toggle);
		// Flipping the verify toggle sends both settings: isVerifyOpinion goes from 1 to 0 while
		// isAllowedOpinion keeps its 0.
		verify.performClick();
		await(() -> server.last("friendSetting") != null);
		Map<String, String> sent = server.last("friendSetting");
		assertEquals("0", sent.get("isVerifyOpinion"));
		assertEquals("0", sent.get("isAllowedOpinion"));
		activity.friendSwitchToggle.performClick();
		// The friend switch then sends isAllowedOpinion 1; await is needed because the send does
		// not finish inside the click.
		await(() -> "1".equals(server.last("friendSetting").get("isAllowedOpinion")));
	}
}
