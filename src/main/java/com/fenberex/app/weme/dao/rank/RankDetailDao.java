package com.fenberex.app.weme.dao.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.rank.RankDetailInfo;

import java.util.List;

import net.tsz.afinal.a_2;
import net.tsz.afinal.c_2;

/**
 * Rank detail rows keyed only by accountID, with no type column in the filter.
 */
public class RankDetailDao implements c_2 {
	private a_2 db;

	public RankDetailDao(Context context) {
		db = a_2.a(context, "weme.db", true,
				AppDefaults.dbversion, null);
	}

	/**
	 * Returns null when no row matches, otherwise the first row.
	 */
	public RankDetailInfo getRankDetail(String accountID) {
		String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(accountID));
		List<RankDetailInfo> infos = db.b(RankDetailInfo.class, where);
		return infos.size() == 0 ? null : infos.get(0);
	}

	@Override
	public void a(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * A null info is ignored. Otherwise the where text is built from the info's own accountID.
	 */
	public void saveRankDetail(RankDetailInfo info) {
		if (info != null) {
			if (info.getAccountID() == null) {
				String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(info.getAccountID()));
				db.a(RankDetailInfo.class, where);
				db.a(info);
			} else {
				String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(info.getAccountID()));
				db.a(info, where);
			}
		}
	}

}
