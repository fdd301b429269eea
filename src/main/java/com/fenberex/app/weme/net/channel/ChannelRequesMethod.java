/*
 * Wraps endpoints of one HTTP service under a common base URL, as static methods that each post
 * form data with the caller's listener. Each method names a service, builds a parallel array of
 * field names and an array of values, and passes both to DCRequestMethod.doPost. modifyChannel
 * (when given a path) and createChannel instead send their fields plus one local file through
 * PhotoUploader.upload. judgeIsWeMeAccount issues one post per phone number, and getMergeArray is
 * a pure array helper that nothing here calls. The class holds no state, so calls are independent
 * and need no particular order; results reach callers only through the listener.
 */
package com.fenberex.app.weme.net.channel;

import android.content.Context;

import com.fenberex.app.weme.utils.photo.utils.PhotoUploader;
import com.welberix.app.dc.http.DCRequestMethod;
import com.welberix.app.dc.http.DCStringHttpResponseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and only static methods, each returning void, so nothing is cached between calls
 * and nothing is returned directly.
 */
public class ChannelRequesMethod {

	/**
	 * 圈圈列表上拉获取数据
	 * @param context
	 * @param condition
	 * @param listener
	 */
	public static void queryGroupChannel(Context context,String condition,String accountID,DCStringHttpResponseListener listener){
		// The service name is appended to the base URL, so this request goes to
		// .../WeMe/queryGroupChannel; every method builds its URL the same way from its own local
		// constant.
		final String SERVICE = "queryGroupChannel";
		// params and values are parallel: the name at index i is sent with the value at index i,
		// so a new field must go at the same position in both arrays. Every method except
		// talkPushMessage starts with the pair appKey=Android.
		String params[]={ "appKey", "condition", "accountID"};
		String values[]={ "Android", condition, accountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	 /**
	  * 我创建的圈圈
	  * @param accountID
	  * @param listener
	  */
	public static void queryChannelGroup(Context context,String accountID,DCStringHttpResponseListener listener){
		// Posts only appKey and accountID; the account ID string is passed through unchanged.
		final String SERVICE = "queryICreateGroupChannel";
		String params[]={ "appKey", "accountID"};
		String values[]={ "Android", accountID};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 加入的圈圈
	 * @param context
	 * @param accountID
	 * @param listener
	 */
	public static void queryJoinChannelGroup(Context context,String accountID,DCStringHttpResponseListener listener){
		// Same two pairs as queryChannelGroup; only the service name differs, so the two lists are
		// told apart by URL alone.
		final String SERVICE = "queryIJoinedGroupChannel";
		String params[]={ "appKey", "accountID"};
		String values[]={ "Android", accountID};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	/**
	 * 加入的主播频道
	 * @param accountID
	 * @param listener
	 */
	public static void queryJoinChannelAnchor(Context context,String accountID,DCStringHttpResponseListener listener){
		// Same appKey/accountID pair as the two methods above, sent to a third service path.
		final String SERVICE = "queryIJoinedHostSpreadChannel";
		String params[]={ "appKey", "accountID"};
		String values[]={ "Android", accountID};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 获取服务器已收藏栏目
	 * @param context
	 * @param accountID
	 * @param listener
	 */
	public static void getServerChannel(Context context,int startPage, int pageCount, int isDetail,String accountID,String longitude,String latitude,DCStringHttpResponseListener listener){
		// Unlike most methods here, paging and detail arguments arrive as ints and are turned into
		// text before sending.
		final String SERVICE = "getCustomDefineInfo";
		String params[]={ "appKey", "startPage", "pageCount","isDetail","accountID","longitude","latitude"};
		// String.valueOf turns startPage 3, pageCount 20 and isDetail 1 into "3", "20" and "1";
		// longitude and latitude are already strings and go out as given.
		String values[]={ "Android",String.valueOf(startPage), String.valueOf(pageCount), String.valueOf(isDetail),accountID,longitude,latitude};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 获取服务器频道内容
	 * @param context
	 * @param startPage
	 * @param pageCount
	 * @param serviceID
	 * @param listener
	 */
	public static void queryServerChannelMessage(Context context,int startPage, int pageCount, int serviceID,String accountID,String longitude,String latitude,DCStringHttpResponseListener listener){
		// Mirrors getServerChannel, but the fourth pair is serviceID instead of isDetail.
		final String SERVICE = "getServiceContent";
		String params[]={ "appKey", "startPage", "pageCount","serviceID","accountID","longitude","latitude"};
		// serviceID is an int formatted with String.valueOf, so 7 is sent as "7".
		String values[]={ "Android",String.valueOf(startPage), String.valueOf(pageCount), String.valueOf(serviceID),accountID,longitude,latitude};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 手机收藏服务器频道
	 * @param context
	 * @param channelID
	 * @param accountID
	 * @param listener
	 */
	public static void collectServerChannel(Context context,String channelID,String accountID,DCStringHttpResponseListener listener){
		// The service name matches the method name; channelID comes before accountID in both
		// arrays.
		final String SERVICE = "collectServerChannel";
		String params[]={ "appKey", "channelID","accountID"};
		String values[]={ "Android",channelID,accountID};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	
	
	 /**
	  *	根据分类请求圈圈
	  * @param context
	  * @param category
	  * @param accountID
	  * @param listener
	  */
	public static void queryGroupChannelByCatagory(Context context,String category,String accountID,DCStringHttpResponseListener listener){
		// The category string is sent as given, with no check for null or empty.
		final String SERVICE = "queryGroupChannelByCategory";
		String params[]={ "appKey", "category", "accountID"};
		String values[]={ "Android",category,accountID};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);

	}
	
	/**
	 * 主播列表上拉获取数据
	 * @param context
	 * @param condition
	 * @param accountID
	 * @param listener
	 */
	public static void queryAnchorChannel(Context context,String condition,String accountID,DCStringHttpResponseListener listener){
		// Same field layout as queryGroupChannel (appKey, condition, accountID) but a different
		// service path.
		final String SERVICE = "queryHostSpreadChannel";
		String params[]={ "appKey", "condition", "accountID"};
		String values[]={ "Android", condition, accountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 创建主播频道
	 * @param context
	 * @param channelLogo
	 * @param channelName
	 * @param accountID
	 * @param area
	 * @param category
	 * @param keywords
	 * @param channelIntro
	 * @param isPublic
	 * @param isNeedTest
	 * @param listener
	 */
	public static void createChannelAncchor(Context context,String channelLogo,String channelName,String accountID,String area,String category,String keywords,
			String channelIntro,String isPublic,String isNeedTest,DCStringHttpResponseListener listener){
		// Sends ten pairs. The logo is a plain string field here, not a file upload as in
		// createChannel.
		final String SERVICE = "createHostSpreadChannel";
		// isPublic and isNeedTest are already strings, so the caller chooses how flags are
		// written.
		String params[]={ "appKey", "channelLogo", "channelName","accountID","area","category","keywords","channelIntro","isPublic","isNeedTest"};
		String values[]={ "Android", channelLogo, channelName,accountID,area,category,keywords,channelIntro,isPublic,isNeedTest};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 *	根据分类请求主播频道
	 * @param context
	 * @param category
	 * @param accountID
	 * @param listener
	 */
	public static void queryAnchorChannelByCatagory(Context context,String category,String accountID,DCStringHttpResponseListener listener){
		// Same three-pair layout as queryGroupChannelByCatagory, sent to a different service.
		final String SERVICE = "queryHostSpreadChannelByCategory";
		String params[]={ "appKey", "category", "accountID"};
		String values[]={ "Android",category,accountID};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);

	}
	/**
	 * 嘉key设置、  取消
	 * @param context
	 * @param channelID
	 * @param accountID
	 * @param listener
	 */
	public static void jiaKeySet(Context context,String channelID,String accountID,DCStringHttpResponseListener listener){
		// No field says whether to set or cancel. Only channelID and accountID are sent, so this
		// call and jiaJiaKeySet differ by service path alone.
		final String SERVICE = "jiaKeySetting";
		String params[]={ "appKey", "channelID", "accountID"};
		String values[]={ "Android", channelID, accountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 嘉家key设置、  取消
	 * @param context
	 * @param channelID
	 * @param accountID
	 * @param listener
	 */
	public static void jiaJiaKeySet(Context context,String channelID,String accountID,DCStringHttpResponseListener listener){
		// Identical pairs to jiaKeySet; only the service path differs.
		final String SERVICE = "jiaJiaKeySetting";
		String params[]={ "appKey", "channelID", "accountID"};
		String values[]={ "Android", channelID, accountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	
	/**
	 * 创建者解散
	 * @param context
	 * @param accountID
	 * @param password
	 * @param channelNumber
	 * @param accountNickName
	 * @param channelName
	 * @param listener
	 */
	public static void disbandGroupChannel(Context context,String accountID,String password,String channelNumber,String accountNickName,String channelName,DCStringHttpResponseListener listener){
		// The channel is named by channelNumber here, not channelID. The password and nicknames
		// are sent with it as plain form values.
		final String SERVICE = "dissolveSecretChannel";
		String params[]={ "appKey", "accountID", "password","channelNumber","accountNickName","channelName"};
		String values[]={"Android",accountID,password,channelNumber,accountNickName,channelName};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 *	创建圈主(移交）
	 * @param context
	 * @param accountID
	 * @param password
	 * @param channelNumber
	 * @param receiverAccountID
	 * @param accountNickName
	 * @param listener
	 */
	public static void devolveGroupChannel(Context context,String accountID,String password,String channelNumber,String receiverAccountID,String accountNickName,
			String receiverAccountNickName,String channelName,DCStringHttpResponseListener listener){
		// Eight pairs carry both the current owner's and the receiver's account ID and nickname.
		// All arguments are Strings, so two swapped arguments still compile and are sent under the
		// wrong names.
		final String SERVICE = "transferSecretChannel";
		String params[]={ "appKey", "accountID", "password","channelNumber","receiverAccountID","accountNickName","receiverAccountNickName","channelName"};
		String values[]={"Android",accountID,password,channelNumber,receiverAccountID,accountNickName,receiverAccountNickName,channelName};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	
	/**
	 * 关注
	 * @param context
	 * @param accountID
	 * @param channelID
	 * @param listener
	 */
	public static void sureFollow(Context context,String accountID,String channelID,DCStringHttpResponseListener listener){
		// Here accountID comes before channelID. Order matters only for keeping the two arrays
		// aligned.
		final String SERVICE = "followHostSpreadChannel";
		String params[]={ "appKey", "accountID", "channelID"};
		String values[]={"Android",accountID,channelID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 查询圈圈数据
	 * @param context
	 * @param accountID
	 * @param infoType
	 * @param startPage
	 * @param pageCount
	 * @param cityCode
	 * @param channelName
	 * @param channelNumber
	 * @param catalogID
	 * @param channelKeyWords
	 * @param listener
	 */
	public static void queryGroupByInfoType(Context context,String accountID,String infoType,String startPage,String pageCount,
			String cityCode, String channelName, String channelNumber, String catalogID, String channelKeyWords,DCStringHttpResponseListener listener){
		// Ten pairs. Paging values arrive as Strings, so the caller formats numbers, for example
		// "1" and "20".
		final String SERVICE = "fetchSecretChannel";
		String params[]={ "appKey", "accountID", "infoType","startPage","pageCount","cityCode","channelName","channelNumber","catalogID","channelKeyWords"};
		String values[]={"Android",accountID,infoType,startPage,pageCount,cityCode,channelName,channelNumber,catalogID,channelKeyWords};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 圈圈详情
	 * @param context
	 * @param accountID
	 * @param channelNumber
	 * @param listener
	 */
	public static void queryGroupChannelDetail(Context context,String accountID,String channelNumber,DCStringHttpResponseListener listener){
		final String SERVICE = "getSecretChannelInfo";
		String params[]={ "appKey", "accountID", "channelNumber"};
		String values[]={"Android",accountID,channelNumber};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 查询主播数据
	 * @param context
	 * @param accountID
	 * @param infoType
	 * @param startPage
	 * @param pageCount
	 * @param cityCode
	 * @param channelName
	 * @param channelNumber
	 * @param catalogID
	 * @param channelKeyWords
	 * @param listener
	 */
	public static void queryAnchorByInfoType(Context context,String accountID,String channelNumber,String channelStatus, String infoType,String startPage,String pageCount,
			String cityCode,String channelName,String catalogID, String channelKeyWords,DCStringHttpResponseListener listener){
		// The signature puts channelNumber and channelStatus before infoType, unlike
		// queryGroupByInfoType. Because every argument is a String, callers must follow this
		// positional order exactly.
		final String SERVICE = "fetchMicroChannelV2";
		String params[]={ "appKey", "accountID","channelNumber","channelStatus", "infoType","startPage","pageCount","cityCode","channelName","catalogID","channelKeyWords"};
		String values[]={"Android",accountID,channelNumber,channelStatus,infoType,startPage,pageCount,cityCode,channelName,catalogID,channelKeyWords};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);

	}
	/**
	 * 主播
	 * @param context
	 * @param startPage
	 * @param pageCount 每页个数
	 * @param listener
	 */
	public static void queryAnchorCategory(Context context,String startPage,String pageCount,DCStringHttpResponseListener listener){
		// Only paging is sent besides appKey, so every caller gets the same catalog pages for the
		// same page numbers.
		final String SERVICE = "getCatalogInfo";
		String params[]={ "appKey", "startPage", "pageCount"};//每页个数
		String values[]={"Android",startPage,pageCount};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 圈圈申请
	 * @param context
	 * @param accountID
	 * @param channelName
	 * @param channelIntroduction
	 * @param channelCityCode
	 * @param channelCatalogID
	 * @param file
	 * @param openType
	 * @param listener
	 */
	public static void applySecretChannel(Context context,String accountID,String channelName,String channelIntroduction,String channelCityCode,
			String channelCatalogID, String file,String openType,String isVerity,DCStringHttpResponseListener listener){
		// file is sent as an ordinary string value with no File upload. createChannel posts to
		// this same service path but uploads the image as a file part.
		final String SERVICE = "applySecretChannel";
		String params[]={ "appKey", "accountID", "channelName","channelIntroduction","channelCityCode","channelCatalogID","file","openType", "isVerity"};
		String values[]={"Android",accountID,channelName,channelIntroduction,channelCityCode,channelCatalogID,file,openType,isVerity};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 关注频道
	 * @param context
	 * @param accountID
	 * @param uniqueCode
	 * @param followType
	 * @param channelNumber
	 * @param listener
	 */
	public static void isFollowChannel(Context context,String accountID,String uniqueCode,String followType,String channelNumber,DCStringHttpResponseListener listener){
		// followType is passed through as given. This method does not decide between following and
		// unfollowing.
		final String SERVICE = "followMicroChannel";
		String params[]={ "appKey", "accountID", "uniqueCode","followType","channelNumber"};
		String values[]={ "Android", accountID, uniqueCode,followType,channelNumber};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
		
	}
	
	/**
	 * 加入频道
	 * @param context
	 * @param accountID
	 * @param uniqueCode
	 * @param listener
	 */
	public static void joinGroup(Context context,String accountID,String uniqueCode,DCStringHttpResponseListener listener){
		// The channel is identified by uniqueCode, while most other group calls use channelNumber.
		final String SERVICE = "joinSecretChannel";
		String params[]={ "appKey", "accountID", "uniqueCode"};
		String values[]={ "Android", accountID, uniqueCode};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);

	}
	
	/**
	 * 退出圈圈
	 * @param context
	 * @param accountID
	 * @param channelNumber
	 * @param accountNickName
	 * @param channelName
	 * @param listener
	 */
	public static void quitGroup(Context context,String accountID,String channelNumber,String accountNickName,String channelName,DCStringHttpResponseListener listener){
		// The leaving user's nickname and the channel name go with the request next to the IDs.
		final String SERVICE = "quitSecretChannel";
		String params[]={ "appKey", "accountID", "channelNumber","accountNickName","channelName"};
		String values[]={"Android",accountID,channelNumber,accountNickName,channelName};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
		
	}
	
	/**
	 * 会员列表 群聊
	 * @param context
	 * @param accountID
	 * @param channelNumber
	 * @param infoType
	 * @param startPage
	 * @param pageCount
	 * @param listener
	 */
	public static void groupMember(Context context,String accountID,String channelNumber,String infoType,String startPage,String pageCount,
			DCStringHttpResponseListener listener){
		// Six pairs. infoType, startPage and pageCount are forwarded unchanged as strings.
		final String SERVICE = "getUserJoinListSecretChannel";
		String params[]={ "appKey", "accountID", "channelNumber","infoType","startPage","pageCount"};
		String values[]={"Android",accountID,channelNumber,infoType,startPage,pageCount};
		
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 获取主播频道详情
	 * @param context
	 * @param accountID
	 * @param channelNumber 频道唯一码
	 * @param listener
	 */
	public static void queryAnchorChannelDetail(Context context,String accountID,String channelNumber,DCStringHttpResponseListener listener){
		// Same three-pair layout as queryGroupChannelDetail, sent to a different service path.
		final String SERVICE = "getMicroChannelInfo";
		String params[]={ "appKey", "accountID", "channelNumber"};
		String values[]={"Android",accountID,channelNumber};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	
	
	
	/**
	 * 主播频道关注列表(个人)
	 * @param context
	 * @param accountID
	 * @param startPage
	 * @param pageCount
	 * @param listener
	 */
	public static void getAttention(Context context,String accountID,String startPage,String pageCount,DCStringHttpResponseListener listener){
		// Paging is per account; no channel identifier is sent.
		final String SERVICE = "getUserFollowListMicroChannel";
		String params[]={ "appKey", "accountID","startPage","pageCount"};
		String values[]={ "Android", accountID,startPage,pageCount};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	
	
	/**
	 * 获取主播关注用户列表
	 * @param context
	 * @param accountID
	 * @param channelNumber
	 * @param startPage
	 * @param pageCount
	 * @param listener
	 */
	public static void getAnchorMemberList(Context context,String accountID,String channelNumber,String startPage,String pageCount,
			DCStringHttpResponseListener listener){
		// Adds channelNumber to the paging pair, so the list is scoped to one channel.
		final String SERVICE = "getBossFollowListMicroChannel";
		String params[]={ "appKey", "accountID", "channelNumber","startPage","pageCount"};
		String values[]={"Android",accountID,channelNumber,startPage,pageCount};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 查询渠道，圈圈
	 * @param context
	 * @param startPage
	 * @param pageCount
	 * @param channelType 圈圈频道/个人频道区分
	 * @param listener
	 */
	public static void getChannelCate(Context context,String startPage,String pageCount,String channelType,DCStringHttpResponseListener listener){
		// Four pairs; channelType is forwarded as given.
		final String SERVICE = "getCatalogInfoV2";
		String params[]={ "appKey", "startPage", "pageCount","channelType"};
		String values[]={ "Android",startPage, pageCount,channelType};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);

	}
	
	/**
	 * 编辑修改
	 * @param context
	 * @param accountID
	 * @param channelNumber
	 * @param channelName
	 * @param channelIntro
	 * @param channelCitycode
	 * @param channelCatalogID
	 * @param channelOpenType
	 * @param channelKeyWords
	 * @param listener
	 */
	public static void modifyChannel(Context context,String accountID,String channelNumber,String channelName,String channelIntro,String channelCitycode,String channelCatalogID,
			String channelCatalogUrl,String channelOpenType,String channelKeyWords, String channelIsVerify ,DCStringHttpResponseListener listener){
		// The same service path is used whichever branch runs below; only the transport and field
		// set change.
		String SERVICE = "modifySecretChannelInfo";

		// A non-null channelCatalogUrl is treated as a local image path and uploaded. Without one,
		// the request goes as a plain form post.
		if (channelCatalogUrl!= null) {
			// Ten names, without channelCatalogUrl, because in this branch the image travels as
			// the file part instead.
			String params[]={ "appKey", "accountID", "channelNumber","channelName","channelIntro","channelCitycode","channelCatalogID","channelOpenType","channelKeyWords","channelIsVerify"};
			String values[]= { "Android", accountID, channelNumber, channelName, channelIntro, channelCitycode,channelCatalogID,channelOpenType,channelKeyWords,channelIsVerify};
			
			// The single field name "file" pairs with the single File in listfile, one name per
			// file.
			String fileName[] = {"file"};
			// new File only wraps the path string; nothing here checks that the file exists or can
			// be read before the upload.
			File file = new File(channelCatalogUrl);
			List<File> listfile= new ArrayList<File>();
			listfile.add(file);
			// The upload gets the same URL, fields and listener a plain post would, plus the file
			// list.
			PhotoUploader.upload(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, fileName, listfile, listener);
			
		} else {
			// Eleven names including channelCatalogUrl; both arrays must keep it at index 7.
			String params[]={ "appKey", "accountID", "channelNumber","channelName","channelIntro","channelCitycode","channelCatalogID","channelCatalogUrl","channelOpenType","channelKeyWords","channelIsVerify"};
			String values[]={"Android",accountID,channelNumber,channelName,channelIntro,channelCitycode,channelCatalogID,channelCatalogUrl,channelOpenType,channelKeyWords,channelIsVerify};
			DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
		}
		
		
		
	}
	
	/**
	 * 设置好友信息
	 * @param context
	 * @param accountID
	 * @param isAllowedOpinion
	 * @param isVerifyOpinion
	 * @param isReceiveNotifyOpinion
	 * @param listener
	 */
	public static void friendSet(Context context,String accountID,String isAllowedOpinion,String isVerifyOpinion,String isReceiveNotifyOpinion,DCStringHttpResponseListener listener){
		// The three opinion flags are strings forwarded verbatim, so the caller picks how values
		// are written.
		final String SERVICE = "friendSetting";
		String params[]={ "appKey", "accountID", "isAllowedOpinion","isVerifyOpinion","isReceiveNotifyOpinion"};
		String values[]={"Android",accountID,isAllowedOpinion,isVerifyOpinion,isReceiveNotifyOpinion};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 添加好友消息通知
	 * @param context
	 * @param msgContent 添加好友内容
	 * @param accountID  自己id
	 * @param accountNickName  自己昵称
	 * @param friendAccountID   好友id
	 * @param friendNickName  好友昵称
	 * @param listener
	 */
	@SuppressWarnings("static-access")
	public static void addFriends(Context context,String msgContent,String accountID,String accountNickName,String friendAccountID,String friendNickName,
			String gender,DCStringHttpResponseListener listener){
		// Seven pairs. msgContent is the second field, ahead of the account IDs.
		String SERVICE = "addFriend";
		String params[]={ "appKey","msgContent", "accountID", "accountNickName","friendAccountID","friendNickName","gender"};
		String values[]={"Android",msgContent,accountID,accountNickName,friendAccountID,friendNickName,gender};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	
	/**
	 * 用户设置单个用户的keyInfo
	 * @param context
	 * @param accountID  //用户自己的id
	 * @param customType //接受者id
	 * @param actionType //跟据Value值去设置为空或非空，默认为启用 1为启用，0为禁用）
	 * @param customParameter //KeyInfo值（如果actionType为0，此字段可为空字符串）
	 * @param listener
	 */
	public static void setkey(Context context,String accountID,String customType,String actionType,String customParameter,DCStringHttpResponseListener listener){
		// Sends five pairs. Per the parameter notes, customParameter may be an empty string when
		// actionType disables the setting.
		String SERVICE = "setOnlyOneUserkeyInfo";
		String params[]={ "appKey","accountID", "customType", "actionType","customParameter"};
		String values[]={"Android",accountID,customType,actionType,customParameter};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	
	/**
	 * Checks a list of phone numbers by firing one independent post per number rather than one
	 * batched request. The same listener is handed to every post.
	 */
	public static void judgeIsWeMeAccount(Context context,String accountID,String[] mobiles,DCStringHttpResponseListener listener){
		String SERVICE = "judgeIsWeMeAccount";
		// The field names are shared by all iterations; only the third value changes per number.
		String[] key = {"appKey","accountID","mobiles"};
		String []ss = {"Android",accountID};
		// 每个手机号单独发送一次请求
		for (int i = 0; i < mobiles.length; i++) {
			// With mobiles {"a","b","c"}, three posts go out, each with mobiles set to one number,
			// for example appKey=Android, accountID=id, mobiles=a.
			String[] values = {"Android",accountID,mobiles[i]};
			DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, key, values, listener);
		}
		
	}
	
	/**
	 * Concatenates two string arrays into a new one; neither argument is modified, and a null
	 * argument throws NullPointerException on .length.
	 */
	public static String[] getMergeArray(String[] al,String[] bl){
		String[] a = al;// a为要合并的数组
		String[] b = bl;// b为要合并的数组
		// The result length is the sum of both inputs: lengths 2 and 3 give 5 slots.
		String[] c = new String[a.length + b.length];// c为合并后的数组
		// Copies a into slots 0 to a.length-1.
		System.arraycopy(a, 0, c, 0, a.length);
		// Copies b right after a: with a.length 2 and b.length 3, b goes into slots 2 to 4.
		System.arraycopy(b, 0, c, a.length, b.length);
		return c;
	}
	/**
	 * 同意添加好友
	 * @param context
	 * @param msgContent 对方说的话
	 * @param accountID  //自己id
	 * @param accountNickName //自己昵称
	 * @param friendAccountID  对方id
	 * @param listener
	 */
	public static void agreeAddFriend(Context context,String msgContent,String accountID,String accountNickName,String friendAccountID,DCStringHttpResponseListener listener){
		// Five pairs; msgContent again comes before accountID in both arrays.
		String SERVICE = "agreeAddFriend";
		String params[]={ "appKey","msgContent", "accountID", "accountNickName","friendAccountID"};
		String values[]={"Android",msgContent,accountID,accountNickName,friendAccountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	/**
	 * 拒绝添加好友请求
	 * @param context
	 * @param msgContent //对方说的话
	 * @param accountNickName //自己昵称
	 * @param friendAccountID   //对方ID
	 * @param listener
	 */
	public static void disAgreeAddFriend(Context context,String msgContent,String accountNickName,String friendAccountID,DCStringHttpResponseListener listener){
		// Only the responder's nickname and the requester's ID are sent; the responder's own
		// account ID is not part of this request.
		String SERVICE = "disAgreeAddFriend";
		String params[]={ "appKey","msgContent", "accountNickName","friendAccountID"};
		String values[]={"Android",msgContent,accountNickName,friendAccountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 获取好友列表 
	 * @param context
	 * @param accountID
	 * @param listener
	 */
	public static void queryUserFriend(Context context,String accountID,String startPage,String pageCount,DCStringHttpResponseListener listener){
		// Paging strings are forwarded unchanged next to the account ID.
		String SERVICE = "queryUserFriend";
		String params[]={ "appKey","accountID","startPage","pageCount"};
		String values[]={"Android",accountID,startPage,pageCount};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 举报／投诉／前后台
	 * @param context
	 * @param listener
	 */
	public static void insertReportInfo(Context context,String accountID,String reportObject, 
			String reportType,String content,DCStringHttpResponseListener listener){
		// reportObject and reportType are passed through unchanged.
		String SERVICE = "insertReportInfo";
		String params[]={ "appKey","accountID","reportObject","reportType","content"};
		String values[]={"Android",accountID,reportObject,reportType,content};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 滑动删除好友
	 * @param context
	 * @param accountID 自己ID
	 * @param friendAccountID  对方ID
	 * @param listener
	 */
	public static void removeUserFriend(Context context,String accountID,String friendAccountID,DCStringHttpResponseListener listener){
		// Sends the two account IDs only; no nickname or message goes with the removal.
		String SERVICE = "removeUserFriend";
		String params[]={ "appKey","accountID","friendAccountID"};	
		String values[]={"Android",accountID,friendAccountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	/**
	 * 发消息给好友
	 * @param context
	 * @param accountID  //自己id
	 * @param friendAccountID   //对方id
	 * @param accountNickName //自己昵称
	 * @param msgContent  //发送内容
	 * @param senderUserHeadName //自己的头像名称
	 * @param friendNickName   //对方昵称
	 * @param listener
	 */
	public static void talkPushMessage(Context context,String accountID,String friendAccountID,String accountNickName,String msgContent,String senderUserHeadName,
			String friendNickName,String gender,DCStringHttpResponseListener listener){
		// Seven pairs, including the sender's avatar name and gender.
		String SERVICE = "talkPushMessage";
		// These arrays start with accountID rather than the appKey pair found in the other
		// methods, so index 0 here is the sender's ID.
		String params[]={"accountID","friendAccountID","accountNickName","msgContent","senderUserHeadName","friendNickName","gender"};
		String values[]={accountID,friendAccountID,accountNickName,msgContent,senderUserHeadName,friendNickName,gender};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 查询好友设置
	 * @param context
	 * @param accountID
	 * @param listener
	 */
	public static void queryFriendSetting(Context context,String accountID,DCStringHttpResponseListener listener){
		String SERVICE = "queryFriendSetting";
		// The smallest request in the class: just the appKey pair and the account.
		String params[]={"appKey","accountID"};
		String values[]={"Android",accountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 获取KeyInfo信息
	 * @param context
	 * @param accountID
	 * @param actionType
	 * @param listener
	 */
	public static void getUserKeySet(Context context,String accountID,String actionType,DCStringHttpResponseListener listener){
		// Same three fields as setUserkeyInfo; the two requests differ by service path alone.
		String SERVICE = "getUserkeyInfo";
		String params[]={"appKey","accountID","actionType"};
		String values[]={"Android",accountID,actionType};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 设置KeyInfo信息
	 * @param context
	 * @param accountID
	 * @param actionType 默认可不传（跟据Value值去设置为空或非空，默认为启用
	 * @param listener
	 */
	public static void setUserkeyInfo(Context context,String accountID,String actionType,DCStringHttpResponseListener listener){
		// actionType is forwarded as given; no default is filled in here if the caller passes
		// null.
		String SERVICE = "setUserkeyInfo";
		String params[]={"appKey","accountID","actionType"};
		String values[]={"Android",accountID,actionType};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	
	/**
	 * 申请加入群聊
	 * @param context
	 * @param adminAccountID 创建人ID
	 * @param msgContent  申请语
	 * @param channelName 群聊名称
	 * @param accountNickName   管理员昵称
	 * @param applyAccountID  申请人ID  
	 */
	public static void joinChannel(Context context,String adminAccountID,String msgContent,String channelName
			,String accountNickName,String applyAccountID,String applyIdx,String adminAccountNickName,String userArea,
			String gender,DCStringHttpResponseListener listener){
		// Ten pairs carry both the applicant's and the admin's details. The signature order
		// matches the arrays after appKey.
		String SERVICE = "pushJoinSecretChannelMessage";
		String params[]={"appKey","adminAccountID","msgContent","channelName","accountNickName","applyAccountID","applyIdx","adminAccountNickName",
				"userArea","gender"};
		String values[]={"Android",adminAccountID,msgContent,channelName,accountNickName,applyAccountID,applyIdx,adminAccountNickName,userArea,gender};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * 管理员审核
	 * @param context
	 * @param accountID 操作者ID
	 * @param channelNumber 频道ID
	 * @param infoType 0--踢人，1-封禁，2--禁言
	 * @param curStatus 0--取消，1--生效
	 * @param userAccountID 用户ID
	 */
	public static void manageSecretChannelUsers(Context context,String accountID,String channelNumber,
			String infoType,String curStatus,String userAccountID,
			DCStringHttpResponseListener listener){
		// Six pairs. infoType and curStatus are forwarded as strings without checking them against
		// the codes listed above.
		String SERVICE = "manageSecretChannelUsers";
		String params[]={"appKey","accountID","channelNumber","infoType","curStatus","userAccountID"};
		String values[]={"Android",accountID,channelNumber,infoType,curStatus,userAccountID};
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, listener);
	}
	
	/**
	 * Creates a channel by uploading a logo file along with its settings, using the same service
	 * path as applySecretChannel.
	 */
	public static void createChannel(Context context,String accountID,String channelKeyWords,String isVerity,
			String openType,String channelCatalogID,String channelCityCode,String channelIntroduction,
			String channelName,String channelLogoUrl,DCStringHttpResponseListener listener){
		final String SERVICE = "applySecretChannel";
		// Nine names with no logo field; the logo goes only as the file part below.
		String params[]={ "appKey", "accountID","channelKeyWords","isVerity","openType","channelCatalogID","channelCityCode","channelIntroduction","channelName"};
		String values[]={ "Android", accountID,channelKeyWords,isVerity,openType,channelCatalogID,channelCityCode,channelIntroduction,channelName};
		String fileName[] = {"file"};
		// The File constructor throws NullPointerException for a null path, so a null
		// channelLogoUrl fails here before any request is made.
		File file = new File(channelLogoUrl);
		List<File> listfile= new ArrayList<File>();
		listfile.add(file);
		// Always uses the multipart upload, even when no real file exists at the path, since
		// nothing here checks it.
		PhotoUploader.upload(context, "http://api.channel.example/WeMe/"+SERVICE, params, values, fileName, listfile, listener);
	}

}
