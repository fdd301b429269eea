/*
 * Wraps each account, device, deposit, subscription, route and message-centre service in a static
 * method. Each method builds a pair of parallel key and value arrays and hands them to post, which
 * appends the service name to the base address and calls ApiClient.request. The reply goes only to
 * the HttpCallback the caller passes in, and the class keeps no state of its own. The account-only
 * overload of post serves every service whose sole argument is the account ID. Only the head-image
 * upload bypasses post; it goes through PhotoUploader with the same base address.
 */
package com.fenberex.app.weme.account;

import android.content.Context;

import com.fenberex.app.weme.utils.photo.utils.PhotoUploader;
import com.welberix.app.dc.http.ApiClient;
import com.welberix.app.dc.http.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 账户、设备与消息接口。每个方法以同名服务把参数作为表单提交，appKey = Android 在前。
 * post 也是其他接口类（排行、押金、联网、应用推荐等）提交请求的地方。
 */
public class AccountApi
{
	/**
	 * Each service name is joined on by plain string concatenation, so this base must end in a
	 * slash for base plus login to form a valid path.
	 */
	private static final String URL = "http://service.example/WeMe/";

	/**
	 * keys and values are parallel arrays: the key at each index names the value at the same
	 * index, so both must keep the same order and length. Nothing in this method checks that.
	 */
	public static void post(Context context, String service, String[] keys,
			String[] values, HttpCallback callback)
	{
		ApiClient.request(context, URL + service, keys, values, callback);
	}

	// 只带账户ID的请求
	public static void post(Context context, String service, String accountID,
			HttpCallback callback)
	{
		// Builds the two-entry form appKey=Android, accountID=id used by every service below that
		// needs only the account.
		post(context, service, new String[] { "appKey", "accountID" },
				new String[] { "Android", accountID }, callback);
	}

	// 登录
	public static void login(Context context, String account, String password,
			HttpCallback callback)
	{
		// The password goes into the form exactly as given; no hashing happens in this class.
		post(context, "login", new String[] { "appKey", "account", "password" },
				new String[] { "Android", account, password }, callback);
	}

	// 用户详细信息（登录后）
	public static void getDetailInfo(Context context, String accountID,
			HttpCallback callback)
	{
		// getDetailInfo, getUserInfo and getMyDetail send the same two-key form and differ only in
		// the service name.
		post(context, "getDetailInfo", accountID, callback);
	}

	// 用户资料
	public static void getUserInfo(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "getUserInfo", accountID, callback);
	}

	public static void getMyDetail(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "getMyDetail", accountID, callback);
	}

	// 绑定的IMEI与手机号
	public static void getImeiPhone(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "getImeiPhone", accountID, callback);
	}

	public static void requestByAccount(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "requestByAccount", accountID, callback);
	}

	public static void requestImeiStatus(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "requestImeiStatus", accountID, callback);
	}

	// 解绑IMEI
	public static void queryImei(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "queryImei", accountID, callback);
	}

	public static void bindImei(Context context, String imei, String accountID,
			HttpCallback callback)
	{
		// The keys list imei before accountID and the values follow that order, so swapping the
		// two arguments at a call site would send each value under the other's name.
		post(context, "bindImei", new String[] { "appKey", "imei", "accountID" },
				new String[] { "Android", imei, accountID }, callback);
	}

	// values: appKey, secret, accountID, name, nickname, gender, plateNumber,
	// drivingLicense, mobile, userAreaCode
	public static void fixUserInfo(Context context, String[] values,
			HttpCallback callback)
	{
		// Unlike the other methods, nothing here adds Android, so the caller's array decides
		// appKey. A shorter or reordered array shifts values under the wrong keys.
		post(context, "fixUserInfo", new String[] { "appKey", "secret",
				"accountID", "name", "nickname", "gender", "plateNumber",
				"drivingLicense", "mobile", "userAreaCode" }, values, callback);
	}

	public static void updateUserInfo(Context context, String accountID,
			String gender, String userAreaCode, String nickname,
			HttpCallback callback)
	{
		// Only these four fields plus appKey are sent, a smaller set than fixUserInfo sends.
		post(context, "updateUserInfo", new String[] { "appKey", "accountID",
				"gender", "userAreaCode", "nickname" }, new String[] { "Android",
				accountID, gender, userAreaCode, nickname }, callback);
	}

	// 上传头像
	public static void uploadHeadImage(Context context, String accountID,
			String filePath, HttpCallback callback)
	{
		// PhotoUploader takes a list of files and a separate array of part names, so the single
		// path becomes a one-element list sent under the name file.
		List<File> files = new ArrayList<File>();
		files.add(new File(filePath));
		// Because this bypasses post and its concatenation, the address is built here from the
		// same base.
		PhotoUploader.upload(context, URL + "uploadHeadImage", new String[] {
				"appKey", "accountID" }, new String[] { "Android", accountID },
				new String[] { "file" }, files, callback);
	}

	public static void changePassword(Context context, String accountID,
			String oldPassword, String newPassword, HttpCallback callback)
	{
		post(context, "changePassword", new String[] { "appKey", "accountID",
				"oldPassword", "newPassword" }, new String[] { "Android",
				accountID, oldPassword, newPassword }, callback);
	}

	// 通讯录手机号，逗号分隔
	public static void uploadContacts(Context context, String accountID,
			List<String> mobiles, HttpCallback callback)
	{
		// TextUtils.join turns a list such as a, b, c into the single value a,b,c; an empty list
		// sends an empty string.
		post(context, "uploadContacts", new String[] { "appKey", "accountID",
				"mobiles" }, new String[] { "Android", accountID,
				android.text.TextUtils.join(",", mobiles) }, callback);
	}

	// 注册：获取验证码、创建账户
	public static void startRegistration(Context context, String mobile,
			HttpCallback callback)
	{
		post(context, "startRegistration", new String[] { "appKey", "mobile" },
				new String[] { "Android", mobile }, callback);
	}

	public static void createCustomAccount(Context context, String mobile,
			String nickName, String password, String verificationCode,
			HttpCallback callback)
	{
		// The key here is nickName with a capital N, while updateUserInfo and fixUserInfo send
		// nickname, so the server receives differently named fields.
		post(context, "createCustomAccount", new String[] { "appKey", "mobile",
				"nickName", "password", "verificationCode" }, new String[] {
				"Android", mobile, nickName, password, verificationCode },
				callback);
	}

	// 忘记密码：获取验证码、重置密码
	public static void sendIdentifyingCode(Context context, String mobile,
			HttpCallback callback)
	{
		post(context, "sendIdentifyingCode", new String[] { "appKey", "mobile" },
				new String[] { "Android", mobile }, callback);
	}

	public static void resetPassword(Context context, String mobile,
			String verificationCode, String password, HttpCallback callback)
	{
		post(context, "resetPassword", new String[] { "appKey", "mobile",
				"verificationCode", "password" }, new String[] { "Android",
				mobile, verificationCode, password }, callback);
	}

	// 绑定手机
	public static void sendBindVerifyCode(Context context, String mobile,
			HttpCallback callback)
	{
		post(context, "sendBindVerifyCode", new String[] { "appKey", "mobile" },
				new String[] { "Android", mobile }, callback);
	}

	public static void bindMobile(Context context, String oldMobile,
			String accountID, String mobile, String verificationCode,
			HttpCallback callback)
	{
		// Sends both oldMobile and mobile, so the caller must know the number being replaced.
		post(context, "bindMobile", new String[] { "appKey", "oldMobile",
				"accountID", "mobile", "verificationCode" }, new String[] {
				"Android", oldMobile, accountID, mobile, verificationCode },
				callback);
	}

	// 注销账户
	public static void getCancelAccountCode(Context context, String accountID,
			String mobile, HttpCallback callback)
	{
		post(context, "getCancelAccountCode", new String[] { "appKey",
				"accountID", "mobile" }, new String[] { "Android", accountID,
				mobile }, callback);
	}

	public static void cancelAccountByMobileCode(Context context,
			String accountID, String mobile, String verificationCode,
			HttpCallback callback)
	{
		post(context, "cancelAccountByMobileCode", new String[] { "appKey",
				"accountID", "mobile", "verificationCode" }, new String[] {
				"Android", accountID, mobile, verificationCode }, callback);
	}

	// 押金与合约
	public static void getUserDepositInfo(Context context, String imei,
			HttpCallback callback)
	{
		post(context, "getUserDepositInfo", new String[] { "appKey", "imei" },
				new String[] { "Android", imei }, callback);
	}

	public static void getDepositTypeInfo(Context context, String depositType,
			HttpCallback callback)
	{
		post(context, "getDepositTypeInfo", new String[] { "appKey",
				"depositType" }, new String[] { "Android", depositType }, callback);
	}

	// 申请换货
	public static void applyExchangeGoods(Context context, String imei,
			String accountID, String orderId, String contactName,
			String contactPhone, String city, String detailAddress,
			String remark, String province, HttpCallback callback)
	{
		// The parameters end with remark and then province, and the value array keeps that exact
		// order, so province is the last form entry.
		post(context, "applyExchangeGoods", new String[] { "appKey", "imei",
				"accountID", "orderId", "contactName", "contactPhone", "city",
				"detailAddress", "remark", "province" }, new String[] { "Android",
				imei, accountID, orderId, contactName, contactPhone, city,
				detailAddress, remark, province }, callback);
	}

	// 频道加入申请的同意（actionType 1）或拒绝（2）
	public static void applyExchangeGoods(Context context, String accountID,
			String applyAccountID, String msgContent, String actionType,
			String applyIdx, String accountNickName, String channelName,
			String msgId, HttpCallback callback)
	{
		// This overload takes eight strings after context and the one above takes nine, so the
		// compiler chooses between them by argument count alone. This one posts to
		// replyJoinSecretChannelMessage.
		post(context, "replyJoinSecretChannelMessage", new String[] { "appKey",
				"accountID", "applyAccountID", "msgContent", "actionType",
				"applyIdx", "accountNickName", "channelName", "msgId" },
				new String[] { "Android", accountID, applyAccountID, msgContent,
						actionType, applyIdx, accountNickName, channelName, msgId },
				callback);
	}

	// 申请退货
	public static void applyCancelContract(Context context, String imei,
			String accountID, String remark, String orderId, String requestTag,
			HttpCallback callback)
	{
		// requestTag and orderId are passed through unchecked.
		post(context, "applyCancelContract", new String[] { "appKey", "imei",
				"accountID", "remark", "orderId", "requestTag" }, new String[] {
				"Android", imei, accountID, remark, orderId, requestTag },
				callback);
	}

	// 好友申请
	public static void agreeAddFriend(Context context, String accountID,
			String accountNickName, String friendAccountID, String gender,
			String msgId, HttpCallback callback)
	{
		post(context, "agreeAddFriend", new String[] { "appKey", "accountID",
				"accountNickName", "friendAccountID", "gender", "msgId" },
				new String[] { "Android", accountID, accountNickName,
						friendAccountID, gender, msgId }, callback);
	}

	public static void disAgreeAddFriend(Context context, String accountID,
			String accountNickName, String friendAccountID, String msgId,
			HttpCallback callback)
	{
		// Sends the same form as agreeAddFriend, minus gender.
		post(context, "disAgreeAddFriend", new String[] { "appKey", "accountID",
				"accountNickName", "friendAccountID", "msgId" }, new String[] {
				"Android", accountID, accountNickName, friendAccountID, msgId },
				callback);
	}

	// 流量、位置
	public static void getFlowInfo(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "getFlowInfo", accountID, callback);
	}

	public static void getLocation(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "getLocation", accountID, callback);
	}

	// 消息订阅
	public static void getSubscribeMsg(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "getSubscribeMsg", accountID, callback);
	}

	public static void setSubscribeMsg(Context context, String accountID,
			String subMsg, HttpCallback callback)
	{
		post(context, "setSubscribeMsg", new String[] { "appKey", "accountID",
				"subMsg" }, new String[] { "Android", accountID, subMsg },
				callback);
	}

	// 新闻订阅
	public static void getSubscriptionNews(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "getSubscriptionNews", accountID, callback);
	}

	public static void updateSubscriptionNews(Context context,
			String accountID, String subIds, HttpCallback callback)
	{
		post(context, "updateSubscriptionNews", new String[] { "appKey",
				"accountID", "subIds" }, new String[] { "Android", accountID,
				subIds }, callback);
	}

	public static void fetchCollectNews(Context context, String accountID,
			String startPage, String pageCount, String msgId,
			HttpCallback callback)
	{
		// Paging values are strings passed as-is: startPage 1 and pageCount 20 go out as the text
		// 1 and 20, with msgId in the same form.
		post(context, "fetchCollectNews", new String[] { "appKey", "accountID",
				"startPage", "pageCount", "msgId" }, new String[] { "Android",
				accountID, startPage, pageCount, msgId }, callback);
	}

	public static void fetchVoiceNotepad(Context context, String accountID,
			String startPage, String pageCount, String startDate,
			HttpCallback callback)
	{
		// Uses the same paging pair as fetchCollectNews, but sends startDate in place of msgId.
		post(context, "fetchVoiceNotepad", new String[] { "appKey", "accountID",
				"startPage", "pageCount", "startDate" }, new String[] { "Android",
				accountID, startPage, pageCount, startDate }, callback);
	}

	// 行程
	public static void getRouteList(Context context, String accountID,
			String startPage, String startTime, HttpCallback callback)
	{
		// Pages by startPage and startTime only; no pageCount is sent.
		post(context, "getRouteList", new String[] { "appKey", "accountID",
				"startPage", "startTime" }, new String[] { "Android", accountID,
				startPage, startTime }, callback);
	}

	public static void getRouteWayToRoadList(Context context, String travelID,
			HttpCallback callback)
	{
		// Keyed by travelID rather than accountID, so it works for any route ID the caller holds.
		post(context, "getRouteWayToRoadList", new String[] { "appKey",
				"travelID" }, new String[] { "Android", travelID }, callback);
	}

	// 消息中心
	public static void queryMessageCentre(Context context, String accountID,
			String startPage, String pageCount, String msgId,
			HttpCallback callback)
	{
		// Sends the same five-key paging form as fetchCollectNews, under a different service.
		post(context, "queryMessageCentre", new String[] { "appKey",
				"accountID", "startPage", "pageCount", "msgId" }, new String[] {
				"Android", accountID, startPage, pageCount, msgId }, callback);
	}

	public static void countNewMessageCentre(Context context, String accountID,
			HttpCallback callback)
	{
		post(context, "countNewMessageCentre", accountID, callback);
	}

	public static void updateMessageIsRead(Context context, String msgId,
			HttpCallback callback)
	{
		// Sends no accountID; the message is identified by msgId alone.
		post(context, "updateMessageIsRead", new String[] { "appKey", "msgId" },
				new String[] { "Android", msgId }, callback);
	}

	public static void removeMessageCentre(Context context, String accountID,
			HttpCallback callback)
	{
		// Sends only the account ID, with no msgId, so the request names no single message.
		post(context, "removeMessageCentre", accountID, callback);
	}
}
