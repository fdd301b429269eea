/*
 * Keeps AppInfo rows in the shared weme.db database, grouped by an int type. saveAppInfos replaces
 * one whole group by deleting that type's rows and then inserting each item stamped with the type,
 * and getAppInfos reads the group back.
 */
package com.fenberex.app.weme.dao.more;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.more.AppInfo;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

public class AppInfoDao  implements DbUpdateListener{
	private FinalDb db;
	
	public AppInfoDao(Context context){
		db = FinalDb.create(context, "weme.db", true, AppDefaults.dbversion, null);
	}
	
	public List<AppInfo> getAppInfos(int type){
		// For type 3 the clause reads type="3". Callers get null, not an empty list, when nothing
		// matches.
		String where = "type=\"" + type  + "\"";
		List<AppInfo> list = db.findAllByWhere(AppInfo.class, where);
		return ObjectUtils.isEmpty(list)?null:list;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	public void saveAppInfos(List<AppInfo> infos,int type){
		// An empty list returns before deleting, so the group already stored for that type stays
		// as it was.
		if (ObjectUtils.isEmpty(infos)) {
			return;
		}
		deleteAppInfos(type);
		int size = infos.size();
		AppInfo temp;
		for (int i = 0; i < size; i++) {
			temp = infos.get(i);
			// The incoming type overwrites each item's own type, so the saved rows match the
			// clause deleteAppInfos uses.
			temp.setType(type);
			db.save(temp);
		}
	}
	
	public void deleteAppInfos(int type){
		String where = " type=\"" + type  + "\"";
		db.deleteByWhere(AppInfo.class, where);
	}
}
