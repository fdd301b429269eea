/*
 * Callback for when the calendar moves to a different year and month.
 */
package com.fenberex.app.weme.ui.rank.weight;

/**
 * 标识改变某月份的监听事件<br>
 */
public interface OnDateChangeListener {
	void onDateChanged(int year, int month);
}
