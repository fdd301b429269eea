/*
 * Shows a drawable resource in an ImageView through Universal Image Loader's shared instance.
 */
package com.fenberex.app.weme.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 通过 UIL 显示 drawable 资源（drawable://id）
 */
public class ImageLoaderUtils {

	public static void display(Context context, int resId, ImageView imageView) {
		ImageLoader.getInstance().displayImage("drawable://" + resId, imageView);
	}

	public static void displayImage(Context context, int resId, ImageView imageView) {
		display(context, resId, imageView);
	}
}
