package com.fenberex.app.weme.ui.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.fenberex.app.weme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An app's link, with the extras MoreFragment sends: markType 2 opens it here, 1 hands it to a viewer. */
@RunWith(RobolectricTestRunner.class)
public class MoreWebActivityTest {

	private static MoreWebActivity open(String markType) {
		Intent intent = new Intent().putExtra("url", "http://apps.example/lukuang").putExtra("markType", markType);
		return Robolectric.buildActivity(MoreWebActivity.class, intent).setup().get();
	}

	@Test
	public void markTypeChoosesWhereTheLinkOpens() {
		MoreWebActivity here = open("2");
		assertEquals("http://apps.example/lukuang", shadowOf((WebView) here.findViewById(R.id.webView)).getLastLoadedUrl());

		Intent viewer = shadowOf(open("1")).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("http://apps.example/lukuang", viewer.getDataString());
	}
}
