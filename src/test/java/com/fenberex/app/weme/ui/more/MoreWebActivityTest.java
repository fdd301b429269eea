/*
 * A Robolectric test of the web screen that MoreFragment opens, showing how its markType extra
 * picks where the url goes. With "2" the screen's own WebView loads the url and nothing else
 * starts. With "1" it starts an ACTION_VIEW intent for the url.
 */
package com.fenberex.app.weme.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.fenberex.app.weme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opened by the older MoreFragment with the app's url, markType and remark. */
@RunWith(RobolectricTestRunner.class)
public class MoreWebActivityTest {

	/**
	 * All three extras are set on every call; only markType changes between the two cases.
	 */
	private static MoreWebActivity open(String markType) {
		Intent intent = new Intent().putExtra("url", "http://apps.example/road").putExtra("markType", markType)
				.putExtra("remark", "看路况");
		return Robolectric.buildActivity(MoreWebActivity.class, intent).setup().get();
	}

	@Test
	public void markType2LoadsTheUrlHereAndMarkType1HandsItOn() {
		MoreWebActivity here = open("2");
		assertEquals("http://apps.example/road", shadowOf((WebView) here.findViewById(R.id.webView)).getLastLoadedUrl());
		// A null next activity shows that markType "2" hands nothing on.
		assertNull(shadowOf(here).getNextStartedActivity());

		MoreWebActivity outside = open("1");
		// With markType "1" the url goes out as the data of an ACTION_VIEW intent.
		Intent view = shadowOf(outside).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://apps.example/road", view.getDataString());
	}
}
