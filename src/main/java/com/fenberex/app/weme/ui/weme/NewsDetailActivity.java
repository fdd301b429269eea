/*
 * News detail screen: it inflates the detail layout and sets up a centred title bar. While
 * building the content view, it reads the item passed under "news" from the intent extras as a
 * SubscriptionNewsInfo.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.SubscriptionNewsInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;

/**
 * 订阅新闻详情
 */
public class NewsDetailActivity extends BaseActivity   {

	@Override
	protected void initViews(Bundle savedInstanceState) {

	}

	@Override
	protected View createContentView() {
		Bundle bundle = getIntent().getExtras();
		SubscriptionNewsInfo subscriptionNewsInfo = (SubscriptionNewsInfo)bundle.getSerializable("news");
		
		return mInflater.inflate(R.layout.activity_subscription_news_detail,null);
	}

	@Override
	protected void bindListeners() {

	}

	@Override
	protected void initData() {
		
		// The title bar is set up in initData; 17 is the value of Gravity.CENTER.
		titleBar.setTitleText("新闻详情");
		titleBar.setLogo(getResources().getDrawable(R.drawable.logo));
		titleBar.setTitleBarGravity(17,17);
		
		//创建一个音频播放的Intent，未被使用
		Intent playIntent = new Intent("android.intent.action.MUSIC_PLAYER");

	}
}
