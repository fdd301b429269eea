/*
 * Stores startup configuration in weme.db as a single current StartInfo row. Of the DAOs here it
 * is the only one that passes itself as the upgrade listener, so its onUpgrade adds columns when
 * the weme.db version rises. replaceStart and clearAndSaveStart delete all rows before saving, so
 * queryStart returns the new record.
 */
package com.fenberex.app.weme.dao.login;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.login.StartInfo;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * 开机配置信息 
 * StartInfo
 *
 */
public class StartDao implements DbUpdateListener{
	
	private net.tsz.afinal.FinalDb finalDb;

	public StartDao(Context context) {
		// Passing this registers the onUpgrade below with the database helper.
		finalDb = net.tsz.afinal.FinalDb.create(context, "weme.db", true, AppDefaults.defaultValue, this);
	}

	/**
	 * 查询
	 */
	public StartInfo queryStart(int anType){
		List<StartInfo> infos = finalDb.findAll(StartInfo.class);
		if (ObjectUtils.isEmpty(infos)) {
			return null;
		}
		return infos.get(0);
	}

	/**
	 * 保存
	 */
	public void saveStart(StartInfo info) {
		if(info != null){			
			finalDb.save(info);
		}
	}
	public void replaceStart(StartInfo info){
		// If a row already exists, every StartInfo row is removed before saving, leaving just the
		// new one.
		StartInfo info2 = this.queryStart(0);
		if(info2 == null){
			finalDb.save(info);
		}else{
			finalDb.deleteAll(StartInfo.class);
			this.saveStart(info);
		}
		
	}
	
	/**
	 * @Description: 清空之前的 并保存最新的
	 */
	public void clearAndSaveStart(StartInfo startInfo) {
		if(startInfo != null){
			// Unlike replaceStart, this clears without looking first; a null startInfo leaves the
			// table unchanged.
			finalDb.deleteAll(StartInfo.class);
			finalDb.save(startInfo);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 版本 12 之前的表没有 unionid 列
		if (oldVersion < 12) {
			db.execSQL("ALTER TABLE  com_fenberex_app_weme_domain_login_StartInfo  ADD unionid varchar(30)");
		}
	}

}
