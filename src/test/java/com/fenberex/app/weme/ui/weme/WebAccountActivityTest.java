/*
 * Tests the URLs WebAccountActivity loads. load() builds the screen from an intent and reads the
 * last URL of the WebView, the first child of its webView container. One intent passes a wallet
 * page URL with a MyAccountInfo; the other passes only a page key under skipLoc.
 */
package com.fenberex.app.weme.ui.weme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.domain.weme.MyAccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebAccountActivityTest {

	private static String load(Intent intent) {
		WebAccountActivity activity = Robolectric.buildActivity(WebAccountActivity.class, intent).setup().get();
		WebView page = (WebView) activity.webView.getChildAt(0);
		return shadowOf(page).getLastLoadedUrl();
	}

	private static Intent intent() {
		return new Intent(RuntimeEnvironment.getApplication(), WebAccountActivity.class);
	}

	/** A wallet account's page gets the account, the position and a signature; a known page opens by its key. */
	@Test
	public void loadsTheAccountPages() {
		// The account ID saved here is the one both URLs must carry.
		Weme1Support.login("10001", "0");
		MyAccountInfo balance = new MyAccountInfo();
		balance.setId(1);
		String url = load(intent().putExtra(SkipKeys.skipWeb, SkipKeys.skipUrl).putExtra("name", "余额")
				.putExtra("url", "http://store.example/balance?accountID=").putExtra("fenberex", balance));
		// The given URL gets the account ID, then longitude and latitude as signed decimals, then
		// a sign of 32 uppercase hex digits.
		assertTrue(url, url.matches("http://store\\.example/balance\\?accountID=10001&longitude=[-0-9.]+&latitude=[-0-9.]+&sign=[0-9A-F]{32}"));

		// Page key 9 opens a fixed feedback page with the app name and account ID.
		url = load(intent().putExtra(SkipKeys.skipWeb, SkipKeys.skipLoc).putExtra(SkipKeys.skipLoc, 9));
		assertEquals("http://help.vendor.example/feedback/index.html?appName=weme&accountID=10001", url);
	}
}
