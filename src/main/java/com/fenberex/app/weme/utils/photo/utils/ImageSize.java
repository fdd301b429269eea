/*
 * Width and height pair returned by the loader's getImageViewSize and used as decode targets.
 */
package com.fenberex.app.weme.utils.photo.utils;

class ImageSize {
	final ImageLoader loader;
	
	int width;
    int height;
    
    
    ImageSize(ImageLoader loader) {
    	this.loader = loader;
    }
}
