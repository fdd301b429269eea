/*
 * Single-line, centred TextView that scrolls text too long for its width as a marquee.
 */
package com.fenberex.app.weme.ui.channel.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 自动滚动的textview
 */
public class AutoRollTextView extends TextView {

	public AutoRollTextView(Context context) {
		this(context, null);
	}

	public AutoRollTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoRollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The marquee works only on a single-line view, hence setSingleLine next.
		this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		this.setSingleLine();
		this.setGravity(Gravity.CENTER);
	}

	/**
	 * TextView runs its marquee only while focused or selected, so always reporting focus keeps
	 * the text scrolling without real input focus.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}

}
