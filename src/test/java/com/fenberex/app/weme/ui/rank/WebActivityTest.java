/*
 * A Robolectric test of the web screen opened from a channel menu link with skipWeb 2. The current
 * account's id is appended to the given url before it is loaded, and the title extra shows in the
 * title bar.
 */
package com.fenberex.app.weme.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page of a channel menu link: the link with the account appended, under the link's title. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	@Test
	public void loadsTheLinkForTheAccount() {
		UserInfo user = new UserInfo();
		user.accountID = "10001";
		user.login = "login";
		new UserDao(RuntimeEnvironment.getApplication()).saveUser(user);
		// The url ends in "accountID=", and the screen appends the logged-in account, giving
		// ...accountID=10001.
		Intent intent = new Intent().putExtra(SkipKeys.skipWeb, 2).putExtra("url", "http://service.example/menu?accountID=")
				.putExtra("title", "活动");
		Activity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.web_page_webview);
		assertEquals("http://service.example/menu?accountID=10001", shadowOf(webView).getLastLoadedUrl());
		// The title is read from the title bar's TextView through RankingsTest's helper.
		assertEquals("活动", RankingsTest.titleText(activity));
	}
}
