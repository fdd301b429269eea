/*
 * Tests the trip list grouped by day. A started server serves trips under "travels:10001"; the
 * screen shows them in day groups, newest day first, caches the first page in TravelDao, adds a
 * page on pull-up, and starts the details screen from a tapped trip with its TravelInfo in a
 * bundle. The second test fills only the cache and checks the groups straight after setup, without
 * waiting.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.content.Intent;
import android.widget.FrameLayout;

import com.fenberex.app.weme.dao.weme.TravelDao;
import com.fenberex.app.weme.domain.weme.TravelInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class TravelTrackActivityTest {
	private WemeServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/** Trips come grouped by day, newest first; pulling up adds the next page; a trip opens its details. */
	@Test
	public void groupsTheTripsByDay() throws Exception {
		server = Weme1Support.server();
		Weme1Support.login("10001", "860000000000001");
		List<Object> trips = new ArrayList<Object>();
		// noon (UTC) of 3, 2 and 1 January 2015: 4 trips, 6 trips, 2 trips
		long[] days = { 1420286400L, 1420200000L, 1420113600L };
		// Within each day, trips start one minute apart going back, so each day's trips come
		// newest first.
		int[] counts = { 4, 6, 2 };
		for (int day = 0; day < 3; day++) {
			for (int i = 0; i < counts[day]; i++) {
				// travelID is "T" plus the list size, so IDs run in order: T0 to T3 on the first
				// day, T4 to T9 on the second, T10 and T11 on the third.
				trips.add(map("travelID", "T" + trips.size(), "startTime", String.valueOf(days[day] - i * 60),
						"actualMileage", "2500", "totalTime", "600"));
			}
		}
		server.state.put("travels:10001", trips);
		TravelTrackActivity activity = Robolectric.buildActivity(TravelTrackActivity.class).setup().get();

		// The first page holds ten trips, 4 plus 6, so only two day groups show until the pull-up.
		waitFor(() -> activity.adapter.getGroupCount() == 2);
		assertEquals("2015-01-03", activity.adapter.getGroup(0));
		assertEquals(4, activity.adapter.getChildrenCount(0));
		assertEquals(6, activity.adapter.getChildrenCount(1));
		TravelDao dao = new TravelDao(activity);
		// The cache is written asynchronously, so the test waits for the ten trips of page one.
		waitFor(() -> dao.getTravels("10001").size() == 10);

		activity.onPullUpToRefresh(activity.refreshList);
		waitFor(() -> activity.adapter.getGroupCount() == 3);
		// Page two brings the last two trips, which form a third group.
		assertEquals("2", server.last("getRouteList").get("startPage"));
		assertEquals(2, activity.adapter.getChildrenCount(2));

		// Child 0 of group 1 is the first trip of the second day, T4; its row is built with a
		// fresh FrameLayout parent and clicked.
		activity.adapter.getChildView(1, 0, false, null, new FrameLayout(activity)).performClick();
		Intent details = shadowOf(activity).getNextStartedActivity();
		// The bundle key and extra key are the ones TravelTrackDetailActivityTest uses to open the
		// details screen.
		TravelInfo trip = (TravelInfo) details.getBundleExtra("com.fenberex.app.weme.ui.weme.adapter.intent.TravelInfo")
				.getSerializable("com.fenberex.app.weme.ui.weme.adapter.bundle.TravelInfo");
		assertEquals("T4", trip.getTravelID());
	}

	@Test
	public void aStoredTripWithoutAStartTimeGetsItsOwnDay() throws Exception {
		server = Weme1Support.server();
		Weme1Support.login("10001", "860000000000001");
		List<TravelInfo> stored = new ArrayList<TravelInfo>();
		// One trip with a start time and one with an empty one; the empty one must form a group of
		// its own after the dated group.
		for (String startTime : new String[] { "1420286400", "" }) {
			TravelInfo trip = new TravelInfo();
			trip.setTravelID("T" + stored.size());
			trip.setStartTime(startTime);
			trip.setTotalTime("600");
			stored.add(trip);
		}
		// Saved straight to the cache, so the screen shows these trips without a server answer.
		new TravelDao(RuntimeEnvironment.getApplication()).saveTravels(stored, "10001");

		TravelTrackActivity activity = Robolectric.buildActivity(TravelTrackActivity.class).setup().get();
		assertEquals(2, activity.adapter.getGroupCount());
		assertEquals("2015-01-03", activity.adapter.getGroup(0));
		assertEquals(1, activity.adapter.getChildrenCount(1));
	}
}
