/*
 * Keeps ContractDetailInfo records in "weme.db", keyed by accountID in clauses of the form
 * accountID="id" built by sqlString. insert deletes any row with the record's accountID and then
 * saves the record, so this path leaves one row per account. update rewrites the matching row in
 * place, and queryByAccountID returns the first matching row, or null when none match.
 */
package com.fenberex.app.weme.db.weme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.domain.weme.ContractDetailInfo;
import com.fenberex.app.weme.globle.ConstantValue;

import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 用户信息数据库
 *
 */
public class ContractDetailDB implements FinalDb.DbUpdateListener{
	private FinalDb db ;
	private Context context;
	public ContractDetailDB(Context context) {
		this.context=context;
		db = FinalDb.create(context, "weme.db", 
				true, 
				ConstantValue.database_vision,this);
	}
	/**
	 * 插入（添加）
	 * @param contractDetailInfo 用户信息
	 */
	public void insert(ContractDetailInfo contractDetailInfo){
		if(contractDetailInfo != null){
			// Removing rows with the same accountID first keeps repeated inserts from piling up
			// copies of one account.
			delete(contractDetailInfo);
			db.save(contractDetailInfo);
		}
	}
	
	/**
	 * 根据账号ID查询信息
	 * @param accountID
	 */
	public ContractDetailInfo queryByAccountID(String accountID){
		List<ContractDetailInfo> contractDetailList = db.findAllByWhere(ContractDetailInfo.class," accountID=" + sqlString(accountID));
		// When several rows match, only the first is returned.
		return contractDetailList.size()>0?contractDetailList.get(0):null;
	}
	/**更新信息*/
	public void update(ContractDetailInfo contractDetailInfo){
		if(contractDetailInfo != null){
			// Only rows whose accountID equals the record's are changed; if none match, nothing is
			// written.
			db.update(contractDetailInfo, " accountID=" + sqlString(contractDetailInfo.getAccountID()));
		}
	}
	/**删除信息*/
	public void delete(ContractDetailInfo contractDetailInfo){
		if(contractDetailInfo != null){
			db.deleteByWhere(ContractDetailInfo.class," accountID=" + sqlString(contractDetailInfo.getAccountID()));
		}
	}
	/**删除所有信息*/
	public void deleteAll(){
		 db.deleteAll(ContractDetailInfo.class);
	}
	private static String sqlString(Object value) {
		// Quotes the value and doubles any embedded quote; a null accountID yields the clause
		// accountID="null".
		return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
	}
	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
		
	}
	
}
