/*
 * Runs the app's HTTP layer against a local WemeServer that has one service, echo, which answers
 * with its name parameter. Recorder logs each listener hook and whether it ran on the main looper.
 * The tests check the hook order on success and failure, the sign parameter sent with each
 * request, and how the weme.server property rewrites request URLs.
 */
package com.welberix.app.dc.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The echo handler returns the name parameter, which comes back as RESULT in the JSON body.
	 */
	private final WemeServer server = new WemeServer().on("echo", p -> p.get("name"));

	/** Records the hooks in order, and whether each ran on the main looper. */
	static class Recorder extends DCStringHttpResponseListener {
		final List<String> events = new ArrayList<>();
		boolean onMainLooper = true;
		int statusCode;
		String content;

		void record(String event) {
			// The &= keeps a single false, so one hook off the main looper fails the whole check.
			onMainLooper &= Looper.myLooper() == Looper.getMainLooper();
			events.add(event);
		}

		@Override
		public void onStart() {
			record("start");
		}

		@Override
		public void onSuccess(int statusCode, String content) {
			this.statusCode = statusCode;
			this.content = content;
			record("success");
		}

		@Override
		public void onFailure(int statusCode, String message, Throwable error) {
			this.statusCode = statusCode;
			record("failure");
		}

		@Override
		public void onFinish() {
			record("finish");
		}

		/**
		 * Idles the main looper every 10 ms until finish is recorded or 20 s pass. It does not
		 * fail on a timeout, so callers must check events themselves.
		 */
		Recorder await() throws InterruptedException {
			long end = System.currentTimeMillis() + 20000;
			while (!events.contains("finish") && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			return this;
		}
	}

	/**
	 * Starts the server before each test and stops it after, so each test instance works with a
	 * listening server of its own.
	 */
	@Before
	public void setUp() throws Exception {
		server.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void requestsReachTheServerSignedAndAnswerOnTheMainLooper() throws Exception {
		Recorder api = new Recorder();
		ApiClient.request(context, "http://service.example/WeMe/echo", new String[] { "name", "accountID" },
				new String[] { "小明", "42" }, api);
		api.await();
		assertEquals(Arrays.asList("start", "success", "finish"), api.events);
		assertTrue(api.onMainLooper);
		assertEquals("{\"ERRORCODE\":\"0\",\"RESULT\":\"小明\"}", api.content);
		// server.last gives the parameters of the latest echo call.
		Map<String, String> sent = server.last("echo");
		assertEquals("42", sent.get("accountID"));
		// The expected sign is the upper-case MD5 hex of the string shown. The secret goes into
		// the sign only and is never sent as a parameter.
		assertEquals(DigestUtils.md5Hex("accountID42appKeyname小明secret").toUpperCase(), sent.get("sign"));
		assertFalse(sent.containsKey("secret"));

		Recorder old = new Recorder();
		// The older DCRequestMethod path is expected to sign the same way, without accountID
		// because none is passed.
		DCRequestMethod.doPost(context, "http://api.channel.example/WeMe/echo", new String[] { "name" },
				new String[] { "频道" }, old);
		old.await();
		assertEquals(Arrays.asList("start", "success", "finish"), old.events);
		assertEquals("{\"ERRORCODE\":\"0\",\"RESULT\":\"频道\"}", old.content);
		assertEquals(DigestUtils.md5Hex("appKeyname频道secret").toUpperCase(), server.last("echo").get("sign"));
	}

	@Test
	public void unknownServiceAndUnreachableServerEndInOnFailure() throws Exception {
		Recorder missing = new Recorder();
		// nothing is not a registered service, so the server answers 404, and that status reaches
		// onFailure.
		ApiClient.request(context, "http://service.example/WeMe/nothing", new String[0], new String[0], missing);
		assertEquals(Arrays.asList("start", "failure", "finish"), missing.await().events);
		assertEquals(404, missing.statusCode);

		int closedPort;
		// Binding port 0 takes a free port. Closing the socket at the end of the try leaves a port
		// that refuses connections.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		// Points the HTTP layer at the closed port through the JVM-wide weme.server property.
		System.setProperty("weme.server", "http://127.0.0.1:" + closedPort);
		Recorder unreachable = new Recorder();
		ApiClient.request(context, "http://service.example/WeMe/echo", new String[0], new String[0], unreachable);
		assertEquals(Arrays.asList("start", "failure", "finish"), unreachable.await().events);
		// Even a failed connection is expected to report on the main looper.
		assertTrue(unreachable.onMainLooper);
	}

	@Test
	public void settingReplacesSchemeHostAndPortAndUnsetLeavesTheUrl() {
		// The scheme, host and port are replaced while the path and query stay. The setting's
		// trailing slash does not double the slash before the path.
		System.setProperty("weme.server", "http://127.0.0.1:40123/");
		assertEquals("http://127.0.0.1:40123/WeMe/v2/fetch?x=1",
				RequestExecutor.serverUrl("https://api.channel.example:8080/WeMe/v2/fetch?x=1"));
		// With the property cleared, serverUrl returns the URL unchanged.
		System.clearProperty("weme.server");
		assertEquals("http://service.example/WeMe/echo", RequestExecutor.serverUrl("http://service.example/WeMe/echo"));
	}
}
