/*
 * Singleton thumbnail loader. loadImage tags the view with its path, then either shows a cached
 * bitmap or queues a task. addTask appends to the list and sends an empty message to
 * poolThreadHandler, and getTask takes the next task from the front or back depending on the queue
 * type. If that handler is still null, addTask waits on poolThreadHandlerSemaphore for a release.
 */
package com.fenberex.app.weme.utils.photo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * 相册缩略图加载：后台线程（LoaderThread）按 FIFO/LIFO 把任务交给线程池，
 * 解码按 ImageView 尺寸压缩，结果进内存缓存并经 DisplayHandler 显示。
 */
public class ImageLoader {

	public enum Type {
		FIFO, LIFO
	}

	private static ImageLoader instance;

	private final LruCache<String, Bitmap> cache;
	private final LinkedList<Runnable> tasks = new LinkedList<Runnable>();
	private final Type type;
	ExecutorService threadPool;
	Handler uiHandler;
	volatile Handler poolThreadHandler;
	Semaphore threadPoolSemaphore;
	/**
	 * Starts with no permits, so acquire blocks until some thread releases one.
	 */
	Semaphore poolThreadHandlerSemaphore = new Semaphore(0);

	private ImageLoader(int threadCount, Type type) {
		this.type = type;
		threadPool = Executors.newFixedThreadPool(threadCount);
		threadPoolSemaphore = new Semaphore(threadCount);
		// The limit is one eighth of the maximum heap, e.g. 32 MB of a 256 MB heap. sizeOf counts
		// pixel bytes, so the limit is measured in bytes, not entries.
		cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getRowBytes() * value.getHeight();
			}
		};
		uiHandler = new DisplayHandler(this);
		new LoaderThread(this).start();
	}

	/**
	 * 在主线程上第一次调用时创建
	 */
	public static synchronized ImageLoader getInstance(int threadCount, Type type) {
		// Only the first call's threadCount and type take effect.
		if (instance == null) {
			instance = new ImageLoader(threadCount, type);
		}
		return instance;
	}

	public void loadImage(String path, ImageView imageView) {
		imageView.setTag(path);
		Bitmap bm = getBitmapFromCache(path);
		if (bm != null) {
			imageView.setImageBitmap(bm);
			return;
		}
		imageView.setImageBitmap(null);
		addTask(new LoadTask(this, imageView, path));
	}

	private synchronized void addTask(Runnable task) {
		tasks.add(task);
		if (poolThreadHandler == null) {
			try {
				poolThreadHandlerSemaphore.acquire();
			} catch (InterruptedException e) {
			}
		}
		poolThreadHandler.sendEmptyMessage(0x110);
	}

	synchronized Runnable getTask() {
		// removeFirst and removeLast throw on an empty list, so each call needs an earlier
		// addTask.
		return type == Type.FIFO ? tasks.removeFirst() : tasks.removeLast();
	}

	ImageSize getImageViewSize(ImageView view) {
		ImageSize size = new ImageSize(this);
		int screen = view.getResources().getDisplayMetrics().widthPixels;
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// Uses the measured size first, then a positive layout-param size, else the screen width.
		// Height also falls back to the screen width, e.g. 1080 for an unmeasured WRAP_CONTENT
		// view on a 1080 px wide screen.
		size.width = view.getWidth() > 0 ? view.getWidth() : lp != null && lp.width > 0 ? lp.width : screen;
		size.height = view.getHeight() > 0 ? view.getHeight() : lp != null && lp.height > 0 ? lp.height : screen;
		return size;
	}

	/**
	 * 按目标宽高取 2 的幂的采样率解码
	 */
	Bitmap loadImage(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// For a 4000x3000 file and a 200x200 target, sample goes 1, 2, 4, 8 and stops because 3000
		// / 16 = 187 is below 200, so the file decodes at about 500x375.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	void addBitmapToCache(String path, Bitmap bm) {
		// Keeps the first bitmap stored for a path and ignores null.
		if (bm != null && getBitmapFromCache(path) == null) {
			cache.put(path, bm);
		}
	}

	Bitmap getBitmapFromCache(String path) {
		return cache.get(path);
	}
}
