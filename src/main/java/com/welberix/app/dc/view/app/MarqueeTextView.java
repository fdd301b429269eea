/*
 * Single-line text that scrolls as a marquee without end and without ever needing focus.
 */
package com.welberix.app.dc.view.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Description 单行跑马灯文本：不需要焦点也滚动
 * 
 */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// -1 repeats the marquee forever.
		setMarqueeRepeatLimit(-1);
	}

	/**
	 * TextView runs its marquee only while focused, so always reporting focus keeps it scrolling.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
}
