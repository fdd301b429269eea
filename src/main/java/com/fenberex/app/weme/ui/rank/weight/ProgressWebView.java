/*
 * Adds a thin horizontal ProgressBar as a child of this WebView at its top-left corner, spanning
 * the full width, and installs a chrome client that is given this view.
 */
package com.fenberex.app.weme.ui.rank.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView，进度由 ProgressChromeClient 更新
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {

	ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// Height is 3 dp converted to pixels and truncated, e.g. 9 px at density 3.0.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
				(int) (3 * getResources().getDisplayMetrics().density), 0, 0));
		addView(progressBar);
		setWebChromeClient(new ProgressChromeClient(this));
	}
}
