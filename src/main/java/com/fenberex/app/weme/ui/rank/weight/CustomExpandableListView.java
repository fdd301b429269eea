/*
 * An ExpandableListView that measures itself tall enough to show every item at once instead of
 * scrolling.
 */
package com.fenberex.app.weme.ui.rank.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 不滚动的 ExpandableListView：高度撑开到全部条目，用在 ScrollView 里
 */
public class CustomExpandableListView extends ExpandableListView {

	public CustomExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Replaces the parent's height limit with AT_MOST and a size well inside the 30 bits a
		// MeasureSpec keeps for size, so the list reports its full content height.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
