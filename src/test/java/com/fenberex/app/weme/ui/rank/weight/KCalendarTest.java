/*
 * Exercises the calendar widget's day grid in two ways. A tap on a cell should report that cell's
 * date together with the mileage set for it. Stepping the month past December should roll into
 * January of the next year, with the whole month on the grid. Both tests build the widget in a
 * Robolectric activity and record listener callbacks in the test's fields.
 */
package com.fenberex.app.weme.ui.rank.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class KCalendarTest {

	private String clicked;
	private double clickedValue;
	private int changedMonth;

	@Test
	public void tappedDayReportsItsDateAndMileage() {
		KCalendar calendar = new KCalendar(Robolectric.buildActivity(Activity.class).setup().get(), null);
		calendar.setOnCalendarClickListener(new OnDayClickListener() {
			@Override
			public void onDayClick(int row, int col, String date, double value) {
				clicked = date;
				clickedValue = value;
			}
		});
		// days[row][col] holds the date string of each grid cell; row 2, column 3 is used here.
		String date = calendar.days[2][3];
		calendar.setMileage(Arrays.asList(date), Arrays.asList(12.5));
		// The cell is reached through child 1 of the widget, then row 2, then column 3. This
		// mirrors days[2][3], so the click should report the date just read.
		TextView cell = (TextView) ((ViewGroup) ((ViewGroup) calendar.getChildAt(1)).getChildAt(2)).getChildAt(3);
		cell.performClick();

		assertEquals(date, clicked);
		assertEquals(12.5, clickedValue, 0);
		assertTrue(cell.getText().toString().contains("12.5km"));
	}

	@Test
	public void nextMonthWrapsTheYearAndShowsTheWholeMonth() {
		KCalendar calendar = new KCalendar(Robolectric.buildActivity(Activity.class).setup().get(), null);
		calendar.setOnCalendarDateChangedListener(new OnDateChangeListener() {
			@Override
			public void onDateChanged(int year, int month) {
				changedMonth = month;
			}
		});
		// Steps forward from the current month until December, at most 11 steps, so the next step
		// must cross the year boundary.
		while (calendar.getCalendarMonth() != 12) {
			calendar.nextMonth();
		}
		int year = calendar.getCalendarYear();
		calendar.nextMonth();

		assertEquals(1, changedMonth);
		assertEquals(year + 1, calendar.getCalendarYear());
		// The range is the first and last date the grid covers. The grid may include days of
		// neighbouring months, so the test only checks that all of January lies inside it.
		String[] range = calendar.getCalendarLastDay();
		assertTrue(range[0].compareTo(year + 1 + "-01-01") <= 0);
		assertTrue(range[1].compareTo(year + 1 + "-01-31") >= 0);
		Calendar first = Calendar.getInstance();
		first.set(year + 1, 0, 1);
		// DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives a zero-based column with Sunday
		// first. For example, if January 1 is a Wednesday (4), it must sit at index 3 of the first
		// row.
		assertEquals(first.get(Calendar.DAY_OF_WEEK) - 1, Arrays.asList(calendar.days[0]).indexOf(year + 1 + "-01-01"));
	}
}
