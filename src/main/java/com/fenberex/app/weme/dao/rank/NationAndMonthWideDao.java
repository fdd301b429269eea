/*
 * Stores the list of NationAndMonthWideInfo rows for each user and type, keyed by the userID
 * column. saveWideInfos replaces the set by deleting the pair's rows and then inserting each item
 * stamped with the user and type. getWideInfos returns the set, or null when it is empty.
 */
package com.fenberex.app.weme.dao.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.rank.NationAndMonthWideInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class NationAndMonthWideDao implements DbUpdateListener {
	private FinalDb db;
	
	public NationAndMonthWideDao(Context context) {
		db = FinalDb.create(context, "weme.db", true,
				AppDefaults.dbversion, null);
	}

	public List<NationAndMonthWideInfo> getWideInfos(String userID, int type) {
		// For user abc and type 1 the clause is userID='abc' and type="1".
		String where = " userID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)) + " and type=\"" + type + "\"";

		List<NationAndMonthWideInfo> list = db.findAllByWhere(NationAndMonthWideInfo.class,
				where);
		return ObjectUtils.isEmpty(list) ? null : list;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void saveWideInfos(List<NationAndMonthWideInfo> infos, String userID,
			int type) {
		// An empty list or userID returns before deleting, so rows stored earlier for that pair
		// are kept.
		if (ObjectUtils.isEmpty(infos) || StringUtils.isEmpty(userID)) {
			return;
		}
		deleteWideInfos(userID, type);
		int size = infos.size();
		NationAndMonthWideInfo temp;
		for (int i = 0; i < size; i++) {
			temp = infos.get(i);
			// Each item takes the caller's type and userID so the whole group is found by the same
			// clause later.
			temp.setType(type);
			temp.setUserID(userID);
			db.save(temp);
		}
	}

	public void deleteWideInfos(String userID, int type) {
		String where = " userID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)) + " and type=\"" + type + "\"";
		db.deleteByWhere(NationAndMonthWideInfo.class, where);
	}
}
