/*
 * Stores logged-in user records in weme.db. Rows are found and updated by login but deleted by
 * accountID. saveOrUpdateUser picks insert or update from a login lookup, and saveUser first
 * removes rows with the same accountID, so each save leaves one row for that account. Building a
 * UserDao also builds a StartDao, which opens weme.db with StartDao's upgrade listener.
 */
package com.fenberex.app.weme.dao.login;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenberex.app.weme.constants.AppDefaults;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * 登录用户信息
 * UserInfo
 *
 */
public class UserDao implements DbUpdateListener{
	
	private  StartDao startDao;
	private net.tsz.afinal.FinalDb finalDb;

	public UserDao(Context context) {
		startDao = new StartDao(context);
		finalDb = net.tsz.afinal.FinalDb.create(context, "weme.db", true, AppDefaults.defaultValue, null);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 按登录名查询
	 */
	public UserInfo queryByLogin(String login){
		// Returns the first user with that login, or null when there is none.
		List<UserInfo> infos = finalDb.findAllByWhere(UserInfo.class, " login=" + DatabaseUtils.sqlEscapeString(String.valueOf(login)));
		if(!ObjectUtils.isEmpty(infos)){
			if(infos.size() >0){			
				return infos.get(0);
			}
		}
		return null;
	}

	/**
	 * 保存(先删除同账户的旧记录)
	 */
	public void saveUser(UserInfo info){
		if(info != null){			
			// Deletion is by accountID, not login, so a user whose login changed while the account
			// stayed the same still replaces the old row.
			this.deleteUser(info);
			finalDb.save(info);
		}
	}
	
	/**
	 *	 更新
	 */
	public synchronized void updateUser(UserInfo info){
		if(info != null){
			// Rows are matched on login, and calls are synchronized on this instance.
			finalDb.update(info, " login=" + DatabaseUtils.sqlEscapeString(String.valueOf(info.getLogin())));
		}
	}
	
	/**
	 * 删除用户信息
	 */
	public void deleteUser(UserInfo info){		 
		if(info != null){
			 finalDb.deleteByWhere(UserInfo.class," accountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(info.accountID)));
		}			
	}
	
	public void saveOrUpdateUser(UserInfo info){
		// A null info skips the lookup and goes to saveUser, which ignores null.
		UserInfo info2 = info == null ? null : this.queryByLogin(info.getLogin());
		if(info2 == null){
			this.saveUser(info);
		}else{
			this.updateUser(info);
		}
	}
	
	

}
