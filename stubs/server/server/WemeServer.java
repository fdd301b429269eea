package server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Stand-in for the WeMe backend, which can't be had: a small HTTP server on 127.0.0.1 (a free port).
 * It reads the form parameters of each request (urlencoded POST body and query, UTF-8), picks the
 * service by the last path segment and answers {"ERRORCODE":"0","RESULT":...} with the RESULT that
 * the service registered under that name computes from the parameters and the saved state.
 * A service answers an error code by throwing Fail; a service that is not registered answers 404.
 * An uploaded file is kept and served by GET at /files/N/NAME under the base URL; the service gets that
 * address as the part's value.
 */
public class WemeServer {
	/** Thrown by a service to answer {"ERRORCODE":code,"RESULT":message}. */
	public static class Fail extends RuntimeException {
		final String code;

		public Fail(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	private final Map<String, Function<Map<String, String>, Object>> services = new ConcurrentHashMap<>();
	private final Map<String, Map<String, String>> lastParams = new ConcurrentHashMap<>();
	/** What the services save, for the ones that read it back. */
	public final Map<String, Object> state = new ConcurrentHashMap<>();
	/** The bytes of the uploaded files, by the path they are served at. */
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private final java.util.concurrent.atomic.AtomicInteger uploads = new java.util.concurrent.atomic.AtomicInteger();
	private HttpServer http;
	private String url;

	/** Registers the service with this name (the URL's last path segment). */
	public WemeServer on(String service, Function<Map<String, String>, Object> handler) {
		services.put(service, handler);
		return this;
	}

	/** The parameters of the last request to this service, or null. */
	public Map<String, String> last(String service) {
		return lastParams.get(service);
	}

	/** Starts on a free port and points the app at it (system property weme.server); returns the base URL. */
	public String start() throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.start();
		url = "http://127.0.0.1:" + http.getAddress().getPort();
		System.setProperty("weme.server", url);
		return url;
	}

	public void stop() {
		System.clearProperty("weme.server");
		if (http != null) {
			http.stop(0);
		}
	}

	/** A map of these keys and values, in order; a null value is left out. */
	public static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			if (keysAndValues[i + 1] != null) {
				map.put((String) keysAndValues[i], keysAndValues[i + 1]);
			}
		}
		return map;
	}

	/** The list saved in the state under this key, made empty on first use. */
	@SuppressWarnings("unchecked")
	public static synchronized List<Map<String, Object>> list(Map<String, Object> state, String key) {
		return (List<Map<String, Object>>) state.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
	}

	/** Page startPage (from 1, default 1) of pageCount items (default 10). */
	static List<Map<String, Object>> page(List<Map<String, Object>> items, Map<String, String> p) {
		int start = empty(p.get("startPage")) ? 1 : Integer.parseInt(p.get("startPage"));
		int count = empty(p.get("pageCount")) ? 10 : Integer.parseInt(p.get("pageCount"));
		int from = Math.min(items.size(), (start - 1) * count);
		return new ArrayList<Map<String, Object>>(items.subList(from, Math.min(items.size(), from + count)));
	}

	static boolean empty(String s) {
		return s == null || s.isEmpty() || "null".equals(s);
	}

	private void handle(HttpExchange exchange) throws java.io.IOException {
		String path = exchange.getRequestURI().getPath();
		String service = path.substring(path.lastIndexOf('/') + 1);
		byte[] file = files.get(path);
		if (file != null && "GET".equals(exchange.getRequestMethod())) {
			exchange.sendResponseHeaders(200, file.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(file);
			}
			return;
		}
		Map<String, String> params = new LinkedHashMap<>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			parseMultipart(read(exchange.getRequestBody(), "ISO-8859-1"), type.substring(type.indexOf("boundary=") + 9).split(";")[0], params);
		} else {
			parse(read(exchange.getRequestBody(), "UTF-8"), params);
		}
		lastParams.put(service, params);
		Function<Map<String, String>, Object> handler = services.get(service);
		int status = 200;
		String body;
		if (handler == null) {
			status = 404;
			body = "no service " + service;
		} else {
			Map<String, Object> answer = new LinkedHashMap<>();
			try {
				Object result = handler.apply(params);
				answer.put("ERRORCODE", "0");
				answer.put("RESULT", result == null ? "" : result);
			} catch (Fail fail) {
				answer.put("ERRORCODE", fail.code);
				answer.put("RESULT", fail.getMessage());
			}
			body = JSON.toJSONString(answer);
		}
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static void parse(String form, Map<String, String> params) throws java.io.IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	/** A multipart body (read as ISO-8859-1): text parts by name, file parts kept and given as the address they are served at. */
	private void parseMultipart(String body, String boundary, Map<String, String> params) throws java.io.IOException {
		for (String part : body.split(java.util.regex.Pattern.quote("--" + boundary))) {
			int headEnd = part.indexOf("\r\n\r\n");
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
			if (headEnd < 0 || !name.find()) {
				continue;
			}
			java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headEnd));
			String value = part.substring(headEnd + 4, part.length() - 2);
			if (file.find()) {
				String served = "/files/" + uploads.incrementAndGet() + "/" + file.group(1);
				files.put(served, value.getBytes("ISO-8859-1"));
				params.put(name.group(1), url + served);
			} else {
				params.put(name.group(1), new String(value.getBytes("ISO-8859-1"), "UTF-8"));
			}
		}
	}

	private static String read(InputStream in, String charset) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString(charset);
	}
}
