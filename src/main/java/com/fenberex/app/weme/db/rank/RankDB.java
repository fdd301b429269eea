/*
 * Keeps RankDetailInfo rows in weme.db, one per accountID. insert removes the account's old rows
 * before saving, and lookups, updates and deletes all match on accountID.
 */
package com.fenberex.app.weme.db.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.rank.RankDetailInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class RankDB implements DbUpdateListener{
	private FinalDb db;

	public RankDB(Context context) {
		db = FinalDb.create(context, "weme.db",true, ConstantValue.database_vision,this);
	}

	public void insert(RankDetailInfo info) {
		if (!DCGeneralUtil.isNull(info)) {
			// Deleting by the same accountID first turns insert into a replace.
			delete(info);
			db.save(info);
		}

	}

	public RankDetailInfo queryByAccountID(String accountID) {
		List<RankDetailInfo> list = db.findAllByWhere(RankDetailInfo.class, " accountID=" + quote(accountID));
		// Returns the first row, or null for an empty result.
		if (list.size() != 0) {
			return list.get(0);
		} else
			return null;
	}

	public void update(RankDetailInfo info) {
		if (!DCGeneralUtil.isNull(info)) {
			// Rewrites the rows whose accountID matches the info's. If none exist nothing is
			// added, so a new account needs insert.
			db.update(info, " accountID=" + quote(info.getAccountID()));
		}
	}

	public void delete(RankDetailInfo info) {
		if (!DCGeneralUtil.isNull(info)) {
			db.deleteByWhere(RankDetailInfo.class, " accountID=" + quote(info.getAccountID()));
		}
	}

	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	public void deleteAll() {
	    // Clears the table for every account.
	    db.deleteAll(RankDetailInfo.class);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}
}
