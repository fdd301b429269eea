/*
 * Stores a RankTaskInfo for each type together with its TaskInfo list, which TaskDao keeps under
 * the same type. getRankTask reads the first row and attaches the tasks. saveRankTask replaces the
 * row and then the task list.
 */
package com.fenberex.app.weme.dao.rank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.rank.RankTaskInfo;
import com.fenberex.app.weme.domain.rank.TaskInfo;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class RankTaskDao implements DbUpdateListener {
	private FinalDb db;
	private TaskDao taskDao;

	public RankTaskDao(Context context) {
		db = FinalDb.create(context, "weme.db", true, AppDefaults.dbversion,
				null);
		taskDao = new TaskDao(context);
	}

	public RankTaskInfo getRankTask(int type) {
		String where = " type=\"" + type + "\"";

		List<RankTaskInfo> infos = db.findAllByWhere(RankTaskInfo.class, where);
		RankTaskInfo temp;
		if (infos == null || infos.size() == 0) {
			return null;
		} else {
			// Tasks are looked up by the same type. When TaskDao returns null, the loaded task
			// field is left unchanged.
			List<TaskInfo> taskInfos = taskDao.getTaskInfos(type);
			temp = infos.get(0);
			if (taskInfos != null) {
				temp.setTaskInfo(taskInfos);
			}
		}
		return temp;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void saveRankTask(RankTaskInfo info) {
		if (ObjectUtils.isEmpty(info)) {
			return;
		}
		// The delete and both saves use the info's own type, so the row and its tasks stay under
		// one key.
		deleteRankTask(info.getType());
		db.save(info);
		taskDao.saveTaskInfos(info.getTaskInfo(), info.getType());
	}

	public void deleteRankTask(int type) {
		// getRankTask acts as the existence check, which also reads the task list before deleting.
		if (ObjectUtils.isEmpty(getRankTask(type))) {
			return;
		}
		String where = " type=\"" + type + "\"";
		db.deleteByWhere(RankTaskInfo.class, where);
	}
}
