/*
 * Checks that RefreshableView calls its refresh listener only when a drag pulls far enough: a
 * 40-pixel pull leaves the count at zero, and a 400-pixel pull raises it to one.
 */
package com.fenberex.app.weme.ui.weme.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshableViewTest {

	/**
	 * Raised by the listener. JUnit builds a new instance for each test method, so it starts at
	 * zero.
	 */
	private int refreshes;

	@Test
	public void onlyAPullPastTheHeaderRefreshes() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RefreshableView view = new RefreshableView(activity, null);
		// Gives the view a child to pull, 500 pixels high.
		view.addView(new View(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500));
		activity.setContentView(view);
		view.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}
		}, 0);

		pull(view, 40);
		assertEquals(0, refreshes);
		pull(view, 400);
		assertEquals(1, refreshes);
	}

	/**
	 * Sends one whole gesture: down at y 0 at time 0, a move to y dy at 10 ms, and up at dy at 20
	 * ms, so the pull distance is dy.
	 */
	private static void pull(View view, float dy) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, dy, 0));
	}
}
