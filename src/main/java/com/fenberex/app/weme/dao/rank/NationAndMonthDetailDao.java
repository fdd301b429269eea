/*
 * Builds and stores a detail record for one user and type out of three tables. getDetail reads the
 * first NationAndMonthDetailInfo row for the pair, then attaches the wide rows from
 * NationAndMonthWideDao and the own-rank row from NationAndMonthRankDao. saveDetail writes the
 * detail row and passes its rank list and own rank to those two DAOs, each of which replaces its
 * own rows. All three objects open the same weme.db.
 */
package com.fenberex.app.weme.dao.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.rank.NationAndMonthDetailInfo;
import com.fenberex.app.weme.domain.rank.NationAndMonthRankInfo;
import com.fenberex.app.weme.domain.rank.NationAndMonthWideInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class NationAndMonthDetailDao implements DbUpdateListener {
	private FinalDb db;
	private NationAndMonthWideDao wideDao;
	private NationAndMonthRankDao rankDao;

	public NationAndMonthDetailDao(Context context) {
		db = FinalDb.create(context, "weme.db", true,
				AppDefaults.dbversion, null);
		wideDao = new NationAndMonthWideDao(context);
		rankDao = new NationAndMonthRankDao(context);
	}

	public NationAndMonthDetailInfo getDetail(String userID, int type) {
		// sqlEscapeString wraps the id in single quotes, so user abc with type 2 gives
		// accountID='abc' AND type="2". A null id becomes the text 'null'.
		String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)) + " AND type=\"" + type + "\"";

		List<NationAndMonthDetailInfo> infos = db.findAllByWhere(
				NationAndMonthDetailInfo.class, where);
		if (ObjectUtils.isEmpty(infos)) {
			return null;
		}
		// Only the first match is returned when several rows share the user and type.
		NationAndMonthDetailInfo info = infos.get(0);
		List<NationAndMonthWideInfo> wages = wideDao.getWideInfos(userID, type);
		// Each child is attached only when its DAO finds data, so a missing list or rank leaves
		// that field as it was loaded.
		if (!ObjectUtils.isEmpty(wages)) {
			info.setRank(wages);
		}
		NationAndMonthRankInfo rankInfo = rankDao.getRankInfo(userID, type);
		if (!ObjectUtils.isEmpty(rankInfo)) {
			info.setMyRankInfo(rankInfo);
		}
		return info;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void saveDetail(NationAndMonthDetailInfo info, String userID, int type) {
		// This guard runs before any delete, so an empty info or userID removes nothing.
		if (ObjectUtils.isEmpty(info) || StringUtils.isEmpty(userID)) {
			return;
		}
		deleteWideInfos(userID, type);
		String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)) + " AND type=\"" + type + "\"";
		db.deleteByWhere(NationAndMonthDetailInfo.class, where);
		// The id and type are stamped onto the info so the inserted row matches the delete clause
		// on the next save.
		info.setAccountID(userID);
		info.setType(type);
		db.save(info);
		wideDao.saveWideInfos(info.getRank(), userID, type);
		rankDao.saveRankInfo(info.getMyRankInfo(), userID, type);
	}
	
	public void deleteWideInfos(String userID,int type){
		String where = " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userID)) + " and type=\"" + type + "\"";
		db.deleteByWhere(NationAndMonthWideInfo.class, where);
	}
}
