/*
 * Stores contract details in weme.db keyed by accountID, building each where clause as a
 * double-quoted value passed through escape. Saving deletes the account's existing rows first, so
 * getContractDetail, which returns the first match or null, sees the latest saved row.
 */
package com.fenberex.app.weme.dao.weme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.weme.ContractDetailInfo;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class ContractDetailDao implements DbUpdateListener{
	
	/** net.tsz.afinal 数据库操作类 */
	private FinalDb finalDb;
	/** 上下文 */
	private Context context;
	public ContractDetailDao(Context context) {
		this.context=context;
		finalDb=FinalDb.create(context, "weme.db", true, AppDefaults.database_version, null);
	}
	
	/** 转义where条件中的双引号 */
	private static String escape(String value) {
		// Example: a"b becomes a""b, which keeps the quote inside the quoted value; a null value
		// becomes the text null through String.valueOf.
		return String.valueOf(value).replace("\"", "\"\"");
	}
	
	/**
	 * 
	 * 查询合同详情信息
	 * @param accountId
	 * @return ContractDetailInfo
	 */
	public ContractDetailInfo getContractDetail(String accountId)
	{
	 	List<ContractDetailInfo> list=finalDb.findAllByWhere(ContractDetailInfo.class, " accountID=\""+escape(accountId)+"\"");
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
	 * @param contractDetailInfo
	 * void
	 */
	public void saveContractDetail(ContractDetailInfo contractDetailInfo) {
		if(contractDetailInfo!=null)
		{
			// Rows with the same accountID are removed before the new row is passed to finalDb.save.
			deleteContractDetail(contractDetailInfo);
			finalDb.save(contractDetailInfo);
		}
	}
	/**
	 * 更新
	 * @param contractDetailInfo
	 * void
	 */
	public void updateContractDetail(ContractDetailInfo contractDetailInfo) {
		if(contractDetailInfo!=null)
		{
			// Overwrites the matching rows with this object's fields; if no row has that
			// accountID, nothing is inserted.
			finalDb.update(contractDetailInfo, " accountID=\""+escape(contractDetailInfo.getAccountID())+"\"");
		}
	}
	
	/**
	 * 删除
	 * @param contractDetailInfo
	 * void
	 */
	public void deleteContractDetail(ContractDetailInfo contractDetailInfo) {
		if(contractDetailInfo!=null)
		{
			finalDb.deleteByWhere(ContractDetailInfo.class, " accountID=\""+escape(contractDetailInfo.getAccountID())+"\"");
		}
	}

}
