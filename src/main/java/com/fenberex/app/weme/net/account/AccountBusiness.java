package com.fenberex.app.weme.net.account;

import android.content.Context;

import com.welberix.app.dc.http.ApiClient;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 押金与钱包接口，appKey = Android 在前。
 */
public class AccountBusiness
{
	private static void post(Context context, String service, String[] keys,
			String[] values, HttpCallback callback)
	{
		ApiClient.request(context, "http://service.example/WeMe/" + service,
				keys, values, callback);
	}

	// 合约押金信息
	public static void queryContractInfo(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "queryContractInfo", new String[] { "appKey", "accountID" },
				new String[] { "Android", accountID }, callback);
	}

	// 申请返押
	public static void applyDeposit(Context context, String imei,
			String password, String getMoney, String autoWithdraw,
			String accountID, HttpCallback callback)
	{
		post(context, "applyDeposit", new String[] { "appKey", "imei",
				"password", "getMoney", "autoWithdraw", "accountID" },
				new String[] { "Android", imei, password, getMoney, autoWithdraw,
						accountID }, callback);
	}

	// 历史返押
	public static void fetchDepositHistory(Context context, String imei,
			String startPage, String startTime, String endTime,
			String pageCount, HttpCallback callback)
	{
		post(context, "fetchDepositHistory", new String[] { "appKey", "imei",
				"startPage", "startTime", "endTime", "pageCount" }, new String[] {
				"Android", imei, startPage, startTime, endTime, pageCount },
				callback);
	}

	// 钱包
	public static void queryWallet(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "queryWallet", new String[] { "appKey", "accountID" },
				new String[] { "Android", accountID }, callback);
	}
}
