/*
 * Reads a URL and an optional markType from the launching intent's extras. It then either hands
 * the URL to an external viewer through an ACTION_VIEW intent or loads it into the layout's
 * WebView, and it makes that choice once, in initViews.
 */
package com.fenberex.app.weme.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.welberix.app.dc.util.ObjectUtils;

public class MoreWebActivity extends BaseActivity {
	private WebView webView;
	/**
	 * Assigned only when the "url" extra is non-empty.
	 */
	private String url;

	@Override
	protected void initViews(Bundle state) {
		webView = ((WebView) contentView.findViewById(R.id.webView));
		if (!ObjectUtils.isEmpty(getIntent().getExtras().getString("url"))) {
			url = getIntent().getExtras().getString("url");
		}
		if (!ObjectUtils.isEmpty(getIntent().getExtras().getString("remark"))) {
			getIntent().getExtras().getString("remark");
		}
		// markType "1" opens the URL outside the app and "2" loads it in the WebView; any other
		// non-empty value does neither. An absent or empty markType falls back to the external
		// viewer.
		if (!ObjectUtils.isEmpty(getIntent().getExtras().getString("markType"))) {
			String markType = getIntent().getExtras().getString("markType");
			if ("1".equals(markType)) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(url);
				intent.setData(content_url);
				startActivity(intent);
			} else if ("2".equals(markType)) {
				webView.loadUrl(url);
			}
		} else {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			startActivity(intent);
		}

	}

	@Override
	protected View createContentView() {
		// The base activity's title bar is hidden for this screen before the web layout is
		// inflated.
		titleBar.setVisibility(View.GONE);
		return mInflater.inflate(R.layout.more_web_activity, null);
	}

	@Override
	protected void bindListeners() {
		
	}

	@Override
	protected void initData() {
		
	}
}
