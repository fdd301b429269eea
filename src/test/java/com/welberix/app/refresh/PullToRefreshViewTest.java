/*
 * Drives PullToRefreshView with synthetic drags over a 400 by 800 layout that holds a ListView,
 * counting header refreshes in calls[0] and footer refreshes in calls[1]. It checks that a hidden
 * header refuses a pull down and that a pull up loads only once until stopLoadMore.
 */
package com.welberix.app.refresh;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshViewTest {
	private final PullToRefreshView view = new PullToRefreshView(RuntimeEnvironment.getApplication(), null);
	private final int[] calls = new int[2];

	/**
	 * Sends down at fromY, then move and up at toY, all at x 100 with event times 0, 1 and 2. Each
	 * event is recycled once it has been dispatched.
	 */
	private void pull(float fromY, float toY) {
		long t = 0;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(0, t++, action, 100, action == MotionEvent.ACTION_DOWN ? fromY : toY, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	@Test
	public void hiddenHeaderRefusesPullDownAndALoadRunsOnceUntilStopped() {
		view.addView(new ListView(RuntimeEnvironment.getApplication()));
		// Called directly because the view is built in code rather than inflated. The ListView is
		// added first.
		view.onFinishInflate();
		view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 400, 800);
		view.setOnHeaderRefreshListener(v -> calls[0]++);
		view.setOnFooterRefreshListener(v -> calls[1]++);

		view.setHeaderVisibility(View.GONE);
		// Dragging from 100 to 400 moves down, and with the header gone no header refresh runs.
		pull(100, 400);
		assertEquals(0, calls[0]);

		pull(400, 100);
		// The second pull up comes while the first load is still open, so the footer count stays
		// at 1.
		pull(400, 100);
		assertEquals(1, calls[1]);
		// stopLoadMore ends the load, so the next pull up is expected to call the footer listener
		// again.
		view.stopLoadMore();
		pull(400, 100);
		assertEquals(2, calls[1]);
	}
}
