/*
 * Keeps one flat set of RankConfigInfo rows with no key. saveRankConfigs wipes the table and then
 * inserts the new items, and getRankConfigs returns every row, or null when there are none.
 */
package com.fenberex.app.weme.dao.rank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.rank.RankConfigInfo;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class RankConfigDao implements DbUpdateListener {
	private FinalDb db;

	public RankConfigDao(Context context) {
		db = FinalDb.create(context, "weme.db", true,
				AppDefaults.dbversion, null);
	}

	public List<RankConfigInfo> getRankConfigs() {
		List<RankConfigInfo> infos = db.findAll(RankConfigInfo.class);

		return infos.size() == 0 ? null : infos;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void saveRankConfig(RankConfigInfo info) {
		if (info != null) {
			db.save(info);
		}
	}

	public void saveRankConfigs(List<RankConfigInfo> infos) {
		// The delete runs before the empty check, so passing null or an empty list clears all
		// stored configs.
		deleteRankConfigs();
		if (infos == null || infos.size() == 0) {
			return;
		}
		for (RankConfigInfo info : infos) {
			// saveRankConfig skips null entries, so they leave no row.
			saveRankConfig(info);
		}
	}

	public void deleteRankConfigs() {
		db.deleteAll(RankConfigInfo.class);
	}

}
