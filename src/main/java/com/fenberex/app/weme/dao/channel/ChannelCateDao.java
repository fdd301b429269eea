/*
 * Stores channel categories per account and type in weme.db, replacing the stored set on each save
 * and reading it back with the same account and type filter.
 */
package com.fenberex.app.weme.dao.channel;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

import net.tsz.afinal.FinalDb.DbUpdateListener;

/** 
 * @description 频道分类
 */
public class ChannelCateDao implements DbUpdateListener{
	private Context context;
	private net.tsz.afinal.FinalDb finalDb;

	public ChannelCateDao(Context context) {
		this.context= context;
		finalDb = net.tsz.afinal.FinalDb.create(context, "weme.db", true, AppDefaults.defaultValue, null);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	/** 并批量保存分类对象 */
	public void saveCates(List<ChannelCateInfo>cates,String accountID, int type) {
		// Empty input returns before anything is deleted, so the existing categories for the pair
		// stay.
		if (ObjectUtils.isEmpty(cates) || StringUtils.isEmpty(accountID)) {
			return ;
		}
		// The old rows for this pair are removed first, so an entry skipped below is dropped, not
		// kept from an earlier save.
		deleteByAccount(accountID, type);
		int size = cates.size();
		for (int i = 0; i < size ; i++) {
			ChannelCateInfo cate= cates.get(i);
			// Categories with an empty name or number are not stored; a list of 5 with one blank
			// name saves 4 rows.
			if(StringUtils.isEmpty(cate.getName()) || StringUtils.isEmpty(cate.getNumber())){
				continue;
			}
			cate.setAccountID(accountID);
			cate.setType(type);
			finalDb.save(cate);
		}
	}
	
		 
	/**
	 * 按账户
	 */
	public List<ChannelCateInfo>queryByAccount(String accountID, int type){
		// Filters on the same accountID and type columns that saveCates stamps, with type compared
		// as a quoted literal.
		List<ChannelCateInfo> cates = finalDb.findAllByWhere(ChannelCateInfo.class,"accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(accountID)) + " and type=\"" + type + "\"");
		if(cates ==null){
			return null;
		}
		return cates;
	}
	
	
	/**
	 * 按帐号删除
	 */
	public void deleteByAccount(String accountID, int type){
		finalDb
				.deleteByWhere(ChannelCateInfo.class, " accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(accountID)) + " and type=\"" + type + "\"");
	}
	
	
	

}
