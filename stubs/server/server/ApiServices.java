package server;

import static server.WemeServer.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the WemeServer stand-in: the services of the account, connect, login, rank and more API
 * classes that the tests call. Each RESULT is made from the request's parameters and what earlier
 * requests saved in the server's state.
 */
public class ApiServices {

	@SuppressWarnings("unchecked")
	public static WemeServer register(WemeServer server) {
		Map<String, Object> state = server.state;
		server.on("bindImei", p -> save(state, "imei:" + p.get("accountID"), p.get("imei")));
		server.on("bindAccountWelberix", p -> save(state, "imei:" + p.get("accountID"), p.get("imei")));
		// UserInfo: the bound IMEI, "0" when none, the bound phone (see LoginServices) and the device's
		// model and brand (isThirdModel:ACCOUNT, brandType:ACCOUNT; a WeMe device when none is saved)
		server.on("getImeiPhone", p -> map("accountID", p.get("accountID"), "imei",
				state.getOrDefault("imei:" + p.get("accountID"), "0"), "phone", state.get("phone:" + p.get("accountID")),
				"isThirdModel", state.getOrDefault("isThirdModel:" + p.get("accountID"), "0"),
				"brandType", state.getOrDefault("brandType:" + p.get("accountID"), "WeMe")));
		// MyDetailInfo (both the service.example and the api.channel.example senders)
		// (plus the profile fields that fixUserInfo saved, see Weme1Services)
		server.on("getUserInfo", p -> {
			Map<String, Object> info = map("accountID", p.get("accountID"), "nickname",
					state.get("nickname:" + p.get("accountID")));
			info.putAll((Map<String, Object>) state.getOrDefault("profile:" + p.get("accountID"), new LinkedHashMap<String, Object>()));
			return info;
		});
		// ContractInfo of the account's device
		server.on("queryContractInfo", p -> map("accountID", p.get("accountID"), "imei",
				state.getOrDefault("imei:" + p.get("accountID"), "0")));
		// A link applied for counts as connected; the answer is the linked account and its nickname
		server.on("applyConnScan", p -> {
			state.put(link(p), "true");
			String account = p.get("receiveAccount");
			return map("accountID", account, "nickname", state.getOrDefault("nickname:"
					+ state.getOrDefault("account:" + account, account), ""));
		});
		server.on("isConnect", p -> state.getOrDefault(link(p), "false"));
		// WxLoginInfo of the account of this union id (accountType 5), created on first use
		server.on("createAccountId", p -> {
			String accountID = account(state, p.get("accountType") + ":" + p.get("unionId"));
			state.put("nickname:" + accountID, p.get("nickName"));
			return map("accountID", accountID, "nickname", p.get("nickName"));
		});
		server.on("addCustomAccount", p -> {
			String accountID = account(state, p.get("mobile"));
			state.put("nickname:" + accountID, p.get("nickName"));
			state.put("password:" + accountID, p.get("password"));
			LoginServices.bindPhone(state, accountID, p.get("mobile"));
			return map("accountID", accountID);
		});
		server.on("claimMobileReward", p -> save(state, "reward:" + p.get("accountID") + ":" + p.get("rewardID"), "1"));
		server.on("getmobileRewardRochelle", p -> save(state, "reward:" + p.get("accountID") + ":" + p.get("rewardID"), "1"));
		// Apps, banners and the splash ad saved in the state under appList, ad and adCountDown
		server.on("loadAppList", p -> map("appList", state.getOrDefault("appList", new ArrayList<Object>()),
				"ad", state.getOrDefault("ad", new ArrayList<Object>()), "adCountDown", state.get("adCountDown")));
		server.on("getOtherApp", p -> map("appList", state.getOrDefault("appList", new ArrayList<Object>()),
				"ad", state.getOrDefault("ad", new ArrayList<Object>())));
		return server;
	}

	private static Object save(Map<String, Object> state, String key, String value) {
		state.put(key, value);
		return "";
	}

	private static String link(Map<String, String> p) {
		return "link:" + p.get("receiveAccount") + ":" + p.get("phoneImei");
	}

	/** The account ID saved for this key, or a new one. */
	private static synchronized String account(Map<String, Object> state, String key) {
		Object id = state.get("account:" + key);
		if (id == null) {
			id = String.valueOf(10001 + state.keySet().stream().filter(k -> k.startsWith("account:")).count());
			state.put("account:" + key, id);
		}
		return (String) id;
	}
}
