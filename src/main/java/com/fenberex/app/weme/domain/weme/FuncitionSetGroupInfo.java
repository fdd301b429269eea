/*
 * Holds one named group of function settings with its item list, a selected flag and a
 * selectedCount.
 */
package com.fenberex.app.weme.domain.weme;

import java.util.List;

/**
 * A group of function settings and how many of them are selected.
 */
public class FuncitionSetGroupInfo {

	private String groupName;
	/**
	 * Stored, not derived: toggling an item in subscribeMsgInfos leaves it unchanged, so whoever
	 * changes a selection must update the count as well.
	 */
	private int selectedCount;
	private boolean selected;
	private List<FuncitionSetMsgInfo> subscribeMsgInfos;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public int getSelectedCount() {
		return selectedCount;
	}

	public void setSelectedCount(int selectedCount) {
		this.selectedCount = selectedCount;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public List<FuncitionSetMsgInfo> getSubscribeMsgInfos() {
		return subscribeMsgInfos;
	}

	public void setSubscribeMsgInfos(List<FuncitionSetMsgInfo> subscribeMsgInfos) {
		this.subscribeMsgInfos = subscribeMsgInfos;
	}
}
