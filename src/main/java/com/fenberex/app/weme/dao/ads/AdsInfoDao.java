/*
 * Stores advertiser info in weme.db as one current record: saveAdsInfo clears the AdsInfo table
 * before inserting, and getAdsInfo returns the first row, or null when none exist.
 */
package com.fenberex.app.weme.dao.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.more.AdsInfo;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class AdsInfoDao implements DbUpdateListener{
	private FinalDb finalDb;
	public AdsInfoDao(Context context) {
		finalDb = FinalDb.create(context, "weme.db", true, AppDefaults.database_version, null);
	}
	/**
	 * 
	 * 获取广告商信息
	 * @return AdsInfo
	 */
	public AdsInfo getAdsInfo() {
		List<AdsInfo> list=finalDb.findAll(AdsInfo.class);
		if(list.size()>0)
		{
			return list.get(0);
		}else
		{
			return null;
		}
		
	}
	/**
	 * Not called from here: the constructor registers null, not this object, as the upgrade
	 * listener.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	/**
	 * 
	 * 保存广告信息
	 * @param adsInfo
	 * @return void
	 */
	public void saveAdsInfo(AdsInfo adsInfo) {
		if(adsInfo!=null)
		{
			// deleteAdsInfo always runs before finalDb.save(adsInfo); a null argument skips both.
			deleteAdsInfo(adsInfo);
			finalDb.save(adsInfo);
		}
	}
	/**
	 * 
	 * 删除广告商信息
	 * @return void
	 */
	public void deleteAdsInfo(AdsInfo adsInfo) {
		if(adsInfo!=null)
		{
			// Clears every AdsInfo row; the argument only gates the call and does not pick rows.
			finalDb.deleteAll(AdsInfo.class);
		}
	}
}
