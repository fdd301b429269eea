/*
 * Tests ChannelMemberActivity as seen by the owner 10001 of group 200001, which also holds member
 * 10002. The tests cover muting a member, opening AddFriendsActivity for a member whose friend
 * settings ask for verification, returning the picked member in transfer mode, and loading the
 * next page after a pull that was made offline. open() seeds the server state, starts the screen
 * with the extras the channel detail uses, and waits until both members are loaded. The tests
 * reach the rows through the pull list's inner ListView.
 */
package com.fenberex.app.weme.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.fenberex.app.weme.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelMemberActivityTest extends ChannelScreens {

	/** Started as the channel detail starts it: owner, number, FLAG "1", "zhuanyi" for a transfer. */
	private ChannelMemberActivity open(boolean transfer) throws InterruptedException {
		// group() also adds the owner as a member with role "1", so together with 10002 the list
		// has two members, the owner first.
		group("200001", "车友会", "10001", "c1", "0");
		member("200001", "10002", "0");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelMemberActivity.class)
				.putExtra("accountID", "10001").putExtra("channelNumber", "200001").putExtra("infotType", "2").putExtra("FLAG", "1");
		if (transfer) {
			intent.putExtra("zhuanyi", "1");
		}
		ChannelMemberActivity activity = Robolectric.buildActivity(ChannelMemberActivity.class, intent).setup().get();
		until(() -> activity.members.size() == 2);
		return activity;
	}

	@Test
	public void ownerMutesAMember() throws Exception {
		ChannelMemberActivity activity = open(false);
		ListView list = activity.pullListView.getRefreshableView();
		// Adapter position 2 addresses member 10002, because positions count the list's header
		// rows before the data rows; the later check on members.get(1) relies on this.
		View row = list.getAdapter().getView(2, null, list);
		row.findViewById(R.id.item_manage_member_mute_layout).performClick();
		// Confirming the dialog must change 10002's talkStatus from 1, the value member() seeds,
		// to 2, both in the screen's list and in the server's member list.
		clickInDialog(R.id.tv_add_friend_yes);
		until(() -> activity.members.get(1).talkStatus == 2);
		Map<?, ?> muted = (Map<?, ?>) ((List<?>) server.state.get("members:200001")).get(1);
		assertEquals(2, muted.get("talkStatus"));
	}

	@Test
	public void addFriendAsksForAVerificationWhenTheMemberWantsOne() throws Exception {
		// With "isVerifyOpinion" set to "1" for 10002, the add-friend button is expected to open
		// AddFriendsActivity for that account rather than add the friend directly.
		server.state.put("friendSet:10002", map("isAllowedOpinion", "1", "isVerifyOpinion", "1"));
		ChannelMemberActivity activity = open(false);
		ListView list = activity.pullListView.getRefreshableView();
		list.getAdapter().getView(2, null, list).findViewById(R.id.item_manage_member_add_friend).performClick();
		Intent add = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddFriendsActivity.class.getName(), add.getComponent().getClassName());
		assertEquals("10002", add.getStringExtra("friendaccountID"));
	}

	@Test
	public void transferReturnsThePickedMember() throws Exception {
		ChannelMemberActivity activity = open(true);
		ListView list = activity.pullListView.getRefreshableView();
		// In transfer mode the click on position 2 picks 10002, and the confirm dialog has to be
		// accepted before any result is set.
		list.performItemClick(null, 2, 2);
		clickInDialog(R.id.dialog_positive);
		// The screen returns code 0, which equals Activity.RESULT_CANCELED, and carries the picked
		// account in the result intent.
		assertEquals(0, shadowOf(activity).getResultCode());
		assertEquals("10002", shadowOf(activity).getResultIntent().getStringExtra("receiverAccountID"));
	}

	/**
	 * Dispatches a drag straight up: down at (100, 400), move to (100, 100), up at (100, 100), at
	 * event times 0, 1 and 2. That is a 300-pixel upward pull, and each event is recycled after it
	 * is dispatched.
	 */
	private static void pullUp(View view) {
		long t = 0;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(0, t++, action, 100, action == MotionEvent.ACTION_DOWN ? 400 : 100, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	@Test
	public void aPullMadeOfflineLeavesTheListReadyToLoadTheNextPage() throws Exception {
		ChannelMemberActivity activity = open(false);
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = manager.getActiveNetworkInfo();
		// With no active network the first pull happens offline; the network is then restored
		// before the second pull.
		shadowOf(manager).setActiveNetworkInfo(null);
		pullUp(activity.pullListView);
		shadowOf(manager).setActiveNetworkInfo(online);
		pullUp(activity.pullListView);
		// The second pull must request startPage "2", so the offline pull must not have used up
		// the next page.
		until(() -> "2".equals(server.last("getUserJoinListSecretChannel").get("startPage")));
		assertEquals("2", server.last("getUserJoinListSecretChannel").get("startPage"));
	}
}
