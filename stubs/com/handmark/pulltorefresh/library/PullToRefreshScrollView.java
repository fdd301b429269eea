// Stand-in for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshScrollView: a
// ScrollView that can be pulled to refresh; the child given in a layout goes into the ScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		ScrollView scroll = new ScrollView(context, attrs);
		scroll.setId(View.NO_ID);
		return scroll;
	}
}
