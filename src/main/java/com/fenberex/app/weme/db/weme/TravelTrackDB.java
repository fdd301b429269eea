/*
 * Stores TravelInfo lists in "weme.db" per accountID. insert adds to an account's trips, and
 * update deletes the account's rows and saves the new list. delete removes rows only after
 * queryByAccountID returns a non-null list. insert and update are synchronized on the instance, so
 * on one object they run one at a time, and clauses read accountID="id" through sqlString.
 */
package com.fenberex.app.weme.db.weme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 行程管理数据库
 *
 */
public class TravelTrackDB implements FinalDb.DbUpdateListener{
	private FinalDb db ;
	private Context context;

	/**
	 * 构造方法，创建数据库
	 * @param context
	 */
	public TravelTrackDB(Context context) {
		this.context=context;
		db = FinalDb.create(context, "weme.db", 
				true, 
				ConstantValue.database_vision,this);

	}
	/**
	 * 添加数据
	 * @param list
	 */
	public synchronized void insert(List<TravelInfo> list,String accountID) {
		// A null list or an empty accountID leaves the table unchanged; rows already stored for
		// the account are kept.
		if (list != null && ! DCStrUtil.isEmpty(accountID)) {
			int size = list.size();
			for(int i = 0; i < size; i++ ){
				TravelInfo travelInfo = list.get(i);
				// The accountID is set on each caller object, so the list passed in is changed
				// too.
				travelInfo.setAccountID(accountID);
				db.save(travelInfo);
			}
		}
	}

	/**
	 * 删除之前的数据并重新保存
	 * @param list
	 * @param accountID
	 */
	public synchronized void update(List<TravelInfo> list, String accountID) {

		if ( list != null && !DCStrUtil.isEmpty(accountID)) {
			// delete runs while this method holds the lock, so no insert or update on this object
			// can add rows before the new list is saved.
			delete(accountID);
			int size = list.size();
			for (int i = 0;i< size;i++) {
				TravelInfo travelInfo = list.get(i);
				travelInfo.setAccountID(accountID);
				db.save(travelInfo);
			}
		}

	}

	/**
	 * 删除数据
	 * @param accountID
	 */
	public void delete(String accountID) {
		// The test is only against null, so an empty result still sends a delete, which then
		// matches no rows.
		if (queryByAccountID(accountID)!= null) {
			db.deleteByWhere(TravelInfo.class, " accountID=" + sqlString(accountID));
		}
	}
	/**
	 * 根据ID查询数据
	 * @return List<TravelInfo> list集合
	 */

	public List<TravelInfo> queryByAccountID(String accountID){
		List<TravelInfo> list = db.findAllByWhere(TravelInfo.class, " accountID=" + sqlString(accountID));
		list = list == null ? null : list;
		return list;		
	}
	/**删除所有信息*/
	public void deleteAll(){
		db.deleteAll(TravelInfo.class);
	}

	private static String sqlString(Object value) {
		// Wraps the value in double quotes and doubles inner quotes, so a"b is written as "a""b".
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
	}



}
