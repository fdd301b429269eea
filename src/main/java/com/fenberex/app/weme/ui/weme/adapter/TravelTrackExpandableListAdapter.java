/*
 * Shows trips grouped by day in an ExpandableListView: each DayGroupInfo is a group row with its
 * date, trip count and an expand arrow. Each TravelInfo in that group is a child row with places,
 * clock times, duration, speeds and distance. Callers fill the backing list through addData or
 * refreshDate, and both notify the view to rebind. Rows are recycled with holders kept in the view
 * tag, and tapping a trip row opens TravelTrackDetailActivity with that trip.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.DayGroupInfo;
import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.fenberex.app.weme.ui.weme.TravelTrackDetailActivity;
import com.welberix.app.dc.view.app.MarqueeTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 行程列表二级列表适配器
 */
public class TravelTrackExpandableListAdapter extends BaseExpandableListAdapter {
	
	private Context mContext;
	/**
	 * Group positions index this list, and child positions index each entry's travel list. Entries
	 * are copied in with addAll, so later changes to the caller's list itself do not reach the
	 * adapter.
	 */
	private List<DayGroupInfo> mList;
	
	public TravelTrackExpandableListAdapter(Context context) {
		mContext = context;
		mList = new ArrayList<DayGroupInfo>();
	}
	
	/**
	 * 列表添加数据
	 * @param list
	 */
	public void addData(List<DayGroupInfo> list) {
		mList.addAll(list);
		notifyDataSetChanged();
	}
	
	/**
	 * 刷新数据
	 * @param list
	 */
	public void refreshDate(List<DayGroupInfo> list) {
		// Clearing first means the new list replaces all content; an empty list leaves no groups.
		mList.clear();
		mList.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mList.get(groupPosition).getTravelInfos().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Unique only within its group; BaseExpandableListAdapter combines it with the group id to
		// form a list-wide id.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final MyChildHolder holder;
		
		// With no recycled row, the layout is inflated once and its views are cached in a holder
		// kept in the tag. Recycled rows reuse that holder and skip the lookups.
		if(convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.weme_gj_lv_item_content, null);
			
			holder = new MyChildHolder();
			
			holder.childStartCityTv  = (TextView) convertView.findViewById(R.id.weme_gj_one_StartCityTv);
			holder.childStartRoadTv = (MarqueeTextView) convertView.findViewById(R.id.weme_gj_one_StartRoadTv);
			holder.childStartTimeTv = (TextView) convertView.findViewById(R.id.weme_gj_one_StartTimeTv);
			holder.childEndRoadTv = (MarqueeTextView) convertView.findViewById(R.id.weme_gj_one_EndRoadTv);
			holder.childEndTimeTv = (TextView) convertView.findViewById(R.id.weme_gj_one_EndTimeTv);
			holder.childActualMileageTv = (TextView) convertView.findViewById(R.id.weme_gj_one_actualMileageTv);
			holder.childTotalTimeTv = (TextView) convertView.findViewById(R.id.weme_gj_one_totalTimeTv);
			holder.childAverageSpeedTv = (TextView) convertView.findViewById(R.id.weme_gj_one_averageSpeedTv);
			holder.childMaximumSpeed = (TextView) convertView.findViewById(R.id.weme_gj_one_maximumSpeed);
			
			convertView.setTag(holder);
		} else {
			holder = (MyChildHolder) convertView.getTag();
		}
		// Every field is set on each bind because a recycled row still shows the previous trip's
		// text.
		TravelInfo travelInfo=mList.get(groupPosition).getTravelInfos().get(childPosition);
		holder.childStartCityTv.setText(travelInfo.getStartCityName());
		holder.childStartRoadTv.setText(travelInfo.getStartRoadName());
		holder.childStartTimeTv.setText(changeTime(travelInfo.getStartTime()));
		holder.childEndRoadTv.setText(travelInfo.getEndRoadName());
		holder.childEndTimeTv.setText(changeTime(travelInfo.getEndTime()));
		// Duration goes through getTime and gets an m suffix: 150 seconds shows 2m, and 3725 shows
		// 1时2m.
		holder.childTotalTimeTv.setText(getTime(travelInfo.getTotalTime())+"m");
		holder.childAverageSpeedTv.setText(travelInfo.getAverageSpeed()+"km/h");
		holder.childMaximumSpeed.setText(travelInfo.getMaximumSpeed()+"km/h");
		
		// Distance is parsed as whole metres, and a null or non-numeric value throws
		// NumberFormatException here. Integer division truncates, so 1999 shows 1千米 and 999 shows
		// 999米.
		int num=Integer.parseInt(travelInfo.getActualMileage());
		if (num>=1000) {
			holder.childActualMileageTv.setText((num/1000)+"千米");
		}else {
			holder.childActualMileageTv.setText((num)+"米");
		}
	
		final TravelInfo itemTravelInfo = travelInfo;
		// The listener is replaced on every bind, so a recycled row opens the trip it now shows,
		// which is captured through the final copy. The trip goes into a Bundle, and that Bundle
		// goes under the intent extra key, so a reader must unwrap both keys.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, TravelTrackDetailActivity.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("com.fenberex.app.weme.ui.weme.adapter.bundle.TravelInfo", itemTravelInfo);
				intent.putExtra("com.fenberex.app.weme.ui.weme.adapter.intent.TravelInfo",bundle);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mList.get(groupPosition).getTravelInfos().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mList.get(groupPosition).getDate();
	}

	@Override
	public int getGroupCount() {
		return mList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The id is the hash of the date string, and hasStableIds is true. Two groups with the
		// same date, or with colliding hashes, share an id.
		return String.valueOf(mList.get(groupPosition).getDate()).hashCode();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		MyGroupHolder holder;
		
		if(convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.weme_com_item_time, null);
			
			holder = new MyGroupHolder();
			
			holder.groupTimeTv = (TextView) convertView.findViewById(R.id.weme_com_timeTv);
			holder.groupSizeTv = (TextView) convertView.findViewById(R.id.weme_com_sizeTv);
			holder.groupSwitchIm = (ImageView) convertView.findViewById(R.id.weme_com_switchIm);
			
			convertView.setTag(holder);
		} else {
			holder = (MyGroupHolder) convertView.getTag();
		}
		
		holder.groupTimeTv.setText(mList.get(groupPosition).getDate());
		holder.groupSizeTv.setText(mList.get(groupPosition).getTravelInfos().size()+"");
		
		if(isExpanded) {
			holder.groupSwitchIm.setImageResource(R.drawable.com_down_arrows);
		} else {
			holder.groupSwitchIm.setImageResource(R.drawable.com_right_arrows);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable, and taps on them are handled by the listener set in
		// getChildView.
		return false;
	}
	
	@SuppressLint("SimpleDateFormat") 
	private String changeTime(String time){		
		String resultTimer="";
		// Null or empty input returns an empty string. Otherwise the value is seconds since the
		// epoch, and casting to long before multiplying by 1000 avoids int overflow. The result is
		// HH:mm in the default time zone; for example, 3600 shows 01:00 in UTC.
		if(time!=null&&!time.equals("")){
			int dataTime=Integer.parseInt(time);
			Date data=new Date((long)dataTime*1000);
			
			SimpleDateFormat formatdata = new SimpleDateFormat("HH:mm");
			String dateTime=formatdata.format(data);
			resultTimer=dateTime;
		}
		return resultTimer;
	}
	
	private String getTime(String stringTime) {
		// Turns seconds into a minute string: under 60 gives 1, and under an hour gives whole
		// minutes (150 gives 2). An hour or more gives hours, the 时 marker and the leftover
		// minutes (3725 gives 1时2). Non-numeric input throws NumberFormatException.
		int time=Integer.parseInt(stringTime);
		if (time<60) {
			return "1";
		}else if (time<3600) {
			return (time/60)+"";
		}else {
			return (time/3600)+"时"+(time%3600)/60;
		}
	}
	
	private class MyGroupHolder {
		
		TextView groupTimeTv;	//时间
		TextView groupSizeTv;	// 个数
		ImageView groupSwitchIm;	// 箭头开关
		
	}
	
	private class MyChildHolder {
		
		TextView childStartCityTv;
		MarqueeTextView childStartRoadTv;
		TextView childStartTimeTv;
		MarqueeTextView childEndRoadTv;
		TextView childEndTimeTv;
		TextView childTotalTimeTv;
		TextView childAverageSpeedTv;
		TextView childActualMileageTv;
		TextView childMaximumSpeed;
		
	}

}
