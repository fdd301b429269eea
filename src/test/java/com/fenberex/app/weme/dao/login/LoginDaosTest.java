/*
 * Covers the login DAOs: the user row found by its login field, a start row that is replaced as a
 * whole, and the online row updated through its id. Row counts come from a FinalDb opened on
 * weme.db directly.
 */
package com.fenberex.app.weme.dao.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.login.OnLineInfo;
import com.fenberex.app.weme.domain.login.StartInfo;
import com.fenberex.app.weme.domain.login.UserInfo;

import net.tsz.afinal.FinalDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginDaosTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void loggedInUserIsFoundByLoginAndUpdatedInPlace() {
		UserDao dao = new UserDao(context);
		UserInfo user = new UserInfo("A1", "old", "name");
		user.setLogin("login");
		dao.saveOrUpdateUser(user);
		// Both objects have account A1 and login "login". The second save must update the first
		// row, which the one-row count below confirms.
		UserInfo changed = new UserInfo("A1", "new", "name");
		changed.setLogin("login");
		dao.saveOrUpdateUser(changed);

		assertEquals("new", dao.queryByLogin("login").getNickName());
		assertEquals(1, FinalDb.create(context, "weme.db", true, AppDefaults.defaultValue, null).findAll(UserInfo.class).size());
		assertNull(dao.queryByLogin("other"));
	}

	@Test
	public void clearAndSaveStartKeepsOnlyTheNewStart() {
		StartDao dao = new StartDao(context);
		StartInfo first = new StartInfo();
		first.mode = 1;
		dao.saveStart(first);
		StartInfo wx = new StartInfo();
		wx.mode = 4;
		wx.unionid = "u1";
		// The mode 1 row is dropped before wx is saved, so exactly one row remains.
		dao.clearAndSaveStart(wx);

		StartInfo start = dao.queryStart(0);
		assertEquals(4, start.mode);
		assertEquals("u1", start.unionid);
		assertEquals(1, FinalDb.create(context, "weme.db", true, AppDefaults.defaultValue, null).findAll(StartInfo.class).size());
	}

	@Test
	public void onLineRowIsUpdatedById() {
		OnLineDao dao = new OnLineDao(context);
		dao.saveOnLine(new OnLineInfo(0, "R1", 1, "imei", "phone", "receiver"));
		OnLineInfo stored = dao.queryOnLine();
		// The object read back carries the stored row's id. Only receiveIMEI changes, and
		// receiveAccount keeps R1.
		stored.setReceiveIMEI("861234");
		dao.updateOnLine(stored);

		assertEquals("861234", dao.queryOnLine().getReceiveIMEI());
		assertEquals("R1", dao.queryOnLine().getReceiveAccount());
	}
}
