/*
 * Tests BindPhoneActivity for a logged-in account without a phone. start() saves a MyDetailInfo
 * for account 20000003, types a number and waits until the code has been sent. With the code the
 * server stored under "code:<phone>", saving binds the phone on the server, updates the stored
 * detail's mobile and opens HomeActivity. A wrong code leaves the server without a "phone:" entry.
 */
package com.fenberex.app.weme.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BindPhoneActivityTest extends LoginScreenTest {

	/** The screen as LoginFlowCallback opens it for a logged-in user without a phone. */
	private BindPhoneActivity start() throws Exception {
		MyDetailInfo detail = new MyDetailInfo();
		detail.accountID = "20000003";
		// The detail must already exist locally, because a successful bind writes the new mobile
		// into it.
		new MyDetailDao(RuntimeEnvironment.getApplication()).saveMyDetail(detail);
		BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class,
				new Intent().putExtra("accountID", "20000003")).setup().get();
		type(activity, R.id.edittext_phone, "13700000003");
		click(activity, R.id.btn_code);
		// The code exists in server.state only after this toast, so reading it earlier gives null.
		waitForToast("验证码已发送");
		return activity;
	}

	@Test
	public void smsCodeBindsThePhoneAndOpensHome() throws Exception {
		BindPhoneActivity activity = start();
		// Reads back the code the server generated for this number.
		type(activity, R.id.edittext_code, (String) server.state.get("code:13700000003"));
		click(activity, R.id.btn_save);

		assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		assertEquals("13700000003", server.state.get("phone:20000003"));
		assertEquals("13700000003", new MyDetailDao(activity).getMyDetail("20000003").mobile);
	}

	@Test
	public void wrongCodeIsTold() throws Exception {
		BindPhoneActivity activity = start();
		// "0" cannot match the generated code.
		type(activity, R.id.edittext_code, "0");
		click(activity, R.id.btn_save);

		waitForToast("验证码错误");
		// No phone is bound after the refusal.
		assertNull(server.state.get("phone:20000003"));
	}
}
