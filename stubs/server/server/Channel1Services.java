package server;

import static server.WemeServer.map;
import static server.WemeServer.list;
import static server.WemeServer.page;
import static server.WemeServer.empty;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the WemeServer stand-in: the group channel services of WeMeApi and ChannelRequesMethod
 * (quitSecretChannel). Group channels (GroupDetailInfo fields) are kept in the state under "groups",
 * their members (ChannelMember) under "members:NUMBER", the channel and applicant of a join request
 * under "joinApply:APPLYIDX" and reports under "reports"; key bindings go where Channel2Services keeps them
 * ("userkey:ACCOUNT:ACTIONTYPE"), and categories are read from its "catalogs:2".
 */
public class Channel1Services {

	public static WemeServer register(WemeServer server) {
		Map<String, Object> state = server.state;
		// Group channels by name, number, category and keywords
		server.on("fetchSecretChannel", p -> {
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> group : groups(state)) {
				if (contains(group, "name", p.get("channelName")) && contains(group, "number", p.get("channelNumber"))
						&& contains(group, "catalogID", p.get("catalogID")) && contains(group, "keyWords", p.get("channelKeyWords"))
						&& contains(group, "cityCode", p.get("cityCode"))) {
					found.add(withCount(state, group));
				}
			}
			return map("list", page(found, p));
		});
		// The detail as the asking account sees it: joined or not, and the key it is bound to
		server.on("getSecretChannelInfo", p -> {
			Map<String, Object> detail = withCount(state, group(state, p.get("channelNumber")));
			detail.put("isJoined", member(state, p.get("channelNumber"), p.get("accountID")) != null ? "1" : "0");
			for (String key : new String[] { "4", "5" }) {
				Object bound = state.get("userkey:" + p.get("accountID") + ":" + key);
				if (bound != null && p.get("channelNumber").equals(((Map<?, ?>) bound).get("customParameter"))) {
					detail.put("bindKey", key);
				}
			}
			List<Object> result = new ArrayList<Object>();
			result.add(detail);
			return result;
		});
		// A new channel owned by the applicant; the logo arrives as the multipart "file"
		server.on("applySecretChannel", p -> {
			String number = String.valueOf(200001 + groups(state).size());
			Map<String, Object> group = map("number", number, "name", p.get("channelName"), "keyWords", p.get("channelKeyWords"),
					"introduction", p.get("channelIntroduction"), "catalogID", p.get("channelCatalogID"),
					"catalogName", catalogName(state, p.get("channelCatalogID")), "cityCode", p.get("channelCityCode"),
					"cityName", cityName(p.get("channelCityCode")), "openType", p.get("openType"), "isVerify", p.get("isVerity"), "accountID", p.get("accountID"),
					"adminName", state.get("nickname:" + p.get("accountID")), "inviteUniqueCode", "G" + number,
					"logoURL", p.get("file"));
			groups(state).add(group);
			members(state, number).add(map("accountID", p.get("accountID"), "nickname", state.get("nickname:" + p.get("accountID")),
					"role", "1", "talkStatus", 1, "online", "1"));
			return map("channelNumber", number, "uniqueCode", group.get("inviteUniqueCode"));
		});
		server.on("modifySecretChannelInfo", p -> {
			Map<String, Object> group = owned(state, p);
			String[][] fields = { { "channelName", "name" }, { "channelIntro", "introduction" }, { "channelCitycode", "cityCode" },
					{ "channelCatalogID", "catalogID" }, { "channelOpenType", "openType" }, { "channelKeyWords", "keyWords" },
					{ "channelIsVerify", "isVerify" }, { "file", "logoURL" } };
			for (String[] f : fields) {
				if (!empty(p.get(f[0]))) {
					group.put(f[1], p.get(f[0]));
				}
			}
			group.put("catalogName", catalogName(state, (String) group.get("catalogID")));
			group.put("cityName", cityName((String) group.get("cityCode")));
			return "";
		});
		server.on("transferSecretChannel", p -> {
			Map<String, Object> group = owned(state, p);
			if (member(state, p.get("channelNumber"), p.get("receiverAccountID")) == null) {
				throw new WemeServer.Fail("ME18014", "该用户不在这个组");
			}
			group.put("accountID", p.get("receiverAccountID"));
			group.put("adminName", p.get("receiverAccountNickName"));
			return "";
		});
		server.on("dissolveSecretChannel", p -> {
			groups(state).remove(owned(state, p));
			state.remove("members:" + p.get("channelNumber"));
			return "";
		});
		server.on("quitSecretChannel", p -> {
			members(state, p.get("channelNumber")).remove(member(state, p.get("channelNumber"), p.get("accountID")));
			return "";
		});
		// Binds the channel of this invite code to key actionType (4 the + key, 5 the ++ key); a channel
		// that verifies joins takes the account in only after its owner agrees (an apply is kept)
		server.on("secretChannelJoinSetkey", p -> {
			Map<String, Object> group = null;
			for (Map<String, Object> g : groups(state)) {
				if (g.get("inviteUniqueCode").equals(p.get("uniqueCode"))) {
					group = g;
				}
			}
			if (group == null) {
				throw new WemeServer.Fail("ME18054", "频道不存在");
			}
			String number = (String) group.get("number");
			boolean owner = group.get("accountID").equals(p.get("accountID"));
			String applyIdx = null;
			if (member(state, number, p.get("accountID")) == null) {
				if ("1".equals(group.get("isVerify")) && !owner) {
					applyIdx = String.valueOf(state.size());
					state.put("joinApply:" + applyIdx, map("channelNumber", number, "accountID", p.get("accountID")));
				} else {
					join(state, number, p.get("accountID"));
				}
			}
			state.put("userkey:" + p.get("accountID") + ":" + p.get("actionType"), map("actionType", p.get("actionType"),
					"customType", "10", "customParameter", number, "parameterName", group.get("name"), "logo", group.get("logoURL")));
			return map("channelNumber", number, "manager", group.get("accountID"), "isVerify", group.get("isVerify"), "applyIdx", applyIdx);
		});
		// The join request reaches the owner's message centre (Weme2Services)
		server.on("pushJoinSecretChannelMessage", p -> {
			Weme2Services.message(state, p.get("adminAccountID"), "joinSecretChannel", p.get("applyAccountID"), "频道申请",
					p.get("msgContent"), map("accountNickName", p.get("accountNickName"), "applyIdx", p.get("applyIdx"),
							"channelName", p.get("channelName"), "gender", p.get("gender"), "userArea", p.get("userArea"),
							"verifyMessage", p.get("msgContent")));
			return "";
		});
		// Members; isFriend from Channel2Services' "friends:ACCOUNT", the friend settings from its "friendSet:ACCOUNT"
		server.on("getUserJoinListSecretChannel", p -> {
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> m : members(state, p.get("channelNumber"))) {
				Map<String, Object> row = new LinkedHashMap<String, Object>(m);
				boolean friend = list(state, "friends:" + p.get("accountID")).stream().anyMatch(f -> m.get("accountID").equals(f.get("accountID")));
				row.put("isFriend", friend ? "1" : "0");
				Map<String, Object> set = Channel2Services.friendSet(state, (String) m.get("accountID"));
				row.put("isAllowedOpinion", set.get("isAllowedOpinion"));
				row.put("isVerifyOpinion", set.get("isVerifyOpinion"));
				found.add(row);
			}
			return map("list", page(found, p));
		});
		// The owner mutes (curStatus 2) or lets speak again (1)
		server.on("manageSecretChannelUsers", p -> {
			owned(state, p);
			Map<String, Object> m = member(state, p.get("channelNumber"), p.get("userAccountID"));
			if (m == null) {
				throw new WemeServer.Fail("ME18014", "该用户不在这个组");
			}
			m.put("talkStatus", Integer.parseInt(p.get("curStatus")));
			return "";
		});
		server.on("insertReportInfo", p -> {
			list(state, "reports").add(map("accountID", p.get("accountID"), "reportObject", p.get("reportObject"),
					"reportType", p.get("reportType"), "content", p.get("content")));
			return "";
		});
		return server;
	}

	static List<Map<String, Object>> groups(Map<String, Object> state) {
		return list(state, "groups");
	}

	static List<Map<String, Object>> members(Map<String, Object> state, String number) {
		return list(state, "members:" + number);
	}

	/** Adds the account to the channel's members. */
	static void join(Map<String, Object> state, String number, String accountID) {
		members(state, number).add(map("accountID", accountID, "nickname", state.get("nickname:" + accountID),
				"role", "0", "talkStatus", 1, "online", "1"));
	}

	private static Map<String, Object> group(Map<String, Object> state, String number) {
		for (Map<String, Object> group : groups(state)) {
			if (group.get("number").equals(number)) {
				return group;
			}
		}
		throw new WemeServer.Fail("ME18054", "频道不存在");
	}

	/** The channel of channelNumber, when accountID owns it. */
	private static Map<String, Object> owned(Map<String, Object> state, Map<String, String> p) {
		Map<String, Object> group = group(state, p.get("channelNumber"));
		if (!group.get("accountID").equals(p.get("accountID"))) {
			throw new WemeServer.Fail("ME18057", "没有权限");
		}
		return group;
	}

	private static Map<String, Object> member(Map<String, Object> state, String number, String accountID) {
		for (Map<String, Object> m : members(state, number)) {
			if (m.get("accountID").equals(accountID)) {
				return m;
			}
		}
		return null;
	}

	private static Map<String, Object> withCount(Map<String, Object> state, Map<String, Object> group) {
		Map<String, Object> copy = new LinkedHashMap<String, Object>(group);
		copy.put("userCount", String.valueOf(members(state, (String) group.get("number")).size()));
		copy.put("onlineCount", String.valueOf(members(state, (String) group.get("number")).stream().filter(m -> "1".equals(m.get("online"))).count()));
		return copy;
	}

	private static String catalogName(Map<String, Object> state, String catalogID) {
		for (Map<String, Object> cate : list(state, "catalogs:2")) {
			if (String.valueOf(cate.get("number")).equals(catalogID)) {
				return (String) cate.get("name");
			}
		}
		return null;
	}

	/** The city of this code in the region list the app's picker reads (assets/city2.json, GBK), or null. */
	private static String cityName(String code) {
		try {
			String json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/city2.json")), "GBK");
			for (Object province : JSON.parseArray(json)) {
				for (Object city : ((JSONObject) province).getJSONArray("list")) {
					if (((JSONObject) city).getString("code").equals(code)) {
						return ((JSONObject) city).getString("name");
					}
				}
			}
			return null;
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static boolean contains(Map<String, Object> item, String key, String wanted) {
		return empty(wanted) || String.valueOf(item.get(key)).contains(wanted);
	}
}
