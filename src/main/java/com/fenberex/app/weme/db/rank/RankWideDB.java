/*
 * Keeps NationAndMonthWideInfo lists in "weme.db", one list per pair of userID and type. insert
 * deletes the pair's old rows, writes the pair onto each item and saves it, so query returns only
 * the latest list for that pair. Where clauses join the quoted userID with type="N"; for user abc
 * and type 2 the clause reads userID="abc"and type="2".
 */
package com.fenberex.app.weme.db.rank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.rank.NationAndMonthWideInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 *全国和月度数据数据库操作类
 */
public class RankWideDB implements FinalDb.DbUpdateListener {

	private FinalDb db;

	public RankWideDB(Context context) {
		db = FinalDb.create(context, "weme.db", true, ConstantValue.database_vision, this);
	}

	/**
	 * 插入数据
	 * @param nationAndMonthWideInfos
	 */
	public void insert(List<NationAndMonthWideInfo> nationAndMonthWideInfos,String userID,int type) {
		// When isNull flags the list or userID is empty, the method returns before the delete
		// below, so the stored rows stay as they were.
		if (DCGeneralUtil.isNull(nationAndMonthWideInfos)||DCStrUtil.isEmpty(userID)) {
			return;
		}
		//先删除数据
		delete(userID,type);
		NationAndMonthWideInfo nationAndMonthWideInfoTemp;
		for (int i = 0, length = nationAndMonthWideInfos.size(); i < length; i++) {
			nationAndMonthWideInfoTemp = nationAndMonthWideInfos.get(i);
			// Type and userID are set on the caller's own objects before each save, so the passed
			// list is changed as well.
			nationAndMonthWideInfoTemp.setType(type);
			nationAndMonthWideInfoTemp.setUserID(userID);
			db.save(nationAndMonthWideInfoTemp);
		}
	}
	/**
	 * 查询数据
	 */
	public List<NationAndMonthWideInfo> query(String userID,int type) {
		List<NationAndMonthWideInfo> nationAndMonthWideInfos = db.findAllByWhere(NationAndMonthWideInfo.class," userID=" + sqlString(userID) + "and type=\"" + type + "\"");
		// Anything isNull flags is handed back as null, so callers only need to test for null.
		return DCGeneralUtil.isNull(nationAndMonthWideInfos)? null: nationAndMonthWideInfos;
	}

	/**
	 * 根据用户ID和类型删除数据
	 */
	public void delete(String userID,int type) {
		db.deleteByWhere(NationAndMonthWideInfo.class, " userID=" + sqlString(userID) + "and type=\"" + type + "\"");
	}

	/**
	 * Wraps the value in double quotes and doubles any quote inside it, so a"b becomes "a""b"; a
	 * null value becomes "null" through String.valueOf.
	 */
	private static String sqlString(Object value) {
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
