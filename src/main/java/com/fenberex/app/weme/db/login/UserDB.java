/*
 * Keeps UserInfo rows in weme.db with one row per accountID, because insert deletes by accountID
 * before it saves. Reads go either by accountID or by the login column, and update also matches on
 * login, so a row needs its login set for update and queryByID to find it.
 */
package com.fenberex.app.weme.db.login;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class UserDB implements DbUpdateListener{
	private FinalDb db;
	private StartDB startDB;
	
	public UserDB(Context context) {
		startDB = new StartDB(context);
		db = FinalDb.create(context, "weme.db",true, ConstantValue.database_vision,this);
	}

	public void insert(UserInfo info) {
		if (info != null) {
			// Removing the account's existing rows first makes insert behave as a replace for that
			// accountID.
			delete(info);
			db.save(info);
		}

	}

	public UserInfo queryByAccountID(String accountID) {
		List<UserInfo> list = db.findAllByWhere(UserInfo.class, " accountID=" + quote(accountID));
		if (list.size() > 0) {
			return list.get(0);
		} else
			return null;
	}
	
	public UserInfo queryByID(String  id) {
		// Looks the user up by the login column and returns the first match, or null.
		List<UserInfo> list = db.findAllByWhere(UserInfo.class, " login=" + quote(id));
		if (DCGeneralUtil.isNull(list)) {
			return null;
		}else{
			if(list.size()>0){
				return list.get(0);
			}
		}
		return null;
	}
	
	public UserInfo findWithOneToManyById(UserInfo info) {
		UserInfo muserInfo =  null;
		UserInfo userInfo = db.findWithOneToManyById(" login=\"login\"" ,UserInfo.class);
		return muserInfo;
	}

	/**
	 * synchronized serializes updates made through this instance only. Rows are matched by login,
	 * not by accountID.
	 */
	public synchronized void update(UserInfo info) {
		if (info != null) {
			db.update(info, " login=" + quote(info.getLogin()));
		}
	}

	public void delete(UserInfo info) {
		if (info != null) {
			// Removes every row for the account, which is what lets insert act as a replace.
			db.deleteByWhere(UserInfo.class, " accountID=" + quote(info.accountID));
		}
	}
	
	public void deleteAll() {
	    db.deleteAll(UserInfo.class);
	}
	
	public List<UserInfo> queryAll() {
		List<UserInfo> list_all = db.findAll(UserInfo.class);
		return list_all;
	}

	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
		
	}

}
