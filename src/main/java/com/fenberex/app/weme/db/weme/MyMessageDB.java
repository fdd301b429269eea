/*
 * Saves MyMessageInfo lists in "weme.db" under an accountID and reads them back by account. insert
 * only adds rows, while updateAll clears the whole MyMessageInfo table for every account and then
 * inserts the new list. updateById rewrites a single row found by its id, with a clause of the
 * form id="N".
 */
package com.fenberex.app.weme.db.weme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.weme.MyMessageInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 我的消息数据库
 *
 */
public class MyMessageDB implements FinalDb.DbUpdateListener{
	
	private FinalDb db ;
	
	public MyMessageDB(Context context) {
		db = FinalDb.create(context, "weme.db", 
				true, 
				ConstantValue.database_vision,this);
	}
	
	/**
	 * 插入数据
	 * @param msgList
	 */
	public void insert(List<MyMessageInfo> msgList,String accountID) {
		// Nothing is saved when isNull flags the list or accountID is empty.
		if (DCGeneralUtil.isNull(msgList)||DCStrUtil.isEmpty(accountID)) {
			return;
		}
		// Each item is given accountID before it is saved, so queryByAccountID finds it.
		for (int i = 0, length = msgList.size(); i < length; i++) {
			MyMessageInfo msg = msgList.get(i);
			msg.setAccountID(accountID);
			db.save(msg);
		}
	}
	/**
	 * 根据账号ID查询数据
	 */
	public List<MyMessageInfo> queryByAccountID(String accountID){
		List<MyMessageInfo> msgList = db.findAllByWhere(MyMessageInfo.class," accountID=" + sqlString(accountID));
		// The list is returned as FinalDb gives it, without the isNull-to-null step used by the
		// rank classes.
		return msgList;		
	}
	/**
	 * 删除所有数据
	 */
	public void delete() {
		db.deleteAll(MyMessageInfo.class);
	}
	/**
	 * 根据ID更新
	 * @param msgInfo
	 */
	public void updateById(MyMessageInfo msgInfo) {
		if (!DCGeneralUtil.isNull(msgInfo)) {
			// The clause uses the message's own id, so the object must carry the id it was stored
			// under; an id with no row updates nothing.
			db.update(msgInfo, " id=\""+ msgInfo.getId() + "\"");
		}
	}
	/**
	 * 删除之前所有数据并重新插入
	 * @param msgList
	 */
	public void updateAll(List<MyMessageInfo> msgList,String accountID) {
		if (!DCGeneralUtil.isNull(msgList)) {
			// delete() removes the messages of all accounts, not only accountID's; if accountID is
			// empty, insert then returns early and the table is left empty.
			delete();
			insert(msgList,accountID);
		}
	}

	private static String sqlString(Object value) {
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
