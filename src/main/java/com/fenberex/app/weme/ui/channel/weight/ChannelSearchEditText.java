/*
 * EditText whose only change from the platform class is always reporting itself as focused.
 */
package com.fenberex.app.weme.ui.channel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 搜索频道的edittext
 */
public class ChannelSearchEditText extends EditText {

	public ChannelSearchEditText(Context context) {
		super(context);
	}

	public ChannelSearchEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChannelSearchEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Returns true whatever the real focus state, so any code that checks isFocused treats this
	 * field as focused.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}

}
