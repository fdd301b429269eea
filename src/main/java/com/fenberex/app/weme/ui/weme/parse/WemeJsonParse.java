/*
 * Static helpers turn one server response string into domain objects with fastjson, and they share
 * no state. Most read the RESULT member as an object, an array, or a nested list or records array,
 * write that part back to JSON text and bind it to a class. A few bind the whole response or read
 * a single string field. Nearly all catch every exception and return null, some printing the stack
 * trace and some silently. getTradHistoryMsg returns a possibly partial list, getNewMessageNum
 * falls back to "0", and getSubscriptionNews lets exceptions reach the caller.
 */
package com.fenberex.app.weme.ui.weme.parse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.weme.ApplyBulidRelationshipInfo;
import com.fenberex.app.weme.domain.weme.ChangeSubscriptionNewsGroupInfo;
import com.fenberex.app.weme.domain.weme.ContractDetailInfo;
import com.fenberex.app.weme.domain.weme.ContractHistoryInfoList;
import com.fenberex.app.weme.domain.weme.ContractInfo;
import com.fenberex.app.weme.domain.weme.FeedBackInfo;
import com.fenberex.app.weme.domain.weme.FuncitionSetMsgInfo;
import com.fenberex.app.weme.domain.weme.MoneyDetailGroupInfo;
import com.fenberex.app.weme.domain.weme.MoneyIncomeExpenditureInfo;
import com.fenberex.app.weme.domain.weme.MyAccountInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.domain.weme.MyLocaiontInfo;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;
import com.fenberex.app.weme.domain.weme.MyTaskMessageInfo;
import com.fenberex.app.weme.domain.weme.StockMessageInfo;
import com.fenberex.app.weme.domain.weme.SubscriptionNewsInfo;
import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.fenberex.app.weme.domain.weme.TravelTrackDetailInfo;
import com.fenberex.app.weme.domain.weme.VoiceNotepadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于weme json解析
 */
public class WemeJsonParse {
	
	/**
	 * 查询车辆行程
	 */
	public static List<TravelInfo> getTravel(String serviceAll) {
		// Stays null unless every step succeeds, so callers must handle null as well as an empty
		// list.
		List<TravelInfo> travelInfos = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(serviceAll);
			// RESULT is read as an array and turned back into text so fastjson can bind it to
			// TravelInfo. A missing RESULT makes this chain throw, and the catch turns that into a
			// null return.
			String travelStr = jsonObject.getJSONArray("RESULT").toJSONString();
			travelInfos = JSON.parseArray(travelStr, TravelInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return travelInfos;
	}
	
	/**
	 * 行程详情解析
	 */
	public static List<TravelTrackDetailInfo> getTravelTrackDetail(String serviceAll) {
		List<TravelTrackDetailInfo> travelTrackDetaillIinfos = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(serviceAll);
			// Same RESULT-array shape as getTravel, bound to TravelTrackDetailInfo.
			String travelTrackDetailStr = jsonObject.getJSONArray("RESULT").toJSONString();
			// Failures are logged, and null is returned.
			travelTrackDetaillIinfos = JSON.parseArray(travelTrackDetailStr, TravelTrackDetailInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return travelTrackDetaillIinfos;
	}
	
	/**
	 * 查询imei和手机号
	 */
	public static UserInfo getImeiPhone(String serviceAll) {
		UserInfo userInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(serviceAll);
			// RESULT must be an object; it is serialized and reparsed before binding, so UserInfo
			// is filled from RESULT alone and not from the outer members.
			JSONObject jsonObjResult = JSONObject.parseObject(jsonObject.getJSONObject("RESULT").toString());
			userInfo = JSON.parseObject(jsonObjResult.toString(), UserInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}
	
	/**
	 * Binds the RESULT array to FeedBackInfo and returns null on any failure.
	 */
	public static List<FeedBackInfo> getFeedBacK(String serviceAll) {
		List<FeedBackInfo> feedBackInfos = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(serviceAll);
			String strFeedback = jsonObject.getJSONArray("RESULT").toJSONString();
			feedBackInfos = JSON.parseArray(strFeedback, FeedBackInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return feedBackInfos;
	}
	
	public static List<FuncitionSetMsgInfo> getSubscribeMsg(String serviceAll) {
		List<FuncitionSetMsgInfo> funcitionSetMsgInfos = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(serviceAll);
			// RESULT must be an object holding a list array; if list or RESULT is missing, the
			// chain throws and null is returned.
			String jsonObjectStr = jsonObject.getJSONObject("RESULT").getJSONArray("list").toJSONString();
			funcitionSetMsgInfos = JSON.parseArray(jsonObjectStr, FuncitionSetMsgInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return funcitionSetMsgInfos;
	}
	
	/**
	 * Same RESULT.list shape as getSubscribeMsg, but there is no try block, so a parse error or
	 * missing member throws to the caller instead of returning null.
	 */
	public static List<SubscriptionNewsInfo> getSubscriptionNews(String serviceAll) {
		List<SubscriptionNewsInfo> subscriptionNewsInfos = null;
		JSONObject jsonObject = JSONObject.parseObject(serviceAll);
		String jsonObjectStr = jsonObject.getJSONObject("RESULT").getJSONArray("list").toJSONString();
		subscriptionNewsInfos = JSON.parseArray(jsonObjectStr, SubscriptionNewsInfo.class);
		return subscriptionNewsInfos;
	}
	
	public static ChangeSubscriptionNewsGroupInfo getNewsGroup(String serviceAll) {
		ChangeSubscriptionNewsGroupInfo changeSubscriptionNewsGroupInfo = null;
		JSONObject jsonObject;
		try {
			jsonObject = JSONObject.parseObject(serviceAll);
			// Binds the whole response, not RESULT, so ChangeSubscriptionNewsGroupInfo mirrors the
			// top-level shape.
			changeSubscriptionNewsGroupInfo = JSONObject.parseObject(jsonObject.toJSONString(), ChangeSubscriptionNewsGroupInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Returning from finally discards any throwable from the try, including ones not
			// caught above. The method therefore returns normally, with null when binding failed.
			return changeSubscriptionNewsGroupInfo;
		}
	}
	
	/**
	 * 详细版议程解析
	 */
	public static ContractDetailInfo getContractDetailMsg(String serviceAll) {
		ContractDetailInfo contractDetailInfo = null;
		try {
			JSONObject jsonObjectAll = JSONObject.parseObject(serviceAll);
			// Same object-under-RESULT pattern as getImeiPhone, bound to ContractDetailInfo.
			JSONObject jsonObjResult = JSONObject.parseObject(jsonObjectAll.getJSONObject("RESULT").toString());
			contractDetailInfo = JSON.parseObject(jsonObjResult.toString(), ContractDetailInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return contractDetailInfo;
	}
	
	/**
	 * 语音记事查询
	 */
	public static List<VoiceNotepadInfo> getVoiceNotepadMsg(String serviceAll) {
		List<VoiceNotepadInfo> voiceNotepadInfos = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(serviceAll);
			// Same RESULT.list shape as getSubscribeMsg, bound to VoiceNotepadInfo; failure gives
			// null.
			String jsonObjectStr = jsonObject.getJSONObject("RESULT").getJSONArray("list").toJSONString();
			voiceNotepadInfos = JSON.parseArray(jsonObjectStr, VoiceNotepadInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return voiceNotepadInfos;
	}
	
	/**
	 * 查询简易版议程
	 */
	public static ContractInfo getContractInfo(String serviceAll) {
		ContractInfo contractInfo = null;
		try {
			JSONObject jsonObjectAll = JSONObject.parseObject(serviceAll);
			// Same RESULT-object binding, here to ContractInfo.
			JSONObject jsonObjResult = JSONObject.parseObject(jsonObjectAll.getJSONObject("RESULT").toString());
			contractInfo = JSON.parseObject(jsonObjResult.toString(), ContractInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return contractInfo;
	}
	
	/**
	 * 查询历史议程
	 */
	public static ContractHistoryInfoList getContractHistory(String serviceAll) {
		ContractHistoryInfoList historyList = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(serviceAll);
			// The full response is bound, so ContractHistoryInfoList, not this method, decides
			// which members are read.
			historyList = JSONObject.parseObject(jsonObject.toString(), ContractHistoryInfoList.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return historyList;
	}

	/**
	 * 查询个人详细信息
	 */
	public static MyDetailInfo getMyDetailInfo(String serviceAll) {
		MyDetailInfo myDetailInfo = null;
		try {
			JSONObject jsonObjectAll = JSONObject.parseObject(serviceAll);
			JSONObject jsonObjResult = JSONObject.parseObject(jsonObjectAll.getJSONObject("RESULT").toString());
			myDetailInfo = JSON.parseObject(jsonObjResult.toString(), MyDetailInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return myDetailInfo;
	}
	
	/**
	 * 查询个人消费信息
	 */
	public static MoneyDetailGroupInfo getMoneyUseMsg (String serviceAll) {
		MoneyDetailGroupInfo moneyDetailGroupInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(serviceAll);
			// As in getContractHistory, the whole response is bound, here to MoneyDetailGroupInfo.
			moneyDetailGroupInfo = JSONObject.parseObject(jsonObject.toJSONString(), MoneyDetailGroupInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return moneyDetailGroupInfo;
	}
	
	/**
	 * 查询交易历史记录
	 */
	public static List<MoneyIncomeExpenditureInfo> getTradHistoryMsg(
			String serviceAll) {
		// Starts as an empty list rather than null, so failure gives an empty or partial list. If
		// the second of three entries is not an object, only the first is returned.
		List<MoneyIncomeExpenditureInfo> moneyIncomeExpenditureInfos = new ArrayList<MoneyIncomeExpenditureInfo>();
		try {
			JSONObject jsonObject = JSONObject.parseObject(serviceAll);
			JSONArray jsonArray = jsonObject.getJSONArray("RESULT");
			// Entries are built by hand and copy only changedAmount, remark and updateTime; any
			// other member of an entry is ignored.
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject jsonObject1 = jsonArray.getJSONObject(i);
				MoneyIncomeExpenditureInfo moneyIncomeExpenditureInfo = new MoneyIncomeExpenditureInfo();
				moneyIncomeExpenditureInfo.setChangedAmount(jsonObject1.getFloat("changedAmount"));
				moneyIncomeExpenditureInfo.setRemark(jsonObject1.getString("remark"));
				moneyIncomeExpenditureInfo.setUpdateTime(jsonObject1.getInteger("updateTime"));
				moneyIncomeExpenditureInfos.add(moneyIncomeExpenditureInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return moneyIncomeExpenditureInfos;
	}
	
	/**
	 * 查询金融信息
	 */
	public static StockMessageInfo getStockMessage(String serviceAll) {
		StockMessageInfo stockMessageInfo = null;
		try {
			JSONObject jsonObjectAll = JSONObject.parseObject(serviceAll);
			// getString returns RESULT as JSON text, which is then bound to StockMessageInfo. If
			// RESULT is missing, toString on null throws and is caught.
			String jsonObjResult = jsonObjectAll.getString("RESULT").toString();
			stockMessageInfo = JSON.parseObject(jsonObjResult, StockMessageInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stockMessageInfo;
	}
	
	/**
	 * 查询用户信息
	 */
	public static List<MyMessageInfo> getMyMessageInfo(String serviceAll) {
		List<MyMessageInfo> myMessageInfos = null;
		try {
			JSONObject jsonObjectAll = JSONObject.parseObject(serviceAll);
			JSONObject jsonObjResult = jsonObjectAll.getJSONObject("RESULT");
			// Reads the records array inside the RESULT object. The catch below is empty, so
			// failures return null with no log.
			String jsonStr = jsonObjResult.getJSONArray("records").toJSONString();
			myMessageInfos = JSON.parseArray(jsonStr, MyMessageInfo.class);
		} catch (Exception e) {
		}
		return myMessageInfos;
	}
	
	public static MyMessageInfo getTalkMyMessageInfo(String serviceAll) {
		JSONObject jsonObject = null;
		MyMessageInfo myMessageInfo = null;
		try {
			jsonObject = JSONObject.parseObject(serviceAll);
			// Binds the whole message rather than a RESULT member; failures return null silently.
			myMessageInfo = JSON.parseObject(jsonObject.toString(), MyMessageInfo.class);
		} catch (Exception e) {
		}
		return myMessageInfo;
	}
	
	
	/**
	 * 申请建立共享关系的解析
	 */
	public static ApplyBulidRelationshipInfo getApplyBulidRelationshipInfo(String serviceAll) {
		JSONObject jsonObject = null;
		ApplyBulidRelationshipInfo applyBulidRelationshipInfo = null;
		try {
			jsonObject = JSONObject.parseObject(serviceAll);
			// Whole-response binding, as in getTalkMyMessageInfo.
			applyBulidRelationshipInfo = JSON.parseObject(jsonObject.toString(), ApplyBulidRelationshipInfo.class);
		} catch (Exception e) {
		}
		return applyBulidRelationshipInfo;
	}
	
	/**
	 * 解析任务类型
	 */
	public static MyTaskMessageInfo getTaskType(String serviceAll) {
		JSONObject jsonObject = null;
		MyTaskMessageInfo myTaskMessageInfo = null;
		try {
			jsonObject = JSONObject.parseObject(serviceAll);
			// Same whole-response binding, here to MyTaskMessageInfo.
			myTaskMessageInfo = JSON.parseObject(jsonObject.toString(), MyTaskMessageInfo.class);
		} catch (Exception e) {
		}
		return myTaskMessageInfo;
	}
	
	/**
	 * 获取通道id
	 */
	public static String getChannelNum(String serviceAll) {
		JSONObject jsonObject = null;
		String channelNum = null;
		try {
			jsonObject = JSONObject.parseObject(serviceAll);
			// channelNumber is read from the top level, not from RESULT. If it is absent, toString
			// on null throws and null is returned.
			channelNum = jsonObject.getString("channelNumber").toString();
		} catch (Exception e) {
		}
		return channelNum;
	}
	
	/**
	 * 获取新的消息数量
	 */
	public static String getNewMessageNum(String serviceAll) {
		JSONObject jsonObject = null;
		// This default is kept when parsing fails or when RESULT or newMessageCount is missing, so
		// callers get "0" rather than null.
		String numMessage = "0";
		try {
			jsonObject = JSONObject.parseObject(serviceAll);
			JSONObject jsonObjResult = JSONObject.parseObject(jsonObject.getString("RESULT").toString());
			numMessage = jsonObjResult.getString("newMessageCount").toString();
		} catch (Exception e) {
		}
		return numMessage;
	}
	
	/**
	 * 获取头像图片的URL
	 */
	public static String getUserHeadURL(String serviceAll) {
		JSONObject jsonObject = null;
		String myMessageInfo = null;
		try {
			jsonObject = JSONObject.parseObject(serviceAll);
			// Reads headImageUrl from the RESULT object; any failure returns null with no log.
			JSONObject jsonObjResult = JSONObject.parseObject(jsonObject.getString("RESULT").toString());
			myMessageInfo = jsonObjResult.getString("headImageUrl").toString();
		} catch (Exception e) {
		}
		return myMessageInfo;
	}
	
	/**
	 * 查询所有用户
	 * @param serviceAll
	 */
	public static List<MyAccountInfo> getAccountInfo(String serviceAll) {
		List<MyAccountInfo> accountInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(serviceAll);
			String infoStr = jsonObject.getJSONArray("RESULT").toString();
			// JSONObject.parseArray is the static method inherited from JSON, so this works like
			// the JSON.parseArray calls above.
			accountInfo = JSONObject.parseArray(infoStr, MyAccountInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return accountInfo;
	}
	
	public static MyLocaiontInfo getMyLocaiontInfo(String serviceAll) {
		JSONObject jsonObjectAll = null;
		MyLocaiontInfo myLocaiontInfo = null;
		try {
			jsonObjectAll = JSONObject.parseObject(serviceAll);
			// Same RESULT-object binding as getMyDetailInfo, but failures return null silently.
			JSONObject jsonObjResult = JSONObject.parseObject(jsonObjectAll.getJSONObject("RESULT").toString());
			myLocaiontInfo = JSON.parseObject(jsonObjResult.toString(), MyLocaiontInfo.class);
		} catch (Exception e) {
		}
		return myLocaiontInfo;
	}

}
