/*
 * Applies decoded bitmaps to image views on the Looper that created it, taking a LoadResult from
 * each message.
 */
package com.fenberex.app.weme.utils.photo.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class DisplayHandler extends Handler {
	final ImageLoader loader;
	
	
	DisplayHandler(ImageLoader loader) {
		this.loader = loader;
	}

    @Override
    public void handleMessage(Message msg) {
        LoadResult result = (LoadResult) msg.obj;
        ImageView view = result.view;
        Bitmap bitmap = result.bitmap;
        String path = result.key;
        // Views are tagged with the path they should show; a view reused for another image
        // meanwhile carries the newer tag and skips this stale bitmap.
        if (view.getTag().toString().equals(path)) {
            view.setImageBitmap(bitmap);
        }
    }
}
