/*
 * Keeps one NationAndMonthRankInfo row per accountID and type in weme.db. NationAndMonthDB calls
 * insert and query here to store and reload the account's own rank alongside the detail data, and
 * insert replaces any earlier row for the same key.
 */
package com.fenberex.app.weme.db.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.rank.NationAndMonthRankInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * @category 月排行数据表
 */
public class NationAndMonthRankInfoDB implements DbUpdateListener {
	private FinalDb db;

	public NationAndMonthRankInfoDB(Context context) {
		db = FinalDb.create(context, "weme.db", true, ConstantValue.database_vision, this);
	}

	/**
	 * @category 将排行插入数据表中
	 */
	public void insert(NationAndMonthRankInfo info, String accountID, int type) {
		// A null info or an empty accountID leaves the table untouched.
		if (!DCGeneralUtil.isNull(info) && !DCStrUtil.isEmpty(accountID)) {
			// Deleting first keeps the key unique, so query's get(0) sees the row saved most
			// recently.
			delete(accountID, type);
			info.setAccountID(accountID);
			info.setType(type);
			db.save(info);
		}
	}

	/**
	 * @category 按accountID和type查询排行
	 */
	public NationAndMonthRankInfo query(String accountID, int type) {
		// Returns the first matching row, or null when DCGeneralUtil.isNull is true for the list.
		// type is quoted, e.g. type 1 gives type="1".
		List<NationAndMonthRankInfo> list = db.findAllByWhere(NationAndMonthRankInfo.class,
				" accountID=" + quote(accountID) + " and type=\"" + type + "\"");
		if (!DCGeneralUtil.isNull(list)) {
			return list.get(0);
		} else
			return null;
	}

	/**
	 * @category 按accountID和type删除排行
	 */
	public void delete(String accountID, int type) {
		db.deleteByWhere(NationAndMonthRankInfo.class, " accountID=" + quote(accountID) + " and type=\"" + type + "\"");
	}

	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}

}
