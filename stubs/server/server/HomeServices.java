package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the WemeServer stand-in: the services of the home pages ("me" page message count,
 * contact sync, channel search history). Answers come from the parameters and the saved state.
 */
public class HomeServices {

	public static WemeServer register(WemeServer server) {
		Map<String, Object> state = server.state;
		// The new messages of the account (state "messages:<accountID>", rows with isRead "0");
		// the new parser reads newsmsLimitCount, the old one newMessageCount
		server.on("countNewMessageCentre", p -> {
			String count = String.valueOf(unread(state.get("messages:" + p.get("accountID"))));
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("newMessageCount", count);
			result.put("newsmsLimitCount", count);
			return result;
		});
		// ContactFriendsInfo of the mobile when an account was made for it, else an empty list
		server.on("judgeIsWeMeAccount", p -> {
			List<Object> friends = new ArrayList<Object>();
			Object accountID = state.get("account:" + p.get("mobiles"));
			if (accountID != null) {
				Map<String, Object> friend = new LinkedHashMap<String, Object>();
				friend.put("accountID", accountID);
				friend.put("mobile", p.get("mobiles"));
				friend.put("nickName", state.get("nickname:" + accountID));
				friends.add(friend);
			}
			return friends;
		});
		// The keys saved for the account (state "userKeys:<accountID>"), of the asked actionType
		server.on("getUserKeyHistoryList", p -> {
			List<Object> keys = new ArrayList<Object>();
			Object saved = state.get("userKeys:" + p.get("accountID"));
			for (Object key : saved instanceof List ? (List<?>) saved : new ArrayList<Object>()) {
				String type = p.get("actionType");
				if (type == null || type.isEmpty() || type.equals(((Map<?, ?>) key).get("actionType"))) {
					keys.add(key);
				}
			}
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("list", keys);
			return result;
		});
		return server;
	}

	private static int unread(Object messages) {
		int count = 0;
		for (Object message : messages instanceof List ? (List<?>) messages : new ArrayList<Object>()) {
			if ("0".equals(String.valueOf(((Map<?, ?>) message).get("isRead")))) {
				count++;
			}
		}
		return count;
	}
}
