/*
 * Drives the ad screen shown after login against the fake server set up by AppScreenTest. The
 * server's "adCountDown" entry sets the countdown seconds and the link. The tests advance the main
 * looper's clock in whole seconds to step the count. They check that home is started when the
 * count ends or when skip is tapped, and that no second start follows. This includes a skip tap
 * made before the server has replied. A final test checks that tapping an ad with no link starts
 * nothing.
 */
package com.fenberex.app.weme.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.WemeServer.map;

import android.os.Looper;
import android.widget.TextView;

import com.fenberex.app.weme.AppScreenTest;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.ads.AdsInfoDao;
import com.fenberex.app.weme.ui.home.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The ad after login: the server's ad counts down, then home opens; skip opens it at once. */
public class AdvertiseActivityTest extends AppScreenTest {

	@Test
	public void adCountsDownThenOpensHome() throws Exception {
		Map<String, Object> ad = new LinkedHashMap<String, Object>();
		ad.put("seconds", "2");
		ad.put("url", "http://ads.example/1");
		server.state.put("adCountDown", ad);
		AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
		TextView count = activity.findViewById(R.id.tv_text);
		// Waits until the server's ad has arrived and the screen shows the starting count "2".
		waitFor(() -> "2".equals(count.getText().toString()));
		// The ad's link is also stored locally through AdsInfoDao, not only shown.
		assertEquals("http://ads.example/1", new AdsInfoDao(activity).getAdsInfo().url);

		// idleFor advances the main looper's clock by one second and runs the tick that turns the
		// count from 2 to 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("1", count.getText().toString());
		// The second tick reaches zero, which starts home and finishes the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void skipOpensHomeAtOnce() throws Exception {
		AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
		activity.findViewById(R.id.rl_skip).performClick();
		assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void skippingDuringTheCountdownOpensHomeOnlyOnce() throws Exception {
		server.state.put("adCountDown", countdownAd("2"));
		AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
		TextView count = activity.findViewById(R.id.tv_text);
		waitFor(() -> "2".equals(count.getText().toString()));

		activity.findViewById(R.id.rl_skip).performClick();
		assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		// After the skip, 3 seconds more than cover the rest of the 2-second countdown. A null
		// next activity shows the timer did not open home a second time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void skippingBeforeTheAdArrivesOpensHomeOnlyOnce() throws Exception {
		CountDownLatch skipped = new CountDownLatch(1);
		// Holds back the loadAppList reply until the skip tap releases the latch, or for at most 5
		// seconds. This forces the ad to arrive after home has already been opened.
		server.on("loadAppList", p -> {
			try {
				skipped.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			// The late reply carries empty app and ad lists plus a 1-second countdown.
			return map("appList", new ArrayList<Object>(), "ad", new ArrayList<Object>(), "adCountDown", countdownAd("1"));
		});
		AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();

		activity.findViewById(R.id.rl_skip).performClick();
		skipped.countDown();
		assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		// Waits until the late ad has been stored, so the countdown it could start has begun
		// before the clock is advanced.
		waitFor(() -> new AdsInfoDao(activity).getAdsInfo() != null);
		// Two seconds exceed the 1-second countdown, so any second start of home would be recorded
		// by now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void tappingAnAdWithoutALinkOpensNothing() throws Exception {
		AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
		// The first screen uses the server's default ad; the second uses an entry that has seconds
		// but no url. In each case the tap waits for adInfo to be loaded.
		waitFor(() -> activity.adInfo != null);
		activity.findViewById(R.id.ad_image).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		server.state.put("adCountDown", map("seconds", "2"));
		AdvertiseActivity withoutLink = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
		waitFor(() -> withoutLink.adInfo != null);
		withoutLink.findViewById(R.id.ad_image).performClick();
		assertNull(shadowOf(withoutLink).getNextStartedActivity());
	}

	/**
	 * Builds a countdown entry with the given seconds and a fixed link, shared by the two skip
	 * tests.
	 */
	private static Map<String, Object> countdownAd(String seconds) {
		Map<String, Object> ad = new LinkedHashMap<String, Object>();
		ad.put("seconds", seconds);
		ad.put("url", "http://ads.example/1");
		return ad;
	}
}
