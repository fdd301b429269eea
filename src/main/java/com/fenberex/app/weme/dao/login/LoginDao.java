/*
 * Caches login records in weme.db keyed by loginAccountID. saveOrUpdateLogin looks the account up,
 * then inserts a row when none exists and otherwise updates the existing one.
 */
package com.fenberex.app.weme.dao.login;

import android.content.Context;
import android.database.DatabaseUtils;

import com.fenberex.app.weme.domain.login.LoginInfo;

import java.util.List;

/**
 * 登录临时缓存表 
 * LoginInfo
 *
 */
public class LoginDao {
	
	private net.tsz.afinal.FinalDb finalDb;

	public LoginDao(Context context) {
		finalDb = net.tsz.afinal.FinalDb.create(context, "weme.db");
	}

	/**
	 * 按登录账户查找
	 */
	public LoginInfo queryByLoginAccount(String loginAccountID){
		List<LoginInfo> infos = finalDb.findAllByWhere(LoginInfo.class, " loginAccountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(loginAccountID)));
		// Returns the first match only.
		if(infos.size() >0){			
			return infos.get(0);
		}
		return null;
	}

	/**
	 * 保存
	 */
	public void saveLogin(LoginInfo info){
		if(info != null){			
			finalDb.save(info);
		}
	}
	
	public void updateLogin(LoginInfo info){

		if(info != null){			
			// Updates every row whose loginAccountID equals the one in info.
			finalDb.update(info, " loginAccountID=" + DatabaseUtils.sqlEscapeString(String.valueOf(info.loginAccountID)));
		}
	}
	
	/**
	 * 保存或者更新登录信息
	 */
	public void saveOrUpdateLogin(LoginInfo info){
		// info must not be null here, because its loginAccountID is read before any check.
		LoginInfo info2= this.queryByLoginAccount(info.loginAccountID);
		if(info2 == null){
			finalDb.save(info);
		}else{
			this.updateLogin(info);
		}
	}

}
