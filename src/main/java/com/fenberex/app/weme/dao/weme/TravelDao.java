/*
 * Keeps each account's TravelInfo rows in weme.db as a set that saving replaces whole: saveTravels
 * deletes the account's rows, then stamps and saves each item. Lookups and deletes match accountID
 * through a double-quoted where clause escaped by escape.
 */
package com.fenberex.app.weme.dao.weme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * 我的计划出行操作类
 * 
 */
public class TravelDao implements DbUpdateListener {
	/** net.tsz.afinal 数据库操作类 */
	private FinalDb finalDb;
	/** 上下文 */
	private Context context;

	public TravelDao(Context context) {
		this.context = context;
		finalDb = FinalDb.create(context, "weme.db", true, AppDefaults.database_version, null);
	}

	/** 转义where条件中的双引号 */
	private static String escape(String value) {
		return String.valueOf(value).replace("\"", "\"\"");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 删除某人的所有出行信息
	 * 
	 * @param accountId
	 * @return void
	 */
	public void deleteByAccount(String accountId) {
		// getTravels hands back finalDb.findAllByWhere's list unchanged, so this only skips when that is null.
		if (getTravels(accountId) != null) {
			finalDb.deleteByWhere(TravelInfo.class, " accountID=\"" + escape(accountId) + "\"");
		}
	}

	public synchronized void saveTravels(List<TravelInfo> list, String accountID) {
		// A null list or empty account id leaves stored rows untouched; an empty list still clears
		// them.
		if (list == null || StringUtils.isEmpty(accountID)) {
			return;
		}

		// Deleting first means a repeated save replaces the account's trips instead of duplicating
		// them.
		deleteByAccount(accountID);
		int len = list.size();
		for (int i = 0; i < len; i++) {
			TravelInfo info = list.get(i);
			// Overwrites the item's own accountID so every saved row belongs to this account.
			info.setAccountID(accountID);
			finalDb.save(info);
		}
	}

	public List<TravelInfo> getTravels(String accountID) {
		List<TravelInfo> msgs = finalDb.findAllByWhere(TravelInfo.class, " accountID=\"" + escape(accountID) + "\"");
		if (msgs == null) {
			return null;
		}
		return msgs;
	}
}
