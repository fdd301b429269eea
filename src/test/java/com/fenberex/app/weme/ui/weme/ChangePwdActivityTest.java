/*
 * Tests the change-password form against a fake server that holds "secret1" for account 42. submit
 * fills the old, new and confirm fields and taps submit. A success should store the new password,
 * show a toast and start the login screen. A mismatch is stopped before any request, and a wrong
 * old password is refused with the stored password left unchanged.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.ui.weme.Weme2Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Weme2Services;
import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {
	private final WemeServer server = Weme2Services.register(new WemeServer());
	private ChangePwdActivity activity;

	@Before
	public void setUp() throws Exception {
		server.start();
		server.state.put("password:42", "secret1");
		Weme2Screens.login(RuntimeEnvironment.getApplication(), "42");
		activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void submit(String oldPwd, String newPwd, String confirm) {
		((EditText) activity.findViewById(R.id.change_pwd_old_pwd_input)).setText(oldPwd);
		((EditText) activity.findViewById(R.id.change_pwd_new_pwd_input)).setText(newPwd);
		((EditText) activity.findViewById(R.id.change_pwd_confirm_pwd_input)).setText(confirm);
		activity.findViewById(R.id.change_pwd_submit_button).performClick();
	}

	@Test
	public void changesThePasswordAndLogsOut() throws Exception {
		submit("secret1", "secret2", "secret2");
		// peek leaves the intent queued, so the next line can still take it with
		// getNextStartedActivity.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("secret2", server.state.get("password:42"));
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aMismatchOrAWrongOldPasswordIsRefused() throws Exception {
		submit("secret1", "secret2", "secret3");
		assertEquals("新密码和确认密码不一致", ShadowToast.getTextOfLatestToast());
		// No changePassword request was recorded, so the mismatch is caught on the device.
		assertNull(server.last("changePassword"));
		submit("wrong1", "secret2", "secret2");
		// This toast depends on the server's reply, so it is awaited rather than read at once.
		await(() -> "亲，该账号密码错误，请重新输入！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("secret1", server.state.get("password:42"));
	}
}
