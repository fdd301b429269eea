/*
 * Loads one page into a WebView, chosen by the SkipKeys.skipWeb extra. Value 1 opens a fixed page,
 * and value 2 appends the current account ID to a "url" extra and uses the "title" extra as the
 * title. All of the work happens in initViews; bindListeners and initData do nothing.
 */
package com.fenberex.app.weme.ui.rank;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

/**
 * WebView页面
 */
public class WebActivity extends BaseActivity {
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		titleBar.setLogo(getResources().getDrawable(R.drawable.common_title_bar_menu));
		WebView webView = (WebView) findView(R.id.web_page_webview);
		Bundle bundle = getIntent().getExtras();
		// getInt yields 0 for an absent key; 0 and any other value without a case leave url empty.
		int position = bundle.getInt(SkipKeys.skipWeb);
		String url = "";
		switch (position) {
		case 1:
			titleBar.setTitleText("");
			url = "http://open.maker.example/level";
			break;
		case 2:
			Bundle myBundle = getIntent().getExtras();
			// A missing bundle or an empty base URL returns early, before centering, loading and
			// client setup.
			if (!ObjectUtils.isEmpty(myBundle)) {
				String baseUrl = myBundle.getString("url");
				String title = myBundle.getString("title");
				//自定义页面标题
				titleBar.setTitleText(title);
				
				if (!StringUtils.isEmpty(baseUrl)) {
					// The account ID is appended directly, so a base URL ending in "id=" becomes a
					// full query.
					url = baseUrl + App.getInstance().getUserInfo().accountID;
				}else {
					return;
				}
			}else {
				return;
			}
			break;
		default:
			break;
		}
		
		//设置居中
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		
		// JavaScript is enabled after loadUrl is called, on the same WebView.
		webView.loadUrl(url);
		//启用JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// WebPageClient receives this activity; WebChromeClient handles the browser-chrome events.
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new WebChromeClient());
	}

	
	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_web_page, null);
	}

	@Override
	protected void bindListeners() {
		
	}

	
	@Override
	protected void initData() {
		
	}

	
}
