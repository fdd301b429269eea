/*
 * Holds an optional task that sync runs on the calling thread; with no task set, sync does
 * nothing.
 */
package com.welberix.app.dc.sync;

/**
 * Description 同步监听：持有同步时要执行的任务
 * 
 */
public class SyncListener {
	private Runnable task;

	public void setTask(Runnable task) {
		this.task = task;
	}

	void sync() {
		if (task != null) {
			task.run();
		}
	}
}
