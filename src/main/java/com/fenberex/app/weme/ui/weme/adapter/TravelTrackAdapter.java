/*
 * Backs an ExpandableListView of trips grouped by day: each DayGroupInfo gives a date label for
 * its group row and a list of TravelInfo children. setDayGroups replaces and appendDayGroups
 * extends the list, and each then refreshes the view. Child rows turn raw numeric strings into
 * display text through formatTime, formatDuration and an inline metre-to-kilometre rule, and they
 * attach a TravelInfoClickListener that opens the trip detail screen. Group ids come from the date
 * text, and hasStableIds returns true.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.DayGroupInfo;
import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.welberix.app.dc.view.app.MarqueeTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TravelTrackAdapter extends BaseExpandableListAdapter {
	/**
	 * Package-private so that TravelInfoClickListener can start the detail activity from it.
	 */
	Context context = null;
	
	private List<DayGroupInfo> dayGroups = new ArrayList<DayGroupInfo>();

	/**
	 * Because this is a double, the seconds-to-milliseconds product is done in floating point and
	 * cannot overflow int.
	 */
	private final double millisPerSecond = 1000;
	/**
	 * Reads the text as whole seconds since the epoch and formats the clock time in the device's
	 * default time zone; for example "3600" becomes 3,600,000 ms, which is 01:00 in UTC. Null or
	 * empty text yields an empty string, and non-numeric text throws NumberFormatException.
	 */
	@SuppressLint("SimpleDateFormat")
	private String formatTime(String millisecond) {
		String time = "";
		if (null == millisecond || millisecond.equals("")) {
			return time;
		}

		int i = Integer.parseInt(millisecond);
		Date date = new Date((long) (i * millisPerSecond));

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		time = simpleDateFormat.format(date);

		return time;
	}

	/**
	 * Turns seconds into the number that the caller suffixes with "m". Under 60, negatives
	 * included, it gives "1"; under 3600 it gives whole minutes, so 150 gives "2"; above that it
	 * gives hours, 时 and leftover minutes, so 3725 gives "1时2". There is no empty check here, so
	 * null or empty text throws NumberFormatException.
	 */
	private String formatDuration(String duration) {
		int i = Integer.parseInt(duration);

		if (i < 60) {
			// 小于1分钟
			return "1";
		} else if (i < 3600) {
			return "" + i / 60;
		} else {
			return i / 3600 + "时" + (i % 3600 / 60);
		}
	}

	public TravelTrackAdapter(Context context) {
		this.context = context;
	}

	public void appendDayGroups(List<DayGroupInfo> dayGroups) {
		this.dayGroups.addAll(dayGroups);
		this.notifyDataSetChanged();
	}

	public void setDayGroups(List<DayGroupInfo> dayGroups) {
		this.dayGroups.clear();
		this.dayGroups.addAll(dayGroups);
		this.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return dayGroups.get(groupPosition).getTravelInfos().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		TravelChildViewHolder holder = null;

		if (null == convertView) {
			holder = new TravelChildViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_weme_travel_track_list_item, null);
			holder.startCityView = (TextView) convertView
					.findViewById(R.id.tv_travel_track_list_item_start_city);
			holder.startRoadView = (MarqueeTextView) convertView
					.findViewById(R.id.tv_travel_track_list_item_start_road);
			holder.startTimeView = (TextView) convertView
					.findViewById(R.id.tv_travel_track_list_item_start_time);

			holder.endRoadView = (MarqueeTextView) convertView
					.findViewById(R.id.tv_travel_track_list_item_end_road);
			holder.endTimeView = (TextView) convertView
					.findViewById(R.id.tv_travel_track_list_item_end_time);
			holder.mileageView = (TextView) convertView
					.findViewById(R.id.tv_travel_track_list_item_mileage);

			holder.totalTimeView = (TextView) convertView
					.findViewById(R.id.tv_travel_track_list_item_total_time);
			holder.averageSpeedView = (TextView) convertView
					.findViewById(R.id.tv_travel_track_list_item_average_speed);
			holder.maxSpeedView = (TextView) convertView
					.findViewById(R.id.tv_travel_track_list_item_max_speed);
			convertView.setTag(holder);
		} else {
			holder = (TravelChildViewHolder) convertView.getTag();
		}

		// The cast assumes that every entry of getTravelInfos is a TravelInfo.
		TravelInfo travelInfo = (TravelInfo) dayGroups.get(groupPosition)
				.getTravelInfos().get(childPosition);

		holder.startCityView.setText(travelInfo.getStartCityName());
		holder.startRoadView.setText(travelInfo.getStartRoadName());
		holder.startTimeView.setText(formatTime(travelInfo.getStartTime()));
		holder.endRoadView.setText(travelInfo.getEndRoadName());
		holder.endTimeView.setText(formatTime(travelInfo.getEndTime()));
		holder.totalTimeView.setText(formatDuration(travelInfo.getTotalTime())
				+ "m");
		holder.averageSpeedView
				.setText(travelInfo.getAverageSpeed() + "km/h");
		holder.maxSpeedView
				.setText(travelInfo.getMaximumSpeed() + "km/h");

		// Distance is in whole metres. From 1000 up it shows floored kilometres, and because
		// Math.floor returns a double the text has a fraction: 2500 gives "2.0千米", while 999 gives
		// "999米".
		int actualMileage = Integer.parseInt(travelInfo.getActualMileage());
		if (actualMileage >= 1000) {
			holder.mileageView.setText(Math.floor(actualMileage / 1000.0) + "千米");
		} else {
			holder.mileageView.setText(actualMileage + "米");
		}
		
		// A new listener is attached on every bind and replaces the one left on a recycled view,
		// so a click opens the trip the row is showing now.
		convertView.setOnClickListener(new TravelInfoClickListener(this, travelInfo));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return dayGroups.get(groupPosition).getTravelInfos().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return dayGroups.get(groupPosition).getDate();
	}

	@Override
	public int getGroupCount() {
		return dayGroups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// String.valueOf turns a null date into "null" rather than failing, and groups with equal
		// date text get the same id.
		return String.valueOf(dayGroups.get(groupPosition).getDate()).hashCode();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TravelGroupViewHolder holder = null;
		if (null == convertView) {
			// Reuses the subscription news group layout and its view ids, so a change to that
			// layout also changes this list.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_weme_subscription_news_list_group_item,
					null);
			holder = new TravelGroupViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_subscription_news_list_group_item_title);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_subscription_news_list_group_item_count);
			holder.indicatorView = (ImageView) convertView
					.findViewById(R.id.iv_subscription_news_list_group_item_indicator);
			convertView.setTag(holder);
		} else {
			holder = (TravelGroupViewHolder) convertView.getTag();
		}

		holder.titleView.setText(dayGroups.get(groupPosition).getDate());
		// Concatenation passes a String, which avoids setText(int) treating the count as a
		// resource id.
		holder.countView.setText("" + dayGroups.get(groupPosition).getTravelInfos().size());

		if (isExpanded) {
			holder.indicatorView.setImageResource(R.drawable.icon_arrow_down);
		} else {
			holder.indicatorView.setImageResource(R.drawable.icon_arrow_up);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
