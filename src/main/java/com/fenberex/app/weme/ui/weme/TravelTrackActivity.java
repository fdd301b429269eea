/*
 * Shows the user's trips grouped by day in a pull-to-refresh expandable list. On creation it first
 * shows trips stored locally through TravelDao, grouped by groupByDay. Then, if the network is
 * available, it asks the server for the current page through AccountApi with a
 * TravelTrackCallback. Pulling down resets pageNumber to 1 and asks again; pulling up advances
 * pageNumber and sets the load-more flag. Any click handled by this listener, here the back image,
 * closes the screen.
 */
package com.fenberex.app.weme.ui.weme;

import android.annotation.SuppressLint;
import android.app.ExpandableListActivity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.TravelDao;
import com.fenberex.app.weme.domain.weme.DayGroupInfo;
import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.fenberex.app.weme.ui.weme.adapter.TravelTrackAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.welberix.app.dc.util.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 行程轨迹
 */
public class TravelTrackActivity extends ExpandableListActivity 
	implements OnClickListener,OnRefreshListener2{
	
	PullToRefreshExpandableListView refreshList;
	/** 页号 */
	private int pageNumber =1;
	TravelTrackAdapter adapter;
	/**
	 * Rebuilt from scratch by each groupByDay call and then handed to the adapter. It is null
	 * until groupByDay first runs with a non-null list.
	 */
	List<DayGroupInfo> dayGroups;
	
	/**
	 * Parses a seconds-since-epoch string and formats it as a yyyy-MM-dd day in the device's
	 * default time zone. Null or empty input returns null, and non-numeric text throws
	 * NumberFormatException. Multiplying by 1000L promotes the value to long, so values above
	 * about 2.1 million seconds do not overflow int. For example, "86400" becomes 86,400,000 ms,
	 * which formats as 1970-01-02 in UTC.
	 */
	@SuppressLint("SimpleDateFormat")
	private String formatTime(String times){
		String retString = null;
		if(times!=null&&!times.equals("")){
			int timeInt = Integer.parseInt(times);
			Date d1 = new Date(timeInt*1000L);			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			retString=sdf.format(d1);
		}
		return retString;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_my_travel_track);
		refreshList = (PullToRefreshExpandableListView) findViewById(R.id.refresh_list);
		TextView titleTv = (TextView) findViewById(R.id.common_title_text);
		View backView =  (ImageView) findViewById(R.id.title_left_image);
		backView.setOnClickListener(this);
		titleTv.setText("");
		// BOTH mode enables pull-down refresh and pull-up load-more, which reach the two
		// OnRefreshListener2 callbacks below.
		refreshList.setMode(Mode.BOTH);
		refreshList.setOnRefreshListener(this);
		adapter = new TravelTrackAdapter(this);
		ExpandableListView gridView = refreshList.getRefreshableView();
		gridView.setAdapter(adapter);
		// Must run after the adapter is set, because loadTravels pushes the locally stored groups
		// into it.
		loadTravels();
	}

	/**
	 * 加载行程列表数据
	 */
	void loadTravels(){
		// Locally stored trips are shown first so the list is filled before the server answers. If
		// the DAO returns null, the adapter is left unchanged. The server request asks for the
		// current pageNumber with the load-more flag off.
		TravelDao dao = new TravelDao(this);
		List<TravelInfo> travels = dao.getTravels(App.getInstance().getUserInfo().accountID);
		if(travels!=null){
			groupByDay(travels);
			adapter.setDayGroups(dayGroups);
		}
		boolean isNet = NetworkUtils.isNetworkAvailable(TravelTrackActivity.this);
		if (isNet) {
			boolean isLoadMore = false;
			TravelTrackCallback callback = new TravelTrackCallback(this,isLoadMore);
			String accountId = App.getInstance().getUserInfo().accountID;
			String startTime = "";
			AccountApi.getRouteList(this, accountId, String.valueOf(pageNumber),startTime, callback);
		} else {
			// Without a network, only the locally stored trips stay on screen and a toast is
			// shown.
			Toast.makeText(this, "", 0).show();
		}

	}
	
	/**
	 * 以天为单位进行分组
	 */
	void groupByDay(List<TravelInfo> travels){
		// Groups consecutive trips that share a formatted start day, so the input must already be
		// ordered by time; same-day trips that are not adjacent end up in separate groups. A group
		// is added to dayGroups when the day changes or at the last element. Example with days A,
		// A, B: index 0 opens group A and index 1 joins it. Index 2 adds A with two trips and
		// opens B, which is added because it is last. An empty list gives an empty dayGroups, and
		// a null list leaves it unchanged.
		if(travels!=null){
			dayGroups = new ArrayList<DayGroupInfo>();
			int size = travels.size();
			List<TravelInfo> list = null;
			DayGroupInfo dgi = null;
			for(int i=0;i<size;i++){
				TravelInfo travelInfo = travels.get(i);
				String currDay = formatTime(travelInfo.getStartTime());
				String lastDay = null;
				if(i>0){
					TravelInfo lastTravelInfo = travels.get(i-1);
					lastDay = formatTime(lastTravelInfo.getStartTime());
				}
				if(i==0){ // 新组
					list = new ArrayList<TravelInfo>();
					dgi = new DayGroupInfo();
					dgi.setDate(currDay);
					dgi.setTravelInfos(list);
					list.add(travelInfo);
					// A one-element list never reaches the later branches, so its only group has
					// to be added here.
					if(size==1) // 如果集合总大小为1
						dayGroups.add(dgi);
				}else if(!TextUtils.equals(currDay, lastDay)){ //时间不相等，新组
					// The group being built is complete once the day changes, so it is added
					// before a new one starts.
					dayGroups.add(dgi);  // 新组
					list = new ArrayList<TravelInfo>();
					dgi = new DayGroupInfo();
					dgi.setDate(currDay);
					dgi.setTravelInfos(list);
					list.add(travelInfo);
					if(i==(size-1)) // 最后一个
						dayGroups.add(dgi);
				}else{						// 与上一个是同一组
					// At the last element the current group is added after its final trip; earlier
					// same-day trips only extend the list.
					if(i==(size-1)){ // 最后一个
						list.add(travelInfo);
						dayGroups.add(dgi);
					}else{
						list.add(travelInfo);
					}
				}				
			}
		}
		
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Refresh restarts from the first page with the load-more flag off.
		pageNumber = 1;
		boolean isLoadMore = false;
		TravelTrackCallback callback = new TravelTrackCallback(this,isLoadMore);
		String accountId = App.getInstance().getUserInfo().accountID;
		String startTime = "";
		AccountApi.getRouteList(this, accountId, String.valueOf(pageNumber),startTime, callback);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The counter is advanced before the request so that the next page is asked for. The flag
		// tells TravelTrackCallback this is a load-more request.
		pageNumber++;
		boolean isLoadMore = true;
		TravelTrackCallback callback = new TravelTrackCallback(this,isLoadMore);
		String accountId = App.getInstance().getUserInfo().accountID;
		String startTime = "";
		AccountApi.getRouteList(this, accountId, String.valueOf(pageNumber),startTime, callback);
	}

	@Override
	public void onClick(View v) {
		this.finish();	
	}

	
}
