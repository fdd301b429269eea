/*
 * Opens the about screen, checks that its texts include the version "微密1.0", and checks that
 * tapping the user-guide row starts the agreement web activity. No fake server is used.
 */
package com.fenberex.app.weme.ui.weme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.login.activity.WebAggrementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutWemeActivityTest {

	@Test
	public void showsTheVersionAndOpensTheAgreement() {
		AboutWemeActivity activity = Robolectric.buildActivity(AboutWemeActivity.class).setup().get();
		assertTrue(Weme2Screens.texts(activity).contains("微密1.0"));
		activity.findViewById(R.id.about_weme_ripple_userguide_linearlayout).performClick();
		// The shadow records the intent the tap started, and its component class name identifies
		// the target screen.
		assertEquals(WebAggrementActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
