/*
 * Runs on the loader thread: each message hands one queued task to the pool, then blocks on the
 * semaphore until a permit is free.
 */
package com.fenberex.app.weme.utils.photo.utils;

import android.os.Handler;
import android.os.Message;

class LoaderHandler extends Handler {
	final LoaderThread thread;
	
	
	LoaderHandler(LoaderThread thread) {
		this.thread = thread;
	}

    @Override
    public void handleMessage(Message msg) {
        // 线程池取出一个任务执行
    	thread.loader.threadPool.execute(thread.loader.getTask());
        // Acquiring after submitting bounds how many tasks run at once; each LoadTask releases a
        // permit when done.
        try {
        	thread.loader.threadPoolSemaphore.acquire();
        } catch (InterruptedException e) {
        	
        }
    }
}
