package com.fenberex.app.weme.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fenberex.app.weme.AppScreenTest;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.dao.ads.AdsInfoDao;
import com.fenberex.app.weme.ui.home.HomeActivity;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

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
		waitFor(() -> "2".equals(count.getText().toString()));
		assertEquals("http://ads.example/1", new AdsInfoDao(activity).getAdsInfo().url);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("1", count.getText().toString());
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
}
