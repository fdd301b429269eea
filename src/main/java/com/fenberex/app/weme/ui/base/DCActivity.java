package com.fenberex.app.weme.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welberix.app.dc.dialog.LoadingDialog;
import com.welberix.app.dc.view.titlebar.DCTitleBar;

/**
 * Parent of every screen: a title bar on top, the content set with setAbContentView below it and
 * a bottom bar under the content, plus the dc loading dialog.
 */
public class DCActivity extends FragmentActivity {

	protected LayoutInflater mInflater;

	protected DCTitleBar mTitleBar;

	/** Holds the view set with setBottomView; empty, and so not seen, until then. */
	protected BottomBar bottomLayout;

	private FrameLayout contentLayout;

	private LoadingDialog loadingDialog;

	/** Closes the screen on ApplyOnLineActivity.exitApp's "ExitApp", before FamilyActivity shows. */
	private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = LayoutInflater.from(this);
		mTitleBar = new DCTitleBar(this);
		contentLayout = new FrameLayout(this);
		bottomLayout = new BottomBar(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(bottomLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
		registerReceiver(exitReceiver, new IntentFilter("ExitApp"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(exitReceiver);
		super.onDestroy();
	}

	/**
	 * Shows the view under the title bar, in place of the one set before.
	 */
	public void setAbContentView(View view) {
		contentLayout.removeAllViews();
		contentLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void showLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this, null);
		}
		loadingDialog.show();
	}

	public void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * The bar under the content.
	 */
	public static class BottomBar extends FrameLayout {

		public BottomBar(android.content.Context context) {
			super(context);
		}

		public void setBottomView(View view) {
			removeAllViews();
			addView(view);
		}
	}
}
