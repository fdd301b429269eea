/*
 * Setting a non-null listener runs its task at once on the caller's thread; null is ignored.
 */
package com.welberix.app.dc.sync;

/**
 * Description 同步管理：设置监听即在当前线程执行一次它的任务
 * 
 */
public class SyncManager {

	public void setListener(SyncListener listener) {
		if (listener != null) {
			listener.sync();
		}
	}
}
