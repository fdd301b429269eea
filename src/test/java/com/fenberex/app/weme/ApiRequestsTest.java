/*
 * Robolectric tests that send one request through each API class to a local WemeServer registered
 * with ApiServices, wait for the asynchronous answer, check the form fields and signature the
 * server saw, and feed the answer to the matching parser. send drives each exchange; the server
 * starts before and stops after every test, and its state map can seed data before a request.
 * Calls within one test share that server, so a later request sees what an earlier one stored.
 */
package com.fenberex.app.weme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.more.MoreApi;
import com.fenberex.app.weme.net.account.AccountBusiness;
import com.fenberex.app.weme.net.account.WemeAccountApi;
import com.fenberex.app.weme.net.more.MoreRequestMethod;
import com.fenberex.app.weme.net.rank.RankRequestMethod;
import com.fenberex.app.weme.net.weme.WemeRequesMethod;
import com.fenberex.app.weme.rank.RankApi;
import com.fenberex.app.weme.ui.login.api.ConnectApi;
import com.fenberex.app.weme.ui.login.api.CreateAccountApi;
import com.fenberex.app.weme.ui.login.net.RequestMethod;
import com.fenberex.app.weme.ui.login.utils.LoginJsonPuserUtil;
import com.fenberex.app.weme.ui.weme.parse.WemeJsonParse;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.welberix.app.dc.http.DCStringHttpResponseListener;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServices;
import server.WemeServer;

/** One request of each API class through the server stand-in, and the parsers of its answer. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * JUnit builds a fresh instance, and so a fresh server, for every test method.
	 */
	private final WemeServer server = ApiServices.register(new WemeServer());

	/** Serves both the HttpCallback and the DCStringHttpResponseListener APIs. */
	static class Answer extends DCStringHttpResponseListener {
		/**
		 * Holds the body of the successful answer; stays null if none came.
		 */
		String content;
		/**
		 * Set by onFinish and polled by send to know the exchange is over.
		 */
		boolean finished;

		@Override
		public void onSuccess(int statusCode, String content) {
			this.content = content;
		}

		@Override
		public void onFinish() {
			finished = true;
		}
	}

	@Before
	public void setUp() throws Exception {
		server.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Sends the request, waits for its answer on the main looper and checks the form parameters
	 * that the server got (name, value, ...) and the signature over all of them.
	 */
	private String send(String service, Consumer<Answer> request, String... params) throws Exception {
		Answer answer = new Answer();
		request.accept(answer);
		// Waits up to 20 seconds; past that the checks run on whatever the server recorded.
		long end = System.currentTimeMillis() + 20000;
		while (!answer.finished && System.currentTimeMillis() < end) {
			// Runs callbacks posted to the main looper so an answer delivered there can arrive;
			// the sleep gives worker threads time.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		Map<String, String> sent = server.last(service);
		// params are name/value pairs read two at a time; each name doubles as the failure
		// message.
		for (int i = 0; i < params.length; i += 2) {
			assertEquals(params[i], params[i + 1], sent.get(params[i]));
		}
		// TreeMap sorts the keys, so the signed text follows key order whatever order the form
		// used.
		TreeMap<String, String> signed = new TreeMap<String, String>(sent);
		signed.remove("sign");
		// The signature leaves out its own field and also covers a secret entry.
		signed.put("secret", "");
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> param : signed.entrySet()) {
			// Key then value with no separators: with only accountID=42 and imei=1 the text is
			// accountID42imei1, then the secret entry.
			text.append(param.getKey()).append(param.getValue());
		}
		// The upper-case hex MD5 of that text must equal the sign field that was sent.
		assertEquals(DigestUtils.md5Hex(text.toString()).toUpperCase(), sent.get("sign"));
		return answer.content;
	}

	@Test
	public void accountApiBindsAnImeiAndReadsItBack() throws Exception {
		send("bindImei", a -> AccountApi.bindImei(context, "860000000000001", "42", a),
				"imei", "860000000000001", "accountID", "42");
		// Reading back through getImeiPhone shows the bind was stored.
		String content = send("getImeiPhone", a -> AccountApi.getImeiPhone(context, "42", a), "accountID", "42");
		assertEquals("860000000000001", ResponseParser.parseUserInfo(content).imei);
	}

	@Test
	public void accountBusinessQueriesTheContract() throws Exception {
		String content = send("queryContractInfo", a -> AccountBusiness.queryContractInfo(context, "42", a),
				"accountID", "42");
		assertEquals("42", ResponseParser.parseContractInfo(content).accountID);
	}

	@Test
	public void wemeAccountApiBindsTheDevice() throws Exception {
		send("bindAccountWelberix", a -> WemeAccountApi.bindAccountWelberix(context, "860000000000002", "43", a),
				"imei", "860000000000002", "accountID", "43");
		// A bind through WemeAccountApi is visible to AccountApi on the same server; no fields are
		// checked here.
		String content = send("getImeiPhone", a -> AccountApi.getImeiPhone(context, "43", a));
		assertEquals("860000000000002", ResponseParser.parseUserInfo(content).imei);
	}

	@Test
	public void connectApiAppliesForALinkAndSeesItConnected() throws Exception {
		// isConnect answers false before applyConnScan and true after it, for the same phone and
		// IMEI.
		assertEquals("false", LoginJsonPuserUtil.isConnect(send("isConnect",
				a -> ConnectApi.isConnect(context, "13800000000", "860000000000003", a))));
		send("applyConnScan", a -> ConnectApi.applyConnScan(context, "13800000000", "860000000000003", a),
				"receiveAccount", "13800000000", "phoneImei", "860000000000003");
		assertEquals("true", LoginJsonPuserUtil.isConnect(send("isConnect",
				a -> ConnectApi.isConnect(context, "13800000000", "860000000000003", a))));
	}

	@Test
	public void createAccountApiGivesTheWeChatAccount() throws Exception {
		String content = send("createAccountId", a -> CreateAccountApi.createAccountId(context, "union1", "5", "小明", a),
				"unionId", "union1", "accountType", "5", "nickName", "小明");
		// Error code 0 marks success; the nickname comes back unchanged and an account ID is
		// assigned.
		assertEquals(0, ErrorCodeUtils.parseErrorCode(content));
		assertEquals("小明", LoginJsonPuserUtil.getWxLoginInfo(content).getNickname());
		assertNotNull(LoginJsonPuserUtil.getWxLoginInfo(content).getAccountID());
	}

	@Test
	public void requestMethodCreatesAnAccount() throws Exception {
		String content = send("addCustomAccount",
				a -> RequestMethod.addCustomAccount(context, "13900000000", "小红", "secret1", "1234", a),
				"mobile", "13900000000", "nickName", "小红", "password", "secret1", "verificationCode", "1234");
		assertNotNull(LoginJsonPuserUtil.getAccuntID(content));
	}

	@Test
	public void rankApiClaimsAReward() throws Exception {
		String content = send("claimMobileReward", a -> RankApi.claimMobileReward(context, "42", "r7", a),
				"accountID", "42", "rewardID", "r7");
		assertEquals(0, ErrorCodeUtils.parseErrorCode(content));
	}

	@Test
	public void rankRequestMethodClaimsAReward() throws Exception {
		String content = send("getmobileRewardRochelle",
				a -> RankRequestMethod.getmobileRewardRochelle(context, "42", "r8", a), "accountID", "42", "rewardID", "r8");
		// This class reads the error code with ErrorCodeUtil rather than ErrorCodeUtils.
		assertEquals(0, ErrorCodeUtil.getIntErrorCode(content));
	}

	@Test
	public void moreApiLoadsAndParsesTheAppList() throws Exception {
		// Seeds one app into the server's state before the request.
		server.state.put("appList", Collections.singletonList(Collections.singletonMap("appName", "地图")));
		String content = send("loadAppList", a -> MoreApi.loadAppList(context, "", "116.3", "39.9", a),
				"accountID", "", "longitude", "116.3", "latitude", "39.9");
		assertEquals("地图", MoreApi.parseAppList(content).get(0).appName);
		// No ads were seeded, so the ad list parses to an empty list, not null.
		assertEquals(0, MoreApi.parseAdList(content).size());
	}

	@Test
	public void moreRequestMethodLoadsTheAppList() throws Exception {
		server.state.put("appList", Collections.singletonList(Collections.singletonMap("appName", "导航")));
		String content = send("getOtherApp", a -> MoreRequestMethod.getOtherApp(context, "42", "116.3", "39.9", a),
				"accountID", "42", "longitude", "116.3", "latitude", "39.9");
		assertEquals("导航", MoreRequestMethod.getDetail(content).appList.get(0).appName);
	}

	@Test
	public void wemeRequesMethodReadsTheUserInfo() throws Exception {
		String content = send("getUserInfo", a -> WemeRequesMethod.getUserInfo(context, "42", a), "accountID", "42");
		assertEquals("42", WemeJsonParse.getMyDetailInfo(content).accountID);
	}

	@Test
	public void appParsersGiveNullForAnErrorAnswer() {
		// An answer carrying an ERRORCODE and no data; each parser returns null for it, with no
		// server call.
		String error = "{\"ERRORCODE\":\"1022\",\"RESULT\":\"暂无数据\"}";
		assertNull(MoreApi.parseAppList(error));
		assertNull(MoreApi.parseAdInfo(error));
		assertNull(MoreRequestMethod.getDetail(error));
	}
}
