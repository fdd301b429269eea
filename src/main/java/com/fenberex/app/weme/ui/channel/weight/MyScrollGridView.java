/*
 * Full-height GridView that, once given a ViewPager, keeps the pager from taking over touches that
 * reach the grid.
 */
package com.fenberex.app.weme.ui.channel.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyScrollGridView extends GridView {
	
	public MyScrollGridView(Context context) {
		super(context);
		
	}
	
	public MyScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	public MyScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Same largest AT_MOST height as MyGridView, so every row is laid out and scrolling is
		// left to the parent.
		int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);     
        super.onMeasure(widthMeasureSpec, expandSpec);  
	}

	private ViewPager pager;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Called on every event, this stops the pager and its ancestors intercepting, so swipes in
		// the grid don't change pages; without a pager, touches behave as in GridView.
		if (pager != null) {
			pager.requestDisallowInterceptTouchEvent(true);
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Optional; passing null restores plain GridView touch handling.
	 */
	public void setPager(ViewPager pager) {
		this.pager = pager;
	}

}
