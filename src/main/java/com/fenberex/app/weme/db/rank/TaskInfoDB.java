/*
 * Holds TaskInfo rows in "weme.db", grouped by an int type; RankTaskSysDB writes and reads its
 * task lists through this class. The public insert replaces a type's rows: deleteByType removes
 * them when queryByType finds any, and then each item is given the type and passed to the private
 * single-item insert. Clauses take the form type="N".
 */
package com.fenberex.app.weme.db.rank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.rank.TaskInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 任务数据库操作类
 *
 */
public class TaskInfoDB implements FinalDb.DbUpdateListener {

	private FinalDb db;

	public TaskInfoDB(Context context) {
		db = FinalDb.create(context, "weme.db", true, ConstantValue.database_vision, this);
	}

	/**
	 * 插入数据
	 * @param taskInfos
	 */
	public void insert(List<TaskInfo> taskInfos,int type) {
		if (DCGeneralUtil.isNull(taskInfos)) {
			return;
		}
		deleteByType(type);
		for (TaskInfo taskInfo : taskInfos) {
			// The type is written onto each caller object so that queryByType finds the row later.
			taskInfo.setType(type);
			insert(taskInfo);
		}
	}

	/**
	 * 插入单个数据
	 * @param taskInfo
	 */
	private void insert(TaskInfo taskInfo) {
		// Entries that isNull flags inside the list are skipped and not saved.
		if (DCGeneralUtil.isNull(taskInfo)) {
			return;
		}
		db.save(taskInfo);
	}
	/**
	 * 查询数据
	 */
	public List<TaskInfo> queryByType(int type) {
		List<TaskInfo> tasklist = db.findAllByWhere(TaskInfo.class,
				" type=\"" + type + "\"");
		tasklist = DCGeneralUtil.isNull(tasklist) ? null : tasklist;
		return tasklist;
	}

	/**
	 * 删除所有数据
	 */
	public void delete() {
		db.deleteAll(TaskInfo.class);
	}

	/**
	 * 根据类型删除数据
	 * @param type
	 */
	public void deleteByType(int type) {
		// The query acts as a guard, so the delete runs only when rows of this type were found.
		if (!DCGeneralUtil.isNull(queryByType(type))) {
			db.deleteByWhere(TaskInfo.class, " type=\"" + type + "\"");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
