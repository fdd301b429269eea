/*
 * Snaps a swipeable member row. On release it scrolls the row's HorizontalScrollView either fully
 * open or back to 0, and remembers that row in adapter.footerView. On the next touch down, the
 * remembered row is scrolled closed first, so an earlier opened row closes as another is touched.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.view.MotionEvent;
import android.view.View;

  class ScrollItemTouchListener implements View.OnTouchListener {
	final ChannelMemberAdapter adapter;
	ScrollItemTouchListener(ChannelMemberAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public boolean onTouch(View currentView, MotionEvent event) {
		MemberViewHolder currentHolder = null;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (adapter.footerView != null) {
				MemberViewHolder footerHolder = (MemberViewHolder) adapter.footerView.getTag();
				footerHolder.scrollView.smoothScrollTo(0, 0);
			}
			break;
		case MotionEvent.ACTION_UP:
			currentHolder = (MemberViewHolder) currentView.getTag();
			adapter.footerView = currentView;
			int scrollviewScrollX = currentHolder.scrollView.getScrollX();
			int layoutWidth = currentHolder.contentLayout.getWidth();
			// The hidden part's width is the scroll content width minus the visible width; for
			// example, 1280 − 1080 gives 200.
			int deleteLabelWidth = currentHolder.scrollView.getChildAt(0).getWidth()
					- currentHolder.scrollView.getWidth();
			// For example, with a delete label width of 200 and a release at scrollX 80, the row snaps
			// back to 0.
			if (scrollviewScrollX < deleteLabelWidth / 2) {
				currentHolder.scrollView.smoothScrollTo(0, 0);
			} else {
				currentHolder.scrollView.smoothScrollTo(layoutWidth + deleteLabelWidth, 0);
			}
			// Returning true consumes the release; down and other events return false so the
			// scroll view still handles them.
			return true;
		default:
			break;
		}
		return false;
	}
}
