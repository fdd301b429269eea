/*
 * Resets the folder bar to its down-arrow background each time the folder popup window is
 * dismissed, by any means.
 */
package com.fenberex.app.weme.utils.photo.ui;

import android.widget.PopupWindow;

import com.fenberex.app.weme.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final PhotoUtilsActivity activity;
	
	
	PopupDismissListener(PhotoUtilsActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onDismiss() {
    	// 弹窗关闭后恢复背景
    	activity.folderBar.setBackgroundResource(R.drawable.navigationbar_arrow_down);
    }
}
