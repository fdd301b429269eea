package com.fenberex.app.weme.dao.rank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.rank.RankConfigInfo;

import java.util.List;

import net.tsz.afinal.a_2;
import net.tsz.afinal.c_2;

public class RankConfigDao implements c_2 {
	private a_2 db;

	public RankConfigDao(Context context) {
		db = a_2.a(context, "weme.db", true,
				AppDefaults.dbversion, null);
	}

	/**
	 * Reads every row with no filter. Returns null instead of an empty list.
	 */
	public List<RankConfigInfo> getRankConfigs() {
		List<RankConfigInfo> infos = db.c(RankConfigInfo.class);

		return infos.size() == 0 ? null : infos;
	}

	@Override
	public void a(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void saveRankConfig(RankConfigInfo info) {
		if (info != null) {
			db.a(info);
		}
	}

	/**
	 * deleteRankConfigs runs before the empty check, so saving null or an empty list still clears
	 * all stored configs. Null elements are skipped by saveRankConfig.
	 */
	public void saveRankConfigs(List<RankConfigInfo> infos) {
		deleteRankConfigs();
		if (infos == null || infos.size() == 0) {
			return;
		}
		for (RankConfigInfo info : infos) {
			saveRankConfig(info);
		}
	}

	public void deleteRankConfigs() {
		db.a(RankConfigInfo.class);
	}

}
