/*
 * Sets the home screen title bar for a page index, in the same 0–3 order as the bottom tabs. It
 * clears the title, then writes the page name, centers it, and shows or hides the activity's
 * right-side text. The activity passed in must be a HomeActivity, because every branch casts to
 * it.
 */
package com.fenberex.app.weme.ui.home.holder;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.fenberex.app.weme.ui.home.HomeActivity;
import com.welberix.app.dc.view.titlebar.DCTitleBar;

/**
 * 顶部布局
 */
public class TitleBarHolder {

	private Activity activity;

	public TitleBarHolder(Activity activity) {
		this.activity = activity;
	}

	/**
	 * A position outside 0–3 leaves the title empty and does not change the right text or isRank.
	 */
	public void updateTitle(DCTitleBar mTitleBar, int position) {
		initTitleBar(mTitleBar);
		switch (position) {
		case 0:
			setRank(mTitleBar);
			break;
		case 1:
			setChannel(mTitleBar);
			break;
		case 2:
			setWeme(mTitleBar);
			break;
		case 3:
			setMore(mTitleBar);
			break;
		default:
			break;
		}
	}

	private void initTitleBar(DCTitleBar mTitleBar) {
		mTitleBar.setTitleText("");
	}

	private void setMore(DCTitleBar mTitleBar) {
		((HomeActivity) activity).rightTv.setVisibility(View.GONE);
		mTitleBar.setTitleText("更多");
		mTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
	}

	private void setWeme(DCTitleBar mTitleBar) {
		((HomeActivity) activity).rightTv.setVisibility(View.GONE);
		mTitleBar.setTitleText("微密");
		mTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
	}

	/**
	 * Only the rank and channel branches touch isRank, setting it to true and false; weme and more
	 * leave it as it was.
	 */
	private void setRank(DCTitleBar mTitleBar) {
		((HomeActivity) activity).rightTv.setText("分享");
		((HomeActivity) activity).rightTv.setVisibility(View.VISIBLE);
		mTitleBar.setTitleText("榜单");
		mTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		((HomeActivity) activity).isRank = true;
	}

	private void setChannel(DCTitleBar mTitleBar) {
		((HomeActivity) activity).rightTv.setText("扫一扫");
		((HomeActivity) activity).rightTv.setVisibility(View.VISIBLE);
		mTitleBar.setTitleText("频道");
		mTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		((HomeActivity) activity).isRank = false;
	}

}
