/*
 * Logs account 42 in, opens MyChannelActivity, and checks that the two tabs and the ViewPager stay
 * in step both ways. Clicking a tab moves the pager, and moving the pager recolours the tabs, with
 * the current tab white and the other black.
 */
package com.fenberex.app.weme.ui.weme;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.fenberex.app.weme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyChannelActivityTest {

	@Test
	public void tabsAndPagesFollowEachOther() {
		Weme2Screens.login(RuntimeEnvironment.getApplication(), "42");
		MyChannelActivity activity = Robolectric.buildActivity(MyChannelActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_channel);
		// tabRight and tabLeft are read as fields of the activity, so they have to stay visible to
		// this package.
		activity.tabRight.performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(Color.WHITE, activity.tabRight.getCurrentTextColor());
		pager.setCurrentItem(0);
		assertEquals(Color.WHITE, activity.tabLeft.getCurrentTextColor());
		assertEquals(Color.BLACK, activity.tabRight.getCurrentTextColor());
	}
}
