package com.fenberex.app.weme.ui.channel;

import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServices;
import server.Channel1Services;
import server.Channel2Services;
import server.WemeServer;

/** Shared by the channel screen tests: the server stand-in, a logged-in user and waiting for answers. */
public abstract class ChannelScreens {
	protected final WemeServer server = new WemeServer();

	@Before
	public void startServer() throws Exception {
		Channel2Services.register(Channel1Services.register(ApiServices.register(server)));
		server.start();
		login("10001", "老王", "0");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Saves the user as the login flow does. */
	public static void login(String accountID, String nickName, String thirdModel) {
		UserInfo user = new UserInfo(accountID, nickName, nickName);
		user.login = "login";
		user.passWord = "123456";
		user.isThirdModel = thirdModel;
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
	}

	/** Runs the main looper until the condition holds, for at most 5 s. */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets answers still on their way arrive (0.3 s). */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 15; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** A group channel owned by owner, kept by the server; its invite code is "G" + number. */
	@SuppressWarnings("unchecked")
	public Map<String, Object> group(String number, String name, String owner, String catalogID, String isVerify) {
		Map<String, Object> group = map("number", number, "name", name, "accountID", owner, "adminName", "管理员",
				"catalogID", catalogID, "catalogName", "分类" + catalogID, "cityName", "深圳", "isVerify", isVerify, "openType", "1",
				"keyWords", "车友", "introduction", "简介" + name, "inviteUniqueCode", "G" + number);
		((List<Object>) server.state.computeIfAbsent("groups", k -> new ArrayList<Object>())).add(group);
		member(number, owner, "1");
		return group;
	}

	@SuppressWarnings("unchecked")
	public void member(String number, String accountID, String role) {
		((List<Object>) server.state.computeIfAbsent("members:" + number, k -> new ArrayList<Object>()))
				.add(map("accountID", accountID, "nickname", "用户" + accountID, "role", role, "talkStatus", 1, "online", "1"));
	}

	/** count categories (number "c1", ...) of a channel type, as the server keeps them. */
	public void catalogs(String channelType, int count) {
		List<Object> list = new ArrayList<Object>();
		for (int i = 1; i <= count; i++) {
			list.add(map("name", "分类" + i, "number", "c" + i));
		}
		server.state.put("catalogs:" + channelType, list);
	}

	/** The rows of a list without its header rows. */
	public static int rows(ListView list) {
		return list.getCount() - list.getHeaderViewsCount();
	}

	/** Clicks the view with this id in the dialog shown last. */
	public static void clickInDialog(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View view = dialog.findViewById(id);
		view.performClick();
	}
}
