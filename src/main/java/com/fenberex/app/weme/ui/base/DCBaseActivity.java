/*
 * Base activity that builds each screen through a fixed template. onCreate asks the subclass for a
 * root view, installs it with setAbContentView, then calls initView, initListener and initData in
 * that order. It also pairs the JPush and Umeng session hooks in onResume and onPause.
 */
package com.fenberex.app.weme.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

public abstract class DCBaseActivity extends DCActivity {

	protected View view;
	
	protected double currentLat;
	
	protected double currentLon;
	
	public Handler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// view must be assigned before initView runs, because findViewbyId reads it and returns
		// null until then.
		view = setView();
		setAbContentView(view);
		initView(savedInstanceState);
		initListener();
		initData();
	}

	protected View findViewbyId(int id){
		return view!=null ? view.findViewById(id) : null;
	}
	
	protected abstract View setView();

	protected abstract void initView(Bundle savedInstanceState);

	protected abstract void initData();

	protected abstract void initListener();
	
	@Override
	protected void onResume() {
		super.onResume();
        // jpush
		JPushInterface.onResume(this);
        // umeng
		MobclickAgent.onPageStart(DCBaseActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
        // umeng
		MobclickAgent.onPageEnd(DCBaseActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
        // jpush
		JPushInterface.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
