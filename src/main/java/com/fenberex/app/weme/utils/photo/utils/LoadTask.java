/*
 * Worker job for one image: sizes it to its view, decodes and caches it, then posts the result to
 * the UI handler and frees a pool permit.
 */
package com.fenberex.app.weme.utils.photo.utils;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

class LoadTask implements Runnable {
	final ImageLoader loader;
	final ImageView view;
	final String imagePath;
	
	
	LoadTask(ImageLoader loader, ImageView view, String imagePath) {
		this.loader = loader;
		this.view = view;
		this.imagePath = imagePath;
	}

    @Override
    public void run() {
        // 加载图片
        // 图片的压缩
        // 1、获得图片需要显示的大小
        ImageSize imageSize = loader.getImageViewSize(view);
        // 2.压缩图片
        Bitmap bm = loader.loadImage(imagePath, imageSize.width,
                imageSize.height);
        // 3.把图片加入到缓存
        loader.addBitmapToCache(imagePath, bm);
        LoadResult result = new LoadResult(loader);
        result.bitmap =  loader.getBitmapFromCache(imagePath);
        result.view = view;
        result.key = imagePath;
        // Message.obtain reuses a pooled message instead of allocating a new one.
        Message msg = Message.obtain();
        msg.obj = result;
        // The permit is released only after posting, letting the loader thread dispatch its next
        // queued task.
        loader.uiHandler.sendMessage(msg);
        loader.threadPoolSemaphore.release();
    }
	
}
