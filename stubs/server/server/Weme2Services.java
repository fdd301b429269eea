package server;

import static server.WemeServer.map;
import static server.WemeServer.list;
import static server.WemeServer.page;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the WemeServer stand-in: the services of the message centre, the subscriptions, the news,
 * the voice notes and the password. Lists live in the server's state (messages:ACCOUNT,
 * subscribeMsg:ACCOUNT, news:ACCOUNT, newsTypes:ACCOUNT, voiceNotepad:ACCOUNT, each a list of
 * maps); the services page them, change them and read them back.
 */
public class Weme2Services {
	private static final AtomicInteger MESSAGE_IDS = new AtomicInteger();

	public static WemeServer register(WemeServer server) {
		Map<String, Object> state = server.state;
		// MyMessageInfo records of the account, paged
		server.on("queryMessageCentre", p -> map("records", page(list(state, "messages:" + p.get("accountID")), p)));
		server.on("updateMessageIsRead", p -> setOnMessage(state, p.get("msgId"), "isRead", "1"));
		server.on("removeMessageCentre", p -> {
			state.remove("messages:" + p.get("accountID"));
			return "";
		});
		// A friend request accepted makes the two accounts friends (the applicant with the nickname
		// and gender the answer carries, the accepter with its nickname and profile's gender); either answer marks the request
		server.on("agreeAddFriend", p -> {
			list(state, "friends:" + p.get("accountID")).add(map("accountID", p.get("friendAccountID"),
					"nickName", p.get("accountNickName"), "gender", p.get("gender")));
			list(state, "friends:" + p.get("friendAccountID")).add(map("accountID", p.get("accountID"),
					"nickName", state.get("nickname:" + p.get("accountID")), "gender", LoginServices.profile(state, p.get("accountID")).get("gender")));
			return setOnMessage(state, p.get("msgId"), "isAgree", "1");
		});
		server.on("disAgreeAddFriend", p -> setOnMessage(state, p.get("msgId"), "isAgree", "2"));
		// The channel-join answer (actionType 1 accepts the applicant of applyIdx into the channel
		// asked for, as Channel1Services kept them; 2 refuses)
		server.on("replyJoinSecretChannelMessage", p -> {
			Map<?, ?> apply = (Map<?, ?>) state.get("joinApply:" + p.get("applyIdx"));
			if ("1".equals(p.get("actionType")) && apply != null) {
				Channel1Services.join(state, (String) apply.get("channelNumber"), (String) apply.get("accountID"));
			}
			return setOnMessage(state, p.get("msgId"), "isAgree", p.get("actionType"));
		});
		// FuncitionSetMsgInfo list; subMsg is "subIdx:selected|subIdx:selected..."
		server.on("getSubscribeMsg", p -> map("list", list(state, "subscribeMsg:" + p.get("accountID"))));
		server.on("setSubscribeMsg", p -> {
			for (String pair : p.get("subMsg").split("\\|")) {
				String[] idx = pair.split(":");
				for (Map<String, Object> msg : list(state, "subscribeMsg:" + p.get("accountID"))) {
					if (idx[0].equals(msg.get("subIdx"))) {
						msg.put("selected", idx[1]);
					}
				}
			}
			return "";
		});
		// News types grouped by "from", each with isSub; subIds are the subscribed typeIds joined by %7C
		server.on("getSubscriptionNews", p -> {
			Map<Object, List<Map<String, Object>>> groups = new LinkedHashMap<Object, List<Map<String, Object>>>();
			for (Map<String, Object> type : list(state, "newsTypes:" + p.get("accountID"))) {
				groups.computeIfAbsent(type.get("from"), k -> new ArrayList<Map<String, Object>>()).add(type);
			}
			return new ArrayList<List<Map<String, Object>>>(groups.values());
		});
		server.on("updateSubscriptionNews", p -> {
			List<String> ids = Arrays.asList(p.get("subIds").split("%7C|\\|"));
			for (Map<String, Object> type : list(state, "newsTypes:" + p.get("accountID"))) {
				type.put("isSub", String.valueOf(ids.contains(type.get("typeId"))));
			}
			return "";
		});
		server.on("fetchCollectNews", p -> map("list", page(list(state, "news:" + p.get("accountID")), p)));
		server.on("fetchVoiceNotepad", p -> map("list", page(list(state, "voiceNotepad:" + p.get("accountID")), p)));
		// The old password must match the saved one
		server.on("changePassword", p -> {
			if (!String.valueOf(p.get("oldPassword")).equals(state.get("password:" + p.get("accountID")))) {
				throw new WemeServer.Fail("ME18008", "密码错误");
			}
			state.put("password:" + p.get("accountID"), p.get("newPassword"));
			return "";
		});
		return server;
	}

	/** Adds a request (MyMessageInfo fields; param the ApplyBulidRelationshipInfo fields) to the recipient's messages. */
	static void message(Map<String, Object> state, String recipient, String type, String sender, String title,
			String content, Map<String, Object> param) {
		list(state, "messages:" + recipient).add(map("id", "m" + MESSAGE_IDS.incrementAndGet(), "accountID", recipient,
				"senderAccountID", sender, "messageType", type, "msgTitle", title, "content", content, "isRead", "0",
				"isAgree", "0", "createTime", String.valueOf(System.currentTimeMillis() / 1000), "param", JSON.toJSONString(param)));
	}

	/** Sets the field of the message with this id, in whichever account's list it is. */
	private static Object setOnMessage(Map<String, Object> state, String msgId, String field, String value) {
		for (String key : state.keySet()) {
			if (key.startsWith("messages:")) {
				for (Map<String, Object> msg : list(state, key)) {
					if (String.valueOf(msg.get("id")).equals(msgId)) {
						msg.put(field, value);
					}
				}
			}
		}
		return "";
	}
}
