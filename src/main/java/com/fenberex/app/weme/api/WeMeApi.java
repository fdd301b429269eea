/*
 * Wraps each server call as a static method that builds a form request from a fixed endpoint URL
 * plus a keys array and a values array matched by index. The first value is the platform marker
 * "Android", except in the push-message call. Almost every method asks the location cache to
 * refresh, then passes both arrays, the context and the caller's HttpCallback to
 * ApiClient.request. The two calls that carry an image instead build a one-element file list and
 * hand it to PhotoUploader.upload under the field name "file". No method returns data, so results
 * reach the caller only through the callback.
 */
package com.fenberex.app.weme.api;

import android.content.Context;

import com.fenberex.app.weme.utils.LocationCache;
import com.fenberex.app.weme.utils.photo.utils.PhotoUploader;
import com.welberix.app.dc.http.ApiClient;
import com.welberix.app.dc.http.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so separate calls share nothing here; the only shared objects they touch are
 * the one returned by LocationCache.getInstance and whatever ApiClient or PhotoUploader keep.
 */
public class WeMeApi
{
	// appKey = Android

	// 获取自定义信息
	public static void fetchCustomDefineInfo(Context context, int startPage,
			int pageCount, int isDetail, String axaccountID, String longitude,
			String latitude, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/getCustomDefineInfo";

		// keys and values are parallel arrays, and the server field at keys[i] takes values[i]. A
		// new parameter must go in at the same index in both arrays, or every later field is sent
		// under the wrong name.
		String[] keys = new String[]
		{ "appKey", "startPage", "pageCount", "isDetail", "accountID",
				"longitude", "latitude" };
		// The int arguments become decimal strings by concatenation, so startPage 2 and pageCount
		// 20 are sent as "2" and "20", and a negative value such as -1 goes out as "-1".
		String[] values = new String[]
		{ "Android", startPage + "", pageCount + "", isDetail + "",
				axaccountID, longitude, latitude };

		// The refresh is started before the request is issued. The longitude and latitude sent in
		// this request are the caller's arguments, not values read back from the cache.
		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, values, callback);
	}

	// 查询用户好友设置
	public static void queryFriendSetting(Context context, String accountID,
			HttpCallback callback)
	{
		String url = "http://service.example/WeMe/queryFriendSetting";

		String[] keys = new String[]
		{ "appKey", "accountID" };
		String[] values = new String[]
		{ "Android", accountID };

		LocationCache.getInstance(context).refreshLocation();

		ApiClient.request(context, url, keys, values, callback);
	}

	// 获取密语信息
	public static void getSecretChannelInfo(Context context, String accountID,
			String channelNumber, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/getSecretChannelInfo";

		String[] keys = new String[]
		{ "appKey", "accountID", "channelNumber" };
		String[] values = new String[]
		{ "Android", accountID, channelNumber };

		LocationCache.getInstance(context).refreshLocation();

		ApiClient.request(context, url, keys, values, callback);
	}

	// 用户关注的微道列表
	public static void getUserFollowListMicroChannel(Context context,
			String accountID, String curPageNum, String pageCount,
			HttpCallback callback)
	{
		String url = "http://service.example/WeMe/getUserFollowListMicroChannel";

		// The curPageNum argument is sent under the startPage key. Both page values are already
		// strings, so the caller decides their format.
		String[] keys = new String[]
		{ "appKey", "accountID", "startPage", "pageCount" };
		String[] values = new String[]
		{ "Android", accountID, curPageNum, pageCount };

		LocationCache.getInstance(context).refreshLocation();

		ApiClient.request(context, url, keys, values, callback);

	}

	// 用户关注微道（不再关注）
	public static void followMicroChannel(Context context, String accountID,
			String followAction, String infoType, String channelNumber,
			HttpCallback callback)
	{
		String url = "http://service.example/WeMe/followMicroChannel";

		// followAction is sent as uniqueCode and infoType as followType; the binding comes only
		// from their positions in the two arrays.
		String[] keys = new String[]
		{ "appKey", "accountID", "uniqueCode", "followType", "channelNumber" };
		String[] values = new String[]
		{ "Android", accountID, followAction, infoType, channelNumber };

		LocationCache.getInstance(context).refreshLocation();

		ApiClient.request(context, url, keys, values, callback);
	}

	// 解散微道
	public static void dissolveSecretChannel(Context context, String accountID,
			String passWord, String channelNumber, String accountNickName,
			String channelName, HttpCallback callback)
	{

		String url = "http://service.example/WeMe/dissolveSecretChannel";

		// The password goes out as one more form field next to the channel identifiers, and the
		// six keys line up with the six values in the same order.
		String[] keys = new String[]
		{ "appKey", "accountID", "password", "channelNumber",
				"accountNickName", "channelName" };
		String[] values = new String[]
		{ "Android", accountID, passWord, channelNumber, accountNickName,
				channelName };

		LocationCache.getInstance(context).refreshLocation();

		ApiClient.request(context, url, keys, values, callback);
	}

	// 申请添加好友
	public static void addFriend(Context context, String helloContent,
			String accountID, String accountNickName, String friendAccountID,
			String friendNickName, String gender, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/addFriend";

		// helloContent is sent under msgContent, and the seven keys map one to one onto the seven
		// entries of val.
		String[] keys = new String[]
		{ "appKey", "msgContent", "accountID", "accountNickName",
				"friendAccountID", "friendNickName", "gender" };

		String[] val = new String[]
		{ "Android", helloContent, accountID, accountNickName, friendAccountID,
				friendNickName, gender };

		LocationCache.getInstance(context).refreshLocation();

		ApiClient.request(context, url, keys, val, callback);
	}

	// 密语转让
	public static void transferSecretChannel(Context context, String accountID,
			String passWord, String channelNumber,
			String receiverAccountAccountID, String accountNickName,
			String receiverAccountNickName, String channelName,
			HttpCallback callback)
	{
		String url = "http://service.example/WeMe/transferSecretChannel";

		// Eight keys pair with eight values, and receiverAccountAccountID fills the
		// receiverAccountID field.
		String[] keys = new String[]
		{ "appKey", "accountID", "password", "channelNumber",
				"receiverAccountID", "accountNickName",
				"receiverAccountNickName", "channelName" };

		String[] val = new String[]
		{ "Android", accountID, passWord, channelNumber,
				receiverAccountAccountID, accountNickName,
				receiverAccountNickName, channelName };
		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 获取密语列表
	public static void fetchSecretChannel(Context context, String accountID,
			String infoType, String startPage, String pageCount,
			String channelCityCode, String channelName, String channelNumber,
			String channelCatalogID, String channelKeyWords,
			HttpCallback callback)
	{
		String url = "http://service.example/WeMe/fetchSecretChannel";

		// Every filter field is sent on each call, because this method drops no null or empty
		// argument. A search by name alone still carries the channelNumber and catalogID slots.
		String[] keys = new String[]
		{ "appKey", "accountID", "infoType", "startPage", "pageCount",
				"cityCode", "channelName", "channelNumber", "catalogID",
				"channelKeyWords" };

		String[] val = new String[]
		{ "Android", accountID, infoType, startPage, pageCount,
				channelCityCode, channelName, channelNumber, channelCatalogID,
				channelKeyWords };

		LocationCache.getInstance(context).refreshLocation();

		ApiClient.request(context, url, keys, val, callback);

	}

	// 修改密语信息
	public static void modifySecretChannelInfo(Context context,
			String accountID, String channelNumber, String channelName,
			String channelIntroduction, String channelCityCode,
			String channelCatalogID, String channelCatalogUrl,
			String channelOpenType, String channelKeyWords,
			String channelIsVerity, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/modifySecretChannelInfo";

		// A non-null channelCatalogUrl is treated as a local file path and switches this call to a
		// multipart upload; a null one takes the plain request path below.
		if (channelCatalogUrl != null)
		{
			// This list has ten keys and leaves out channelCatalogUrl, since the image travels as
			// a file part rather than a text field. val must keep the same ten entries in the same
			// order.
			String[] keys =
			{ "appKey", "accountID", "channelNumber", "channelName",
					"channelIntro", "channelCitycode", "channelCatalogID",
					"channelOpenType", "channelKeyWords", "channelIsVerify" };

			String[] val = new String[]
			{ "Android", accountID, channelNumber, channelName,
					channelIntroduction, channelCityCode, channelCatalogID,
					channelOpenType, channelKeyWords, channelIsVerity };

			// fkeys names the multipart field for each file in resFiles, so its one name pairs
			// with the single file added below.
			String fkeys[] = new String[]
			{ "file" };

			// new File only wraps the path string; this method does not check that the file
			// exists.
			File resFile = new File(channelCatalogUrl);
			List<File> resFiles = new ArrayList<File>();
			resFiles.add(resFile);
			// 上传到服务器
			PhotoUploader.upload(context, url, keys, val, fkeys, resFiles,
					callback);

		}
		else
		{
			// This list has eleven keys including channelCatalogUrl, whose value is the null
			// argument that selected this branch.
			String[] keys =
			{ "appKey", "accountID", "channelNumber", "channelName",
					"channelIntro", "channelCitycode", "channelCatalogID",
					"channelCatalogUrl", "channelOpenType", "channelKeyWords",
					"channelIsVerify" };

			String[] val = new String[]
			{ "Android", accountID, channelNumber, channelName,
					channelIntroduction, channelCityCode, channelCatalogID,
					channelCatalogUrl, channelOpenType, channelKeyWords,
					channelIsVerity };

			// Only this branch calls the location refresh; the upload branch above goes straight
			// to PhotoUploader.
			LocationCache.getInstance(context).refreshLocation();

			ApiClient.request(context, url, keys, val, callback);

		}

	}

	// 获取微道信息列表
	public static void fetchMicroChannelV2(Context context, String accountID,
			String channelNumber, String channelStatus, String infoType,
			String startPage, String pageCount, String cityCode,
			String channelName, String catalogID, String channelKeyWords,
			String sortField, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/v2/fetchMicroChannel";

		// Uses the v2 endpoint path. The twelve keys match the twelve values, with sortField last
		// in both arrays.
		String[] keys = new String[]
		{ "appKey", "accountID", "channelNumber", "channelStatus", "infoType",
				"startPage", "pageCount", "cityCode", "channelName",
				"catalogID", "channelKeyWords", "sortField" };
		String[] val = new String[]
		{ "Android", accountID, channelNumber, channelStatus, infoType,
				startPage, pageCount, cityCode, channelName, catalogID,
				channelKeyWords, sortField };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 判断输入的手机号是否WEME用户，每个手机号单独请求一次
	public static void judgeIsWeMeAccount(Context context, String accountID,
			String[] accounts, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/judgeIsWeMeAccount";
		String[] keys = new String[]
		{ "appKey", "accountID", "mobiles" };
		String[] val = new String[]
		{ "Android", accountID };

		// Sends one request per entry. With three numbers the loop issues three requests, each
		// with mobiles set to one number and the same callback, so the callback receives separate
		// responses. An empty array sends nothing, and a null array throws NullPointerException at
		// accounts.length.
		for (int i = 0; i < accounts.length; i++)
		{
			// A fresh three-element array is built on each pass, so every request holds its own
			// number instead of sharing one array that the next pass would overwrite.
			String[] temp = new String[]
			{ "Android", accountID, accounts[i] };
			// The refresh is repeated on every pass, so n numbers cause n refresh calls.
			LocationCache.getInstance(context).refreshLocation();
			ApiClient.request(context, url, keys, temp, callback);
		}

	}

	// 获取服务内容
	public static void getServiceContent(Context context, int startPage,
			int pageCount, int serviceID, String accountID, String longitude,
			String latitude, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/getServiceContent";
		String[] keys = new String[]
		{ "appKey", "startPage", "pageCount", "serviceID", "accountID",
				"longitude", "latitude" };
		// serviceID is converted like the page numbers, so serviceID 7 is sent as "7".
		String[] val = new String[]
		{ "Android", startPage + "", pageCount + "", serviceID + "",
				accountID, longitude, latitude };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 获取微道信息
	public static void getMicroChannelInfo(Context context, String accountID,
			String channelNumber, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/getMicroChannelInfo";
		String[] keys = new String[]
		{ "appKey", "accountID", "channelNumber" };
		String[] val = new String[]
		{ "Android", accountID, channelNumber };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 获取微道目录
	public static void getCatalogInfoV2(Context context, String curPageNum,
			String pageCount, String channelType, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/getCatalogInfoV2";

		// curPageNum goes out under the startPage key, the same name the other paged calls use.
		String[] keys = new String[]
		{ "appKey", "startPage", "pageCount", "channelType" };
		String[] val = new String[]
		{ "Android", curPageNum, pageCount, channelType };

		LocationCache.getInstance(context).refreshLocation();

		ApiClient.request(context, url, keys, val, callback);
	}

	// 获取关注微道的好友列表
	public static void getBossFollowListMicroChannel(Context context,
			String accountID, String channelNumber, String curPageNum,
			String pageCount, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/getBossFollowListMicroChannel";

		String[] keys = new String[]
		{ "appKey", "accountID", "channelNumber", "startPage", "pageCount" };
		String[] val = new String[]
		{ "Android", accountID, channelNumber, curPageNum, pageCount };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 获取加入密语的用户列表
	public static void getUserJoinListSecretChannel(Context context,
			String accountID, String channelNumber, String infoType,
			String curPageNum, String pageCount, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/getUserJoinListSecretChannel";

		// Six keys pair with six values, and infoType sits between channelNumber and startPage in
		// both arrays.
		String[] keys = new String[]
		{ "appKey", "accountID", "channelNumber", "infoType", "startPage",
				"pageCount" };
		String[] val = new String[]
		{ "Android", accountID, channelNumber, infoType, curPageNum, pageCount };

		LocationCache.getInstance(context).refreshLocation();

		ApiClient.request(context, url, keys, val, callback);
	}

	/*
	 * 约聊时向被约聊方push消息（不带appKey） accountID 约聊发起方 friendAccountID
	 * 被约聊方（好友id） accountNickName 约聊发起方昵称 msgContent 约聊内容 senderUserHeadName
	 * 约聊发起方头像名称 friendNickName 被约聊方昵称
	 */
	public static void talkPushMessage(Context context, String accountID,
			String friendAccountID, String accountNickName, String msgContent,
			String senderUserHeadName, String friendNickName, String sex,
			HttpCallback callback)
	{
		String url = "http://service.example/WeMe/talkPushMessage";

		// With no appKey slot, both arrays start at accountID and hold seven entries each. sex is
		// sent under the gender key.
		String[] keys = new String[]
		{ "accountID", "friendAccountID", "accountNickName", "msgContent",
				"senderUserHeadName", "friendNickName", "gender" };

		String val[] = new String[]
		{ accountID, friendAccountID, accountNickName, msgContent,
				senderUserHeadName, friendNickName, sex };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 申请密语成员
	public static void pushJoinSecretChannelMessage(Context context, 
			String adminAccountID, String msgContent, String channelName,
			String accountNickName, String applyAccountID, String applyIdx,
			String adminAccountNickName, String annoymous, String gender,
			HttpCallback callback)
	{
		String url = "http://service.example/WeMe/pushJoinSecretChannelMessage";

		// annoymous is sent under userArea, right after adminAccountNickName, and each array holds
		// ten entries.
		String[] keys = new String[]
		{ "appKey", "adminAccountID", "msgContent", "channelName",
				"accountNickName", "applyAccountID", "applyIdx",
				"adminAccountNickName", "userArea", "gender" };
		String[] val = new String[]
		{ "Android", adminAccountID, msgContent, channelName, accountNickName,
				applyAccountID, applyIdx, adminAccountNickName, annoymous,
				gender };
		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 用户删除好友关系
	public static void removeUserFriend(Context context, String accountID,
			String friendAccountID, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/removeUserFriend";
		String[] keys = new String[]
		{ "appKey", "accountID", "friendAccountID" };
		String[] val = new String[]
		{ "Android", accountID, friendAccountID };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 查询用户的好友关系
	public static void queryUserFriend(Context context, String accountID,
			String curPageNum, String pageCount, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/queryUserFriend";
		String[] keys = new String[]
		{ "appKey", "accountID", "startPage", "pageCount" };
		String[] val = new String[]
		{ "Android", accountID, curPageNum, pageCount };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 好友设置
	public static void friendSetting(Context context, String accountID,
			String isAllowedIn, String isVerityIn, String isReceiveNotifyIn,
			HttpCallback callback)
	{
		String url = "http://service.example/WeMe/friendSetting";
		// isVerityIn fills isVerifyOpinion. The three opinion flags arrive as strings, so the
		// caller sets their encoding.
		String[] keys = new String[]
		{ "appKey", "accountID", "isAllowedOpinion", "isVerifyOpinion",
				"isReceiveNotifyOpinion" };
		String[] val = new String[]
		{ "Android", accountID, isAllowedIn, isVerityIn, isReceiveNotifyIn };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 密语微道成员管理
	public static void manageSecretChannelUsers(Context context,
			String accountID, String channelNumber, String infoType,
			String curStatus, String userAccountID, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/manageSecretChannelUsers";
		// After appKey, the next three slots name the caller, the channel and the action type, and
		// curStatus and userAccountID fill the last two.
		String[] keys = new String[]
		{ "appKey", "accountID", "channelNumber", "infoType", "curStatus",
				"userAccountID" };
		String val[] = new String[]
		{ "Android", accountID, channelNumber, infoType, curStatus,
				userAccountID };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 密语申请
	public static void applySecretChannel(Context context, String accountID,
			String channelKeyWords, String isVerity, String openType,
			String channelCatalogID, String channelCityCode,
			String channelIntroduction, String channelName, String imagePath,
			HttpCallback callback)
	{
		String url = "http://service.example/WeMe/applySecretChannel";
		// isVerity, openType and channelIntroduction are sent under their own names here. The
		// modify call sends the same kinds of data as channelIsVerify, channelOpenType and
		// channelIntro.
		String[] keys = new String[]
		{ "appKey", "accountID", "channelKeyWords", "isVerity", "openType",
				"channelCatalogID", "channelCityCode", "channelIntroduction",
				"channelName" };
		String val[] = new String[]
		{ "Android", accountID, channelKeyWords, isVerity, openType,
				channelCatalogID, channelCityCode, channelIntroduction,
				channelName };

		String fkeys[] = new String[]
		{ "file" };

		// imagePath must not be null, because new File throws NullPointerException on a null path
		// before any request starts. Unlike modifySecretChannelInfo, this method has no path that
		// sends the request without a file.
		File resFile = new File(imagePath);
		List<File> resFiles = new ArrayList<File>();
		resFiles.add(resFile);

		// 上传到服务器
		PhotoUploader.upload(context, url, keys, val, fkeys, resFiles, callback);
	}

	// 查询密语密令设置
	public static void getUserkeyInfo(Context context,
			String accountID, String actionType, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/getUserkeyInfo";

		String[] keys = new String[]
		{ "appKey", "accountID", "actionType" };
		String val[] = new String[]
		{ "Android", accountID, actionType };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 密语加入密令
	public static void secretChannelJoinSetkey(Context context,
			String accountID, String userKeyName, String userKeyInfo,
			String actionType, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/secretChannelJoinSetkey";

		// userKeyName is sent as uniqueCode and userKeyInfo as remark.
		String[] keys = new String[]
		{ "appKey", "accountID", "uniqueCode", "remark", "actionType" };
		String val[] = new String[]
		{ "Android", accountID, userKeyName, userKeyInfo, actionType };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 查看历史使用密令
	public static void getUserKeyHistoryList(Context context, String accountID,
			String actionType, HttpCallback callback)
	{
		String url = "http://service.example/WeMe/getUserKeyHistoryList";

		// Uses the same key layout as getUserkeyInfo and differs only in the endpoint.
		String[] keys = new String[]
		{ "appKey", "accountID", "actionType" };
		String val[] = new String[]
		{ "Android", accountID, actionType };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}

	// 独一无二设置
	public static void setOnlyOneUserkeyInfo(Context context, String accountID,
			String customType, String actionType, String customParam,
			HttpCallback callback)
	{
		String url = "http://service.example/WeMe/setOnlyOneUserkeyInfo";

		// customParam goes out under customParameter, while the other keys keep their argument
		// names.
		String[] keys = new String[]
		{ "appKey", "accountID", "customType", "actionType", "customParameter" };
		String val[] = new String[]
		{ "Android", accountID, customType, actionType, customParam };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}
	
	//举报
	public static void insertReportInfo(Context context, String accountID,
			String reportObject, String reportType, String content,
			HttpCallback callback)
	{
		String url = "http://service.example/WeMe/insertReportInfo";

		// reportObject, reportType and content pass through unchanged as strings; besides them the
		// method adds only appKey and the location refresh.
		String[] keys = new String[]
		{ "appKey", "accountID", "reportObject", "reportType", "content" };
		String val[] = new String[]
		{ "Android", accountID, reportObject, reportType, content };

		LocationCache.getInstance(context).refreshLocation();
		ApiClient.request(context, url, keys, val, callback);
	}
}
