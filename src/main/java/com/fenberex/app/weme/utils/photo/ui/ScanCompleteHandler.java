/*
 * On any message, closes the progress dialog and binds the scanned data to the views, running on
 * the Looper of the thread that created the handler.
 */
package com.fenberex.app.weme.utils.photo.ui;

import android.os.Handler;
import android.os.Message;

class ScanCompleteHandler extends Handler {
	final PhotoUtilsActivity activity;
	
	ScanCompleteHandler(PhotoUtilsActivity activity) {
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg) {
        // 为View绑定数据
    	activity.progressDialog.dismiss();
    	activity.bindData();
    }
}
