/*
 * Holds recommended menu entries per account in weme.db, keyed by accountID alone. saveMenus
 * replaces that account's entries, and queryMenus returns them or null.
 */
package com.fenberex.app.weme.dao.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.channel.RecordsMenuInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb.DbUpdateListener;

/** 
 * @description 频道推荐菜单
 */
public class RecordsMenuDao implements DbUpdateListener{
	private net.tsz.afinal.FinalDb finalDb; 

	public RecordsMenuDao(Context context) {		 
		finalDb = net.tsz.afinal.FinalDb.create(context, "weme.db", true, AppDefaults.defaultValue, null);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	/** 并批量保存 */
	public void saveMenus(List<RecordsMenuInfo>cates,String accountID) {
		// An empty list or account returns before the delete, so the old menu is kept.
		if (ObjectUtils.isEmpty(cates) || StringUtils.isEmpty(accountID)) {
			return ;
		}
		// Clears every menu row of the account, since no type column is part of the key.
		deleteByAccount(accountID);
		int size = cates.size();
		for (int i = 0; i < size ; i++) {
			RecordsMenuInfo cate= cates.get(i);
			cate.setAccountID(accountID);
			finalDb.save(cate);
		}
	}
	
		 
	/**
	 * 按账户
	 */
	public List<RecordsMenuInfo>queryMenus(String accountID){
		List<?> menu =null;
		menu = finalDb.findAllByWhere(RecordsMenuInfo.class,"accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(accountID)));
		// An empty result maps to null, so callers test for null rather than size.
		if(ObjectUtils.isEmpty(menu)){
			return null;
		}
		return (List<RecordsMenuInfo>) menu;
	}
	
	
	/**
	 * 按帐号删除
	 */
	public void deleteByAccount(String accountID){
		finalDb
				.deleteByWhere(RecordsMenuInfo.class, " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(accountID)));
	}
	
	
	

}
