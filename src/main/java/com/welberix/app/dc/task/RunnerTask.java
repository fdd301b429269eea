package com.welberix.app.dc.task;

/**
 * Description TaskRunner 执行的任务
 * 
 */
public class RunnerTask {
	public RunnerCallback callback;
}
