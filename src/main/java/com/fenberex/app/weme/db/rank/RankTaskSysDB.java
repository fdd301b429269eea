/*
 * Stores one RankTaskInfo row per type in "weme.db" and keeps that row's TaskInfo list in a
 * TaskInfoDB under the same type. insert clears the type first, saves the parent row and then
 * hands the child list to TaskInfoDB. queryByType reads the first parent row of the type and
 * attaches the child list when one comes back. Each where clause takes the form type="N", so type
 * 3 gives type="3".
 */
package com.fenberex.app.weme.db.rank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.rank.RankTaskInfo;
import com.fenberex.app.weme.domain.rank.TaskInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 任务和成就数据库操作类
 *
 */
public class RankTaskSysDB implements FinalDb.DbUpdateListener {

	/**
	 * Handle on "weme.db", opened with ConstantValue.database_vision and with this object as its
	 * update listener.
	 */
	private FinalDb db;
	private TaskInfoDB taskInfoDB;

	public RankTaskSysDB(Context context) {
		db = FinalDb.create(context, "weme.db", true, ConstantValue.database_vision, this);
		taskInfoDB = new TaskInfoDB(context);
	}

	/**
	 * 插入数据
	 * @param rankTaskInfo
	 */
	public void insert(RankTaskInfo rankTaskInfo) {
		if (DCGeneralUtil.isNull(rankTaskInfo)) {
			return;
		}
		// 先删除相同的数据
		deleteByType(rankTaskInfo.getType());
		// Saving after deleteByType replaces any earlier row of this type instead of adding a
		// second one beside it.
		db.save(rankTaskInfo);
		taskInfoDB.insert(rankTaskInfo.getTaskInfo(), rankTaskInfo.getType());
	}
	/**
	 * 根据类型查询数据
	 */
	public RankTaskInfo queryByType(int type) {
		List<RankTaskInfo> rankTaskInfos = db.findAllByWhere(RankTaskInfo.class, " type=\"" + type + "\"");
		RankTaskInfo rankTaskInfo = null;
			if (rankTaskInfos != null && (rankTaskInfos.size() != 0)) {
			List<TaskInfo> taskInfo = taskInfoDB.queryByType(type);
			// Only the first row is used, and its task list is replaced by the rows TaskInfoDB
			// holds for the same type.
			rankTaskInfo = rankTaskInfos.get(0);
			if (taskInfo != null) {
				rankTaskInfo.setTaskInfo(taskInfo);
			}
		}
		return rankTaskInfo;
	}

	/**
	 * 删除所有数据
	 */
	public void delete() {
		// Clears only the RankTaskInfo table; TaskInfo rows kept by TaskInfoDB stay in place.
		db.deleteAll(RankTaskInfo.class);
	}

	/**
	 * 删除相同的数据
	 * @param type
	 */
	public void deleteByType(int type) {
		// queryByType runs first, and it also reads the child TaskInfo rows; the delete is sent
		// only when it returns a row.
		if (!DCGeneralUtil.isNull(queryByType(type))) {
			db.deleteByWhere(RankTaskInfo.class, " type=\"" + type + "\"");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
