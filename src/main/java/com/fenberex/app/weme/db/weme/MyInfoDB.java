/*
 * Keeps MyDetailInfo records in "weme.db", keyed by their accountID field. insert removes any row
 * with that accountID before saving, so this path keeps one record per account, and update
 * rewrites the matching row. Clauses are built with sqlString and read accountID="id"; a null
 * accountID gives accountID="null".
 */
package com.fenberex.app.weme.db.weme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.globle.ConstantValue;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 用户信息数据库
 * 
 */
public class MyInfoDB implements FinalDb.DbUpdateListener {
	private FinalDb db;
	private Context context;

	public MyInfoDB(Context context) {
		this.context = context;
		db = FinalDb.create(context, "weme.db", true,
				ConstantValue.database_vision, this);
	}

	/**
	 * 插入（添加）
	 * 
	 * @param myDetailInfo
	 *            用户信息
	 */
	public void insert(MyDetailInfo myDetailInfo) {
		if (myDetailInfo != null) {
			// Deleting by the same accountID before saving replaces the account's earlier record
			// instead of adding another one.
			delete(myDetailInfo);
			db.save(myDetailInfo);
		}
	}

	/**
	 * 根据账号ID查询信息
	 * 
	 * @param accountID
	 */
	public MyDetailInfo queryByAccountID(String accountID) {
		List<MyDetailInfo> myDetailInfolist = db.findAllByWhere(
				MyDetailInfo.class, "accountID=" + sqlString(accountID));

		// Returns the first match, or null when the account has no row.
		return myDetailInfolist.size() > 0 ? myDetailInfolist.get(0) : null;
	}

	/** 更新信息 */
	public void update(MyDetailInfo myDetailInfo) {
		if (myDetailInfo != null) {
			// The key is read from the public accountID field, and only rows with that value are
			// updated.
			db.update(myDetailInfo, " accountID="
					+ sqlString(myDetailInfo.accountID));
		}
	}

	/** 删除信息 */
	public void delete(MyDetailInfo myDetailInfo) {
		if (myDetailInfo != null) {
			db.deleteByWhere(MyDetailInfo.class, " accountID="
					+ sqlString(myDetailInfo.accountID));
		}
	}

	/** 删除所有信息 */
	public void deteteAll() {
		db.deleteAll(MyDetailInfo.class);
	}

	private static String sqlString(Object value) {
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

	}

}
