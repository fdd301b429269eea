/*
 * Bundles a decoded bitmap, its target view and the path key so one Message can carry them to the
 * display handler.
 */
package com.fenberex.app.weme.utils.photo.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

class LoadResult {
	final ImageLoader loader;
    Bitmap bitmap;
    ImageView view;
    String key;
    
    
    LoadResult(ImageLoader loader) {
    	this.loader = loader;
    }
}
