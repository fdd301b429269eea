package com.welberix.app.dc.task;

/**
 * Description 任务回调：doInBackground 在工作线程执行，之后 onPostExecute 在主线程执行
 * 
 */
public abstract class RunnerCallback {

	public abstract void doInBackground();

	public abstract void onPostExecute();
}
