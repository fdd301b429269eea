/*
 * Keeps task detail rows for each owner and type and replaces the whole set on save.
 * getTaskDetails and saveTaskDetails reject an empty owner id or type 0. deleteTaskDetails uses
 * getTaskDetails as its existence check, so it skips those keys too.
 */
package com.fenberex.app.weme.dao.rank;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.rank.TaskDetailInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * Task detail rows keyed by userAccountID (the owner) and type; accountID is the ranked user.
 */
public class TaskDetailDao implements DbUpdateListener {
	private FinalDb db;

	public TaskDetailDao(Context context) {
		db = FinalDb.create(context, "weme.db", true, AppDefaults.dbversion,
				null);
	}

	public List<TaskDetailInfo> getTaskDetails(String userAccountID, int type) {
		if (StringUtils.isEmpty(userAccountID) || type == 0) {
			return null;
		}
		// For owner u1 and type 2 the clause is userAccountID='u1' and type="2".
		String where = " userAccountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userAccountID)) + " and type=\"" + type
				+ "\"";

		List<TaskDetailInfo> list = db.findAllByWhere(TaskDetailInfo.class, where);
		return ObjectUtils.isEmpty(list) ? null : list;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void saveTaskDetails(List<TaskDetailInfo> infos,
			String userAccountID, int type) {
		// An empty list returns before deleting, so details stored earlier for the owner and type
		// stay.
		if (ObjectUtils.isEmpty(infos) || StringUtils.isEmpty(userAccountID) || type == 0) {
			return;
		}
		deleteTaskDetails(userAccountID, type);

		for (TaskDetailInfo taskDetailInfo : infos) {
			// Each item is stamped with the owner and type so the group matches the delete clause
			// on the next save.
			taskDetailInfo.setUserAccountID(userAccountID);
			taskDetailInfo.setType(type);
			db.save(taskDetailInfo);
		}
	}

	public void deleteTaskDetails(String userAccountID, int type) {
		if (ObjectUtils.isEmpty(getTaskDetails(userAccountID, type))) {
			return;
		}
		String where = " userAccountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(userAccountID)) + " and type=\"" + type
				+ "\"";
		db.deleteByWhere(TaskDetailInfo.class, where);
	}
}
