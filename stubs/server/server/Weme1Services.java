package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the WemeServer stand-in: the services of the "me" screens, part 1 (device, deposit,
 * goods, flow, profile, location, trips, wallet). Each RESULT is made from the request's
 * parameters and what is saved in the server's state under these keys, per account or device:
 * imei:ACCOUNT (bound IMEI), deposit:IMEI (ContractInfo fields), depositPassword:ACCOUNT,
 * depositHistory:IMEI (list), depositType:TYPE (ContractDetailInfo fields), profile:ACCOUNT
 * (MyDetailInfo fields besides the nickname), flow:ACCOUNT (threshold, sum_data, unit),
 * location:ACCOUNT (MyLocaiontInfo fields), route:TRAVELID (TravelTrackDetailInfo list),
 * wallet:ACCOUNT (MyAccountInfo list). getRouteList is RankServices' (pages of 10, trips under
 * travels:ACCOUNT).
 */
public class Weme1Services {
	@SuppressWarnings("unchecked")
	public static WemeServer register(WemeServer server) {
		Map<String, Object> state = server.state;
		// UserInfo with the bound IMEI, "0" when none (status, contract and profile pages)
		for (String service : new String[] { "requestImeiStatus", "requestByAccount", "getMyDetail" }) {
			server.on(service, p -> user(state, p.get("accountID")));
		}
		// unbind
		server.on("queryImei", p -> {
			state.remove("imei:" + p.get("accountID"));
			return "";
		});
		server.on("applyExchangeGoods", p -> exchangeGoods(state, p));
		server.on("getUserDepositInfo", p -> deposit(state, p.get("imei")));
		server.on("applyDeposit", p -> {
			Object password = state.get("depositPassword:" + p.get("accountID"));
			if (password == null) {
				throw new WemeServer.Fail("18034", "没有押金密码");
			}
			if (!password.equals(p.get("password"))) {
				throw new WemeServer.Fail("18035", "押金密码不匹配");
			}
			Map<String, Object> deposit = deposit(state, p.get("imei"));
			deposit.put("withdrawDepositAmount", new java.math.BigDecimal(String.valueOf(deposit.get("withdrawDepositAmount")))
					.subtract(new java.math.BigDecimal(p.get("getMoney"))).toPlainString());
			if (p.get("autoWithdraw") != null) {
				deposit.put("autoWithdraw", p.get("autoWithdraw"));
			}
			Map<String, Object> record = new LinkedHashMap<String, Object>();
			record.put("imei", p.get("imei"));
			record.put("changedAmount", p.get("getMoney"));
			record.put("remark", "申领押金");
			record.put("updateTime", String.valueOf(System.currentTimeMillis() / 1000));
			((List<Object>) state.computeIfAbsent("depositHistory:" + p.get("imei"), k -> new ArrayList<Object>())).add(record);
			return "";
		});
		// ContractHistoryInfoList reads the list at RESULT
		server.on("fetchDepositHistory", p -> state.getOrDefault("depositHistory:" + p.get("imei"), new ArrayList<Object>()));
		server.on("getDepositTypeInfo", p -> found(state, "depositType:" + p.get("depositType"), "18046", "押金类型非法"));
		server.on("applyCancelContract", p -> {
			deposit(state, p.get("imei"));
			state.put("cancel:" + p.get("imei"), p);
			return "";
		});
		server.on("fixUserInfo", p -> {
			String accountID = p.get("accountID");
			Map<String, Object> profile = LoginServices.profile(state, accountID);
			for (String key : new String[] { "name", "gender", "plateNumber", "drivingLicense", "mobile", "userAreaCode" }) {
				if (p.get(key) != null) {
					profile.put(key, p.get(key));
				}
			}
			if (p.get("nickname") != null) {
				state.put("nickname:" + accountID, p.get("nickname"));
			}
			return "";
		});
		// multipart: the address the server serves the uploaded file at becomes the profile's userHeadName
		server.on("uploadHeadImage", p -> {
			LoginServices.profile(state, p.get("accountID")).put("userHeadName", p.get("file"));
			return "";
		});
		server.on("getFlowInfo", p -> {
			if ("0".equals(user(state, p.get("accountID")).get("imei"))) {
				throw new WemeServer.Fail("18908", "请绑定机器");
			}
			return found(state, "flow:" + p.get("accountID"), "24902", "imsi不存在");
		});
		server.on("getLocation", p -> found(state, "location:" + p.get("accountID"), "1022", "暂无数据"));
		server.on("getRouteWayToRoadList", p -> found(state, "route:" + p.get("travelID"), "2001", "没有轨迹信息"));
		server.on("queryWallet", p -> state.getOrDefault("wallet:" + p.get("accountID"), new ArrayList<Object>()));
		return server;
	}

	/** The exchange of a delivered (paid for) device: the request is kept. */
	private static Object exchangeGoods(Map<String, Object> state, Map<String, String> p) {
		deposit(state, p.get("imei"));
		state.put("exchange:" + p.get("imei"), p);
		return "";
	}

	private static Map<String, Object> user(Map<String, Object> state, String accountID) {
		Map<String, Object> user = new LinkedHashMap<String, Object>();
		user.put("accountID", accountID);
		user.put("imei", state.getOrDefault("imei:" + accountID, "0"));
		return user;
	}

	/** The device's deposit record; a device with none has not been paid for. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> deposit(Map<String, Object> state, String imei) {
		Map<String, Object> deposit = (Map<String, Object>) found(state, "deposit:" + imei, "18036", "用户没有支付定金");
		deposit.put("imei", imei);
		return deposit;
	}

	private static Object found(Map<String, Object> state, String key, String code, String message) {
		Object value = state.get(key);
		if (value == null) {
			throw new WemeServer.Fail(code, message);
		}
		return value;
	}
}
