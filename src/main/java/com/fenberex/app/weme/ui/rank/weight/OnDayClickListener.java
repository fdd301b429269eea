/*
 * Receives a clicked day's grid position, its date text and its value, 0 when none is stored.
 */
package com.fenberex.app.weme.ui.rank.weight;

/**
 * 点击某天的事件监听<br>
 */
public interface OnDayClickListener {
	void onDayClick(int row, int col, String date, double value);
}
