/*
 * Saves the signed-in user's profile fields in a private SharedPreferences file named UserInfo and
 * keeps the preferences object in a static field after the first lookup.
 */
package com.fenberex.app.weme.ui.login.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenberex.app.weme.domain.login.UserInfo;

public class UserPrefs {
	
	private static SharedPreferences prefs = null;
	
	public static SharedPreferences getPrefs(Context context){
		// Only the first caller's context is used; later contexts are ignored once prefs is set.
		if (prefs==null) {
			prefs = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		}
		return prefs;
	}
    /**
     * 保存用户信息到SharedPreferences
     */
    public static void saveUserInfo(UserInfo userInfo,Context context) {
    	prefs = getPrefs(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("name", userInfo.getName());
        edit.putString("nickname", userInfo.getNickName());
        edit.putString("accountID", userInfo.getAccountID());
        edit.putString("imei", userInfo.getImei());
        edit.putString("mobile", userInfo.getMobile());
        edit.putString("gender", userInfo.getGender());
        edit.putString("plateNumber", userInfo.getPlateNumber());//车牌号码
        edit.putString("homeAddress", userInfo.getHomeAddress());
        edit.putString("drivingLicense", userInfo.getDrivingLicense());//驾驶证号
        edit.putString("login", userInfo.getLogin());
        // commit writes synchronously and its success result is ignored. A null getter value makes
        // putString remove that key.
        edit.commit();
    }

}
