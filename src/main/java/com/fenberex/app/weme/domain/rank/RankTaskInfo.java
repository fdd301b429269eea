/*
 * Groups one type's tasks as a TaskInfo list with an id and a resultInfo text; the list is stored
 * and returned as the same reference and stays null until setTaskInfo is called.
 */
package com.fenberex.app.weme.domain.rank;

import java.util.List;

/**
 * The tasks of one kind (type 0 to 3), stored per type.
 */
public class RankTaskInfo {

	private int id;
	private int type;
	private String resultInfo;
	private List<TaskInfo> taskInfo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}

	public List<TaskInfo> getTaskInfo() {
		return taskInfo;
	}

	public void setTaskInfo(List<TaskInfo> taskInfo) {
		this.taskInfo = taskInfo;
	}
}
