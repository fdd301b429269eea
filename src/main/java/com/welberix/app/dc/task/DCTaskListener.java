/*
 * Maps RunnerCallback's background step to get and its post-execute step to update, so subclasses
 * implement just those two.
 */
package com.welberix.app.dc.task;

/**
 * Description 任务监听：get 在工作线程执行，之后 update 在主线程执行
 * 
 */
public abstract class DCTaskListener extends RunnerCallback {

	public abstract void get();

	public abstract void update();

	@Override
	public void doInBackground() {
		get();
	}

	@Override
	public void onPostExecute() {
		update();
	}
}
