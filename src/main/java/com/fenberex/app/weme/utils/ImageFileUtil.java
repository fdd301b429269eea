/*
 * Draws a view into an ARGB bitmap and writes it as a PNG. saveImage uses a fixed file name in the
 * external storage root, so each call overwrites the previous image.
 */
package com.fenberex.app.weme.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把界面截图保存为分享用的图片（sdcard/xx.png）
 */
public class ImageFileUtil {

	/**
	 * 确保分享图片所在的目录存在，返回该目录
	 */
	public static File ensureDir(Context context) {
		File dir = Environment.getExternalStorageDirectory();
		// The mkdirs result is not checked; the directory is returned either way.
		dir.mkdirs();
		return dir;
	}

	/**
	 * 把 view 截图保存为 sdcard/xx.png
	 */
	public static void saveImage(Activity activity, View view) {
		saveViewAsImage(view, new File(ensureDir(activity), "xx.png").getPath());
	}

	/**
	 * 把 view 当前的内容画成 PNG 写到 path；宽高为 0 的 view 不保存
	 */
	public static boolean saveViewAsImage(View view, String path) {
		if (view.getWidth() <= 0 || view.getHeight() <= 0) {
			return false;
		}
		// Four bytes per pixel: a 1080x1920 view takes about 8.3 million bytes.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File(path);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// The bitmap is recycled on every path, after compress has used it; close failures are
			// swallowed.
			bitmap.recycle();
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
