/*
 * Tests the trip details screen. The intent carries a TravelInfo in a bundle under the keys the
 * trip list uses; the screen shows the trip's two grades, then loads the route for "route:T7" from
 * a started server and adds a map view to mapLayout. Points are expected newest first, so
 * details[0] is the later of the two seeded points.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.ui.weme.Weme1Support.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.WemeServer.map;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapView;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.TravelInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class TravelTrackDetailActivityTest {
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opened from a trip row as TravelInfoClickListener opens it: grades, then the route, newest point first. */
	@Test
	public void showsTheGradesAndDrawsTheRoute() throws Exception {
		server = Weme1Support.server();
		// Two points a minute apart; the second has the later startTime, so its latitude must come
		// first.
		server.state.put("route:T7", new ArrayList<Object>(Arrays.asList(
				map("startLatitude", "312000000", "startLongitude", "1214000000", "startTime", "1420070400"),
				map("startLatitude", "312100000", "startLongitude", "1214100000", "startTime", "1420070460"))));
		TravelInfo trip = new TravelInfo();
		trip.setTravelID("T7");
		trip.setTravelGrade("92");
		trip.setCityGrade("81");
		Bundle bundle = new Bundle();
		bundle.putSerializable("com.fenberex.app.weme.ui.weme.adapter.bundle.TravelInfo", trip);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelTrackDetailActivity.class)
				.putExtra("com.fenberex.app.weme.ui.weme.adapter.intent.TravelInfo", bundle);
		TravelTrackDetailActivity activity = Robolectric.buildActivity(TravelTrackDetailActivity.class, intent).setup().get();

		// The travel grade goes to tv_kilometre and the city grade to tv_city.
		assertEquals("92", text(activity, R.id.tv_kilometre));
		assertEquals("81", text(activity, R.id.tv_city));
		LinearLayout mapLayout = (LinearLayout) activity.findViewById(R.id.mapLayout);
		// The map view is added only after the route arrives, so the test waits for exactly one
		// child.
		waitFor(() -> mapLayout.getChildCount() == 1);
		assertTrue(mapLayout.getChildAt(0) instanceof MapView);
		assertEquals("312100000", activity.details.get(0).getStartLatitude());
	}
}
