package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the WemeServer stand-in: the services of the older registration chain
 * (ui.login.net.RequestMethod) and the older rank request (RankRequestMethod.getRankInfo). Each
 * RESULT is made from the request's parameters and the state ("rankDetail:ACCOUNT", as RankServices
 * keeps it).
 */
public class OldServices {

	public static WemeServer register(WemeServer server) {
		Map<String, Object> state = server.state;
		// legalIMEI: 15 digits; usableIMEI: not yet bound to any account
		server.on("getWelberixInfoByImei", p -> {
			String imei = p.get("imei");
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("legalIMEI", imei != null && imei.matches("\\d{15}") ? "1" : "0");
			result.put("usableIMEI", state.containsValue(imei) ? "0" : "1");
			return result;
		});
		server.on("userBindAccountWelberix", p -> {
			state.put("imei:" + p.get("accountID"), p.get("imei"));
			return "ok!";
		});
		// the deposit password, which Weme1Services' applyDeposit checks
		server.on("setYaJinMima", p -> {
			state.put("depositPassword:" + p.get("accountID"), p.get("password"));
			return "";
		});
		server.on("resetUserPassword", p -> {
			state.put("password:" + p.get("accountID"), p.get("password"));
			return "";
		});
		// RankDetailInfo: the account's saved fields
		server.on("getRankInfo", p -> state.getOrDefault("rankDetail:" + p.get("accountID"), new LinkedHashMap<String, Object>()));
		return server;
	}
}
