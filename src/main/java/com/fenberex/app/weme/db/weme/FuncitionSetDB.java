/*
 * Stores FuncitionSetMsgInfo lists in "weme.db" per accountID. insert adds items without clearing
 * anything, while update calls delete first and then saves the list, so update is the path that
 * replaces an account's set. insert and update are synchronized on the instance and run one at a
 * time on a single object; delete, queries and deleteAll are not synchronized. Account clauses
 * read accountID="id" through sqlString.
 */
package com.fenberex.app.weme.db.weme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.weme.FuncitionSetMsgInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 功能设置数据库
 *
 */
public class FuncitionSetDB implements FinalDb.DbUpdateListener{
	private FinalDb db ;
	private Context context;

	/**
	 * 构造方法，创建数据库
	 * @param context
	 */
	public FuncitionSetDB(Context context) {
		this.context=context;
		db = FinalDb.create(context, "weme.db", 
				true, 
				ConstantValue.database_vision,this);

	}
	/**
	 * 添加数据
	 * @param fInfoList
	 */
	public synchronized void insert(List<FuncitionSetMsgInfo> fInfoList,String accountID) {
		// Rows the account already has are kept, and the new items are added beside them.
		if (fInfoList != null && !DCStrUtil.isEmpty(accountID)) {
			int size = fInfoList.size();
			for(int i = 0; i<size; i++){
				FuncitionSetMsgInfo fInfo = fInfoList.get(i);
				// Each caller object is given the accountID, so the list passed in is changed too.
				fInfo.setAccountID(accountID);
				db.save(fInfo);
			}
		}
	}

	/**
	 * 删除数据
	 */
		public void delete(String accountID) {
		// The delete runs only when queryByAccountID returns a non-null list.
		if (queryByAccountID(accountID) != null) {
			db.deleteByWhere(FuncitionSetMsgInfo.class, " accountID=" + sqlString(accountID));
		}
		}
	/**
	 * 删除之前的数据并重新保存
	 */
	public synchronized void update(List<FuncitionSetMsgInfo> funcInfos ,String accountID) {
		if (funcInfos != null && !DCStrUtil.isEmpty(accountID)) {
			// delete runs inside this synchronized method, so another insert or update on the same
			// object cannot save rows between the removal and the new saves.
			delete(accountID);
			int size = funcInfos.size();
			for(int i=0; i<size; i++){
				FuncitionSetMsgInfo message = funcInfos.get(i);
				message.setAccountID(accountID);
				db.save(message);
			}
		}

	}
	/**
	 * 根据ID查询数据
	 * @return List<FuncitionSetMsgInfo> list集合
	 */

	public List<FuncitionSetMsgInfo> queryByAccountID(String accountID){
		List<FuncitionSetMsgInfo> msgList = db.findAllByWhere(FuncitionSetMsgInfo.class, " accountID=" + sqlString(accountID));
		msgList = msgList == null ? null : msgList;
		return msgList;		
	}
	/**删除所有信息*/
	public void deleteAll(){
		db.deleteAll(FuncitionSetMsgInfo.class);
	}
	private static String sqlString(Object value) {
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}
	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
		
	}

 

}
