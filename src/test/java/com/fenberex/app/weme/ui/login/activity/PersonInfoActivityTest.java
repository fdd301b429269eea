/*
 * A Robolectric test of the profile step of registration, built on LoginScreenTest's server,
 * account helper and click/type helpers. It saves a nickname and the default gender and region
 * picks, then checks that the device binding screen opens for the same account and what
 * updateUserInfo sent.
 */
package com.fenberex.app.weme.ui.login.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenberex.app.weme.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PersonInfoActivityTest extends LoginScreenTest {

	@Test
	public void profileIsSavedAndTheDeviceBindingOpens() throws Exception {
		// Creates the account on the server first, so that updateUserInfo has an account id to
		// update.
		String accountID = account("13900000002", "secret2");
		Intent intent = new Intent().putExtra("accountID", accountID).putExtra("mobile", "13900000002")
				.putExtra("passWord", "secret2");
		PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
		type(activity, R.id.login_register_perinfo_nickname_edit, "小红");
		click(activity, R.id.login_register_perinfo_gender_view);
		// Confirms the gender dialog without changing its choice; that default reaches the server
		// as gender "1".
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		click(activity, R.id.login_register_perinfo_region_view);
		// The region dialog is confirmed the same way; its default is sent as userAreaCode
		// "110100".
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		click(activity, R.id.login_register_perinfo_save_view);

		Intent next = nextStarted(activity);
		assertEquals(BindIMEIActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(accountID, next.getStringExtra("newUserAccountID"));
		Map<String, String> sent = server.last("updateUserInfo");
		assertEquals("小红", sent.get("nickname"));
		assertEquals("1", sent.get("gender"));
		assertEquals("110100", sent.get("userAreaCode"));
	}
}
