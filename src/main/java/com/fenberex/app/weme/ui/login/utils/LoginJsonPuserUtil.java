/*
 * Parses JSON response strings whose payload sits under the key "RESULT" into domain objects or
 * plain strings. Each method builds an org.json JSONObject and reads RESULT as an object, array or
 * string. When parsing or any required key fails, the method prints the exception and returns
 * null. getWxLoginInfo and getOnLineInfo pass the RESULT object to fastjson for field mapping,
 * while getConnMessage builds each FamilyMessageInfo by hand.
 */
package com.fenberex.app.weme.ui.login.utils;

import com.alibaba.fastjson.JSON;
import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.domain.login.OnLineInfo;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.login.WxLoginInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取登录用户信息
 */
public class LoginJsonPuserUtil {
	/**
	 * 获取用户登录信息
	 * @param jsonString
	 * @return 返回登录用户信息
	 */
	public static UserInfo getLoginUserInfo(String jsonString) {
		UserInfo userInfo = null;
		try {
			JSONObject object = new JSONObject(jsonString);
			JSONObject data = object.getJSONObject("RESULT");
			// getString throws if a key is absent, so a missing accountID, name or nickname yields
			// null rather than a partly filled UserInfo.
			String accountID = data.getString("accountID");
			String name = data.getString("name");
			String nickname = data.getString("nickname");
			userInfo = new UserInfo(accountID, nickname, name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return userInfo;
	}
	
	/**
	 * 获取校验码
	 * @param jsonString
	 * @return
	 */
	public static String getVerificationCode(String jsonString) {
		String verificationCode = null;
		try {
			JSONObject object = new JSONObject(jsonString);
			verificationCode = object.getString("RESULT");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return verificationCode;
	}
	
	/**
	 * 从注册返回结果获取帐号ID
	 * @param jsonString
	 * @return
	 */
	public static String getAccuntID(String jsonString) {
		String verificationCode = null;
		try {
			JSONObject object = new JSONObject(jsonString);
			JSONObject data = object.getJSONObject("RESULT");
			// Despite the variable's name, this holds the accountID from the registration result.
			verificationCode = data.getString("accountID");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return verificationCode;
	}
	
	public static String getAccountIDFromMobile(String json){
		String mobile = null;
		try {
	           JSONObject jsonObject = new JSONObject(json);
	           JSONArray jsonArray = jsonObject.getJSONArray("RESULT");
	           // Only the first array element is read. An empty RESULT array makes
	           // getJSONObject(0) throw, so the method returns null. The variable named mobile
	           // holds the accountID.
	           JSONObject jsonObject2 = jsonArray.getJSONObject(0);
	           mobile = jsonObject2.getString("accountID");
	           
	      	}catch (JSONException e) {
	           e.printStackTrace();
	      	}
		return mobile;
	} 
	
	/**
	 * 获取登录时的信息
	 * @param jsonString
	 * @return
	 */
	public static WxLoginInfo getWxLoginInfo(String jsonString) {
		WxLoginInfo wxLoginInfo = null;
		try {
			JSONObject obj = new JSONObject(jsonString);
			obj = obj.getJSONObject("RESULT");
			// The RESULT object is serialised back to text so fastjson can map its fields onto
			// WxLoginInfo by name. The broad catch also covers fastjson's own exceptions.
			wxLoginInfo = JSON.parseObject(obj.toString(),WxLoginInfo.class);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return wxLoginInfo;
	}
	
	/**
	 * 是否联网
	 * @param jsonString
	 * @return
	 */
	public static String isConnect(String jsonString) {
		String isConnect = null;
		
		try {
           JSONObject jsonObject = new JSONObject(jsonString);
           // RESULT is returned as the raw string; only JSONException is caught here.
           isConnect = jsonObject.getString("RESULT");
      	}catch (JSONException e) {
           e.printStackTrace();
      	}
      return isConnect;
   }
	
	/**
	 * 获取在线信息
	 * @param jsonString
	 * @return
	 */
	public static OnLineInfo getOnLineInfo(String jsonString) {
		OnLineInfo onLineInfo = null;
		try {
			JSONObject obj = new JSONObject(jsonString);
			obj = obj.getJSONObject("RESULT");
			onLineInfo = JSON.parseObject(obj.toString(), OnLineInfo.class);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return onLineInfo;
	}
	
	/**
	 * 获取消息
	 * @param jsonString
	 * @return
	 */
	public static List<FamilyMessageInfo> getConnMessage(String jsonString) {
		List<FamilyMessageInfo> familyMessageInfoList = null;
		try {
			JSONObject obj = new JSONObject(jsonString);
			JSONArray jsonArray = obj.getJSONArray("RESULT");
			// The list is created only after RESULT is read as an array. A missing or non-array
			// RESULT gives null, while a failure inside the loop keeps the entries already added.
			familyMessageInfoList = new ArrayList<FamilyMessageInfo>();
			int length = jsonArray.length();
			for (int i = 0; i < length; i++) {
				FamilyMessageInfo messageInfo = new FamilyMessageInfo();
				String accountID = jsonArray.getJSONObject(i).getString("accountID");
				String createTime = jsonArray.getJSONObject(i).getString("createTime");
				String fileDuration = jsonArray.getJSONObject(i).getString("fileDuration");
				String fileURL = jsonArray.getJSONObject(i).getString("fileURL");
				String nickName = jsonArray.getJSONObject(i).getString("nickName");
				String phoneImei = jsonArray.getJSONObject(i).getString("phoneImei");
				// createTime must be an integer string; for example "1500" is stored as 1500. A
				// non-numeric value throws NumberFormatException, and the Throwable branch below
				// catches it. Parsing ends there, and only earlier elements are returned.
				messageInfo.setCreateTime(Integer.parseInt(createTime));
				messageInfo.setMediaLength(fileDuration);
				messageInfo.setMediaUrl(fileURL);
				// Every entry gets the fixed type "2".
				messageInfo.setMessageType("2");
				messageInfo.setReceiveNickName(nickName);
				messageInfo.setReceiveAccount(accountID);
				messageInfo.setPhoneImei(phoneImei);
				//新消息
				messageInfo.setNewMessage(1);
				//不属于发送者
				messageInfo.setAccountType(1);
				familyMessageInfoList.add(messageInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			// 其他异常时返回已解析的部分
		}
		return familyMessageInfoList;
	}
}
