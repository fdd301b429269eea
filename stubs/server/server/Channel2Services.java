package server;

import static server.WemeServer.map;
import static server.WemeServer.list;
import static server.WemeServer.page;
import static server.WemeServer.empty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the WemeServer stand-in: the services of the anchor and service channels, friends and
 * chat (WeMeApi, AccountApi.uploadContacts). Each RESULT is made from the request's parameters
 * and the state: lists of maps that tests or earlier requests saved there, under
 * "catalogs:TYPE", "anchors", "follows:ACCOUNT", "serviceChannels", "serviceContent:ID",
 * "userkey:ACCOUNT:ACTIONTYPE", "friends:ACCOUNT", "friendSet:ACCOUNT", "talk:ACCOUNT", plus
 * ApiServices' "account:MOBILE" and "nickname:ACCOUNT"; a friend request goes to Weme2Services' messages.
 */
public class Channel2Services {

	public static WemeServer register(WemeServer server) {
		Map<String, Object> state = server.state;
		// Categories of one channel type (1 anchor, 2 group), a page of them
		server.on("getCatalogInfoV2", p -> map("list", page(list(state, "catalogs:" + p.get("channelType")), p)));
		// Anchor channels (v2/fetchMicroChannel), by number, category and name
		server.on("fetchMicroChannel", p -> {
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> anchor : list(state, "anchors")) {
				if (matches(anchor, "number", p.get("channelNumber")) && matches(anchor, "catalogID", p.get("catalogID"))
						&& (empty(p.get("channelName")) || String.valueOf(anchor.get("name")).contains(p.get("channelName")))) {
					found.add(anchor);
				}
			}
			return map("list", page(found, p));
		});
		// The detail of one anchor channel, validity "1" while the account follows it
		server.on("getMicroChannelInfo", p -> {
			Map<String, Object> detail = new LinkedHashMap<String, Object>(anchor(state, p.get("channelNumber")));
			detail.put("validity", list(state, "follows:" + p.get("accountID")).contains(detail) ? "1" : "0");
			List<Object> result = new ArrayList<Object>();
			result.add(detail);
			return result;
		});
		// followType "1" follows, "0" unfollows
		server.on("followMicroChannel", p -> {
			Map<String, Object> anchor = anchor(state, p.get("channelNumber"));
			List<Map<String, Object>> follows = list(state, "follows:" + p.get("accountID"));
			follows.remove(anchor);
			if ("1".equals(p.get("followType"))) {
				follows.add(anchor);
			}
			return "";
		});
		server.on("getUserFollowListMicroChannel", p -> map("list", page(list(state, "follows:" + p.get("accountID")), p)));
		// Service channels (RecordsMenuInfo) and the content of one (RecordsMsgInfo)
		server.on("getCustomDefineInfo", p -> map("list", page(list(state, "serviceChannels"), p)));
		server.on("getServiceContent", p -> map("list", page(list(state, "serviceContent:" + p.get("serviceID")), p)));
		// Key settings (UserKeyInfo): one per account and action type
		server.on("getUserkeyInfo", p -> {
			List<Object> keys = new ArrayList<Object>();
			for (Map.Entry<String, Object> e : state.entrySet()) {
				if (e.getKey().startsWith("userkey:" + p.get("accountID") + ":")
						&& (empty(p.get("actionType")) || e.getKey().endsWith(":" + p.get("actionType")))) {
					keys.add(e.getValue());
				}
			}
			return map("list", keys);
		});
		// Binds the key to a service channel (customType its ID) or a group channel (customType 10,
		// customParameter its number, named as that group); a group binding with no number unbinds the key
		server.on("setOnlyOneUserkeyInfo", p -> {
			String key = "userkey:" + p.get("accountID") + ":" + p.get("actionType");
			if ("10".equals(p.get("customType")) && empty(p.get("customParameter"))) {
				state.remove(key);
				return "";
			}
			Map<String, Object> bound = map("actionType", p.get("actionType"), "customType", p.get("customType"),
					"customParameter", p.get("customParameter"));
			for (Map<String, Object> group : Channel1Services.groups(state)) {
				if (group.get("number").equals(p.get("customParameter"))) {
					bound.putAll(map("parameterName", group.get("name"), "logo", group.get("logoURL")));
				}
			}
			state.put(key, bound);
			return "";
		});
		// Friends (WemeFriendListInfo) under "records"
		server.on("queryUserFriend", p -> map("records", page(list(state, "friends:" + p.get("accountID")), p)));
		server.on("removeUserFriend", p -> {
			list(state, "friends:" + p.get("accountID")).removeIf(f -> p.get("friendAccountID").equals(f.get("accountID")));
			list(state, "friends:" + p.get("friendAccountID")).removeIf(f -> p.get("accountID").equals(f.get("accountID")));
			return "";
		});
		// A friend who allows no requests refuses; one who asks for verification gets a request;
		// else both become friends
		server.on("addFriend", p -> {
			Map<String, Object> set = friendSet(state, p.get("friendAccountID"));
			if ("0".equals(set.get("isAllowedOpinion"))) {
				throw new WemeServer.Fail("ME18065", "对方不允许添加好友");
			}
			if ("1".equals(set.get("isVerifyOpinion"))) {
				Weme2Services.message(state, p.get("friendAccountID"), "addFriend", p.get("accountID"), "好友申请", p.get("msgContent"),
						map("accountNickName", p.get("accountNickName"), "verifyMessage", p.get("msgContent"),
								"gender", LoginServices.profile(state, p.get("accountID")).get("gender")));
			} else {
				list(state, "friends:" + p.get("accountID")).add(map("accountID", p.get("friendAccountID"),
						"nickName", p.get("friendNickName"), "gender", p.get("gender")));
				list(state, "friends:" + p.get("friendAccountID")).add(map("accountID", p.get("accountID"),
						"nickName", p.get("accountNickName"), "gender", LoginServices.profile(state, p.get("accountID")).get("gender")));
			}
			return "";
		});
		server.on("queryFriendSetting", p -> friendSet(state, p.get("accountID")));
		server.on("friendSetting", p -> {
			Map<String, Object> set = friendSet(state, p.get("accountID"));
			for (String key : new String[] { "isAllowedOpinion", "isVerifyOpinion", "isReceiveNotifyOpinion" }) {
				if (!empty(p.get(key))) {
					set.put(key, p.get(key));
				}
			}
			state.put("friendSet:" + p.get("accountID"), set);
			return "";
		});
		// The accounts (ContactFriendsInfo) of the uploaded mobiles, comma separated
		server.on("uploadContacts", p -> {
			List<Object> found = new ArrayList<Object>();
			for (String mobile : p.get("mobiles").split(",")) {
				Object id = state.get("account:" + mobile);
				if (id != null) {
					Map<String, Object> set = friendSet(state, (String) id);
					boolean friend = list(state, "friends:" + p.get("accountID")).stream().anyMatch(f -> id.equals(f.get("accountID")));
					found.add(map("accountID", id, "nickName", state.get("nickname:" + id), "mobile", mobile,
							"isAllowedOpinion", set.get("isAllowedOpinion"), "isVerifyOpinion", set.get("isVerifyOpinion"),
							"isFriend", friend ? "1" : "0", "gender", LoginServices.profile(state, (String) id).get("gender")));
				}
			}
			return found;
		});
		// A chat message reaches only a friend
		server.on("talkPushMessage", p -> {
			if (list(state, "friends:" + p.get("accountID")).stream().noneMatch(f -> p.get("friendAccountID").equals(f.get("accountID")))) {
				throw new WemeServer.Fail("ME18065", "对方不是您的好友");
			}
			list(state, "talk:" + p.get("friendAccountID")).add(map("accountID", p.get("accountID"),
					"accountNickName", p.get("accountNickName"), "talkContent", p.get("msgContent")));
			return "";
		});
		return server;
	}

	private static Map<String, Object> anchor(Map<String, Object> state, String number) {
		for (Map<String, Object> anchor : list(state, "anchors")) {
			if (matches(anchor, "number", number)) {
				return anchor;
			}
		}
		throw new WemeServer.Fail("ME18051", "频道不存在");
	}

	static Map<String, Object> friendSet(Map<String, Object> state, String accountID) {
		@SuppressWarnings("unchecked")
		Map<String, Object> set = (Map<String, Object>) state.get("friendSet:" + accountID);
		return set != null ? set : map("accountID", accountID, "isAllowedOpinion", "1", "isVerifyOpinion", "0");
	}

	private static boolean matches(Map<String, Object> item, String key, String wanted) {
		return empty(wanted) || wanted.equals(String.valueOf(item.get(key)));
	}
}
