/*
 * Turns server JSON reply strings into domain objects with fastjson, one static method per reply
 * type and no shared state. Most methods parse the text, step into the RESULT member, and bind
 * that part to the target class. RESULT may be an array, an object, or an object whose list or
 * records array holds the items; a few methods bind the whole reply instead. Errors are caught
 * inside each method and give a null return, except in parseSubscriptionNewsList, which lets them
 * reach the caller, and parseNewsmsLimitCount, which falls back to "0".
 */
package com.fenberex.app.weme.ui.weme.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.weme.ApplyBulidRelationshipInfo;
import com.fenberex.app.weme.domain.weme.ChangeSubscriptionNewsGroupInfo;
import com.fenberex.app.weme.domain.weme.ContractDetailInfo;
import com.fenberex.app.weme.domain.weme.ContractHistoryInfoList;
import com.fenberex.app.weme.domain.weme.ContractInfo;
import com.fenberex.app.weme.domain.weme.FuncitionSetMsgInfo;
import com.fenberex.app.weme.domain.weme.MyAccountInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.domain.weme.MyLocaiontInfo;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;
import com.fenberex.app.weme.domain.weme.MyTaskMessageInfo;
import com.fenberex.app.weme.domain.weme.SubscriptionNewsInfo;
import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.fenberex.app.weme.domain.weme.TravelTrackDetailInfo;
import com.fenberex.app.weme.domain.weme.UserFlowInfo;
import com.fenberex.app.weme.domain.weme.VoiceNotepadInfo;

import java.util.List;

/**
 * 返回参数解析
 */
public class ResponseParser {
	 /**
	  * Expects RESULT to be a JSON array, so {"RESULT":[{..},{..}]} yields a two-element list and
	  * an empty array yields an empty list. A missing RESULT or unparseable text throws inside the
	  * try, is printed, and null is returned, so callers must test for null.
	  */
	 public static List<TravelInfo> parseTravelList(String str){
		 List<TravelInfo> list = null;
		 try {
			 JSONObject obj = JSONObject.parseObject(str);
			 // The array is written back to text so that JSON.parseArray can bind each element to
			 // TravelInfo.
			 String resultStr = obj.getJSONArray("RESULT").toJSONString();
			 list = JSON.parseArray(resultStr, TravelInfo.class);
		} catch (Exception e) {
			 e.printStackTrace();
		}
		return list;
	 }
	 
	 /**
	  * Same RESULT array contract as parseTravelList: failures are logged and yield null.
	  */
	 public static List<TravelTrackDetailInfo> parseTravelTrackList(String str){
		 List<TravelTrackDetailInfo> list = null;
		 try {
			 JSONObject obj = JSONObject.parseObject(str);
			 String resultStr = obj.getJSONArray("RESULT").toJSONString();
			 list = JSON.parseArray(resultStr, TravelTrackDetailInfo.class);
		} catch (Exception e) {
			 e.printStackTrace();
		}
		return list;
	 }
	 /**
	  * RESULT must be an object here; it is turned into text, re-parsed, turned into text again,
	  * and that text is bound to UserInfo.
	  */
	 public static UserInfo parseUserInfo(String str){
		 UserInfo userInfo = null;
		 try {
			 JSONObject obj1 = JSONObject.parseObject(str);
			 JSONObject obj2 = obj1.getJSONObject("RESULT");
			 userInfo = JSON.parseObject(JSONObject.parseObject(obj2.toString()).toString(), UserInfo.class);
			 // This return gives the same value as the one below; the outer return only runs after
			 // an exception, when userInfo is still null.
			 return userInfo;
		} catch (Exception e) {
			 e.printStackTrace();
		}
		return userInfo;
	 }
	 
	 /**
	  * Expects the items one level deeper, as {"RESULT":{"list":[...]}}; a missing RESULT or list
	  * key makes the chained calls throw, which is printed and gives null.
	  */
	 public static List<FuncitionSetMsgInfo> parseFunctionSetMsgList(String str){
		 List<FuncitionSetMsgInfo> list = null;
		 try {
			 
			 JSONObject obj = JSONObject.parseObject(str);
			 JSONObject resultStr = obj.getJSONObject("RESULT");
			 String s = resultStr.getJSONArray("list").toJSONString();
			 list = JSON.parseArray(s, FuncitionSetMsgInfo.class);
		} catch (Exception e) {
			 e.printStackTrace();
		}
		return list;
	 }
	 
	 /**
	  * Same {"RESULT":{"list":[...]}} shape as parseFunctionSetMsgList, but with no try/catch, so
	  * malformed text or a missing RESULT or list reaches the caller as a runtime exception
	  * instead of a null result.
	  */
	 public static List<SubscriptionNewsInfo> parseSubscriptionNewsList(String str){
		 List<SubscriptionNewsInfo> list = null;
			 JSONObject obj = JSONObject.parseObject(str);
			 JSONObject resultStr = obj.getJSONObject("RESULT");
			 String s = resultStr.getJSONArray("list").toJSONString();
			 list = JSON.parseArray(s, SubscriptionNewsInfo.class);
		return list;
	 }
	 
	 /**
	  * Binds the whole reply, not RESULT, to ChangeSubscriptionNewsGroupInfo.
	  */
	 public static ChangeSubscriptionNewsGroupInfo parseChangeSubscriptionNewsGroupInfo(String str){
		 ChangeSubscriptionNewsGroupInfo info = null;
		 try {
			JSONObject obj = JSONObject.parseObject(str);
			info = JSONObject.parseObject(obj.toJSONString(), ChangeSubscriptionNewsGroupInfo.class);
		} catch (Exception e) {
			 e.printStackTrace();
		} finally{
			// Returning from finally hands back info on every path and discards any exception
			// still in flight, so this method never throws.
			return info;
		}
	 }
	 
	 /**
	  * Binds the RESULT object to ContractDetailInfo; parseContractInfo below follows the same
	  * steps for ContractInfo.
	  */
	 public static ContractDetailInfo parseContractDetailInfo(String str){
		 ContractDetailInfo info = null;
		 try {
			JSONObject obj = JSONObject.parseObject(str);
			JSONObject obj2 = obj.getJSONObject("RESULT");
			info = JSON.parseObject(JSONObject.parseObject(obj2.toString()).toString(), ContractDetailInfo.class);
		} catch (Exception e) {
			 e.printStackTrace();
		}
		return info;
	 }
	 
	 public static List<VoiceNotepadInfo> parseVoiceNotepadList(String str){
		 List<VoiceNotepadInfo> list = null;
		 try {
			 
			 JSONObject obj = JSONObject.parseObject(str);
			 JSONObject resultStr = obj.getJSONObject("RESULT");
			 String s = resultStr.getJSONArray("list").toJSONString();
			 list = JSON.parseArray(s, VoiceNotepadInfo.class);
		} catch (Exception e) {
			 e.printStackTrace();
		}
		return list;
	 }
	 
	 public static ContractInfo parseContractInfo(String str){
		 ContractInfo info = null;
		 try {
			JSONObject obj = JSONObject.parseObject(str);
			JSONObject obj2 = obj.getJSONObject("RESULT");
			info = JSON.parseObject(JSONObject.parseObject(obj2.toString()).toString(), ContractInfo.class);
		} catch (Exception e) {
			 e.printStackTrace();
		}
		return info;
	 }
	 
	 /**
	  * Binds the whole reply, including any RESULT wrapper, so the top-level keys are the ones
	  * matched to ContractHistoryInfoList.
	  */
	 public static ContractHistoryInfoList parseContractHistoryList(String str){
		 ContractHistoryInfoList list = null;
		 try {
			JSONObject obj = JSONObject.parseObject(str);
			list = JSONObject.parseObject(obj.toString(), ContractHistoryInfoList.class);
		} catch (Exception e) {
			 e.printStackTrace();
		}
		return list;
	 }
	 public static MyDetailInfo parseMyDetailInfo(String str){
		 MyDetailInfo info = null;
		 try {
			JSONObject obj = JSONObject.parseObject(str);
			JSONObject objResult = obj.getJSONObject("RESULT");
			info =  JSONObject.parseObject(JSONObject.parseObject(objResult.toString()).toString(), MyDetailInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	 }
	 
	 /**
	  * Items come from RESULT.records rather than list, e.g. {"RESULT":{"records":[{..}]}}. Any
	  * failure is swallowed without printing and yields null.
	  */
	 public static List<MyMessageInfo> parseMyMessageList(String str){
		 List<MyMessageInfo> list = null;
		 try {
			 JSONObject obj = JSONObject.parseObject(str);
			 JSONObject obj2 = obj.getJSONObject("RESULT");
			 String objResult = obj2.getJSONArray("records").toJSONString();
			 list = JSONObject.parseArray(objResult, MyMessageInfo.class);
		} catch (Exception e) {
		}
		return list;
	 }
	 
	 /**
	  * Binds the top-level object directly; parseApplyBuildRelationshipInfo and
	  * parseMyTaskMessageInfo do the same, and all three return null on failure without printing.
	  */
	 public static MyMessageInfo parseMyMessageInfo(String str){
		 MyMessageInfo info = null;
		 try {
			JSONObject obj = JSONObject.parseObject(str);
			String objResult = obj.toString();
			info = JSONObject.parseObject(objResult, MyMessageInfo.class);
		} catch (Exception e) {
		} 
		return info;
	 }
	 
	 public static ApplyBulidRelationshipInfo parseApplyBuildRelationshipInfo(String str){
		 ApplyBulidRelationshipInfo info = null;
		 try {
			JSONObject obj = JSONObject.parseObject(str);
			String objResult = obj.toString();
			info = JSONObject.parseObject(objResult, ApplyBulidRelationshipInfo.class);
		} catch (Exception e) {
		} 
		return info;
	 }
	 
	 public static MyTaskMessageInfo parseMyTaskMessageInfo(String str){
		 MyTaskMessageInfo info = null;
		 try {
			JSONObject obj = JSONObject.parseObject(str);
			String objResult = obj.toString();
			info = JSONObject.parseObject(objResult, MyTaskMessageInfo.class);
		} catch (Exception e) {
		} 
		return info;
	 }

	 /**
	  * Reads the top-level channelNumber as text. For an absent key fastjson's getString gives
	  * null, the following toString then throws, and the method returns null.
	  */
	 public static String parseChannelNumber(String str){
		 String number = null;
		 try {
			JSONObject obj = JSONObject.parseObject(str);
			 number = obj.getString("channelNumber").toString();
		} catch (Exception e) {
		} 
		return number;
	 }
	 
	 /**
	  * Starting at "0" means any failure, including a missing RESULT or newsmsLimitCount, returns
	  * "0" rather than null.
	  */
	 public static String parseNewsmsLimitCount(String str){
		 String count = "0";
		 try {
			JSONObject obj = JSONObject.parseObject(str);
			// RESULT is read with getString and parsed again, which accepts RESULT either as an
			// object or as a string holding JSON.
			JSONObject obj2 = JSONObject.parseObject(obj.getString("RESULT").toString());
			count = obj2.getString("newsmsLimitCount").toString();
		} catch (Exception e) {
		} 
		return count;
	 }
	 
	 /**
	  * Uses the top-level RESULT array, as parseTravelList does; failures are printed and give
	  * null.
	  */
	 public static List<MyAccountInfo> parseMyAccountList(String str){
		 List<MyAccountInfo> list = null;
		 try {
			 JSONObject obj = JSONObject.parseObject(str);
			 String objResult = obj.getJSONArray("RESULT").toString();
			 list = JSONObject.parseArray(objResult, MyAccountInfo.class);
		} catch (Exception e) {
			 e.printStackTrace();
		}
		return list;
	 }
	 
	 /**
	  * Binds the RESULT object. Here failures return null without printing; parseUserFlowInfo
	  * below does the same steps but prints them.
	  */
	 public static MyLocaiontInfo parseMyLocationInfo(String str){
		 MyLocaiontInfo info = null;
		 try {
			 JSONObject obj = JSONObject.parseObject(str);
			 JSONObject obj2 = JSONObject.parseObject(obj.getJSONObject("RESULT").toString());
			 info = JSONObject.parseObject(obj2.toString(), MyLocaiontInfo.class);
		} catch (Exception e) {
		}
		 return info;
	 }
	 
	 public static UserFlowInfo parseUserFlowInfo(String str){
		 UserFlowInfo info = null;
		 try {
			 JSONObject obj = JSONObject.parseObject(str);
			 JSONObject obj2 = JSONObject.parseObject(obj.getJSONObject("RESULT").toString());
			 info = JSONObject.parseObject(obj2.toString(), UserFlowInfo.class);
		} catch (Exception e) {
			 e.printStackTrace();
		}
		 return info;
	 }
}
