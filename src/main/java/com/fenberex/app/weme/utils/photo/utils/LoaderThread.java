/*
 * Background thread owning a Looper for the loader's task-dispatch handler.
 */
package com.fenberex.app.weme.utils.photo.utils;

import android.os.Looper;

class LoaderThread extends Thread {
	final ImageLoader loader;
	

	LoaderThread(ImageLoader loader) {
		this.loader = loader;
	}

    @Override
    public void run() {
        // prepare must come before the handler is created, since it binds to this thread's Looper;
        // loop then blocks, serving messages indefinitely.
        Looper.prepare();

        loader.poolThreadHandler = new LoaderHandler(this);
        // 释放一个信号量，已经创建完poolThreadHandler
        loader.poolThreadHandlerSemaphore.release();
        Looper.loop();
    }
}
