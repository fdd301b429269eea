// Stand-in for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshBase: a vertical
// frame around a scrolling view. Dragging the view on past its top (or bottom) by a set distance and
// letting go starts a refresh, which shows a line of text and calls the refresh listener until
// onRefreshComplete(). Children given in a layout go into the scrolling view.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	private static final int PULL_DISTANCE_DP = 60;

	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final TextView headerText;
	private final TextView footerText;
	private final int touchSlop;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;
	private boolean refreshing;
	private boolean dragging;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerText = indicator(context);
		footerText = indicator(context);
		refreshableView = createRefreshableView(context, attrs);
		super.addView(headerText, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		super.addView(footerText, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * The line always reads "Loading..." and shows only while refreshing; the library's header
	 * also shows pull and release labels as the finger moves.
	 */
	private static TextView indicator(Context context) {
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setText("Loading...");
		text.setVisibility(GONE);
		return text;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	/**
	 * The line is hidden at once in this stub, while the library scrolls its header back out of
	 * sight.
	 */
	public final void onRefreshComplete() {
		refreshing = false;
		headerText.setVisibility(GONE);
		footerText.setVisibility(GONE);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			throw new UnsupportedOperationException("The refreshable view takes no children");
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return track(event) && dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return track(event);
	}

	/** Follows one drag; returns whether this view wants the rest of the gesture. */
	private boolean track(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			dragging = false;
			return !refreshing;
		case MotionEvent.ACTION_MOVE:
			// Nothing on screen follows the drag in this stub; the library scrolls its header in
			// with the finger.
			float dy = event.getY() - downY;
			if (!dragging && !refreshing && Math.abs(dy) > touchSlop) {
				dragging = dy > 0 ? canPullFromStart() : canPullFromEnd();
			}
			return dragging;
		case MotionEvent.ACTION_UP:
			boolean wasDragging = dragging;
			dragging = false;
			float pulled = event.getY() - downY;
			float needed = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
			if (wasDragging && Math.abs(pulled) >= needed) {
				startRefresh(pulled > 0);
			}
			return wasDragging;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			return false;
		default:
			return dragging;
		}
	}

	private boolean canPullFromStart() {
		return mode != Mode.PULL_FROM_END && !refreshableView.canScrollVertically(-1);
	}

	private boolean canPullFromEnd() {
		return mode != Mode.PULL_FROM_START && !refreshableView.canScrollVertically(1);
	}

	private void startRefresh(boolean fromStart) {
		refreshing = true;
		(fromStart ? headerText : footerText).setVisibility(VISIBLE);
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		} else if (onRefreshListener2 != null) {
			if (fromStart) {
				onRefreshListener2.onPullDownToRefresh(this);
			} else {
				onRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}
}
