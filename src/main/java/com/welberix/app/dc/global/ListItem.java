/*
 * Immutable list entry with one title fixed at construction.
 */
package com.welberix.app.dc.global;

/**
 * Description 列表中的一项（标题）
 * 
 */
public class ListItem {
	private final String title;

	public ListItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
