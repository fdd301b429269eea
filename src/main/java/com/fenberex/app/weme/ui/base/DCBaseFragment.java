/*
 * Base fragment that builds its view once and hands the same view back on later onCreateView
 * calls. The first call stores the host activity, asks the subclass for the view, then calls
 * initListener and setData. doing runs on every onStart.
 */
package com.fenberex.app.weme.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

abstract public class DCBaseFragment extends Fragment {
	
	protected static final String TAG = DCBaseFragment.class.getSimpleName();
	
	protected Activity mActivity;
	
	protected View view;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A cached view may still be attached to its old container. Detaching it first keeps the
		// returned view from having two parents, which Android rejects when the view is added
		// again.
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		} else {
			mActivity = getActivity();
			view = initView(inflater, container, savedInstanceState);
			initListener();
			setData();
		}
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		doing();
	}
	
	/**
	 * 由Fragment所在的Activity在Fragment显示时，调用，从其他Fragment切换过来
	 */
	public void fragmentShowed() {
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	//初始化View控件
	public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	
	//初始化监听器
	public abstract void initListener();
	
	//设置数据
	public abstract void setData();
	
	//每次onStart时调用
	public abstract void doing();
}
