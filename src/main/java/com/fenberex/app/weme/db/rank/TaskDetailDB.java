/*
 * Caches TaskDetailInfo lists in "weme.db", one list per account and non-zero type. insert
 * replaces the pair's rows: delete asks queryByItem whether any exist and removes them, then each
 * new item is given the account and type before it is saved. Reads and writes both refuse an empty
 * accountID or type 0, and in those cases they return null or do nothing.
 */
package com.fenberex.app.weme.db.rank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.rank.TaskDetailInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 *客户端任务数据库操作类
 *
 */
public class TaskDetailDB implements FinalDb.DbUpdateListener {

	private FinalDb db;

	public TaskDetailDB(Context context) {
		db = FinalDb.create(context, "weme.db", true, ConstantValue.database_vision, this);
	}

	/**
	 * 插入数据
	 * @param taskDetailInfos
	 */
	public void insert(List<TaskDetailInfo> taskDetailInfos,String accountID,int type) {
		// Type 0 is refused here as it is in queryByItem, so no row with type 0 is written through
		// this method.
		if (DCGeneralUtil.isNull(taskDetailInfos)||DCStrUtil.isEmpty(accountID)||(type==0)) {
			return;
		}
		delete(accountID,type);
		TaskDetailInfo taskDetailInfoTemp;
		for (int i = 0, length = taskDetailInfos.size(); i < length; i++) {
			taskDetailInfoTemp = taskDetailInfos.get(i);
			// Account and type are set on the caller's objects before each save.
			taskDetailInfoTemp.setUserAccountID(accountID);
			taskDetailInfoTemp.setType(type);
			db.save(taskDetailInfoTemp);
		}
	}

	/**
	 * 根据用户ID、和类型查询数据
	 * @param accountID
	 * @param type
	 * @return
	 */
	public List<TaskDetailInfo> queryByItem(String accountID,int type) {
		List<TaskDetailInfo> taskDetailInfos = null;
		if (DCStrUtil.isEmpty(accountID)||(type==0)) {
			return null;
		}
		// The clause reads accountID="id"and type="N", with the account quoted by sqlString.
		taskDetailInfos = db.findAllByWhere(TaskDetailInfo.class, " accountID=" + sqlString(accountID) + "and "+ " type=\"" + type + "\"");
		// Any result that isNull flags becomes null, so callers check a single case.
		taskDetailInfos = DCGeneralUtil.isNull(taskDetailInfos) ? null : taskDetailInfos;
		return taskDetailInfos;
	}

	/**
	 * 根据用户ID和类型删除数据
	 * @param accountID
	 * @param type
	 */
	public void delete(String accountID,int type) {
		// The delete is sent only when queryByItem finds rows; for an empty account or type 0 that
		// query returns null, so nothing is removed.
		if (!DCGeneralUtil.isNull(queryByItem(accountID, type))) {
			db.deleteByWhere(TaskDetailInfo.class, " accountID=" + sqlString(accountID) + "and type=\"" + type + "\"");
		}
	}

	private static String sqlString(Object value) {
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
