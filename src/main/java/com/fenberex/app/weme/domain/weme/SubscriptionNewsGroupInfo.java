/*
 * Gathers one day's news items under a time label.
 */
package com.fenberex.app.weme.domain.weme;

import java.util.ArrayList;
import java.util.List;

/**
 * The news of one day.
 */
public class SubscriptionNewsGroupInfo {

	private String time;
	/**
	 * Set on its own and not kept in step with list.size().
	 */
	private int groupSize;
	private List<SubscriptionNewsInfo> list = new ArrayList<SubscriptionNewsInfo>();

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getGroupSize() {
		return groupSize;
	}

	public void setGroupSize(int groupSize) {
		this.groupSize = groupSize;
	}

	/**
	 * Returns the live list and there is no setter, so items are added through it; it starts
	 * empty, never null.
	 */
	public List<SubscriptionNewsInfo> getList() {
		return list;
	}
}
