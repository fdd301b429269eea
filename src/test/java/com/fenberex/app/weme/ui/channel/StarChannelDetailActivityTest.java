/*
 * Tests the anchor detail screen and the followed-channels list against two seeded anchors, each
 * with a number, an idx and an invite code. open launches the detail for a number and list
 * position and waits until the title is filled, which marks the details as loaded. Follow state is
 * checked on the intro view's text and in the server's follows:20001 list. Unfollowing finishes
 * the screen with result code 4 and the row to drop, which MyAttentionChannelActivity applies to
 * its list. Report and QR launches are expected only once details exist.
 */
package com.fenberex.app.weme.ui.channel;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.list;
import static server.WemeServer.map;

import android.content.Intent;
import android.widget.ListView;

import com.fenberex.app.weme.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** An anchor channel's detail (follow, unfollow, report, QR) and the followed channels (MyAttentionChannelActivity). */
public class StarChannelDetailActivityTest extends Channel2ScreenTest {

	@Before
	public void anchors() {
		// idx differs from number so the report test can show which one is sent.
		list("anchors").add(map("number", "a1", "idx", "91", "name", "音乐台", "InviteUniqueCode", "inv1"));
		list("anchors").add(map("number", "a2", "idx", "92", "name", "新闻台", "InviteUniqueCode", "inv2"));
	}

	private StarChannelDetailActivity open(String number, String position) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarChannelDetailActivity.class);
		intent.putExtra("channelNum", number);
		intent.putExtra("position", position);
		final StarChannelDetailActivity activity = Robolectric.buildActivity(StarChannelDetailActivity.class, intent).setup().get();
		// The title fills only when the details have arrived, so callers start from a loaded
		// screen.
		await(() -> activity.titleView.getText().length() > 0);
		return activity;
	}

	@Test
	public void followsThenUnfollowsAndReturnsTheRowToDrop() throws Exception {
		final StarChannelDetailActivity activity = open("a1", "0");
		assertEquals("音乐台", activity.titleView.getText().toString());
		// Before any follow the intro view reads 关注 and acts as the follow toggle.
		assertEquals("关注", activity.introView.getText().toString());

		activity.introView.performClick();
		await(() -> "取消关注".equals(activity.introView.getText().toString()));
		// The follow reaches the server: a1 is now first in the account's follows.
		assertEquals("a1", list("follows:20001").get(0).get("number"));

		// A second tap unfollows and also finishes the screen.
		activity.introView.performClick();
		await(() -> activity.isFinishing());
		assertTrue(list("follows:20001").isEmpty());
		ShadowActivity shadow = shadowOf(activity);
		// Result code 4 and the position passed in, 0, tell the caller which row to remove.
		assertEquals(4, shadow.getResultCode());
		assertEquals("0", shadow.getResultIntent().getStringExtra("deleteposition"));
	}

	@Test
	public void opensTheReportAndTheQrCode() throws Exception {
		StarChannelDetailActivity activity = open("a2", null);
		activity.findViewById(R.id.anchor_detail_item_report).performClick();
		Intent report = shadowOf(activity).getNextStartedActivity();
		assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
		// The report is sent idx 92, not the number a2.
		assertEquals("92", report.getStringExtra("channelNumber"));

		activity.findViewById(R.id.anchor_detail_item_code).performClick();
		Intent code = shadowOf(activity).getNextStartedActivity();
		assertEquals(TwoDimensionCodeActivity.class.getName(), code.getComponent().getClassName());
		// The QR screen gets the anchor marker and the number a2.
		assertEquals("anchor", code.getStringExtra("twodimencode"));
		assertEquals("a2", code.getStringExtra("channelNumber"));
	}

	@Test
	public void reportAndQrCodeWaitForTheDetails() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarChannelDetailActivity.class);
		// a9 is in no seeded list, so no details arrive for it.
		intent.putExtra("channelNum", "a9");
		StarChannelDetailActivity activity = Robolectric.buildActivity(StarChannelDetailActivity.class, intent).setup().get();
		// Waits for the detail request and for the latest dialog to close, so the clicks come
		// after loading is over.
		await(() -> server.last("getMicroChannelInfo") != null && !ShadowDialog.getLatestDialog().isShowing());
		activity.findViewById(R.id.anchor_detail_item_report).performClick();
		activity.findViewById(R.id.anchor_detail_item_code).performClick();
		// Neither click starts an activity while no details are loaded.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void anAnswerWithoutDetailsLeavesTheScreenEmpty() throws Exception {
		// The server answers with an empty list instead of a detail record.
		server.on("getMicroChannelInfo", p -> new java.util.ArrayList<Object>());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarChannelDetailActivity.class).putExtra("channelNum", "a1");
		StarChannelDetailActivity activity = Robolectric.buildActivity(StarChannelDetailActivity.class, intent).setup().get();
		await(() -> server.last("getMicroChannelInfo") != null && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", activity.titleView.getText().toString());
	}

	@Test
	public void listsFollowedChannelsAndDropsAnUnfollowedOne() throws Exception {
		// The account follows both seeded anchors.
		list("follows:20001").addAll(list("anchors"));
		// Type 2 caches a9 for this list; the wait passes only once the server's two rows replace
		// it.
		StarChannelActivityTest.cacheAnchor(2);
		MyAttentionChannelActivity activity = Robolectric.buildActivity(MyAttentionChannelActivity.class).setup().get();
		final ListView list = activity.pullRefreshList.getRefreshableView();
		await(() -> texts(list, R.id.channel_detail_numID).equals(asList("音乐台", "新闻台")));

		list.performItemClick(null, 1, 0);
		ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("a1", detail.intent.getStringExtra("channelNum"));
		// Click position 1 is row 0, sent as position 0.
		assertEquals("0", detail.intent.getStringExtra("position"));

		// Feeding back the unfollow result drops row 0 at once, leaving 新闻台.
		shadowOf(activity).receiveResult(detail.intent, 4, new Intent().putExtra("deleteposition", "0"));
		assertEquals(asList("新闻台"), texts(list, R.id.channel_detail_numID));
	}
}
