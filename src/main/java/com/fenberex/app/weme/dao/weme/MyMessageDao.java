package com.fenberex.app.weme.dao.weme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * 个人消息DAO
 * @FileName: MyMessageDao.java 
 * @Package com.fenberex.app.weme.dao.weme 
 *
 */
public class MyMessageDao implements DbUpdateListener{

	/** net.tsz.afinal 数据库操作类 */
	private FinalDb finalDb;
	
	public MyMessageDao(Context context) {
		finalDb=FinalDb.create(context, "weme.db", true, AppDefaults.database_version, this);
	}
	
	/**
	 * 查询用户所有的消息
	 * @param accountID
	 * @return List<MyMessageInfo>
	 */
	public List<MyMessageInfo> getMyMessages(String accountID) {
		// Same quote doubling as escape in the other DAOs, written inline.
		List<MyMessageInfo> list=finalDb.findAllByWhere(MyMessageInfo.class," accountID=\""+String.valueOf(accountID).replace("\"", "\"\"")+"\"");
		return list;
	}
	
	/**
	 * 删除所有消息
	 * void
	 */
	public void deleteAllMyMessages() {
		finalDb.deleteAll(MyMessageInfo.class);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only a direct step from 14 to 15 drops the message table here; any other pair, such as 13 to
		// 15, does nothing.
		switch (oldVersion) {
		case 14:
			if (newVersion == 15) {
				// 数据库版本14升级到15时清理旧消息
				db.execSQL("DROP TABLE IF EXISTS com_fenberex_app_weme_domain_weme_MyMessageInfo");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 保存消息
	 * @param list
	 * void
	 */
	public void saveMyMessages(List<MyMessageInfo> list,String accountID) {
		// accountID is only checked for emptiness; items keep their own accountID and nothing is
		// deleted first.
		if (ObjectUtils.isEmpty(list) || TextUtils.isEmpty(accountID)) {
			return;
		}
		int len=list.size();
		for(int i=0;i<len;i++)
		{
			MyMessageInfo messageInfo=list.get(i);
			finalDb.save(messageInfo);
		}
	}
	
}
