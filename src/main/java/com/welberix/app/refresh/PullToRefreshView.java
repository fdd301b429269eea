/*
 * Wraps one inflated child, usually a list, between a header and a footer label. It intercepts a
 * drag only once it passes the touch slop in a direction the child cannot scroll further, then on
 * release past 60dp starts a refresh or load, shows the matching label and calls the listener.
 * state holds IDLE, REFRESHING or LOADING, and pulls start only from IDLE.
 */
package com.welberix.app.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Description 包住一个列表：列表在顶部时下拉刷新（onHeaderRefresh），在底部时上拉加载更多
 * （onFooterRefresh）。一次刷新或加载结束（stopRefresh、stopLoadMore 或 setLoadState(0)）前不再开始下一次
 * 
 */
public class PullToRefreshView extends LinearLayout {
	private static final int STATE_IDLE = 0;
	private static final int STATE_REFRESHING = 1;
	private static final int STATE_LOADING = 2;

	private final TextView headerView;
	private final TextView footerView;
	private final int touchSlop;
	private final int pullDistance;
	private RefreshEventListener headerListener;
	private RefreshCallback footerListener;
	private boolean headerEnabled = true;
	private int state = STATE_IDLE;
	private float downY;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerView = label(context, "正在刷新...");
		footerView = label(context, "正在加载...");
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
	}

	private static TextView label(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setVisibility(GONE);
		return view;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The header goes in at index 0 so the inflated child becomes child 1, which content
		// reads; this runs only after XML inflation.
		addView(headerView, 0);
		addView(footerView);
	}

	/**
	 * GONE turns pull-down refresh off.
	 */
	public void setHeaderVisibility(int visibility) {
		// Only gates pull-down; the header label's visibility still follows the state.
		headerEnabled = visibility == VISIBLE;
	}

	public void setOnHeaderRefreshListener(RefreshEventListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(RefreshCallback listener) {
		footerListener = listener;
	}

	public void stopRefresh() {
		// Acts only while refreshing, so it does not end a load in progress.
		if (state == STATE_REFRESHING) {
			setLoadState(STATE_IDLE);
		}
	}

	public void stopLoadMore() {
		if (state == STATE_LOADING) {
			setLoadState(STATE_IDLE);
		}
	}

	public void setLoadState(int state) {
		// Any value but 0 blocks new pulls; only 1 and 2 show a label.
		this.state = state;
		headerView.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
		footerView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
	}

	private View content() {
		return getChildAt(1);
	}

	private boolean canPullDown() {
		// canScrollVertically(-1) being false means the child is at its top.
		return state == STATE_IDLE && headerEnabled && headerListener != null && !content().canScrollVertically(-1);
	}

	private boolean canPullUp() {
		return state == STATE_IDLE && footerListener != null && !content().canScrollVertically(1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = ev.getY() - downY;
			// Intercepting only past the slop and at an edge leaves normal scrolls to the child.
			return dy > touchSlop && canPullDown() || -dy > touchSlop && canPullUp();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dy = ev.getY() - downY;
			if (dy > pullDistance && canPullDown()) {
				setLoadState(STATE_REFRESHING);
				headerListener.onHeaderRefresh(this);
			} else if (-dy > pullDistance && canPullUp()) {
				setLoadState(STATE_LOADING);
				footerListener.onFooterRefresh(this);
			}
		}
		// Returning true keeps the move and up events coming after an intercept.
		return true;
	}
}
