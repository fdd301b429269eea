/*
 * Shows the terms page from app assets in a WebView under a centered title bar; bindListeners
 * attaches the custom WebViewClient and initData loads the page.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.BaseActivity;

/**
 * 服务条款页面：WebView 显示随应用发布的条款页（assets/login_agreement.html）
 */
public class WebAggrementActivity extends BaseActivity {

	private WebView webView;

	@Override
	protected View createContentView() {
		return View.inflate(this, R.layout.login_act_webaggrement, null);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		webView = (WebView) contentView.findViewById(R.id.login_aggrement_webview);
	}

	@Override
	protected void bindListeners() {
		webView.setWebViewClient(new AgreementWebViewClient(this));
	}

	@Override
	protected void initData() {
		titleBar.setTitleText("服务条款");
		titleBar.setLogo(R.drawable.logo_meme);
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		webView.loadUrl("file:///android_asset/login_agreement.html");
	}
}
