/*
 * Runs the channel DAOs against the app database. Groups are stored per account and type,
 * categories are filtered as they are saved, and chat messages are stored per account and friend.
 * A message's send state can still be changed after it is saved.
 */
package com.fenberex.app.weme.dao.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.domain.channel.ChatMessageInfo;
import com.fenberex.app.weme.domain.channel.GroupListInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelDaosTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The number is the name plus '#'. For example, "c" gets "c#", so a read-back number shows
	 * which saved group it belongs to.
	 */
	private static GroupListInfo group(String name) {
		GroupListInfo g = new GroupListInfo();
		g.name = name;
		g.number = name + "#";
		return g;
	}

	@Test
	public void groupsAreReplacedPerAccountAndType() {
		GroupListDao dao = new GroupListDao(context);
		// The second save for A1 and type 1 replaces a and b with c. Type 2's "key" group stays,
		// and B2 has no rows, so each save replaces only one account and type pair.
		dao.saveGroups(Arrays.asList(group("a"), group("b")), "A1", 1);
		dao.saveGroups(Arrays.asList(group("key")), "A1", 2);
		dao.saveGroups(Arrays.asList(group("c")), "A1", 1);

		List<GroupListInfo> joined = dao.queryGroups("A1", 1);
		assertEquals(1, joined.size());
		assertEquals("c", joined.get(0).name);
		assertEquals("c#", joined.get(0).getNumber());
		assertEquals("key", dao.queryGroups("A1", 2).get(0).name);
		assertTrue(dao.queryGroups("B2", 1).isEmpty());
	}

	@Test
	public void categoriesWithoutNameOrNumberAreNotSaved() {
		ChannelCateDao dao = new ChannelCateDao(context);
		ChannelCateInfo full = new ChannelCateInfo();
		full.name = "cars";
		full.number = "7";
		ChannelCateInfo noNumber = new ChannelCateInfo();
		noNumber.name = "empty";
		// noNumber has a name but no number, so only "cars" is stored.
		dao.saveCates(Arrays.asList(full, noNumber), "A1", 3);

		List<ChannelCateInfo> cates = dao.queryByAccount("A1", 3);
		assertEquals(1, cates.size());
		assertEquals("cars", cates.get(0).getName());
	}

	@Test
	public void sentStateIsStoredOnTheSavedMessageAndNewestComesFirst() {
		ChatMessageDao dao = new ChatMessageDao(context);
		ChatMessageInfo first = new ChatMessageInfo("me", "hello", 1L, null, null, false);
		dao.saveMessageFor(first, "A1", "F1");
		ChatMessageInfo second = new ChatMessageInfo("me", "again", 2L, null, null, false);
		dao.saveMessageFor(second, "A1", "F1");
		// first is changed after both saves, and updateMessage writes to its own row. The flags
		// therefore land on the older message, while the second-saved "again" is read first.
		first.setIsSend(true);
		first.setError(true);
		dao.updateMessage(first);

		List<ChatMessageInfo> messages = dao.queryMessages("A1", "F1");
		assertEquals(2, messages.size());
		assertEquals("again", messages.get(0).getTalkContent());
		assertEquals(false, messages.get(0).getIsSend());
		assertEquals(true, messages.get(1).getIsSend());
		assertEquals(true, messages.get(1).isError());
		assertTrue(dao.queryMessages("A1", "F2").isEmpty());
	}
}
