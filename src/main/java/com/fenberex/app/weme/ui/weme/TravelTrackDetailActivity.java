/*
 * Shows one trip's grades and requests its route detail. initData reads the TravelInfo passed in
 * the launching intent and starts getRouteWayToRoadList for its travel ID with a
 * TravelTrackMapCallback. It then fills the grade text views from the same TravelInfo without
 * waiting for the response. sortDetails puts the details list into reverse natural order.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.fenberex.app.weme.domain.weme.TravelTrackDetailInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;

import java.util.Collections;
import java.util.List;

/**
 * 行程轨迹详细
 */
public class TravelTrackDetailActivity extends BaseActivity {
	/**
	 * Not filled in this class. sortDetails needs it to be non-null, with elements that are
	 * Comparable to each other.
	 */
	List<TravelTrackDetailInfo> details;
	
	

	@Override
	protected void initViews(Bundle savedInstanceState) {
	}

	@Override
	protected View createContentView() {
		View seriousView = mInflater.inflate(R.layout.ac_my_travel_track_detail, null);
		return seriousView;
	}

	@Override
	protected void bindListeners() {
		
	}

	@Override
	protected void initData() {
		titleBar.setTitleText("");
		titleBar.setLogo(getResources().getDrawable(R.drawable.robin_left_back));
		titleBar.setTitleBarGravity(17, 17);
		
		// 请求网络数据
		TravelTrackMapCallback callback = new TravelTrackMapCallback(this);
		Intent intent = getIntent();
		// The intent must hold a Bundle under this key, and that bundle must hold a serializable
		// TravelInfo under the second key; otherwise the lookups give null and the travel ID
		// cannot be read.
		Bundle bundle = intent.getBundleExtra("com.fenberex.app.weme.ui.weme.adapter.intent.TravelInfo");
		TravelInfo travelInfo = (TravelInfo)bundle.getSerializable("com.fenberex.app.weme.ui.weme.adapter.bundle.TravelInfo");		
		AccountApi.getRouteWayToRoadList(this, travelInfo.getTravelID(), callback);
		// The grades come from the passed TravelInfo, so they appear at once while the route
		// request is still running.
		showGrades(travelInfo);
	}

	/**
	 * 加载各种各样的成绩
	 */
	private void showGrades(TravelInfo travelInfo){
		TextView isSpeedTv = (TextView)findView(R.id.tv_is_speed);
		TextView roadTv = (TextView)findView(R.id.tv_road);
		TextView cityTv = (TextView)findView(R.id.tv_city);
		TextView habitTv = (TextView)findView(R.id.tv_habit);
		TextView kilometreTv = (TextView)findView(R.id.tv_kilometre);
		TextView timeTv = (TextView)findView(R.id.tv_time);
		TextView gsensorTv = (TextView) findView(R.id.tv_gsensor);		
		TextView speedTv = (TextView)findView(R.id.tv_speed);
		roadTv.setText(travelInfo.getRoadInfoGrade());
		kilometreTv.setText(travelInfo.getTravelGrade());
		timeTv.setText(travelInfo.getTimeGrade());
		gsensorTv.setText(travelInfo.getGsensorGrade());
		speedTv.setText(travelInfo.getSpeedGrade());
		isSpeedTv.setText(travelInfo.getIsSpeedGrade());
		habitTv.setText(travelInfo.getHabitGrade());
		cityTv.setText(travelInfo.getCityGrade());
		
	}
	
	/**
	 * 按倒序排列行程明细
	 */
	final void sortDetails(){
		// Collections.reverseOrder inverts the elements' natural ordering, so the largest element
		// comes first. The list is sorted in place.
		Collections.sort(details, Collections.reverseOrder());
	}
}
