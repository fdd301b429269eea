/*
 * A Robolectric test of the footprint screen over three trips seeded for account 10001. The
 * summary and grade come straight from the intent extras. After the trips load, the test checks
 * the city list, the city map url, the km totals in the calendar cells and the trip groups. It
 * also checks that the trips are stored in TravelDao, then opens the share popup and the travel
 * track screen.
 */
package com.fenberex.app.weme.ui.rank;

import static com.fenberex.app.weme.AppScreenTest.waitFor;
import static com.fenberex.app.weme.ui.rank.RankingsTest.text;
import static com.fenberex.app.weme.AppScreenTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.dao.weme.TravelDao;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.ui.weme.TravelTrackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServices;
import server.RankServices;
import server.WemeServer;

/** The footprint screen: summary, visited cities, the maps, km per day, trips, share, travel track. */
@RunWith(RobolectricTestRunner.class)
public class ZuJiActivityTest {
	/**
	 * API and rank services; the trip list is served from state under "travels:<accountID>".
	 */
	private final WemeServer server = RankServices.register(ApiServices.register(new WemeServer()));

	@After
	public void tearDown() {
		server.stop();
		// Removes the image the share step may write to a relative sdcard folder, then the folder,
		// which is deleted only if it is empty.
		new File("sdcard/zuji.png").delete();
		new File("sdcard").delete();
	}

	@Test
	public void showsTheFootprintOfMyTrips() throws Exception {
		UserInfo user = new UserInfo();
		user.accountID = "10001";
		user.login = "login";
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
		// The first day of the current month at 08:00 local time, in seconds, so all trips fall on
		// days 1 and 2 of the month shown.
		Calendar day = Calendar.getInstance();
		day.set(Calendar.DAY_OF_MONTH, 1);
		day.set(Calendar.HOUR_OF_DAY, 8);
		long first = day.getTimeInMillis() / 1000;
		List<Object> trips = new ArrayList<Object>();
		// Trips 1 and 2 fall on day 1 (08:00 and 16:00) with 100 + 50 = 150 km, trip 3 on day 2
		// with 30 km. Their end city codes, in trip order, make the map url parameter.
		trips.add(trip("1", first, "深圳", "广州", "440100", 100));
		trips.add(trip("2", first + 3600 * 8, "广州", "深圳", "440300", 50));
		trips.add(trip("3", first + 3600 * 24, "深圳", "东莞", "441900", 30));
		server.state.put("travels:10001", trips);
		server.start();

		// The summary text is shown as given; the screen does not rebuild it from the trips.
		Intent intent = new Intent().putExtra("zuji", "3个城市 2个热点 3轨迹 2天 180公里 ").putExtra("grade", "LV.2 老司机");
		ZuJiActivity activity = Robolectric.buildActivity(ZuJiActivity.class, intent).setup().get();
		assertEquals("3个城市 2个热点 3轨迹 2天 180公里 ", text(activity, R.id.rank_detail_hot_summary_textview));
		assertEquals("LV.2 老司机", text(activity, R.id.rank_detail_grade_textview));
		// Waits for three cities, at least one trip group, and the day 1 cell "1\n150.0km".
		waitFor(() -> activity.cityAdapter.getCount() == 3 && activity.travelAdapter.getGroupCount() > 0
				&& cellWith(activity.calendar, "1\n150.0km"));
		assertEquals("http://data.example/showData/city.html?param=440100,440300,441900",
				shadowOf(activity.cityWebView).getLastLoadedUrl());
		assertTrue(cellWith(activity.calendar, "2\n30.0km"));
		// Counts trips across all groups, so the check holds however the adapter groups them.
		int trips2 = 0;
		for (int g = 0; g < activity.travelAdapter.getGroupCount(); g++) {
			trips2 += activity.travelAdapter.getChildrenCount(g);
		}
		assertEquals(3, trips2);
		// Storing the trips finishes after the screen shows them, so the DAO count is awaited too.
		waitFor(() -> new TravelDao(activity).getTravels("10001").size() == 3);

		// The button is found by its "分享" text; the share step opens a popup window.
		withText(activity.getWindow().getDecorView(), "分享").performClick();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		activity.findViewById(R.id.rank_detail_travel_track_button).performClick();
		assertEquals(TravelTrackActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Each trip ends 1800 s after it starts and has fixed end coordinates. sumMileage is in km and
	 * actualMileage is km × 1000; all values are sent as strings.
	 */
	private static Map<String, Object> trip(String id, long start, String from, String to, String toCode, int km) {
		return map("travelID", id, "startTime", String.valueOf(start), "endTime", String.valueOf(start + 1800),
				"startCityName", from, "endCityName", to, "endCityCode", toCode, "sumMileage", String.valueOf(km),
				"actualMileage", String.valueOf(km * 1000), "totalTime", "1800", "endLongitude", "113.9", "endLatitude", "22.5");
	}

	/**
	 * Searches the view tree depth-first and returns true at the first TextView whose text equals
	 * the given string, or false if none does.
	 */
	private static boolean cellWith(View view, String text) {
		if (view instanceof TextView) {
			return text.equals(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (cellWith(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
