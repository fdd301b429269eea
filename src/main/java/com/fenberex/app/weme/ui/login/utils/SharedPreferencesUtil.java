/*
 * Stores and reads the signed-in user's profile, saved login credentials and a first-launch flag
 * in the private preferences file "UserInfo". Each method goes through getSharedPreferences, which
 * caches the instance in the static field sp on first use. Later calls reuse it whatever Context
 * they pass. Writes use commit, so they finish before the method returns. Absent string keys read
 * as "" and the flag reads as false.
 */
package com.fenberex.app.weme.ui.login.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.fenberex.app.weme.domain.login.UserInfo;

/**
 * SharedPreferences工具类
 * 
 */
public class SharedPreferencesUtil {
	/**
	 * Cached preferences instance, null until the first getSharedPreferences call.
	 */
	private static SharedPreferences sp = null;

	/**
	 * 获取UserInfo
	 * 
	 * @param context
	 * @return
	 */
	public static UserInfo getValue(Context context) {
		sp = getSharedPreferences(context);
		String name = sp.getString("name", "");
		String nickname = sp.getString("nickname", "");
		String accountId = sp.getString("accountID", "");
		String imei = sp.getString("imei", "");
		String mobile = sp.getString("mobile", "");
		sp.getString("groupVoiceChannelID", "");
		sp.getString("voiceCommandChannelID", "");
		String gender = sp.getString("gender", "");
		String plateNumber = sp.getString("plateNumber", "");
		String homeAddress = sp.getString("homeAddress", "");
		String drivingLicense = sp.getString("drivingLicense", "");
		String login = sp.getString("login", "");
		// The constructor takes accountId, nickname, mobile, imei, name in that order. The
		// remaining fields are set afterwards.
		UserInfo userInfo = new UserInfo(accountId, nickname, mobile, imei, name);
		userInfo.setGender(gender);
		userInfo.setHomeAddress(homeAddress);
		userInfo.setDrivingLicense(drivingLicense);
		userInfo.setPlateNumber(plateNumber);
		userInfo.setLogin(login);
		return userInfo;
	}

	/**
	 * 获取userAccountID
	 * 
	 * @param context
	 * @return
	 */
	public static String getUserAccountID(Context context) {
		sp = getSharedPreferences(context);
		return sp.getString("accountID", "");
	}

	/**
	 * 获取IMEI
	 * 
	 * @param context
	 * @return
	 */
	public static String getUserImei(Context context) {
		sp = getSharedPreferences(context);
		return sp.getString("imei", "");
	}

	/**
	 * 保存用户信息
	 * 
	 * @param info
	 * @param context
	 */
	public static void putValue(UserInfo info, Context context) {
		sp = getSharedPreferences(context);
		Editor editor = sp.edit();
		// On Android SharedPreferences, putString with a null value removes the key, so a null
		// getter later reads back as "".
		editor.putString("name", info.getName());
		editor.putString("nickname", info.getNickName());
		editor.putString("accountID", info.getAccountID());
		editor.putString("imei", info.getImei());
		editor.putString("mobile", info.getMobile());
		editor.putString("gender", info.getGender());
		editor.putString("plateNumber", info.getPlateNumber());
		editor.putString("homeAddress", info.getHomeAddress());
		editor.putString("drivingLicense", info.getDrivingLicense());
		editor.putString("login", info.getLogin());
		// commit writes to storage synchronously, so getValue sees the new values right away.
		editor.commit();
	}

	/**
	 * 保存登录信息
	 * 
	 * @param username
	 * @param password
	 * @param context
	 */
	public static void putLogin(String username, String password,
			Context context) {
		sp = getSharedPreferences(context);
		Editor editor = sp.edit();
		editor.putString("username", username);
		editor.putString("password", password);
		editor.commit();
	}

	/**
	 * 获取登录信息
	 * 
	 * @param context
	 * @return 用户名和密码，未保存时返回null
	 */
	public static String[] getLogin(Context context) {
		sp = getSharedPreferences(context);
		String username = sp.getString("username", "");
		String password = sp.getString("password", "");
		// An unsaved username reads as "" and gives null. A saved empty username is treated the
		// same way. A saved name with no password returns {name, ""}.
		if (username.equals("")) {
			return null;
		} else {
			return new String[] {username,password};
		}
	}

	/**
	 * 获取第一次启动的标记
	 * @param context
	 * @return
	 */
	public static boolean getFirst(Context context) {
		sp = getSharedPreferences(context);
		
		// Defaults to false when the flag has never been written.
		return sp.getBoolean("first", false);
	}
	
	/**
	 * 设置第一次启动的标记
	 * @param context
	 * @param flag
	 */
	public static void setFirst(Context context,boolean flag) {
		sp = getSharedPreferences(context);
		Editor editor = sp.edit();
		editor.putBoolean("first", flag);
		editor.commit();
	}
	/**
	 * 清除所有信息
	 * 
	 * @param context
	 */
	public static void clear(Context context) {
		sp = getSharedPreferences(context);
		Editor editor = sp.edit();
		// Removes every key in the file, including the profile, the saved credentials and the
		// first-launch flag.
		editor.clear();
		editor.commit();
	}

	/**
	 * 获取SharedPreferences文件
	 * 
	 * @param context
	 * @return
	 */
	public static SharedPreferences getSharedPreferences(Context context) {
		// The Context is used only on the first call. After that, the cached instance is returned
		// for any Context.
		if (sp == null) {
			sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		}
		return sp;
	}
}
