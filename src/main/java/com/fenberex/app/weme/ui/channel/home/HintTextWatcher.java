/*
 * Watches the channel-name field and reacts only after each edit, so the hint always follows the
 * current text.
 */
package com.fenberex.app.weme.ui.channel.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * 频道名称为空时显示提示文字，有名称时隐藏
 */
class HintTextWatcher implements TextWatcher {

	final TextView hintView;

	HintTextWatcher(TextView hintView) {
		this.hintView = hintView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Clearing the last character shows the hint again; typing one hides it and frees its
		// space.
		hintView.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
	}
}
