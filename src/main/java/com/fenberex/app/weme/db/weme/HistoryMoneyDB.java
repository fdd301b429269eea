/*
 * Stores ContractHistoryInfo lists in "weme.db" per accountID, with clauses of the form
 * accountID="id" built by sqlString. insert adds the list to whatever the account already has,
 * while update deletes the account's rows first and then saves, so update replaces the history.
 * insert and update are synchronized on the instance, so on one object they run one at a time.
 */
package com.fenberex.app.weme.db.weme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.weme.ContractHistoryInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 历史记录数据库
 * 
 */
public class HistoryMoneyDB implements FinalDb.DbUpdateListener {
	private FinalDb db;
	private Context context;

	public HistoryMoneyDB(Context context) {
		this.context = context;
		db = FinalDb.create(context, "weme.db", true,
				ConstantValue.database_vision, this);
	}

	public synchronized void insert(List<ContractHistoryInfo> cHIList,
			String accountID) {
		// A null list or an empty accountID makes this call do nothing.
		if (cHIList != null && !DCStrUtil.isEmpty(accountID)) {
			int size = cHIList.size();
			for (int i = 0; i < size; i++) {
				ContractHistoryInfo cInfo = cHIList.get(i);
				// accountID is set on each caller object before it is saved, so later queries by
				// that account return it.
				cInfo.setAccountID(accountID);
				db.save(cInfo);
			}
		}
	}

	/**
	 * 根据ID查询数据
	 * 
	 * @return List<ContractHistoryInfo> list集合
	 */

	public List<ContractHistoryInfo> queryByAccountID(String accountID) {
		List<ContractHistoryInfo> contractHistoryInfolist = db.findAllByWhere(
				ContractHistoryInfo.class, " accountID=" + sqlString(accountID));
		contractHistoryInfolist = contractHistoryInfolist == null ? null
				: contractHistoryInfolist;
		return contractHistoryInfolist;
	}

	public synchronized void update(List<ContractHistoryInfo> list,
			String accountID) {
		if (list != null && !DCStrUtil.isEmpty(accountID)) {
			// Deleting inside the synchronized method keeps another insert or update on this
			// object from adding rows between the delete and the saves.
			delete(accountID);
			int size = list.size();
			for (int i = 0; i < size; i++) {
				ContractHistoryInfo contractHistoryInfo = list.get(i);
				contractHistoryInfo.setAccountID(accountID);
				db.save(contractHistoryInfo);
			}
		}
	}

	public void delete(String accountID) {
		// The check is only against null, so an empty list still lets the delete run, and it then
		// removes nothing.
		if (queryByAccountID(accountID) != null) {
			db.deleteByWhere(ContractHistoryInfo.class, " accountID="
					+ sqlString(accountID));
		}
	}

	/** 删除所有信息 */
	public void deteteAll() {
		db.deleteAll(ContractHistoryInfo.class);
	}

	private static String sqlString(Object value) {
		// Wraps the value in double quotes and doubles inner quotes, so an id of x"y is written as
		// "x""y".
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

	}

}
