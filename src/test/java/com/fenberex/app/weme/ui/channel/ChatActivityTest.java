/*
 * Tests one-to-one chat between the logged-in user 20001 and 20002. ChatActivity loads history ten
 * messages at a time from ChatMessageDao, loads older messages on refresh, and sends a message
 * that is both shown and stored. A message the server refuses is marked as failed, messages sent
 * and received in the same second show the same time, and a "chatmessage" broadcast appends a
 * pushed message and stores it. shownTexts reads each row's own or other bubble, depending on
 * which layout is visible.
 */
package com.fenberex.app.weme.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.WemeServer.list;
import static server.WemeServer.map;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.channel.ChatMessageDao;
import com.fenberex.app.weme.domain.channel.ChatMessageInfo;
import com.fenberex.app.weme.domain.channel.WemeFriendListInfo;
import com.fenberex.app.weme.ui.channel.adapter.ChatAdapter;
import com.fenberex.app.weme.utils.DateUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** One-to-one chat (ChatActivity) and a pushed message (ChatMessageReceiver). */
public class ChatActivityTest extends Channel2ScreenTest {
	/**
	 * Messages saved through this dao before the screen opens form the history the screen shows.
	 */
	private final ChatMessageDao dao = new ChatMessageDao(RuntimeEnvironment.getApplication());

	private ChatActivity openChatWith20002() {
		WemeFriendListInfo friend = new WemeFriendListInfo();
		friend.accountID = "20002";
		friend.nickName = "小红";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("friend", friend);
		return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
	}

	private List<String> shownTexts(ChatActivity activity) {
		List<String> texts = new java.util.ArrayList<String>();
		for (View row : rows(activity.listView)) {
			// A row shows either the own-message layout or the other-message layout; the visible
			// one decides which text view holds the message.
			int id = row.findViewById(R.id.chat_message_my_layout).getVisibility() == View.VISIBLE
					? R.id.chat_message_my_msg_tv : R.id.chat_message_other_msg_tv;
			texts.add(((android.widget.TextView) row.findViewById(id)).getText().toString());
		}
		return texts;
	}

	private void send(ChatActivity activity, String text) {
		((EditText) activity.findViewById(R.id.chat_edit_text)).setText(text);
		activity.findViewById(R.id.chat_send_btn).performClick();
	}

	@Test
	public void showsHistoryTenAPageAndSendsAMessage() throws Exception {
		// 20002 is listed as 20001's friend on the server here; the refusal test leaves this list
		// empty and expects the send to fail.
		list("friends:20001").add(map("accountID", "20002", "nickName", "小红"));
		// Twelve stored messages, "第1条" to "第12条", with times 1001 to 1012, so the newest ten (3
		// to 12) fill the first page.
		for (int i = 1; i <= 12; i++) {
			dao.saveMessageFor(new ChatMessageInfo("小明", "第" + i + "条", 1000 + i, "", "20002", true), "20001", "20002");
		}
		ChatActivity activity = openChatWith20002();
		List<String> shown = shownTexts(activity);
		assertEquals(10, shown.size());
		assertEquals("第3条", shown.get(0));
		assertEquals("第12条", shown.get(9));
		// The refresh adds the two older messages at the top, giving twelve rows that start with
		// "第1条".
		activity.onRefresh(null);
		assertEquals("第1条", shownTexts(activity).get(0));
		assertEquals(12, shownTexts(activity).size());

		send(activity, "晚上好");
		// The sent text appears at once as row 12, after the twelve history rows, before the
		// server answers.
		assertEquals("晚上好", shownTexts(activity).get(12));
		await(() -> !list("talk:20002").isEmpty());
		assertEquals("晚上好", list("talk:20002").get(0).get("talkContent"));
		// Twelve history messages plus the sent one make thirteen stored messages.
		assertEquals(13, dao.queryMessages("20001", "20002").size());
	}

	@Test
	public void marksAMessageTheServerRefusesAsFailed() throws Exception {
		final ChatActivity activity = openChatWith20002();
		send(activity, "你好");
		// The stored message is expected to become an error once the server refuses it, and its
		// row must then show the failure icon.
		await(() -> dao.queryMessages("20001", "20002").get(0).isError());
		View row = rows(activity.listView).get(0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.chat_message_fail_iv).getVisibility());
	}

	@Test
	public void sentAndReceivedMessagesOfTheSameSecondShowTheSameTime() throws Exception {
		ChatAdapter adapter = new ChatAdapter(openChatWith20002());
		// Both messages share the same seconds timestamp, one sent and one received, and each
		// row's time must equal DateUtils.formatTimestamp of that value.
		long now = DateUtils.nowSeconds();
		adapter.addData(Arrays.asList(new ChatMessageInfo("小明", "你好", now, "", "20002", true),
				new ChatMessageInfo("小红", "在吗", now, "", "20001", false)));
		String sent = ((TextView) adapter.getView(0, null, null).findViewById(R.id.chat_timeTv)).getText().toString();
		String received = ((TextView) adapter.getView(1, null, null).findViewById(R.id.chat_timeTv)).getText().toString();
		assertEquals(DateUtils.formatTimestamp(now), sent);
		assertEquals(sent, received);
	}

	@Test
	public void appendsAndStoresAPushedMessage() throws Exception {
		ChatActivity activity = openChatWith20002();
		ChatMessageInfo pushed = new ChatMessageInfo("小红", "在吗", 2000, "", "20001", false);
		// The pushed payload is JSON whose "param" field holds the message, itself encoded as a
		// JSON string.
		String message = JSON.toJSONString(map("param", JSON.toJSONString(pushed)));
		activity.sendBroadcast(new Intent("chatmessage").putExtra("title", "talk").putExtra("message", message));
		await(() -> !shownTexts(activity).isEmpty());
		assertEquals("在吗", shownTexts(activity).get(0));
		List<ChatMessageInfo> stored = dao.queryMessages("20001", "20002");
		assertEquals("在吗", stored.get(0).getTalkContent());
		// The pushed message is stored as received, so getIsSend is false.
		assertTrue(!stored.get(0).getIsSend());
	}
}
