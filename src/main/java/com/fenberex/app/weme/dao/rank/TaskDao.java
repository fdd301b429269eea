/*
 * Keeps TaskInfo rows grouped by type. saveTaskInfos replaces a group by deleting its rows and
 * then inserting each item stamped with the type, and getTaskInfos returns the group or null.
 */
package com.fenberex.app.weme.dao.rank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.rank.TaskInfo;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class TaskDao implements DbUpdateListener {
	private FinalDb db;

	public TaskDao(Context context) {
		db = FinalDb.create(context, "weme.db", true, AppDefaults.dbversion,
				null);
	}

	private void saveTaskInfo(TaskInfo info) {
		// Entries that ObjectUtils reports as empty are skipped, so they leave no row.
		if (!ObjectUtils.isEmpty(info)) {
			db.save(info);
		}
	}

	public List<TaskInfo> getTaskInfos(int type) {
		String where = " type=\"" + type + "\"";
		List<TaskInfo> list = db.findAllByWhere(TaskInfo.class, where);
		return ObjectUtils.isEmpty(list) ? null : list;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void saveTaskInfos(List<TaskInfo> infos, int type) {
		// An empty list returns before deleting, so the stored group for that type is kept.
		if (ObjectUtils.isEmpty(infos)) {
			return;
		}
		deleteTaskInfos(type);
		for (TaskInfo info : infos) {
			// The type is set before the insert so each row matches the clause getTaskInfos and
			// deleteTaskInfos build.
			info.setType(type);
			saveTaskInfo(info);
		}
	}

	public void deleteTaskInfos(int type) {
		// The delete runs only after a read finds rows for the type.
		if (ObjectUtils.isEmpty(getTaskInfos(type))) {
			return;
		}
		String where = " type=\"" + type + "\"";
		db.deleteByWhere(TaskInfo.class, where);
	}
}
