package com.fenberex.app.weme.ui.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welberix.app.dc.view.titlebar.DCTitleBar;

/**
 * Screen template: createContentView builds the content, which is installed under the title bar;
 * then initViews, bindListeners and initData run, in that order.
 */
public abstract class BaseActivity extends DCActivity {

	protected DCTitleBar titleBar;

	/** The title bar; screens without a title hide it. */
	protected View headerView;

	/** The view createContentView returned; rootView and mContentView are the same view. */
	public View contentView;

	protected View rootView;

	protected View mContentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleBar = mTitleBar;
		headerView = mTitleBar;
		contentView = createContentView();
		rootView = contentView;
		mContentView = contentView;
		setAbContentView(contentView);
		initViews(savedInstanceState);
		bindListeners();
		initData();
	}

	protected abstract View createContentView();

	protected abstract void initViews(Bundle savedInstanceState);

	protected abstract void bindListeners();

	protected abstract void initData();

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
		return (T) findViewById(id);
	}

	public void removeProgressDialog() {
		dismissLoadingDialog();
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showDialog(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
