package com.welberix.app.dc.task;

/**
 * Description DCThread 执行的任务
 * 
 */
public class DCTaskItem {
	public DCTaskListener listener;
}
