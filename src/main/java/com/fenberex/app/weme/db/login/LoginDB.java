/*
 * Keeps LoginInfo rows in the shared weme.db database, with queries and updates keyed by
 * loginAccountID.
 */
package com.fenberex.app.weme.db.login;

import android.content.Context;
import android.database.DatabaseUtils;

import com.fenberex.app.weme.domain.login.LoginInfo;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class LoginDB {
	private FinalDb db;

	public LoginDB(Context context) {
		db = FinalDb.create(context, "weme.db");
	}

	public void insert(LoginInfo info) {
		if (info != null) {
			db.save(info);
		}
	}

	public LoginInfo queryByAccountID(String accountID) {
		List<LoginInfo> list = db.findAllByWhere(LoginInfo.class, " loginAccountID=" + quote(accountID));
		if (list.size() > 0) {
			return list.get(0);
		} else
			return null;
	}

	public void update(LoginInfo info) {
		if (info != null) {
			// Rewrites the rows whose loginAccountID equals this info's, instead of matching on
			// the primary key.
			db.update(info, " loginAccountID=" + quote(info.loginAccountID));
		}
	}

	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	public void delete() {
		// Clears every LoginInfo row, not just one account's.
		db.deleteAll(LoginInfo.class);
	}

}
