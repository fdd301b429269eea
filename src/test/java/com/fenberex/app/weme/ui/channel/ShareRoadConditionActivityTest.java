/*
 * Opens ShareRoadConditionActivity and checks that its window holds the title text and the
 * key-binding button text, each found anywhere in the view tree by withText.
 */
package com.fenberex.app.weme.ui.channel;

import static com.fenberex.app.weme.AppScreenTest.withText;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareRoadConditionActivityTest {

	@Test
	public void showsItsTitleAndTheRoadKeyButton() {
		ShareRoadConditionActivity activity = Robolectric.buildActivity(ShareRoadConditionActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		assertNotNull(withText(root, "分享路况"));
		assertNotNull(withText(root, "关联吐槽键"));
	}
}
