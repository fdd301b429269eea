/*
 * Checks that AutoLoopViewPager reports a tap on a page through its own item click listener, with
 * the adapter index of that page. A plain activity hosts the pager at 400 by 300 pixels, and
 * measure and layout are called by hand so the pages exist as children before the test looks for
 * them.
 */
package com.fenberex.app.weme.ui.weme.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoLoopViewPagerTest {

	@Test
	public void aTappedPageReachesTheItemClickListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AutoLoopViewPager pager = new AutoLoopViewPager(activity);
		activity.setContentView(pager, new ViewGroup.LayoutParams(400, 300));
		List<Integer> clicked = new ArrayList<Integer>();
		// The listener records only the index it is given.
		pager.setOnItemClickListener((p, v, index) -> clicked.add(index));
		pager.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 400, 300);

		// Every child showing "a" is clicked, yet exactly one click with index 0 must be recorded.
		for (int i = 0; i < pager.getChildCount(); i++) {
			TextView page = (TextView) pager.getChildAt(i);
			if ("a".equals(page.getText().toString())) {
				page.performClick();
			}
		}
		assertEquals(1, clicked.size());
		assertEquals(0, (int) clicked.get(0));
	}
}
