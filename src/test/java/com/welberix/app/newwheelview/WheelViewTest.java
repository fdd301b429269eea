/*
 * Checks WheelView's bounds on setCurrentItem with three items. An index past the end is ignored
 * while the wheel is not cyclic, and in cyclic mode -1 wraps to 2 and the change listener hears 0
 * to 2.
 */
package com.welberix.app.newwheelview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.welberix.app.newwheelview.adapters.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	@Test
	public void outOfRangeItemIsIgnoredUnlessCyclicWhereItWrapsAndIsReported() {
		WheelView wheel = new WheelView(RuntimeEnvironment.getApplication(), null);
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(RuntimeEnvironment.getApplication(), new String[] { "北京", "上海", "广州" }));
		// An array, so the lambda can store the old and new values it is given.
		final int[] change = new int[2];
		wheel.addChangingListener((w, oldValue, newValue) -> {
			change[0] = oldValue;
			change[1] = newValue;
		});
		// 3 is one past the last index, 2, so the current item stays 0.
		wheel.setCurrentItem(3);
		assertEquals(0, wheel.getCurrentItem());
		wheel.setCyclic(true);
		// In cyclic mode, -1 wraps by the item count of 3 to the last item, 2.
		wheel.setCurrentItem(-1);
		assertEquals(2, wheel.getCurrentItem());
		assertArrayEquals(new int[] { 0, 2 }, change);
	}
}
