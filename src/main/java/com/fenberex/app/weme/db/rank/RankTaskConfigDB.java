/*
 * Holds the current set of RankConfigInfo rows in weme.db, and each list insert replaces the whole
 * set.
 */
package com.fenberex.app.weme.db.rank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.rank.RankConfigInfo;
import com.fenberex.app.weme.domain.rank.RankDetailInfo;
import com.fenberex.app.weme.globle.ConstantValue;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class RankTaskConfigDB implements DbUpdateListener{
	private FinalDb db;

	public RankTaskConfigDB(Context context) {
		db = FinalDb.create(context, "weme.db",true, ConstantValue.database_vision,this);
	}

	public void insert(List<RankConfigInfo> rankConfigList) {
		// The table is cleared before the null check, so passing null or an empty list leaves no
		// config rows at all.
		deleteAll();
		if(rankConfigList != null && rankConfigList.size() != 0){
			for (RankConfigInfo rankConfigInfo : rankConfigList) {
				insert(rankConfigInfo);
			}
		}
	}
	
	
	
	public void insert(RankConfigInfo info) {
		if (info != null) {
			db.save(info);
		}

	}

	public List<RankConfigInfo> query() {
		List<RankConfigInfo> rankList = db.findAll(RankConfigInfo.class);
		// An empty table yields null rather than an empty list, so callers must check for null.
		if(rankList.size() == 0){
			rankList = null;
		}
		return rankList;
	}

	public void update(RankDetailInfo info) {
		if (info != null) {
			// Updates a RankDetailInfo row, not a config row, by the entity's own identity, in the
			// same weme.db file.
			db.update(info);
		}
	}

	public void deleteAll() {
			db.deleteAll(RankConfigInfo.class);
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}
}
