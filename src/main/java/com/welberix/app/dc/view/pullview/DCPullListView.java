/*
 * Measures each touch gesture's vertical travel: a release more than 60dp below the press, with
 * the header row on screen, calls onRefresh; one more than 60dp above it, with the footer row on
 * screen, calls onLoadMore. The loading flag then ignores further pulls until stopRefresh clears
 * it and hides both indicator rows. Every touch still reaches the normal ListView handling, so
 * ordinary scrolling is unaffected.
 */
package com.welberix.app.dc.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welberix.app.dc.view.listener.AbOnListViewListener;

/**
 * Description 列表：在顶部下拉刷新（onRefresh），在底部上拉加载更多（onLoadMore），直到 stopRefresh
 * 
 */
public class DCPullListView extends ListView {
	private final LoadView headerView;
	private final LoadView footerView;
	private final int pullDistance;
	private AbOnListViewListener listener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean loading;
	private float downY;

	public DCPullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerView = new LoadView(context, "正在刷新...");
		footerView = new LoadView(context, "正在加载...");
		// Added as non-selectable rows, so the header is position 0 and the footer is the last
		// position counted by getCount.
		addHeaderView(headerView, null, false);
		addFooterView(footerView, null, false);
		// 60dp in pixels; density 2 gives 120.
		pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
	}

	public void setAbOnListViewListener(AbOnListViewListener listener) {
		this.listener = listener;
	}

	public LoadView getHeaderView() {
		return headerView;
	}

	public LoadView getFooterView() {
		return footerView;
	}

	/**
	 * Ends a refresh or load: the indicators hide and the next pull is heard.
	 */
	public void stopRefresh() {
		loading = false;
		headerView.show(false);
		footerView.show(false);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && !loading && listener != null) {
			// Positive dy is a downward drag: a press at 300 and a release at 450 give 150, past
			// 120 at density 2.
			float dy = ev.getY() - downY;
			if (dy > pullDistance && pullRefreshEnable && getFirstVisiblePosition() == 0) {
				loading = true;
				headerView.show(true);
				listener.onRefresh();
			} else if (-dy > pullDistance && pullLoadEnable && getLastVisiblePosition() == getCount() - 1) {
				loading = true;
				footerView.show(true);
				listener.onLoadMore();
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * The progress row at the top or bottom of the list.
	 */
	public static class LoadView extends LinearLayout {
		private final ProgressBar progressBar;
		private final TextView textView;

		LoadView(Context context, String text) {
			super(context);
			setGravity(Gravity.CENTER);
			progressBar = new ProgressBar(context);
			textView = new TextView(context);
			textView.setText(text);
			addView(progressBar);
			addView(textView);
			show(false);
		}

		/**
		 * Hides or shows the spinner and text; the row itself stays in the list.
		 */
		void show(boolean shown) {
			progressBar.setVisibility(shown ? VISIBLE : GONE);
			textView.setVisibility(shown ? VISIBLE : GONE);
		}

		/**
		 * Both setters replace the indeterminate spinner drawable of this one row.
		 */
		public void setHeaderProgressBarDrawable(Drawable drawable) {
			progressBar.setIndeterminateDrawable(drawable);
		}

		public void setFooterProgressBarDrawable(Drawable drawable) {
			progressBar.setIndeterminateDrawable(drawable);
		}
	}
}
