/*
 * On click, has the activity download the bitmap at the stored photo path and save it to the
 * gallery, then shows a confirmation toast and closes the popup. The toast appears only after
 * saveImageToGallery returns.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 保存图片的点击监听
 */
class SavePhotoClickListener implements View.OnClickListener {
	
	final DisplayBigPhotoActivity activity;
	final String photoPath;
	final PopupWindow popupWindow;
	
	SavePhotoClickListener(DisplayBigPhotoActivity activity, String photoPath, PopupWindow popupWindow) {
		
		this.activity = activity;
		this.photoPath = photoPath;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		
		activity.saveImageToGallery(activity, activity.downloadBitmap(photoPath));
		activity.showToast("已保存到相册");
		popupWindow.dismiss();
	}
	
}
