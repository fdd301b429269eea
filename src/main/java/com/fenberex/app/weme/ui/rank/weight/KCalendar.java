/*
 * Builds a weekday header and a fixed 6x7 grid of day cells once in the constructor, then refills
 * them for whichever month is shown. showMonth computes every cell's date string and whether it
 * belongs to the month. showValues then writes the day numbers plus any positive mileage from
 * valueMap. Moving months redraws and notifies the date-change listener, while setMileage replaces
 * valueMap and redraws without moving.
 */
package com.fenberex.app.weme.ui.rank.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 月历：6 行 7 列（周日开头），格子里显示日期和当天里程。
 * 第二个子 View 是月份，它的子 View 是行，行的子 View 是日期格（DayClickListener 据此算行列）。
 */
public class KCalendar extends LinearLayout {

	/**
	 * Its yyyy-MM-dd output is what lets showValues take the day from character 8 onward and match
	 * keys in valueMap.
	 */
	private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	OnDayClickListener dayClickListener;
	private OnDateChangeListener dateChangeListener;
	/** [行][列] 的日期，yyyy-MM-dd */
	String[][] days = new String[6][7];
	/** 日期 -> 里程 */
	Map<String, Double> valueMap = new HashMap<String, Double>();

	private final Calendar month = Calendar.getInstance();
	private final TextView[][] cells = new TextView[6][7];
	/**
	 * True for cells that fall in the shown month; the leading and trailing days from neighboring
	 * months are drawn grey.
	 */
	private final boolean[][] inMonth = new boolean[6][7];

	public KCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout week = new LinearLayout(context);
		String[] names = { "日", "一", "二", "三", "四", "五", "六" };
		for (String name : names) {
			week.addView(newCell(name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(week);
		LinearLayout monthView = new LinearLayout(context);
		monthView.setOrientation(VERTICAL);
		DayClickListener listener = new DayClickListener(this);
		for (int r = 0; r < 6; r++) {
			LinearLayout row = new LinearLayout(context);
			for (int c = 0; c < 7; c++) {
				cells[r][c] = newCell("");
				cells[r][c].setOnClickListener(listener);
				row.addView(cells[r][c], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			monthView.addView(row);
		}
		addView(monthView);
		// showMonth steps back from this date by its weekday, so it must be the 1st for the first
		// row to contain the month's first day.
		month.set(Calendar.DAY_OF_MONTH, 1);
		showMonth();
	}

	private TextView newCell(String text) {
		TextView tv = new TextView(getContext());
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 8, 0, 8);
		tv.setText(text);
		return tv;
	}

	private void showMonth() {
		Calendar day = (Calendar) month.clone();
		// Moves back to the Sunday on or before the 1st: DAY_OF_WEEK is 1 for Sunday, so a month
		// starting on a Wednesday (4) moves back 3 days.
		day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
		for (int r = 0; r < 6; r++) {
			for (int c = 0; c < 7; c++) {
				days[r][c] = FORMAT.format(day.getTime());
				inMonth[r][c] = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		showValues();
	}

	private void showValues() {
		for (int r = 0; r < 6; r++) {
			for (int c = 0; c < 7; c++) {
				// substring(8) is the two-digit day, and parsing it to an int drops the leading
				// zero, so a string ending in "05" shows 5.
				String text = String.valueOf(Integer.parseInt(days[r][c].substring(8)));
				Double value = valueMap.get(days[r][c]);
				// Only positive mileage adds a second line; zero or missing values show just the
				// day number.
				if (value != null && value > 0) {
					text += "\n" + value + "km";
				}
				cells[r][c].setText(text);
				cells[r][c].setTextColor(inMonth[r][c] ? 0xFF333333 : 0xFFBBBBBB);
			}
		}
	}

	/**
	 * 当前月历显示的第一天和最后一天
	 */
	public String[] getCalendarLastDay() {
		// Returns the first and last grid cells, which lie 41 days apart and can fall outside the
		// shown month.
		return new String[] { days[0][0], days[5][6] };
	}

	public int getCalendarYear() {
		return month.get(Calendar.YEAR);
	}

	/** 1-12 */
	public int getCalendarMonth() {
		return month.get(Calendar.MONTH) + 1;
	}

	public void previousMonth() {
		changeMonth(-1);
	}

	public void nextMonth() {
		changeMonth(1);
	}

	private void changeMonth(int offset) {
		// Calendar.add rolls the year, so stepping back from January shows December of the
		// previous year.
		month.add(Calendar.MONTH, offset);
		showMonth();
		if (dateChangeListener != null) {
			// The listener receives the month as 1-12, not Calendar's 0-based value.
			dateChangeListener.onDateChanged(getCalendarYear(), getCalendarMonth());
		}
	}

	public void setOnCalendarClickListener(OnDayClickListener listener) {
		this.dayClickListener = listener;
	}

	public void setOnCalendarDateChangedListener(OnDateChangeListener listener) {
		this.dateChangeListener = listener;
	}

	/**
	 * 每天的里程：dates 与 mileages 按下标对应
	 */
	public void setMileage(List<String> dates, List<Double> mileages) {
		valueMap.clear();
		// Stops at the shorter list, so extra dates or mileages are ignored; a later duplicate
		// date overwrites an earlier one.
		for (int i = 0; i < dates.size() && i < mileages.size(); i++) {
			valueMap.put(dates.get(i), mileages.get(i));
		}
		showValues();
	}
}
