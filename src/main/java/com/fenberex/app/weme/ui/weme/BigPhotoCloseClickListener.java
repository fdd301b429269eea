/*
 * Closes the big-photo screen: a click on any view using this listener finishes the owning
 * DisplayBigPhotoActivity.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;

/**
 * 关闭大照片的点击监听
 */
class BigPhotoCloseClickListener implements View.OnClickListener {

	final DisplayBigPhotoActivity activity;
	
	BigPhotoCloseClickListener(DisplayBigPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.finish();
	}
}
