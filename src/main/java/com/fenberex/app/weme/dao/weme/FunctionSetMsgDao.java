/*
 * Keeps the FuncitionSetMsgInfo rows of each account in weme.db as a set that saving replaces
 * whole: saveFunctionSetMsgs deletes the account's rows, then stamps each item with the account id
 * and saves it. Reads and deletes match accountID through a where clause escaped by escape.
 */
package com.fenberex.app.weme.dao.weme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.weme.FuncitionSetMsgInfo;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * 功能设置用户信息操作类
 * @FileName: FunctionSetMsgDao.java 
 * @Package com.fenberex.app.weme.dao.weme 
 *
 */
public class FunctionSetMsgDao implements DbUpdateListener{ 
	
	/** net.tsz.afinal 数据库操作类 */
	private FinalDb finalDb;
	/** 上下文 */
	private Context context;
	public FunctionSetMsgDao(Context context) {
		this.context=context;
		finalDb=FinalDb.create(context, "weme.db", true, AppDefaults.database_version, null);
	}
	
	/** 转义where条件中的双引号 */
	private static String escape(String value) {
		return String.valueOf(value).replace("\"", "\"\"");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	public void deleteByAccount(String accountId) {
		// getFunctionSetMsgs hands back finalDb.findAllByWhere's list unchanged, so this only skips when that
		// is null.
		if(getFunctionSetMsgs(accountId)!=null)
		{
			finalDb.deleteByWhere(FuncitionSetMsgInfo.class," accountID=\""+escape(accountId)+"\"");
		}
	}
	/**
	 * Synchronized per DAO object, so two saves through one object don't interleave their delete
	 * and inserts.
	 */
	public synchronized void saveFunctionSetMsgs(List<FuncitionSetMsgInfo> list,String accountID)
	{
		// A null list or empty account id leaves stored rows untouched; an empty list still clears
		// the account's rows.
		if(list==null||StringUtils.isEmpty(accountID))
		{
			return;
		}
		deleteByAccount(accountID);
		int len=list.size();
		for(int i=0;i<len;i++)
		{
			FuncitionSetMsgInfo info=list.get(i);
			// Overwrites the item's own accountID so every saved row belongs to the account passed
			// in.
			info.setAccountID(accountID);
			finalDb.save(info);
		}
	}
	public List<FuncitionSetMsgInfo> getFunctionSetMsgs(String accountID) {
		List<FuncitionSetMsgInfo> msgs=finalDb.findAllByWhere(FuncitionSetMsgInfo.class, " accountID=\""+escape(accountID)+"\"");
		if(msgs==null)
		{
			return null;
		}
		return msgs;
	}
	
}
