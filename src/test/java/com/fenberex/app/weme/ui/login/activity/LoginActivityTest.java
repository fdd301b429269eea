/*
 * Tests LoginActivity, the entry screen. An account login saves the user through UserDao and a
 * start record with mode 1 through StartDao, keeps the number in the "login_history" preference
 * and opens AdvertiseActivity. A wrong password only shows a toast. For WeChat, the test registers
 * a package named com.tencent.mm, then calls the sign-in callback directly with a user map, and
 * expects WXAcoountActivity. The register and forgot links, and the family button when the server
 * confirms a stored link, open their screens.
 */
package com.fenberex.app.weme.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.login.OnLineDao;
import com.fenberex.app.weme.dao.login.StartDao;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.OnLineInfo;
import com.fenberex.app.weme.ui.splash.AdvertiseActivity;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends LoginScreenTest {

	private LoginActivity start() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	@Test
	public void accountLoginSavesTheUserAndOpensTheAdvert() throws Exception {
		// The returned ID, "2" plus the number from index 7 on (20001 here), is what the saved
		// user must carry.
		String accountID = account("13800000001", "secret1");
		LoginActivity activity = start();
		type(activity, R.id.et_login_account, "13800000001");
		type(activity, R.id.et_login_secret, "secret1");
		click(activity, R.id.tv_login_entry);

		assertEquals(AdvertiseActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		assertEquals(accountID, new UserDao(activity).queryByLogin("login").accountID);
		// The start record saved under 1 has mode 1 after an account login.
		assertEquals(1, new StartDao(activity).queryStart(1).mode);
		// Only the typed number is kept as the login history.
		assertEquals("13800000001", PreferenceManager.getDefaultSharedPreferences(activity).getString("login_history", null));
	}

	@Test
	public void wrongPasswordIsToldAndNothingOpens() throws Exception {
		account("13800000001", "secret1");
		LoginActivity activity = start();
		type(activity, R.id.et_login_account, "13800000001");
		type(activity, R.id.et_login_secret, "wrong");
		click(activity, R.id.tv_login_entry);

		waitForToast("主人，密码错了哦");
		// Nothing was started, so the queue is empty and returns null.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void weChatUserWithoutPhoneIsSentToBindOne() throws Exception {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// The package is registered before the activity is built, so the screen sees it when it is
		// created.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
		LoginActivity activity = start();
		// the ShareSDK stand-in has no WeChat account to sign in with
		click(activity, R.id.bt_login_wechat);
		// The click is expected to end in this toast when no WeChat account is available to sign
		// in with.
		waitForToast("微信登录需要授权出错");

		// what ShareSDK hands over after a WeChat sign-in
		HashMap<String, Object> user = new HashMap<String, Object>();
		user.put("unionid", "wx-union-1");
		user.put("nickname", "微信用户");
		// Calls the activity's callback directly with a null platform, action 8 and the user map,
		// as it would be called after a sign-in.
		activity.onComplete(null, 8, user);

		// The WeChat user has no phone yet, so the screen for binding an account opens.
		assertEquals(WXAcoountActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		assertEquals("wx-union-1", new StartDao(activity).queryStart(1).unionid);
		// The WeChat nickname is sent when the account is created.
		assertEquals("微信用户", server.last("createAccountId").get("nickName"));
	}

	@Test
	public void registerAndForgotPasswordLinksOpenTheirScreens() {
		LoginActivity activity = start();
		// Neither link needs the server. Each click only starts its screen.
		click(activity, R.id.tv_login_register);
		assertEquals(LoginRegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		click(activity, R.id.tv_login_forget);
		assertEquals(LoginForgetSecretActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void familyButtonOpensTheChatWhenTheLinkStillHolds() throws Exception {
		OnLineInfo link = new OnLineInfo();
		link.setReceiveAccount("20000001");
		link.setPhoneImei("000000000000");
		new OnLineDao(RuntimeEnvironment.getApplication()).saveOnLine(link);
		// The server confirms that the stored account and IMEI are still linked, so the family
		// button goes straight to the chat.
		server.state.put("link:20000001:000000000000", "true");
		LoginActivity activity = start();
		click(activity, R.id.bt_login_startup);

		Intent next = nextStarted(activity);
		assertEquals(FamilyActivity.class.getName(), next.getComponent().getClassName());
	}
}
