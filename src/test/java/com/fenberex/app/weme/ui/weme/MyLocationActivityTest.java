/*
 * Logs account 10001 in, optionally seeds its last position on the test server, and opens
 * MyLocationActivity. One test checks the shown speed and direction, turns following on, replaces
 * the position and advances the main looper 10 seconds so the next poll fetches it. It then opens
 * the panorama at the newer point. The other test checks the zeros shown when no position is
 * stored.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.AppScreenTest.withText;
import static com.fenberex.app.weme.ui.weme.Weme1Support.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.content.Intent;
import android.os.Looper;

import com.fenberex.app.weme.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class MyLocationActivityTest {
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * A null location leaves the key unset, so the server has no fix for the account.
	 */
	private MyLocationActivity open(Object location) throws Exception {
		server = Weme1Support.server();
		Weme1Support.login("10001", "860000000000001");
		if (location != null) {
			server.state.put("location:10001", location);
		}
		return Robolectric.buildActivity(MyLocationActivity.class).setup().get();
	}

	/** The device's last fix is shown; following polls it every 10 s; the panorama opens at the point. */
	@Test
	public void showsAndFollowsTheDevice() throws Exception {
		MyLocationActivity activity = open(map("longitude", "121.4", "latitude", "31.2", "speed", "60",
				"altitude", "12", "direction", "90", "GPSTime", 1420070400L));
		waitFor(() -> "车速：60km/h".equals(text(activity, R.id.tv_speed)));
		assertEquals("方向角：90", text(activity, R.id.tv_direction));

		withText(activity.getWindow().getDecorView(), "追随").performClick();
		// The new fix is stored before the clock moves, so the poll after 10 s reads it; speed 70
		// shows it arrived.
		server.state.put("location:10001", map("longitude", "121.5", "latitude", "31.2", "speed", "70"));
		// Runs the main-looper tasks due within 10 seconds, which fires the follow poll.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		waitFor(() -> "车速：70km/h".equals(text(activity, R.id.tv_speed)));

		activity.findViewById(R.id.iv_full_screen).performClick();
		Intent panorama = shadowOf(activity).getNextStartedActivity();
		assertEquals(FullViewMapActivity.class.getName(), panorama.getComponent().getClassName());
		// The panorama gets the latest fix's longitude, 121.5, not the first one's 121.4.
		assertEquals("121.5", panorama.getStringExtra("Longitude"));
	}

	/** A device that has reported no position shows zeros. */
	@Test
	public void showsZerosWithoutAFix() throws Exception {
		MyLocationActivity activity = open(null);
		// Without a fix, the speed reads "车速：0" with no unit.
		waitFor(() -> "车速：0".equals(text(activity, R.id.tv_speed)));
	}
}
