/*
 * Turns server JSON response strings into channel domain objects with fastjson, through stateless
 * static methods. Most responses wrap their payload under a RESULT key, either as an object
 * holding a list or records array, or as a bare array or object. The chat-message and menu parsers
 * bind the whole string or a top-level button array instead. Each method picks out its node, turns
 * it back into text, and hands it to fastjson's typed parseArray or parseObject. Any exception,
 * including the null dereference that follows a missing key, is caught, and the method returns
 * null.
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

/**
 * Json解析工具类
 */
public class ChannelJsonParser {
	/** 解析群组列表 */
	public static List<GroupListInfo> parseGroupList(String jsonStr) {
		// Expects an object RESULT holding a list array; each element becomes one GroupListInfo.
		List<GroupListInfo> list = null;
		try {
			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			// getJSONObject gives null when RESULT is absent, so the next call throws, and the
			// catch leads to a null return.
			JSONObject resultObj = jsonObj.getJSONObject("RESULT");
			JSONArray dataArray = resultObj.getJSONArray("list");
			list = JSON.parseArray(dataArray.toJSONString(), GroupListInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/** 解析群组详细 */
	public static GroupDetailInfo parseGroupDetail(String jsonStr) {
		List<GroupDetailInfo> list = null;
		GroupDetailInfo info = null;
		try {
			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			// Here RESULT is an array, not an object.
			JSONArray resultObj = jsonObj.getJSONArray("RESULT");
			list = JSON.parseArray(resultObj.toString(), GroupDetailInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only the first element is kept; an empty array or a failed parse gives null.
		if (list != null && !list.isEmpty()) {
			info = list.get(0);
		}
		return info;
	}

	/** 解析频道列表 */
	public static List<AnchorListInfo> parseAnchorList(String jsonStr) {
		List<AnchorListInfo> list = null;
		try {
			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			JSONObject resultObj = jsonObj.getJSONObject("RESULT");
			// Same RESULT.list shape as parseGroupList.
			JSONArray dataArray = resultObj.getJSONArray("list");
			list = JSON.parseArray(dataArray.toJSONString(), AnchorListInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

    /** 解析频道成员列表 */
    public static List<ChannelMember> parseChannelMembers(String jsonStr) {
        List<ChannelMember> list = null;
        try {
            JSONObject jsonObj = JSONObject.parseObject(jsonStr);
            JSONObject resultObj = jsonObj.getJSONObject("RESULT");
            // Same RESULT.list shape as parseGroupList, bound to ChannelMember.
            JSONArray dataArray = resultObj.getJSONArray("list");
            list = JSON.parseArray(dataArray.toJSONString(), ChannelMember.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /** 解析主播详细信息 */
	public static List<AnchorDetailInfo> parseAnchorDetails(String jsonStr) {
		List<AnchorDetailInfo> list = null;
		try {
			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			// RESULT is itself the array of anchor details, with no list wrapper.
			JSONArray dataArray = jsonObj.getJSONArray("RESULT");
			list = JSON.parseArray(dataArray.toJSONString(), AnchorDetailInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** 解析主播加入频道详细信息 */
	public static JoinChannelInfo parseJoinChannel(String jsonStr){
		JoinChannelInfo info = null;
		try {
			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			JSONObject resultObj = jsonObj.getJSONObject("RESULT");
			// The RESULT object is written out and parsed again before fastjson binds it to
			// JoinChannelInfo.
			String json = resultObj.toString();
			JSONObject obj = JSONObject.parseObject(json);
			info = JSON.parseObject(obj.toString(), JoinChannelInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;

	}

	/** 解析频道类别 */
	public static List<ChannelCateInfo> parseChannelCategories(String jsonStr) {
		List<ChannelCateInfo> list = null;
		try {

			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			JSONObject resultObj = jsonObj.getJSONObject("RESULT");
			JSONArray dataArray = resultObj.getJSONArray("list");
			// Same RESULT.list shape, bound to ChannelCateInfo.
			list = JSON.parseArray(dataArray.toJSONString(), ChannelCateInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}


	/** 解析联系人好友列表 */
	public static List<ContactFriendsInfo> parseContactFriends(String jsonStr) {
		List<ContactFriendsInfo> list = null;
		try {
			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			// RESULT is the friend array itself.
			JSONArray resultObj = jsonObj.getJSONArray("RESULT");
			list = JSON.parseArray(resultObj.toJSONString(), ContactFriendsInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

		/** 解析微米好友列表 */
	public static List<WemeFriendListInfo> parseWemeFriendList(String jsonStr) {
		List<WemeFriendListInfo> list = null;
		try {
			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			JSONObject resultObj = jsonObj.getJSONObject("RESULT");
			// This response keeps its entries under records instead of list.
			JSONArray dataArray = resultObj.getJSONArray("records");
			list = JSON.parseArray(dataArray.toJSONString(), WemeFriendListInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** 解析好友设置情况 */
	public static FriendSetInfo parseFriendSet(String jsonStr){
		FriendSetInfo info = null;
		try {
			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			JSONObject resultObj = jsonObj.getJSONObject("RESULT");
			String json = resultObj.toString();
			// Same re-parse of the RESULT object as parseJoinChannel, bound to FriendSetInfo.
			JSONObject obj = JSONObject.parseObject(json);
			info = JSON.parseObject(obj.toString(), FriendSetInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;

	}
	/**解析socket推的消息具体内容 **/
	public static ChatMessageInfo parseChatMessage(String chatMessageStr) {
		ChatMessageInfo chatMessageInfo = null;
		try {
			// A pushed message has no RESULT envelope, so the whole string is bound to
			// ChatMessageInfo.
			JSONObject jsonObject= JSONObject.parseObject(chatMessageStr);
			String jsonStr=jsonObject.toString();
			chatMessageInfo = JSON.parseObject(jsonStr, ChatMessageInfo.class);
		} catch (Exception e) {
		}
		// Failures in the catch above are not logged; the caller only sees null.
		return chatMessageInfo;
	}
	/**解析创建群组 **/
	public static CreateChannelInfo parseCreateChannel(String str) {
		CreateChannelInfo info = null;
		try {
			JSONObject jsonObject= JSONObject.parseObject(str);
			JSONObject resultObj = jsonObject.getJSONObject("RESULT");
			String jsonStr=resultObj.toString();
			// The RESULT object is re-parsed and bound to CreateChannelInfo; as with
			// parseChatMessage, failures are not logged and give null.
			JSONObject jsObj = JSONObject.parseObject(jsonStr);
			info = JSON.parseObject(jsObj.toString(), CreateChannelInfo.class);
		} catch (Exception e) {
		}
		return info;
	}

	/** 解析频道关键字 */
	public static List<UserKeyInfo> parseUserKeys(String jsonStr) {
		List<UserKeyInfo> list = null;
		try {
			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			JSONObject resultObj = jsonObj.getJSONObject("RESULT");
			JSONArray dataArray = resultObj.getJSONArray("list");
			// Same RESULT.list shape, bound to UserKeyInfo.
			list = JSON.parseArray(dataArray.toJSONString(), UserKeyInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 解析频道管理(服务号)信息
	 *
	 * @param jsonStr
	 * @return ServerChannelInfo
	 */
	public static ServerChannelInfo parseServerChannel(String jsonStr) {
		ServerChannelInfo info = null;
		try {
			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			JSONObject resultObj = jsonObj.getJSONObject("RESULT");
			String json = resultObj.toString();
			// The RESULT object is bound straight to ServerChannelInfo without the extra re-parse
			// step.
			info = JSON.parseObject(json, ServerChannelInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/** 解析服务号菜单 */
	public static List<ServerMenuInfo> parseServerMenus(String jsonStr) {
		List<ServerMenuInfo> list = null;
		try {
			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			// Menu JSON keeps its entries in a top-level button array with no RESULT wrapper, and
			// each entry becomes the ServerMenuInfo that ChannelMenuBuilder renders.
			JSONArray dataArray = jsonObj.getJSONArray("button");
			list = JSON.parseArray(dataArray.toString(), ServerMenuInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 解析频道短信信息
	 * @param jsonStr
	 * @return
	 */
	public static ServerMsgInfo parseServerMsg(String jsonStr) {
		ServerMsgInfo info = null;
		try {
			JSONObject jsonObj = JSONObject.parseObject(jsonStr);
			JSONObject resultObj = jsonObj.getJSONObject("RESULT");
			// The RESULT object is bound to ServerMsgInfo; a missing RESULT throws, and null is
			// returned.
			info = JSON.parseObject(resultObj.toString(), ServerMsgInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

}
