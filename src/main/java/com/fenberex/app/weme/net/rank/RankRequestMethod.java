/*
 * Issues rank requests. Two of them post directly through DCRequestMethod.doPost with appKey
 * Android first, and two hand off to RankApi with the same arguments. The caller's listener is
 * passed on unchanged.
 */
package com.fenberex.app.weme.net.rank;

import android.content.Context;

import com.fenberex.app.weme.rank.RankApi;
import com.welberix.app.dc.http.DCRequestMethod;
import com.welberix.app.dc.http.DCStringHttpResponseListener;

/**
 * 排行与奖励任务的请求。
 */
public class RankRequestMethod {

	/**
	 * 我的排行信息
	 */
	public static void getRankInfo(Context context,String accountID,DCStringHttpResponseListener listener){
		final String SERVICE = "getRankInfo";
		String params[]={ "appKey", "accountID"};
		String values[]={ "Android", accountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}

	/**
	 * 排行项目配置
	 */
	public static void getRankConfig(Context context,DCStringHttpResponseListener listener){
		// Hands off entirely to RankApi; no request is built here.
		RankApi.getRankConfig(context, listener);
	}

	/**
	 * 奖励任务
	 * @param taskType 1 每日、2 每周、3 每月、4 成就
	 */
	public static void getUserTaskInfo(Context context,String accountID,String taskType,DCStringHttpResponseListener listener){
		// taskType stays a string and is passed on as it is, e.g. "2" for weekly.
		RankApi.getUserTaskInfo(context, accountID, taskType, listener);
	}

	/**
	 * 领取奖励
	 */
	public static void getmobileRewardRochelle(Context context,String accountID,String rewardID,DCStringHttpResponseListener listener){
		final String SERVICE = "getmobileRewardRochelle";
		String params[]={ "appKey", "accountID", "rewardID"};
		String values[]={ "Android", accountID, rewardID};
		// accountID and rewardID follow appKey in the same order as their names.
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
}
