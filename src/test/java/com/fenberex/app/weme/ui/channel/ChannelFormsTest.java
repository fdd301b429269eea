/*
 * Tests three form screens against the WemeServer prepared by ChannelScreens.
 * TwoDimensionCodeActivity builds a group code image, saves it and shares it. ReportActivity
 * refuses empty content, then sends a report for the channel. AddChannelActivity sends a join
 * request to the channel admin. Each test builds the activity with the intent extras that screen
 * reads, and acts through views found by their text or through a direct listener call. It then
 * waits with until() and reads what the server stored in its state map.
 */
package com.fenberex.app.weme.ui.channel;

import static com.fenberex.app.weme.AppScreenTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.channel.GroupDetailInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.WemeServer;

/** TwoDimensionCodeActivity, ReportActivity and AddChannelActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChannelFormsTest extends ChannelScreens {

	@Test
	public void twoDimensionCodeShowsAGroupChannelsCode() {
		GroupDetailInfo info = new GroupDetailInfo();
		info.name = "车友会";
		info.adminName = "老王";
		Intent intent = new Intent().putExtra("twodimencode", "group").putExtra("channelNumber", "200001").putExtra("channelinfo", info);
		TwoDimensionCodeActivity activity = Robolectric.buildActivity(TwoDimensionCodeActivity.class, intent).setup().get();
		assertEquals("车友会", activity.nameView.getText().toString());
		// For a "group" code the content is the channel number, a "|" and "2", so "200001" becomes
		// "200001|2".
		assertEquals("200001|2", activity.qrContent);
		assertNotNull(activity.qrBitmap);
		// The saved image and its folder are deleted first, so the length check after the share
		// click shows that sharing wrote the file again.
		File code = new File(activity.savePath);
		code.delete();
		code.getParentFile().delete();
		assertFalse(code.getParentFile().exists());
		withText(activity.getWindow().getDecorView(), "分享").performClick();
		// Sharing is expected to open a popup window, which is read from the application's shadow.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		assertTrue(code.length() > 0);
	}

	@Test
	public void reportIsSentForTheChannel() throws Exception {
		ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("channelNumber", "200001")).setup().get();
		withText(activity.getWindow().getDecorView(), "提交").performClick();
		// The first click with empty content only shows this toast; only the second click, made
		// after text is entered, sends the report.
		assertEquals("主人，举报内容不能为空", ShadowToast.getTextOfLatestToast());
		activity.contentInput.setText("发广告");
		withText(activity.getWindow().getDecorView(), "提交").performClick();
		// The screen finishing marks that the server has answered; after that the first entry of
		// the "reports" list holds the sent report.
		until(activity::isFinishing);
		Map<?, ?> report = (Map<?, ?>) ((List<?>) server.state.get("reports")).get(0);
		assertEquals("200001", report.get("reportObject"));
		assertEquals("发广告", report.get("content"));
	}

	@Test
	public void addChannelSendsTheJoinRequestToTheAdmin() throws Exception {
		MyDetailInfo me = new MyDetailInfo();
		me.accountID = "10001";
		me.gender = "1";
		// The sender's details are saved before the screen is built, so they are present when the
		// screen starts.
		new MyDetailDao(RuntimeEnvironment.getApplication()).saveMyDetail(me);
		Intent intent = new Intent().putExtra("channelName", "车友会").putExtra("accountID", "10009").putExtra("applyIdx", "7");
		AddChannelActivity activity = Robolectric.buildActivity(AddChannelActivity.class, intent).setup().get();
		assertTrue(activity.messageEdit.getHint().toString().contains("车友会"));
		activity.messageEdit.setText("我也开车");
		// The submit listener is called directly with a null view instead of clicking a button.
		new AddChannelSubmitListener(activity).onClick(null);
		until(activity::isFinishing);
		// The request lands in the message list of the admin, 10009, taken from the intent's
		// "accountID" extra.
		Map<String, Object> apply = WemeServer.list(server.state, "messages:10009").get(0);
		assertEquals("joinSecretChannel", apply.get("messageType"));
		assertEquals("我也开车", apply.get("content"));
		// The "param" string is parsed back with ResponseParser, and the applyIdx "7" from the
		// intent extra must survive the round trip.
		assertEquals("7", ResponseParser.parseApplyBuildRelationshipInfo((String) apply.get("param")).getApplyIdx());
	}
}
