/*
 * Exposes an array as wheel items; a null array counts as zero items and a null element reads as
 * empty text.
 */
package com.welberix.app.newwheelview.adapters;

import android.content.Context;

/**
 * Description 滚轮的数组数据
 * 
 */
public class ArrayWheelAdapter<T> {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	public String getItemText(int index) {
		return items[index] == null ? "" : items[index].toString();
	}
}
