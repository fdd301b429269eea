/*
 * Checks what the App's onCreate leaves in place: the singleton instance, weme.db at the
 * configured schema version, device-info headers on requests, and GPS info fed by location
 * updates. Robolectric creates the App from the manifest before each test, so no test calls
 * onCreate itself.
 */
package com.fenberex.app.weme.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.fenberex.app.weme.constants.AppDefaults;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.http.HttpClientManager;
import com.welberix.app.dc.http.RequestParams;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process start: the manifest's App runs onCreate before each test. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void onCreateSetsUpInstanceDatabaseAndDeviceInfo() throws Exception {
		App app = (App) RuntimeEnvironment.getApplication();
		assertSame(app, App.getInstance());

		// The file exists only once onCreate has created the database. Opening it read-only reads
		// its stored version without changing the file.
		File db = app.getDatabasePath("weme.db");
		assertTrue(db.exists());
		SQLiteDatabase sqlite = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(AppDefaults.database_version, sqlite.getVersion());
		sqlite.close();

		// Every request carries the device info that onCreate handed to HttpClientManager.
		final AtomicReference<Headers> received = new AtomicReference<Headers>();
		// Port 0 lets the system choose a free port. The handler records each request's headers
		// and answers with an ERRORCODE of 0.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received.set(exchange.getRequestHeaders());
			byte[] body = "{\"ERRORCODE\":\"0\"}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// The test relies on the request reaching the address in this property rather than the
		// URL's own host. The property is cleared in finally so later tests do not see it.
		System.setProperty("weme.server", "http://127.0.0.1:" + server.getAddress().getPort());
		try {
			HttpClientManager.getInstance(app).sendRequest("http://service.example/WeMe/ping",
					new RequestParams(), new HttpCallback());
			// The reply may arrive on another thread, so this polls for up to 10 s. If nothing
			// arrives, headers stays null and the assertions below throw.
			long end = System.currentTimeMillis() + 10000;
			while (received.get() == null && System.currentTimeMillis() < end) {
				Thread.sleep(20);
			}
		} finally {
			System.clearProperty("weme.server");
			server.stop(0);
		}
		Headers headers = received.get();
		assertEquals("Android", headers.getFirst("sys"));
		assertEquals("weme", headers.getFirst("app"));
		assertEquals("1.0", headers.getFirst("appversion"));
	}

	@Test
	public void locationUpdatesFillGpsInfo() {
		App app = App.getInstance();
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.2);
		fix.setLongitude(121.4);
		// simulateLocation hands the fix to listeners registered with the LocationManager. Idling
		// the main looper runs their callbacks before the coordinates are compared to within 1e-9.
		shadowOf(manager).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(31.2, app.getGpsInfo().getLat(), 1e-9);
		assertEquals(121.4, app.getGpsInfo().getLon(), 1e-9);
	}
}
