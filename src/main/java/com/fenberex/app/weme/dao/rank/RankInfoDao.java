/*
 * Keeps one RankInfo for each user and type. An empty user id or type 0 counts as no key: reads
 * return null, and saves and deletes do nothing.
 */
package com.fenberex.app.weme.dao.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.rank.RankInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class RankInfoDao implements DbUpdateListener {
	private FinalDb db;

	public RankInfoDao(Context context) {
		db = FinalDb.create(context, "weme.db", true,
				AppDefaults.dbversion, null);
	}

	public RankInfo getRankInfo(String userID, int type) {
		// Rejecting these keys here also protects deleteRankInfo, which calls this method first.
		if (StringUtils.isEmpty(userID) || type == 0) {
			return null;
		}
		String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)) + " and type=\"" + type + "\"";

		List<RankInfo> infos = db.findAllByWhere(RankInfo.class, where);
		if (!ObjectUtils.isEmpty(infos)) {
			return infos.get(0);
		} else {
			return null;
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void saveRankInfo(RankInfo info, String userID, int type) {
		// The same key rules apply as in getRankInfo, so nothing is deleted or inserted for an
		// empty id or type 0.
		if (ObjectUtils.isEmpty(info) || StringUtils.isEmpty(userID) || type == 0) {
			return;
		}
		deleteRankInfo(userID, type);
		info.setAccountID(userID);
		info.setType(type);
		db.save(info);
	}

	public void deleteRankInfo(String userID, int type) {
		// A full read acts as the existence check. The delete runs only when a row was found.
		if (ObjectUtils.isEmpty(getRankInfo(userID, type))) {
			return;
		}
		String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)) + " and type=\"" + type + "\"";
		db.deleteByWhere(RankInfo.class, where);
	}
}
