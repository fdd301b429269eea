/*
 * Turns a click on a calendar day cell into a row, column, date and value, found from the cell's
 * place in a two-level view grid, and passes them to the calendar's day listener if one is set.
 */
package com.fenberex.app.weme.ui.rank.weight;

import android.view.View;
import android.view.ViewGroup;

/**
 * 点击某天将触发默认动作：<br>
 */
class DayClickListener implements View.OnClickListener {
    DayClickListener(KCalendar calendar) {
        this.calendar = calendar;
    }
    
    final KCalendar calendar;

    @Override
    public void onClick(View v) {
        // Cells must be direct children of a row group and rows direct children of the month
        // group; an index not found stays 0. For example, the third cell of the second row gives
        // col 2, rowNum 1 and the date days[1][2].
        ViewGroup row = (ViewGroup) v.getParent();
        int col = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (v.equals(row.getChildAt(i))) {
                col = i;
                break;
            }
        }
        ViewGroup month = (ViewGroup) row.getParent();
        int rowNum = 0;
        for (int i = 0; i < month.getChildCount(); i++) {
            if (row.equals(month.getChildAt(i))) {
                rowNum = i;
                break;
            }
        }
        if (calendar.dayClickListener != null) {
            String date = calendar.days[rowNum][col];
            calendar.dayClickListener.onDayClick(rowNum, col, date, calendar.valueMap
                    .get(date) == null ? 0 : calendar.valueMap.get(date));
        }
    }
}
