/*
 * Tests LoginRegisterActivity. A code is requested for a number, then the code, a repeated
 * password and the accepted terms are submitted through the login_resgister_phone_get_code button.
 * The server creates the account under "account:<phone>", and the screen opens PersonInfoActivity
 * with the account ID and password as extras. Other tests check that the account follows the
 * number the code went to, that unaccepted terms are refused before anything is sent, and that the
 * terms page loads its asset and keeps it when loading an image.
 */
package com.fenberex.app.weme.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.fenberex.app.weme.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginRegisterActivityTest extends LoginScreenTest {

	@Test
	public void smsCodeAndPasswordCreateTheAccountAndOpenPersonInfo() throws Exception {
		LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
		type(activity, R.id.login_resgister_phone, "13900000002");
		// This click requests the SMS code, and the server stores the code under "code:<phone>".
		click(activity, R.id.login_resgister_phone_next);
		waitForToast("验证码已发送");
		// Reads back the code the server generated for this number.
		type(activity, R.id.login_resgister_phone_code_edit, (String) server.state.get("code:13900000002"));
		type(activity, R.id.login_register_step_password, "secret2");
		type(activity, R.id.login_register_step_confirm_password, "secret2");
		((CheckBox) activity.findViewById(R.id.login_register_step_agreement_check)).setChecked(true);
		// Submits code, password and agreement, and the account is created.
		click(activity, R.id.login_resgister_phone_get_code);

		Intent next = nextStarted(activity);
		assertEquals(PersonInfoActivity.class.getName(), next.getComponent().getClassName());
		// The ID is the one the server just created, so it is read from state rather than derived.
		String accountID = (String) server.state.get("account:13900000002");
		assertEquals(accountID, next.getStringExtra("accountID"));
		assertEquals("secret2", next.getStringExtra("passWord"));
		assertEquals("secret2", server.state.get("password:" + accountID));
	}

	@Test
	public void theAccountIsMadeForTheNumberTheCodeWentTo() throws Exception {
		LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
		type(activity, R.id.login_resgister_phone, "13900000002");
		click(activity, R.id.login_resgister_phone_next);
		waitForToast("验证码已发送");
		// Clearing the field and tapping again must not change the target number. The account is
		// still made for 13900000002.
		type(activity, R.id.login_resgister_phone, "");
		click(activity, R.id.login_resgister_phone_next);
		type(activity, R.id.login_resgister_phone_code_edit, (String) server.state.get("code:13900000002"));
		type(activity, R.id.login_register_step_password, "secret2");
		type(activity, R.id.login_register_step_confirm_password, "secret2");
		((CheckBox) activity.findViewById(R.id.login_register_step_agreement_check)).setChecked(true);
		click(activity, R.id.login_resgister_phone_get_code);

		nextStarted(activity);
		// Looks up the new account ID and then its password.
		assertEquals("secret2", server.state.get("password:" + server.state.get("account:13900000002")));
	}

	@Test
	public void termsMustBeAccepted() {
		LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
		// A code is typed without being requested, and the agreement box stays unchecked, so the
		// agreement check must refuse the submit first.
		type(activity, R.id.login_resgister_phone_code_edit, "1234");
		type(activity, R.id.login_register_step_password, "secret2");
		type(activity, R.id.login_register_step_confirm_password, "secret2");
		click(activity, R.id.login_resgister_phone_get_code);

		assertEquals("主人,您必须同意服务条款才可以注册哦", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// No account was created.
		assertFalse(server.state.containsKey("account:13900000002"));
	}

	@Test
	public void termsLinkShowsTheTermsPage() {
		LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
		click(activity, R.id.login_resgister_phone_aggrement);
		Intent terms = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebAggrementActivity.class.getName(), terms.getComponent().getClassName());

		// Builds the terms screen from the exact intent the link started, so its extras are used.
		WebAggrementActivity page = Robolectric.buildActivity(WebAggrementActivity.class, terms).setup().get();
		WebView webView = (WebView) page.findViewById(R.id.login_aggrement_webview);
		assertEquals("file:///android_asset/login_agreement.html", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void theTermsPageStaysWhenItLoadsAnImage() {
		// Built without an intent. The page still loads the agreement asset.
		WebAggrementActivity page = Robolectric.buildActivity(WebAggrementActivity.class).setup().get();
		WebView webView = (WebView) page.findViewById(R.id.login_aggrement_webview);
		// Loading a resource such as an image must not change the page's last loaded URL.
		shadowOf(webView).getWebViewClient().onLoadResource(webView, "file:///android_asset/logo.png");
		assertEquals("file:///android_asset/login_agreement.html", shadowOf(webView).getLastLoadedUrl());
	}
}
