/*
 * Image-loading callback bound to one ImageView and one AppInfoAdapter. When a load completes, it
 * runs the default completion handling and then sets the decoded bitmap on its stored view, not on
 * the view the loader passes in.
 */
package com.fenberex.app.weme.ui.more.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class IconLoadListener extends SimpleImageLoadingListener {
    final AppInfoAdapter adapter;
    final ImageView imageView;

    IconLoadListener(AppInfoAdapter adapter, ImageView imageView) {
        super();
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        this.imageView.setImageBitmap(loadedImage);
    }
}
