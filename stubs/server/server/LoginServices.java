package server;

import static server.WemeServer.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the WemeServer stand-in: the services of the login, registration, phone binding and
 * family-link screens. Accounts follow ApiServices (account:MOBILE is the account ID, nickname:ID,
 * imei:ID) and Weme1Services (profile:ID holds the profile fields getUserInfo adds); this file adds
 * password:ID, phone:ID (the bound phone, which getImeiPhone reports), code:MOBILE (the last SMS
 * code sent to that number; a test reads it as the user reads the SMS), apply:ACCOUNT:IMEI (the
 * nickname of a pending family-link request), messages:ACCOUNT:IMEI (the voice messages the linked
 * account sent to this phone, a list of getConnMessages entries) and sent:ACCOUNT:IMEI (the
 * durations of the messages the phone sent).
 */
public class LoginServices {

	private static final Random RANDOM = new Random();

	public static WemeServer register(WemeServer server) {
		Map<String, Object> state = server.state;
		server.on("login", p -> {
			String accountID = (String) state.get("account:" + p.get("account"));
			if (accountID == null) {
				throw new WemeServer.Fail("18061", "用户名不存在");
			}
			if (!String.valueOf(p.get("password")).equals(state.get("password:" + accountID))) {
				throw new WemeServer.Fail("1023", "密码错误");
			}
			return map("accountID", accountID, "name", p.get("account"), "nickname",
					state.getOrDefault("nickname:" + accountID, ""));
		});
		// MyDetailInfo: nickname plus the saved profile (gender, userAreaCode, mobile)
		server.on("getDetailInfo", p -> {
			Map<String, Object> info = map("accountID", p.get("accountID"), "nickname",
					state.get("nickname:" + p.get("accountID")));
			info.putAll(profile(state, p.get("accountID")));
			return info;
		});
		server.on("updateUserInfo", p -> {
			state.put("nickname:" + p.get("accountID"), p.get("nickname"));
			Map<String, Object> profile = profile(state, p.get("accountID"));
			profile.put("gender", p.get("gender"));
			profile.put("userAreaCode", p.get("userAreaCode"));
			return "";
		});
		// registration: a new mobile only
		server.on("startRegistration", p -> {
			if (state.containsKey("account:" + p.get("mobile"))) {
				throw new WemeServer.Fail("18917", "手机号已被注册");
			}
			return sendCode(state, p.get("mobile"));
		});
		server.on("createCustomAccount", p -> {
			checkCode(state, p.get("mobile"), p.get("verificationCode"), "1001");
			String accountID = account(state, p.get("mobile"));
			state.put("password:" + accountID, p.get("password"));
			bindPhone(state, accountID, p.get("mobile"));
			return map("accountID", accountID, "mobile", p.get("mobile"));
		});
		// forgotten password: a registered mobile only
		server.on("sendIdentifyingCode", p -> {
			if (!state.containsKey("account:" + p.get("mobile"))) {
				throw new WemeServer.Fail("1001", "用户不存在");
			}
			return sendCode(state, p.get("mobile"));
		});
		server.on("resetPassword", p -> {
			checkCode(state, p.get("mobile"), p.get("verificationCode"), "18913");
			state.put("password:" + state.get("account:" + p.get("mobile")), p.get("password"));
			return "";
		});
		// binding a phone to an account: a phone no account uses yet
		server.on("sendBindVerifyCode", p -> {
			if (has(state, "phone:", p.get("mobile"))) {
				throw new WemeServer.Fail("18917", "手机号已被注册");
			}
			return sendCode(state, p.get("mobile"));
		});
		server.on("checkMobileBind", p -> map("ismatch", state.containsKey("account:" + p.get("mobile")) ? "1" : "0",
				"isbind", has(state, "phone:", p.get("mobile")) ? "1" : "0"));
		server.on("bindMobile", p -> {
			checkCode(state, p.get("mobile"), p.get("verificationCode"), "1001");
			state.put("account:" + p.get("mobile"), p.get("accountID"));
			bindPhone(state, p.get("accountID"), p.get("mobile"));
			return "ok!";
		});
		server.on("disconnectAccount", p -> {
			state.remove("imei:" + p.get("accountID"));
			return "";
		});
		// family link: the account to link with is a registered mobile or the IMEI of a bound device
		server.on("applyConnectSendWeibo", p -> {
			String receiveAccount = p.get("receiveAccount");
			if (!state.containsKey("account:" + receiveAccount) && !has(state, "imei:", receiveAccount)) {
				throw new WemeServer.Fail("18068", "账户不正确");
			}
			state.put("apply:" + receiveAccount + ":" + p.get("phoneImei"), p.get("phoneNickName"));
			return "";
		});
		server.on("getConnMessages", p -> state.getOrDefault("messages:" + p.get("receiveAccount") + ":"
				+ p.get("phoneImei"), new ArrayList<Object>()));
		// a voice message from the phone (multipart: the form fields are read where the server parses them)
		server.on("appConnectSendWeibo", p -> {
			@SuppressWarnings("unchecked")
			List<Object> sent = (List<Object>) state.computeIfAbsent("sent:" + p.get("receiveAccount") + ":"
					+ p.get("sendImei"), k -> new ArrayList<Object>());
			sent.add(p.get("fileDuration"));
			return "";
		});
		return server;
	}

	private static Object sendCode(Map<String, Object> state, String mobile) {
		state.put("code:" + mobile, String.valueOf(1000 + RANDOM.nextInt(9000)));
		return "";
	}

	private static void checkCode(Map<String, Object> state, String mobile, String code, String error) {
		if (code == null || !code.equals(state.get("code:" + mobile))) {
			throw new WemeServer.Fail(error, "验证码错误");
		}
	}

	/** Whether a key with this prefix holds the value (a bound phone, a bound device). */
	private static boolean has(Map<String, Object> state, String prefix, String value) {
		return state.keySet().stream().anyMatch(k -> k.startsWith(prefix) && state.get(k).equals(value));
	}

	static void bindPhone(Map<String, Object> state, String accountID, String mobile) {
		state.put("phone:" + accountID, mobile);
		profile(state, accountID).put("mobile", mobile);
		profile(state, accountID).put("phone", mobile);
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> profile(Map<String, Object> state, String accountID) {
		return (Map<String, Object>) state.computeIfAbsent("profile:" + accountID, k -> new LinkedHashMap<String, Object>());
	}

	/** The account ID saved for this mobile, or a new one (as ApiServices numbers them). */
	private static synchronized String account(Map<String, Object> state, String mobile) {
		Object id = state.get("account:" + mobile);
		if (id == null) {
			id = String.valueOf(10001 + state.keySet().stream().filter(k -> k.startsWith("account:")).count());
			state.put("account:" + mobile, id);
		}
		return (String) id;
	}
}
