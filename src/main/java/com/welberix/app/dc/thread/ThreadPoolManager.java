/*
 * Shares one process-wide cached pool, built at class load, that reuses idle threads and adds new
 * ones on demand.
 */
package com.welberix.app.dc.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description 后台任务共用的线程池
 * 
 */
public class ThreadPoolManager {
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	public static ExecutorService getExecutor() {
		return EXECUTOR;
	}
}
