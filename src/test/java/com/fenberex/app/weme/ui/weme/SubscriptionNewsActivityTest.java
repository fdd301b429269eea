/*
 * Tests the subscribed-news list against a started server seeded under "news:42". Items are
 * grouped into days by updateTime, a tapped item plays its URL through the shared AudioPlayer, the
 * add link starts ChangeSubscriptionNewsActivity, and stopping the screen clears the playing URL.
 * ShadowMediaPlayer needs media info registered for a URL before it can play it, so the test
 * registers it for the one item it taps.
 */
package com.fenberex.app.weme.ui.weme;

import static com.fenberex.app.weme.ui.weme.Weme2Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.weme.util.AudioPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.Weme2Services;
import server.WemeServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionNewsActivityTest {
	private final WemeServer server = Weme2Services.register(new WemeServer());
	/**
	 * The list served for account 42; news() appends to it.
	 */
	private final List<Map<String, Object>> news = new ArrayList<Map<String, Object>>();

	@Before
	public void setUp() throws Exception {
		server.start();
		server.state.put("news:42", news);
		Weme2Screens.login(RuntimeEnvironment.getApplication(), "42");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Each URL is built from the item's title, so the played URL shows which row was tapped.
	 */
	private void news(String title, String time) {
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("newsTitle", title);
		item.put("updateTime", time);
		item.put("newsURL", "http://127.0.0.1/" + title + ".mp3");
		news.add(item);
	}

	@Test
	public void groupsTheNewsByDayAndPlaysATappedOne() throws Exception {
		news("早间", "2024-05-02 08:00:00");
		news("午间", "2024-05-02 12:00:00");
		news("晚间", "2024-05-01 20:00:00");
		// A duration of 1000 ms and no preparation delay, registered only for the morning item.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/早间.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<SubscriptionNewsActivity> controller = Robolectric.buildActivity(SubscriptionNewsActivity.class).setup();
		SubscriptionNewsActivity activity = controller.get();
		// Three items over two days give two groups; the two items sharing a day form group 0.
		await(() -> activity.newsAdapter.getGroupCount() == 2);
		assertEquals(2, activity.newsAdapter.getChildrenCount(0));

		ExpandableListView list = activity.newsListView.getRefreshableView();
		list.expandGroup(0);
		// Idling lets the expanded group lay out its child rows before one is clicked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Child 0 is the group row, so position 1 is the first item of group 0, which must be the
		// morning item.
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertTrue(AudioPlayer.mediaPlayer.isPlaying());
		assertEquals("http://127.0.0.1/早间.mp3", AudioPlayer.playingUrl);

		activity.findViewById(R.id.tv_return_add).performClick();
		assertEquals(ChangeSubscriptionNewsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Pausing and stopping the screen must stop playback and reset AudioPlayer.playingUrl to
		// null.
		controller.pause().stop();
		assertEquals(null, AudioPlayer.playingUrl);
	}
}
