/*
 * Builds a ranking list for one user and type from three tables. getRankList reads the first
 * RankListInfo row, then sets its rank list from TaskDetailDao and its own rank from RankInfoDao.
 * saveRankList writes the list row and passes those two parts to the same DAOs. Each of them
 * deletes its own rows for the pair before inserting.
 */
package com.fenberex.app.weme.dao.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.rank.RankListInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class RankListDao implements DbUpdateListener {
	private FinalDb db;
	private TaskDetailDao taskDetailDao;
	private RankInfoDao rankInfoDao;

	public RankListDao(Context context) {
		db = FinalDb.create(context, "weme.db", true, AppDefaults.dbversion,
				null);
		taskDetailDao = new TaskDetailDao(context);
		rankInfoDao = new RankInfoDao(context);
	}

	public RankListInfo getRankList(String userID, int type) {
		// For user abc and type 2 the clause is accountID='abc' and type="2".
		String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)) + " and type=\"" + type + "\"";

		List<RankListInfo> list = db.findAllByWhere(RankListInfo.class, where);
		RankListInfo info;
		if (ObjectUtils.isEmpty(list)) {
			return null;
		} else {
			info = list.get(0);
			if (ObjectUtils.isEmpty(info)) {
				return null;
			}
		}
		// Both children are set every time, so a null from either DAO replaces whatever the loaded
		// row held.
		info.setRank(taskDetailDao.getTaskDetails(userID, type));
		info.setMyRankInfo(rankInfoDao.getRankInfo(userID, type));
		return info;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void saveRankList(RankListInfo info, String userID, int type) {
		// Type 0 is rejected here as it is in the child DAOs, so no part of the record is written
		// for it.
		if (ObjectUtils.isEmpty(info) || StringUtils.isEmpty(userID) || type == 0) {
			return;
		}
		// This removes only RankListInfo rows. The detail and own-rank rows are replaced by the
		// child saves below.
		deleteRankList(userID, type);
		info.setAccountID(userID);
		info.setType(type);
		db.save(info);
		taskDetailDao.saveTaskDetails(info.getRank(), userID, type);
		rankInfoDao.saveRankInfo(info.getMyRankInfo(), userID, type);
	}

	public void deleteRankList(String userID, int type) {
		// getRankList serves as the existence check, which also loads both children before the
		// delete.
		if (ObjectUtils.isEmpty(getRankList(userID, type))) {
			return;
		}
		String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)) + " and type=\"" + type + "\"";
		db.deleteByWhere(RankListInfo.class, where);
	}
}
