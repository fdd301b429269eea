/*
 * Holds RankDetailInfo rows keyed by accountID. getRankDetail returns the first row matching the
 * quoted id, or null. saveRankDetail calls it to choose between an insert and an in-place update.
 */
package com.fenberex.app.weme.dao.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.rank.RankDetailInfo;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class RankDetailDao implements DbUpdateListener {
	private FinalDb db;

	public RankDetailDao(Context context) {
		db = FinalDb.create(context, "weme.db", true,
				AppDefaults.dbversion, null);
	}

	public RankDetailInfo getRankDetail(String accountID) {
		// For account abc the clause is accountID='abc'. A null id gives accountID='null'.
		String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(accountID));
		List<RankDetailInfo> infos = db.findAllByWhere(RankDetailInfo.class, where);
		return infos.size() == 0 ? null : infos.get(0);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * A null info is ignored. The first save for an accountID inserts the row, later ones update
	 * it; the where text is built from the info's own accountID.
	 */
	public void saveRankDetail(RankDetailInfo info) {
		if (info != null) {
			// The insert path is taken only when no row matches. The delete just before save uses
			// the same clause.
			if (getRankDetail(info.getAccountID()) == null) {
				String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(info.getAccountID()));
				db.deleteByWhere(RankDetailInfo.class, where);
				db.save(info);
			} else {
				String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(info.getAccountID()));
				// The update writes the info's fields into every row that matches its accountID.
				db.update(info, where);
			}
		}
	}

}
