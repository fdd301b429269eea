/*
 * Starts FullViewMapActivity with the point passed as string extras, the way the location page
 * sends it, and checks that the layout's panorama view is a Baidu PanoramaView.
 */
package com.fenberex.app.weme.ui.weme;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.fenberex.app.weme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullViewMapActivityTest {

	/** Opened from the location page with the device's point as text: the panorama is shown. */
	@Test
	public void showsThePanoramaOfThePoint() {
		// The extras are strings, not doubles, under the capitalised keys "Latitude" and
		// "Longitude".
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullViewMapActivity.class)
				.putExtra("Latitude", "31.2").putExtra("Longitude", "121.4");
		FullViewMapActivity activity = Robolectric.buildActivity(FullViewMapActivity.class, intent).setup().get();
		assertTrue(activity.findViewById(R.id.panorama) instanceof PanoramaView);
	}
}
