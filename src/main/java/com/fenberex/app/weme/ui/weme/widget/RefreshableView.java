/*
 * Pull-to-refresh on a vertical LinearLayout: a header text view sits at index 0 with a negative
 * top margin of its own height, hiding it above the content at index 1. A downward drag past the
 * touch slop is intercepted while the content is at its top. The margin then follows the finger,
 * and a release past the threshold sets the refreshing flag and calls the listener. While that
 * flag is set, drags are ignored until finishRefreshing clears it and hides the header.
 */
package com.fenberex.app.weme.ui.weme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器：内容（第一个子 View）滚到顶部后继续下拉，露出顶部提示；
 * 拉过提示高度后松手即回调 onRefresh，刷新完由调用方 finishRefreshing 收起。
 */
public class RefreshableView extends LinearLayout {

	public interface PullToRefreshListener {
		void onRefresh();
	}

	private PullToRefreshListener listener;
	private TextView header;
	private int headerHeight;
	private float downY;
	private boolean refreshing;

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 50 dp in pixels, e.g. 150 at density 3.0; used both as the header height and as the
		// hidden offset.
		headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setText("下拉可以刷新");
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		lp.topMargin = -headerHeight;
		addView(header, 0, lp);
	}

	/**
	 * id 用于区分页面，这里不区分
	 */
	public void setOnRefreshListener(PullToRefreshListener listener, int id) {
		this.listener = listener;
	}

	/**
	 * Posted, so it may be called from any thread; the reset itself runs on the UI thread.
	 */
	public void finishRefreshing() {
		post(new Runnable() {
			@Override
			public void run() {
				refreshing = false;
				header.setText("下拉可以刷新");
				setHeaderMargin(-headerHeight);
			}
		});
	}

	private void setHeaderMargin(int margin) {
		LayoutParams lp = (LayoutParams) header.getLayoutParams();
		lp.topMargin = margin;
		header.setLayoutParams(lp);
	}

	private boolean contentAtTop() {
		View content = getChildCount() > 1 ? getChildAt(1) : null;
		return content == null || !content.canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing) {
			return ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop() && contentAtTop();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshing) {
			return false;
		}
		// Half the finger travel minus the header height, capped at one header height. With a 150
		// px header, a 400 px drag gives 200 - 150 = 50, which is past the threshold; a 200 px
		// drag gives -50, so the header stays partly hidden.
		int margin = Math.min((int) (ev.getY() - downY) / 2 - headerHeight, headerHeight);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			setHeaderMargin(Math.max(margin, -headerHeight));
			header.setText(margin > 0 ? "释放立即刷新" : "下拉可以刷新");
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (margin > 0 && listener != null) {
				refreshing = true;
				header.setText("正在刷新…");
				setHeaderMargin(0);
				listener.onRefresh();
			} else {
				setHeaderMargin(-headerHeight);
			}
			return true;
		}
		return false;
	}
}
