/*
 * Builds the agreement screen and checks that the texts gathered by Weme2Screens.texts include the
 * licence title.
 */
package com.fenberex.app.weme.ui.weme;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

	@Test
	public void showsTheLicence() {
		AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
		assertTrue(Weme2Screens.texts(activity).contains("微米软件许可及服务协议"));
	}
}
