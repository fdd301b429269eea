/*
 * Covers the created and joined group lists, each opening a row's detail for a result and removing
 * the row named by the result's deleteposition extra. Both tests seed two groups, wait for two
 * rows, click one, check the extras sent to the detail, then feed back a result with the code each
 * list expects, 12 for created and 13 for joined.
 */
package com.fenberex.app.weme.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** ICreatedChannelActivity and IJoinedChannelActivity: a row opens the detail, whose result drops it. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupChannelsTest extends ChannelScreens {

	@Test
	public void createdChannelDissolvedInTheDetailLeavesTheList() throws Exception {
		group("200001", "车友会", "10001", "c1", "0");
		group("200002", "吃货团", "10001", "c1", "0");
		ICreatedChannelActivity activity = Robolectric.buildActivity(ICreatedChannelActivity.class).setup().get();
		ListView list = activity.pullRefreshList.getRefreshableView();
		until(() -> rows(list) == 2);
		settle();
		// Click position 2 is the second group, sent as position 1: list positions run one ahead
		// of the groupList index.
		list.performItemClick(null, 2, 2);
		ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("200002", detail.intent.getStringExtra("iCreatedChannelNumber"));
		assertEquals("1", detail.intent.getStringExtra("position"));
		// The assertions follow without waiting, so the row must be removed from the local list
		// synchronously.
		shadowOf(activity).receiveResult(detail.intent, 12, new Intent().putExtra("deleteposition", "1"));
		assertEquals(1, rows(list));
		assertEquals("车友会", activity.groupList.get(0).name);
	}

	@Test
	public void joinedChannelQuitInTheDetailLeavesTheList() throws Exception {
		group("200001", "车友会", "10009", "c1", "0");
		group("200002", "吃货团", "10009", "c1", "0");
		// Adds a membership in group 200001, whose detail the click below opens.
		member("200001", "10001", "0");
		IJoinedChannelActivity activity = Robolectric.buildActivity(IJoinedChannelActivity.class).setup().get();
		ListView list = activity.pullRefreshList.getRefreshableView();
		until(() -> rows(list) == 2);
		list.performItemClick(null, 1, 1);
		ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("200001", detail.intent.getStringExtra("iJoinedChannelNumber"));
		// Result code 13 with deleteposition 0 drops the first row, leaving the second group.
		shadowOf(activity).receiveResult(detail.intent, 13, new Intent().putExtra("deleteposition", "0"));
		assertEquals(1, rows(list));
		assertEquals("吃货团", activity.groupList.get(0).name);
	}
}
