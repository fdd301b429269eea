/*
 * GridView that measures itself tall enough for all its rows instead of scrolling inside a limited
 * height.
 */
package com.fenberex.app.weme.ui.channel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
	
	public MyGridView(Context context) {
		this(context, null);
	}
	
	public MyGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A MeasureSpec keeps the size in its low 30 bits, so MAX_VALUE >> 2 is the largest size;
		// with AT_MOST the grid takes its full content height, ignoring the height offered.
		int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);       
        super.onMeasure(widthMeasureSpec, expandSpec);  
	}

}
