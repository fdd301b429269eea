/*
 * Opens WebViewActivity with a "url" extra and checks that the WebView with id wv loaded exactly
 * that URL, with nothing appended; no login or server is needed.
 */
package com.fenberex.app.weme.ui.weme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.fenberex.app.weme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	@Test
	public void loadsTheGivenPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra("url", "http://127.0.0.1/help.html");
		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.wv);
		assertEquals("http://127.0.0.1/help.html", shadowOf(web).getLastLoadedUrl());
	}
}
