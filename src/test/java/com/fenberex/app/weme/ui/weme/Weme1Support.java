package com.fenberex.app.weme.ui.weme;

import android.app.Activity;
import android.widget.TextView;

import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.UserInfo;

import org.robolectric.RuntimeEnvironment;

import server.ApiServices;
import server.OldServices;
import server.RankServices;
import server.Weme1Services;
import server.Weme2Services;
import server.WemeServer;

/** Shared by the tests of the "me" screens, part 1. */
final class Weme1Support {

	/** The server stand-in with the account, rank (trips), "me" and deposit-password services, started. */
	static WemeServer server() throws Exception {
		WemeServer server = OldServices.register(Weme2Services.register(Weme1Services.register(RankServices.register(ApiServices.register(new WemeServer())))));
		server.start();
		return server;
	}

	/** Saves the logged-in user as the login flow does. */
	static UserInfo login(String accountID, String imei) {
		UserInfo user = new UserInfo();
		user.accountID = accountID;
		user.imei = imei;
		user.login = "login";
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
		return user;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
