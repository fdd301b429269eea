/*
 * Tests CompletePersonInfoActivity, which sends missing profile fields through the server's
 * "updateUserInfo" call and then finishes. Each test seeds App with a UserInfo and a MyDetailInfo
 * before building the activity. Submitting without a gender is refused with a toast. The pickers
 * are then opened and confirmed with their positive button, and server.last shows the parameters
 * sent. One test shows that an over-long nickname is refused, another that a stored area code is
 * sent back unchanged.
 */
package com.fenberex.app.weme.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CompletePersonInfoActivityTest extends LoginScreenTest {

	@Test
	public void missingFieldsAreFilledAndSent() throws Exception {
		// as LoginFlowCallback leaves it when the details lack the gender and the region
		App.getInstance().setUserInfo(new UserInfo("20000004", "小李", "13600000004"));
		// Only the nickname is set, so gender and area must be picked.
		MyDetailInfo detail = new MyDetailInfo();
		detail.nickname = "小李";
		App.setMyDetailInfo(detail);
		CompletePersonInfoActivity activity = Robolectric.buildActivity(CompletePersonInfoActivity.class).setup().get();
		// The first submit fails on the missing gender, before any request.
		click(activity, R.id.btn_edit_submit);
		assertEquals("主人,告诉我一下你的性别嘛", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

		click(activity, R.id.tv_gender);
		// Confirming the gender dialog without changing it leads to gender "1" being sent.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		click(activity, R.id.tv_city);
		// Confirming the city dialog as it opens leads to area code "110100" being sent.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		click(activity, R.id.btn_edit_submit);

		// The update is asynchronous, and the screen finishes only after its answer.
		waitFor(activity::isFinishing);
		// server.last returns the parameters of the latest call with this name.
		Map<String, String> sent = server.last("updateUserInfo");
		assertEquals("20000004", sent.get("accountID"));
		assertEquals("小李", sent.get("nickname"));
		assertEquals("1", sent.get("gender"));
		assertEquals("110100", sent.get("userAreaCode"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nicknameOfThirteenLatinLettersIsRefused() {
		App.getInstance().setUserInfo(new UserInfo("20000004", "小李", "13600000004"));
		// An empty detail, so the nickname field holds only what the test types.
		App.setMyDetailInfo(new MyDetailInfo());
		CompletePersonInfoActivity activity = Robolectric.buildActivity(CompletePersonInfoActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.editText_nickname)).setText("Paweł Łukasik");
		click(activity, R.id.btn_edit_submit);
		assertEquals("主人，昵称最长12个字符哦", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aStoredAreaIsSentBackWhenThePickerIsNotOpened() throws Exception {
		App.getInstance().setUserInfo(new UserInfo("20000004", "小李", "13600000004"));
		MyDetailInfo detail = new MyDetailInfo();
		detail.nickname = "小李";
		// With an area already stored, the city picker is never opened.
		detail.userAreaCode = "110100";
		App.setMyDetailInfo(detail);
		CompletePersonInfoActivity activity = Robolectric.buildActivity(CompletePersonInfoActivity.class).setup().get();
		click(activity, R.id.tv_gender);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		click(activity, R.id.btn_edit_submit);

		waitFor(activity::isFinishing);
		// The stored code goes out unchanged.
		assertEquals("110100", server.last("updateUserInfo").get("userAreaCode"));
	}
}
