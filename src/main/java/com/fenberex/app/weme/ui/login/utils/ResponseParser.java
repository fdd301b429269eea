/*
 * Turns server JSON replies into user, login, plain-string and message objects; the payload sits
 * under a RESULT key. Each method returns null when parsing fails. The message parser can also
 * return a partly filled list.
 */
package com.fenberex.app.weme.ui.login.utils;

import com.alibaba.fastjson.JSON;
import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.login.WxLoginInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

	public static UserInfo parseUserInfo(String response) {

		UserInfo userInfo = null;
		try {
			JSONObject jRoot = new JSONObject(response);
			// getString throws when a field is missing, so a reply that lacks any of these three
			// fields yields null rather than a partial UserInfo.
			JSONObject jResult = jRoot.getJSONObject("RESULT");
			String accountID = jResult.getString("accountID");
			String name = jResult.getString("name");
			String nickname=jResult.getString("nickname");
			userInfo=new UserInfo(accountID, nickname, name);
		 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return userInfo;
	}
	public static WxLoginInfo parseWxLoginInfo(String response){
		WxLoginInfo wxLoginInfo = null;
		try {
			JSONObject jRoot = new JSONObject(response);
			JSONObject jResult = jRoot.getJSONObject("RESULT");
			String RESULT_JSON = jResult.toString();
			// fastjson maps the RESULT object's fields onto WxLoginInfo by name. Every exception,
			// including a missing RESULT, is swallowed and null is returned.
			wxLoginInfo = JSON.parseObject(RESULT_JSON, WxLoginInfo.class);
		} catch (Exception e) {
		}
		return wxLoginInfo;
	}
	
	public static String parseResult(String response) {
		String result = null;
		try {
			JSONObject jRoot = new JSONObject(response);
			result = jRoot.getString("RESULT");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	
	public static List<FamilyMessageInfo> parseFamilyMessages(String response){
		List<FamilyMessageInfo> messages =null;
		try {
			JSONObject jObject = new JSONObject(response);
			JSONArray array = jObject.getJSONArray("RESULT");
			// The list is created only after RESULT is found as an array. An unparsable reply or a
			// missing array returns null, and an empty array returns an empty list.
			messages = new ArrayList<FamilyMessageInfo>();
			int length =array.length();
			String accountID;
			String createTime;
			String fileDuration;
			String fileURL;
			String nickName;
			String phoneImei;
			for(int i=0;i<length;i++){
				FamilyMessageInfo info = new FamilyMessageInfo();
				accountID =array.getJSONObject(i).getString("accountID");
				createTime =array.getJSONObject(i).getString("createTime");
				fileDuration =array.getJSONObject(i).getString("fileDuration");
				fileURL =array.getJSONObject(i).getString("fileURL");
				nickName =array.getJSONObject(i).getString("nickName");
				phoneImei =array.getJSONObject(i).getString("phoneImei");
				
				// createTime must be an integer string within int range; for example "12345"
				// becomes 12345, while a non-numeric or larger value throws NumberFormatException.
				info.setCreateTime(Integer.parseInt(createTime));
				info.setMediaLength(fileDuration);
				info.setMediaUrl(fileURL);
				// These three values are fixed for every entry and are not read from the reply.
				info.setMessageType("2");
				info.setReceiveNickName(nickName);
				info.setReceiveAccount(accountID);
				info.setPhoneImei(phoneImei);
				info.setNewMessage(1);
				info.setAccountType(1);
				messages.add(info);
			}
			
		} catch (JSONException e) {
			// The return inside finally discards this exception and also any exception from the
			// loop, such as NumberFormatException, keeping the entries added before the failing
			// one.
			e.printStackTrace();
		}finally{
			//任何异常都返回已解析的部分
			return messages;
		}
		
	}
	
}
