package com.welberix.app.dc.task;

/**
 * Description TaskRunner 执行 DCTaskItem 的形式
 * 
 */
public class DCThread extends TaskRunner {

	public void execute(DCTaskItem item) {
		RunnerTask task = new RunnerTask();
		task.callback = item.listener;
		execute(task);
	}
}
