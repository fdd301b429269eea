/*
 * Opens the news detail screen with an empty SubscriptionNewsInfo under the "news" extra and
 * checks that "新闻详情" is among the visible texts; no server is started and nobody is logged in.
 */
package com.fenberex.app.weme.ui.weme;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenberex.app.weme.domain.weme.SubscriptionNewsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

	@Test
	public void showsTheNewsPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
				.putExtra("news", new SubscriptionNewsInfo());
		NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
		assertTrue(Weme2Screens.texts(activity).contains("新闻详情"));
	}
}
