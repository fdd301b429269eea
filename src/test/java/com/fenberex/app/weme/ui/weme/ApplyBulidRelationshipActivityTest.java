/*
 * Tests the screen that answers a friend or channel join request. Each test starts a fake server,
 * logs in account 42, and opens the screen with a message from account 7. That message's param
 * JSON carries the applicant's name, area, apply index c3 and channel name. The agree or refuse
 * button is pressed, and the test waits for the screen to finish. It then checks server state, the
 * last request or the toast.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.ui.weme.Weme2Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.WemeServer.list;
import static server.WemeServer.map;

import android.content.Intent;
import android.os.Bundle;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Weme1Services;
import server.Weme2Services;
import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class ApplyBulidRelationshipActivityTest {
	/**
	 * Weme2Services.register returns the server that Weme1Services.register then extends, so one
	 * server answers both sets of calls.
	 */
	private final WemeServer server = Weme1Services.register(Weme2Services.register(new WemeServer()));

	@Before
	public void setUp() throws Exception {
		server.start();
		Weme2Screens.login(RuntimeEnvironment.getApplication(), "42");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opened as the message centre opens it: APPLY 2 (friend) or 6 (channel) and the message. */
	private ApplyBulidRelationshipActivity open(int apply) {
		MyMessageInfo message = new MyMessageInfo();
		message.setId("m9");
		message.setSenderAccountID("7");
		// The nick name is what the friend test reads on screen. applyIdx c3 is the key the
		// channel tests seed and expect back.
		message.setParam("{\"accountNickName\":\"小明\",\"userArea\":\"深圳\",\"applyIdx\":\"c3\",\"channelName\":\"车友\"}");
		Bundle bundle = new Bundle();
		bundle.putSerializable("APPLY_MSG", message);
		bundle.putInt("APPLY", apply);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyBulidRelationshipActivity.class).putExtras(bundle);
		return Robolectric.buildActivity(ApplyBulidRelationshipActivity.class, intent).setup().get();
	}

	@Test
	public void acceptingAFriendRequestAddsTheFriend() throws Exception {
		// 42's profile says gender "0". 42's entry in 7's friend list must carry that "0", while
		// the entry for 7 on 42's side is expected with gender "1".
		server.state.put("profile:42", map("gender", "0"));
		ApplyBulidRelationshipActivity activity = open(2);
		assertTrue(Weme2Screens.texts(activity).contains("小明"));
		activity.findViewById(R.id.activity_apply_bulid_relationship_agree_btn).performClick();
		// await polls until the activity finishes, which happens only after the server's answer is
		// handled.
		await(activity::isFinishing);
		assertEquals("您已多了一个好友", ShadowToast.getTextOfLatestToast());
		assertEquals(map("accountID", "7", "nickName", "小明", "gender", "1"), list(server.state, "friends:42").get(0));
		assertEquals("42", list(server.state, "friends:7").get(0).get("accountID"));
		assertEquals("0", list(server.state, "friends:7").get(0).get("gender"));
	}

	@Test
	public void acceptingAChannelRequestAddsTheApplicantToTheChannel() throws Exception {
		server.state.put("joinApply:c3", map("channelNumber", "200001", "accountID", "7")); // as kept when applyIdx c3 was handed out
		ApplyBulidRelationshipActivity activity = open(6);
		activity.findViewById(R.id.activity_apply_bulid_relationship_agree_btn).performClick();
		await(activity::isFinishing);
		// The applicant becomes a member of channel 200001, the channel found through
		// joinApply:c3.
		assertEquals("7", list(server.state, "members:200001").get(0).get("accountID"));
	}

	@Test
	public void refusingAChannelRequestAnswersWithActionTwo() throws Exception {
		ApplyBulidRelationshipActivity activity = open(6);
		activity.findViewById(R.id.activity_apply_bulid_relationship_refuse_btn).performClick();
		await(activity::isFinishing);
		Map<String, String> sent = server.last("replyJoinSecretChannelMessage");
		// A refusal is sent as actionType "2" with the same apply index.
		assertEquals("2", sent.get("actionType"));
		assertEquals("c3", sent.get("applyIdx"));
		assertEquals("展现逼格，无情拒绝了它加入频道", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedAnswerSaysSoAndCloses() throws Exception {
		// Every disAgreeAddFriend call fails with code ME1001. Refusing a friend request (APPLY 2)
		// should then show the generic failure toast and still close.
		server.on("disAgreeAddFriend", p -> {
			throw new WemeServer.Fail("ME1001", "失败");
		});
		ApplyBulidRelationshipActivity activity = open(2);
		activity.findViewById(R.id.activity_apply_bulid_relationship_refuse_btn).performClick();
		await(activity::isFinishing);
		assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
	}
}
