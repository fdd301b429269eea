/*
 * Each method turns one rank, footprint or reward request into a single AccountApi.post call that
 * names the remote method by string. Requests that need only an account ID use the short overload.
 * The others pass two parallel arrays, in which the n-th key names the n-th value, with appKey
 * fixed to Android in first place. Nothing is kept between calls, and each reply goes only to the
 * callback given.
 */
package com.fenberex.app.weme.rank;

import android.content.Context;

import com.fenberex.app.weme.account.AccountApi;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 排行、足迹与奖励任务接口，appKey = Android 在前。
 */
public class RankApi
{
	// 我的排行信息
	public static void getRankList(Context context, String accountID,
			HttpCallback callback)
	{
		AccountApi.post(context, "getRankList", accountID, callback);
	}

	// 排行项目配置
	public static void getRankConfig(Context context, HttpCallback callback)
	{
		// This is the only request without an account ID; its sole parameter is the fixed appKey.
		AccountApi.post(context, "getRankConfig", new String[] { "appKey" },
				new String[] { "Android" }, callback);
	}

	// 月排行、总排行
	public static void requestMonthRank(Context context, String accountID,
			HttpCallback callback)
	{
		AccountApi.post(context, "requestMonthRank", accountID, callback);
	}

	public static void requestNationRank(Context context, String accountID,
			HttpCallback callback)
	{
		AccountApi.post(context, "requestNationRank", accountID, callback);
	}

	// 单项排行
	public static void getUserRankInfo(Context context, String accountID,
			String rankType, String startPage, HttpCallback callback)
	{
		// Keys and values must keep the same length and order, so a new parameter goes at the same
		// position in both arrays.
		AccountApi.post(context, "getUserRankInfo", new String[] { "appKey", "accountID",
				"rankType", "startPage" }, new String[] { "Android", accountID,
				rankType, startPage }, callback);
	}

	// 足迹：里程、热点、到达城市
	public static void getSumMileageList(Context context, String accountID,
			String startDate, String endDate, HttpCallback callback)
	{
		// The date range is sent exactly as the caller formats it; no parsing or checking happens
		// here.
		AccountApi.post(context, "getSumMileageList", new String[] { "appKey", "accountID",
				"startDate", "endDate" }, new String[] { "Android", accountID,
				startDate, endDate }, callback);
	}

	public static void getHotPoint(Context context, String accountID,
			HttpCallback callback)
	{
		AccountApi.post(context, "getHotPoint", accountID, callback);
	}

	public static void getArriveCity(Context context, String accountID,
			HttpCallback callback)
	{
		AccountApi.post(context, "getArriveCity", accountID, callback);
	}

	// 奖励任务与领取
	public static void getUserTaskInfo(Context context, String accountID,
			String taskType, HttpCallback callback)
	{
		AccountApi.post(context, "getUserTaskInfo", new String[] { "appKey", "accountID",
				"taskType" }, new String[] { "Android", accountID, taskType },
				callback);
	}

	public static void claimMobileReward(Context context, String accountID,
			String rewardID, HttpCallback callback)
	{
		// rewardID is passed through unchanged, so the caller decides which reward is claimed.
		AccountApi.post(context, "claimMobileReward", new String[] { "appKey",
				"accountID", "rewardID" }, new String[] { "Android", accountID,
				rewardID }, callback);
	}
}
