/*
 * On a long press, reads the photo path from the activity intent's "bigPhotoPath" extra and opens
 * the save popup for it. Returning true consumes the event, so no click follows the long press.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.Bundle;
import android.view.View;

/**
 * 图片的长按点击监听
 */
class PhotoLongClickListener implements View.OnLongClickListener {
	
	final DisplayBigPhotoActivity activity;
	
	PhotoLongClickListener(DisplayBigPhotoActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View v) {
		
		Bundle bundle = activity.getIntent().getExtras();
		String bigPhotoPath = bundle.getString("bigPhotoPath");
		
		activity.showSavePopup(bigPhotoPath);
		
		return true;
	}
}
