/*
 * Keeps a NationAndMonthRankInfo row for each user and type. saveRankInfo deletes any rows for the
 * pair before it inserts, so each save leaves one row, and getRankInfo returns the first match or
 * null.
 */
package com.fenberex.app.weme.dao.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.rank.NationAndMonthRankInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class NationAndMonthRankDao implements DbUpdateListener {
	private FinalDb db;

	public NationAndMonthRankDao(Context context) {
		db = FinalDb.create(context, "weme.db", true,
				AppDefaults.dbversion, null);
	}

	public NationAndMonthRankInfo getRankInfo(String userID, int type) {
		// For user abc and type 1 the clause is accountID='abc' and type="1".
		String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)) + " and type=\"" + type + "\"";

		List<NationAndMonthRankInfo> infos = db
				.findAllByWhere(NationAndMonthRankInfo.class, where);
		if (!ObjectUtils.isEmpty(infos)) {
			return infos.get(0);
		} else {
			return null;
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void saveRankInfo(NationAndMonthRankInfo info, String userID, int type) {
		// When info or userID is empty, nothing is deleted and the stored row stays.
		if (ObjectUtils.isEmpty(info) || StringUtils.isEmpty(userID)) {
			return;
		}
		deleteRankInfo(userID, type);
		// Stamping the key fields lets a later delete or read with the same pair find this row.
		info.setAccountID(userID);
		info.setType(type);
		db.save(info);
	}

	public void deleteRankInfo(String userID, int type) {
		String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)) + " and type=\"" + type + "\"";
		db.deleteByWhere(NationAndMonthRankInfo.class, where);
	}

}
