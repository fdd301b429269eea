/*
 * Turns server response text into channel domain objects with fastjson, using one static method
 * per response shape. Most methods open the top-level "RESULT" member and then bind it directly,
 * take its "list" or "records" array, or treat "RESULT" itself as the array. getServerMenu instead
 * reads a top-level "button" array, and getChatMsg binds the whole text. Each selected node is
 * written back to JSON text and parsed again into the target class. No state is shared between
 * methods, and each one catches any exception and returns null instead of a result, so callers
 * must check for null.
 */
package com.fenberex.app.weme.ui.channel.parse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenberex.app.weme.domain.channel.AnchorDetailInfo;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.domain.channel.ChannelMember;
import com.fenberex.app.weme.domain.channel.ChatMessageInfo;
import com.fenberex.app.weme.domain.channel.ContactFriendsInfo;
import com.fenberex.app.weme.domain.channel.CreateChannelInfo;
import com.fenberex.app.weme.domain.channel.FriendSetInfo;
import com.fenberex.app.weme.domain.channel.GroupDetailInfo;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.domain.channel.JoinChannelInfo;
import com.fenberex.app.weme.domain.channel.ServerChannelInfo;
import com.fenberex.app.weme.domain.channel.ServerMenuInfo;
import com.fenberex.app.weme.domain.channel.ServerMsgInfo;
import com.fenberex.app.weme.domain.channel.UserKeyInfo;
import com.fenberex.app.weme.domain.channel.WemeFriendListInfo;

import java.util.List;

public class ChannelJsonParse {

	/**
	 * 解析频道列表
	 */
	public static List<GroupListInfo> getChannel(String str)  {
		// Stays null unless every step succeeds. A missing "RESULT" or "list" leaves a null
		// reference whose next call throws, and the catch turns that into a null return.
		List<GroupListInfo> listInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(str);
			JSONObject jsonResult = jsonObject.getJSONObject("RESULT");
			JSONArray array = jsonResult.getJSONArray("list");
			// The array is written back to text so parseArray can bind each element to
			// GroupListInfo. An empty "list" gives an empty list rather than null.
			listInfo = JSON.parseArray(array.toJSONString(),GroupListInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}
	/**
	 * 获取频道详情
	 */
	public static GroupDetailInfo getDetail(String str)  {
		List<GroupDetailInfo> listInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(str);
			// Here "RESULT" is itself the array of details, unlike getChannel, where it wraps a
			// "list".
			JSONArray array = jsonObject.getJSONArray("RESULT");
			listInfo = JSON.parseArray(array.toString(),GroupDetailInfo.class);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only the first element is used. For example, "RESULT":[{a},{b}] returns the detail for
		// {a}. An empty array and a parse failure both come back as null.
		if (listInfo == null || listInfo.isEmpty()) {
			return null;
		}
		return listInfo.get(0);
	}
	/**
	 * 获取群成员
	 */
	public static List<AnchorListInfo> getChannelStar(String str) {
		List<AnchorListInfo> listInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(str);
			JSONObject jsonResult = jsonObject.getJSONObject("RESULT");
			// Same RESULT.list path as getChannel, with elements bound to AnchorListInfo.
			JSONArray array = jsonResult.getJSONArray("list");
			listInfo = JSON.parseArray(array.toJSONString(),AnchorListInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}
	/**
	 * 获取有声频道成员
	 */
	public static List<ChannelMember> getChannelMember(String str) {
		List<ChannelMember> listInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(str);
			JSONObject jsonResult = jsonObject.getJSONObject("RESULT");
			JSONArray array = jsonResult.getJSONArray("list");
			// ChannelMember is also the element type in getWemeFriends, which reads it from a bare
			// "RESULT" array instead of RESULT.list.
			listInfo = JSON.parseArray(array.toJSONString(),ChannelMember.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}
	
	/**
	 * 获取群成员照片和在线状态
	 */
	public static List<AnchorDetailInfo> getAnchorDetail(String str) {
		List<AnchorDetailInfo> listInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(str);
			// "RESULT" is read as the array itself, with no "list" wrapper.
			JSONArray array = jsonObject.getJSONArray("RESULT");
			listInfo = JSON.parseArray(array.toJSONString(),AnchorDetailInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}
	
	/**
	 * 是否加入群频道解析
	 * @param str
	 * @return
	 */
	public static JoinChannelInfo ifJoinGroupChannel(String str) {
		JoinChannelInfo joinInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(str);
			JSONObject o = jsonObject.getJSONObject("RESULT");
			// Binds the "RESULT" object itself rather than a list inside it. An absent "RESULT"
			// leaves o null, the next call throws, and null is returned.
			joinInfo = JSON.parseObject(o.toString(), JoinChannelInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return joinInfo;
	}
	
	/**
	 * 解析群频道分类
	 */
	public static List<ChannelCateInfo> getChannelCate(String str) {
		List<ChannelCateInfo> listInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(str);
			JSONObject jsonResult = jsonObject.getJSONObject("RESULT");
			// Categories use the same RESULT.list path as the channel list.
			JSONArray array = jsonResult.getJSONArray("list");
			listInfo = JSON.parseArray(array.toJSONString(),ChannelCateInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}
	
	/**   获取   weme朋友
	 * @param str
	 * @return
	 */
	public static List<ChannelMember> getWemeFriends(String str) {
		List<ChannelMember> listInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(str);
			// Unlike getChannelMember, the members come straight from a "RESULT" array.
			JSONArray array = jsonObject.getJSONArray("RESULT");
			listInfo = JSON.parseArray(array.toJSONString(),ChannelMember.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}
	
	/**    获取通讯录好友
	 * @param str
	 * @return
	 */
	public static List<ContactFriendsInfo> getContacts(String str) {
		List<ContactFriendsInfo> listInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(str);
			// Contacts come from a bare "RESULT" array, as in getAnchorDetail.
			JSONArray array = jsonObject.getJSONArray("RESULT");
			listInfo = JSON.parseArray(array.toJSONString(),ContactFriendsInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}
	
	/**    获取weme好友列表
	 * @param str
	 * @return
	 */
	public static List<WemeFriendListInfo> getWemeFriends1(String str) {
		List<WemeFriendListInfo> listInfo = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(str);
			JSONObject jsonResult = jsonObject.getJSONObject("RESULT");
			// This friend list sits under "records" rather than "list". A response that carries
			// only "list" fails the next call and yields null.
			JSONArray array = jsonResult.getJSONArray("records");
			listInfo = JSON.parseArray(array.toJSONString(),WemeFriendListInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}
	
	/**
	 * 
	 * 两个用户的 关系解析
	 */
	public static FriendSetInfo friendSet(String str) {
		FriendSetInfo info = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(str);
			JSONObject jsonResult = jsonObject.getJSONObject("RESULT");
			// The relationship is a single object bound straight from "RESULT".
			info = JSON.parseObject(jsonResult.toString(), FriendSetInfo.class);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
	/**
	 * 解析聊天信息
	 */
	public static ChatMessageInfo getChatMsg(String param) {
		ChatMessageInfo chatMsg = null;
		try {
			JSONObject parseObject = JSONObject.parseObject(param);
			// The text is parsed to a JSONObject and serialized again before binding, so input
			// that is not a JSON object fails and returns null. Unlike most methods here, nothing
			// is printed on failure.
			chatMsg= JSON.parseObject(parseObject.toString(), ChatMessageInfo.class);
		} catch (Exception e) {
		}
		return chatMsg;
	}
	
	/**
	 * 创建频道解析二维码
	 */
	public static CreateChannelInfo getTwoDemainCode(String str) {
		CreateChannelInfo demainCode = null;
		try {
			JSONObject parseObject = JSONObject.parseObject(str);
			// "RESULT" is serialized and reparsed before being serialized once more for binding. A
			// missing "RESULT" throws inside the try, and null is returned with nothing printed.
			JSONObject parseObject2 = JSONObject.parseObject(parseObject.getJSONObject("RESULT").toString());
			demainCode = JSON.parseObject(parseObject2.toString(), CreateChannelInfo.class);
			
		} catch (Exception e) {
		}
		return demainCode;
	}
	
	/**
	 * 聊天密匙解析
	 */
	public static List<UserKeyInfo> getUserKetSet(String str) {
		List<UserKeyInfo> userkeyInfos = null;
		try {
			JSONObject jsonObject = JSONObject.parseObject(str);
			// Chained access: a missing "RESULT" or "list" throws inside the try, and null is
			// returned.
			JSONArray array = jsonObject.getJSONObject("RESULT").getJSONArray("list");
			userkeyInfos = JSON.parseArray(array.toJSONString(),UserKeyInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userkeyInfos;
	}
	/**
	 * 服务频道解析
	 */
	public static ServerChannelInfo getServerChannel(String str) {
		ServerChannelInfo info = null;
		try {
			JSONObject json = JSONObject.parseObject(str);
			// Binds the "RESULT" object directly. A missing "RESULT" throws on toString and yields
			// null.
			info = JSON.parseObject(json.getJSONObject("RESULT").toString(), ServerChannelInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
	/**
	 * 服务频道菜单解析
	 */
	public static List<ServerMenuInfo> getServerMenu(String str) {
		List<ServerMenuInfo> Infos = null;
		try {
			JSONObject json = JSONObject.parseObject(str);
			// The menu array is read from a top-level "button" key, not from "RESULT", so this
			// method expects a differently shaped response from the rest.
			JSONArray jsonarray = json.getJSONArray("button");
			Infos = JSON.parseArray(jsonarray.toString(),ServerMenuInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Infos;
	}
	
	/**
	 * 服务频道消息体解析
	 */
	public static ServerMsgInfo getServerMsg(String str) {
		ServerMsgInfo serverMsgInfo = null;
		try {
			JSONObject json = JSONObject.parseObject(str);
			JSONObject obj = json.getJSONObject("RESULT");
			// The message body is the "RESULT" object, bound as one ServerMsgInfo.
			serverMsgInfo = JSON.parseObject(obj.toString(), ServerMsgInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverMsgInfo;
	}
}
