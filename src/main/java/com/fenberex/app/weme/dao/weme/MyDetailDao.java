package com.fenberex.app.weme.dao.weme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * 个人信息DAO
 * @FileName: MyDetailDao.java 
 * @Package com.fenberex.app.weme.dao.weme 
 *
 */
public class MyDetailDao implements DbUpdateListener{
	
	/** net.tsz.afinal 数据库操作类 */
	private FinalDb finalDb;
	/** 上下文 */
	private Context context;
	public MyDetailDao(Context context) {
		this.context=context;
		finalDb=FinalDb.create(context, "weme.db", true, AppDefaults.database_version, null);
	}
	
	/** 转义where条件中的双引号 */
	private static String escape(String value) {
		return String.valueOf(value).replace("\"", "\"\"");
	}
	
	/**
	 * 
	 * 查询个人信息
	 * @param accountId
	 * @return MyDetailInfo
	 */
	public MyDetailInfo getMyDetail(String accountId)
	{
	 	List<MyDetailInfo> list=finalDb.findAllByWhere(MyDetailInfo.class, "accountID=\""+escape(accountId)+"\"");
	 	if(list.size()>0)
	 	{
	 		return list.get(0);
	 	}else
	 	{
	 		return null;
	 	}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	/**
	 * 保存信息
	 * @param myDetailInfo
	 * void
	 */
	public void saveMyDetail(MyDetailInfo myDetailInfo) {
		if(myDetailInfo!=null)
		{
			// Rows with this accountID are removed before the new row is passed to finalDb.save.
			deleteMyDetail(myDetailInfo);
			finalDb.save(myDetailInfo);
		}
	}
	/** 保存或更新
	 * @param info
	 * void
	 */
	public void saveOrUpdateMyDetail(MyDetailInfo info) {
		// info must not be null; whether a row exists for its accountID picks between save and
		// keyed update.
		MyDetailInfo myDetailInfo=getMyDetail(info.accountID);
		if(myDetailInfo==null)
		{
			saveMyDetail(info);
		}else
		{
			updateMyDetail(info);
		}
	}
	/**
	 * 更新
	 * @param myDetailInfo
	 * void
	 */
	public void updateMyDetail(MyDetailInfo myDetailInfo) {
		if(myDetailInfo!=null)
		{
			// Only rows whose accountID matches are targeted; a null accountID becomes the text
			// null through escape.
			finalDb.update(myDetailInfo, " accountID=\""+escape(myDetailInfo.accountID)+"\"");
		}
	}
	
	/**
	 * 删除
	 * @param myDetailInfo
	 * void
	 */
	public void deleteMyDetail(MyDetailInfo myDetailInfo) {
		if(myDetailInfo!=null)
		{
			// Same accountID key as updateMyDetail, so both reach the same rows.
			finalDb.deleteByWhere(MyDetailInfo.class, " accountID=\""+escape(myDetailInfo.accountID)+"\"");
		}
	}
}
