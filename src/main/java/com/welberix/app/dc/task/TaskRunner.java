package com.welberix.app.dc.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Description 任务执行器：execute 在新线程中执行任务；run 在当前线程再执行一次同一任务
 * 
 */
public class TaskRunner {
	private RunnerTask task;

	public void execute(final RunnerTask task) {
		this.task = task;
		new Thread() {
			@Override
			public void run() {
				TaskRunner.this.run(task);
			}
		}.start();
	}

	/**
	 * doInBackground on this thread, then onPostExecute posted to the main thread.
	 */
	public void run() {
		run(task);
	}

	private void run(RunnerTask task) {
		final RunnerCallback callback = task.callback;
		callback.doInBackground();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onPostExecute();
			}
		});
	}
}
