/*
 * Tests GroupChannelDetailActivity in the modes chosen by its "flag" extra. "1" is the owner, who
 * edits, dissolves and transfers. "5" is a visitor binding the channel to the plus key, "2" is a
 * joined member quitting, and "4" is a lookup by "scanNumber". Each test seeds the group in the
 * server state, opens the screen through open(), acts, then checks the result code and intent and
 * the server state. Dissolving, transferring and quitting return 12, 11 and 13, and
 * "deleteposition" echoes the "position" extra.
 */
package com.fenberex.app.weme.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.channel.home.ChannelHomeFragment;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupChannelDetailActivityTest extends ChannelScreens {

	private GroupChannelDetailActivity open(String... extras) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChannelDetailActivity.class);
		// The extras come as alternating keys and values: open("flag", "1", "position", "0") puts
		// flag=1 and position=0. An odd count reads past the array's end.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		GroupChannelDetailActivity activity = Robolectric.buildActivity(GroupChannelDetailActivity.class, intent).setup().get();
		// The wait ends when the channel info loads or when a toast appears; the unknown-channel
		// test relies on the toast.
		until(() -> activity.channelInfo != null || ShadowToast.getLatestToast() != null);
		return activity;
	}

	@Test
	public void ownerEditsTheChannel() throws Exception {
		group("200001", "车友会", "10001", "c1", "0");
		GroupChannelDetailActivity activity = open("flag", "1", "iCreatedChannelNumber", "200001", "position", "0");
		assertEquals("车友会", activity.titleView.getText().toString());
		// In owner mode the owner section is visible.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.group_detail_owner).getVisibility());
		activity.nameText.setText("新车友会");
		activity.findViewById(R.id.group_detail_save).performClick();
		// Saving finishes the screen with RESULT_OK after the server has stored the new name.
		until(activity::isFinishing);
		assertEquals("新车友会", ((Map<?, ?>) ((List<?>) server.state.get("groups")).get(0)).get("name"));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void ownerDissolvesWithThePassword() throws Exception {
		group("200001", "车友会", "10001", "c1", "0");
		GroupChannelDetailActivity activity = open("flag", "1", "iCreatedChannelNumber", "200001", "position", "3");
		activity.findViewById(R.id.group_detail_dissolve).performClick();
		// Dissolving takes two dialogs: a confirm, then a password prompt. "123456" matches the
		// password that ChannelScreens.login saves.
		clickInDialog(R.id.dialog_positive);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
		clickInDialog(R.id.dialog_positive);
		until(activity::isFinishing);
		assertEquals(12, shadowOf(activity).getResultCode());
		assertEquals("3", shadowOf(activity).getResultIntent().getStringExtra("deleteposition"));
		assertTrue(((List<?>) server.state.get("groups")).isEmpty());
	}

	@Test
	public void ownerTransfersToTheMemberPicked() throws Exception {
		group("200001", "车友会", "10001", "c1", "0");
		member("200001", "10002", "0");
		GroupChannelDetailActivity activity = open("flag", "1", "iCreatedChannelNumber", "200001", "position", "0");
		activity.findViewById(R.id.group_detail_transfer).performClick();
		clickInDialog(R.id.dialog_positive);
		// The transfer opens the member list for a result with "zhuanyi" set to "1", the mode
		// ChannelMemberActivityTest covers.
		Intent members = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("1", members.getStringExtra("zhuanyi"));
		Intent picked = new Intent().putExtra("receiverAccountID", "10002").putExtra("receiverAccountNickName", "小李");
		// Feeds back code 0 with the receiver's account, as the member list returns it; the
		// password dialog follows.
		shadowOf(activity).receiveResult(members, 0, picked);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
		clickInDialog(R.id.dialog_positive);
		until(activity::isFinishing);
		assertEquals(11, shadowOf(activity).getResultCode());
		// After the transfer the group's owner accountID is 10002.
		assertEquals("10002", ((Map<?, ?>) ((List<?>) server.state.get("groups")).get(0)).get("accountID"));
	}

	@Test
	public void visitorBindsTheChannelToThePlusKey() throws Exception {
		group("200001", "车友会", "10009", "c1", "0");
		// The group belongs to 10009, not the logged-in 10001, and in this mode the number is
		// passed in "channelName".
		GroupChannelDetailActivity activity = open("flag", "5", "channelName", "200001");
		assertEquals(View.VISIBLE, activity.joinButton.getVisibility());
		activity.joinButton.performClick();
		// Choosing the first key option sends a broadcast with "JIAKEY", and on the server the
		// channel is recorded under "userkey:10001:4".
		clickInDialog(R.id.setkey_first);
		until(() -> "+键频道".equals(activity.joinText.getText().toString()));
		Intent bound = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("JIAKEY", bound.getStringExtra(ChannelHomeFragment.actionBindView));
		assertEquals("200001", ((Map<?, ?>) server.state.get("userkey:10001:4")).get("customParameter"));
	}

	@Test
	public void memberQuitsAndTheJoinedListDropsTheRow() throws Exception {
		group("200001", "车友会", "10009", "c1", "0");
		member("200001", "10001", "0");
		GroupChannelDetailActivity activity = open("flag", "2", "iJoinedChannelNumber", "200001", "position", "1");
		activity.findViewById(R.id.group_detail_quit).performClick();
		// Quitting here needs no confirm dialog; the screen finishes with 13.
		until(activity::isFinishing);
		assertEquals(13, shadowOf(activity).getResultCode());
		assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("deleteposition"));
	}

	@Test
	public void unknownChannelShowsTheServerError() throws Exception {
		// No group with number "999" is seeded, so the screen is expected to show the server's
		// error text as a toast and keep channelInfo null.
		GroupChannelDetailActivity activity = open("flag", "4", "scanNumber", "999");
		assertNull(activity.channelInfo);
		assertEquals("分组ID不存在", ShadowToast.getTextOfLatestToast());
	}
}
