/*
 * Wraps four account calls: contract query, deposit return, deposit history and wallet. Each
 * passes a service name and its parameters to AccountApi.post along with the caller's callback.
 * Two forms are used: accountID alone, or parallel name and value arrays.
 */
package com.fenberex.app.weme.net.account;

import android.content.Context;

import com.fenberex.app.weme.account.AccountApi;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 押金与钱包接口，appKey = Android 在前。
 */
public class AccountBusiness
{
	// 合约押金信息
	public static void queryContractInfo(Context context, String accountID,
			HttpCallback callback)
	{
		AccountApi.post(context, "queryContractInfo", accountID, callback);
	}

	// 申请返押
	public static void applyDeposit(Context context, String imei,
			String password, String getMoney, String autoWithdraw,
			String accountID, HttpCallback callback)
	{
		// Names and values are matched by position, so both arrays must keep the same order and
		// length; Android fills the appKey slot.
		AccountApi.post(context, "applyDeposit", new String[] { "appKey", "imei",
				"password", "getMoney", "autoWithdraw", "accountID" },
				new String[] { "Android", imei, password, getMoney, autoWithdraw,
						accountID }, callback);
	}

	// 历史返押
	public static void fetchDepositHistory(Context context, String imei,
			String startPage, String startTime, String endTime,
			String pageCount, HttpCallback callback)
	{
		// Paging and time bounds go through as strings and are not checked here.
		AccountApi.post(context, "fetchDepositHistory", new String[] { "appKey", "imei",
				"startPage", "startTime", "endTime", "pageCount" }, new String[] {
				"Android", imei, startPage, startTime, endTime, pageCount },
				callback);
	}

	// 钱包
	public static void queryWallet(Context context, String accountID,
			HttpCallback callback)
	{
		AccountApi.post(context, "queryWallet", accountID, callback);
	}
}
