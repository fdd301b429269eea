/*
 * Builds a screen of user activity: avatar and nickname from the local store, a summary and grade
 * from extras, a list of arrived cities, two web views, a monthly mileage calendar and a list of
 * trips grouped by day. initViews finds the views, bindListeners wires the calendar and the month
 * buttons, and initData loads local data, then starts requests whose callbacks receive this
 * activity. Trips come first from TravelDao and are then refreshed through AccountApi.
 * initTitleBar, when extras exist, and loadHotSpots each call getHotPoint.
 */
package com.fenberex.app.weme.ui.rank;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.rank.RankApi;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.dao.weme.TravelDao;
import com.fenberex.app.weme.domain.rank.RankCityInfo;
import com.fenberex.app.weme.domain.weme.DayGroupInfo;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.rank.adapter.RankCityAdapter;
import com.fenberex.app.weme.ui.rank.weight.CustomExpandableListView;
import com.fenberex.app.weme.ui.rank.weight.KCalendar;
import com.fenberex.app.weme.ui.rank.weight.OnDateChangeListener;
import com.fenberex.app.weme.ui.rank.weight.OnDayClickListener;
import com.fenberex.app.weme.ui.rank.weight.ProgressWebView;
import com.fenberex.app.weme.ui.weme.TravelTrackActivity;
import com.fenberex.app.weme.ui.weme.adapter.TravelTrackAdapter;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handles its own clicks, calendar day taps and calendar month changes.
 */
public class ZuJiActivity extends BaseActivity implements View.OnClickListener,OnDayClickListener,OnDateChangeListener{
	
	/** 顶部布局*/
	LinearLayout topLayout;
	/**
	 * initHotWebView enables JavaScript and zoom on it.
	 */
	ProgressWebView hotWebView;
	/** 城市列表 */
	ListView cityList;
	/** 轨迹列表 */
	private CustomExpandableListView travelListView;
	/**
	 * Replaced with a new list by each non-null groupTravelByDay call; package-private so code
	 * outside this class can reach it.
	 */
	List<DayGroupInfo> dayGroups;
	/**
	 * Recreated by each loadTravelData call.
	 */
	TravelTrackAdapter travelAdapter;
	/** 日历控件 */
	KCalendar calendar;
	/**
	 * JavaScript and zoom are enabled in initViews.
	 */
	ProgressWebView cityWebView;
	/**
	 * Shares the cities list object with this class until loadCities runs again.
	 */
	RankCityAdapter cityAdapter;
	private Button trackButton;
	
	/** 用户头像*/
	private ImageView headImage;
	/** 用户昵称*/
	private TextView nicknameText;
	/** 日历时间*/
	private TextView calendarTitleText;
	/** 上一个月*/
	private RelativeLayout prevMonthButton;
	/** 日历下一个月*/
	private RelativeLayout nextMonthButton;
	
	private final String cityUrl="http://app.vendor.example/app/showData/city.html?param=";
	private final String hotUrl="http://app.vendor.example/app/showData/hot.html?param=";
	/** 热点文字汇总*/
	private TextView summaryText;
	private TextView rightMenuText;
	private TextView gradeText;
	
	/** 城市列表 */
	private List<RankCityInfo> cities;
	
	/**
	 * Turns a seconds-since-epoch string into yyyy-MM-dd in the default time zone. Null or ""
	 * returns null, and a non-numeric string makes parseInt throw.
	 */
	private String formatTimestamp(String timestamp) {
		String data = null;
		if (timestamp != null && !timestamp.equals("")) {
			int time = Integer.parseInt(timestamp);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// The cast to long comes before multiplying, because 1,700,000,000 * 1000 would
			// overflow an int.
			Date d = new Date((long) time * 1000);
			data = sdf.format(d);
		}

		return data;
	}
	
	private void showUserInfo(MyDetailInfo info) {
		if (!ObjectUtils.isEmpty(info)) {
			// Always the same cached avatar file name.
			String headPath =FileUtils.USER_HEAD_DIR + File.separator + "head.jpg";
			String imageUrl = info.getUserHeadName();
			WemeUtils.loadImage(headImage, imageUrl, headPath);
			nicknameText.setText(info.nickname);
			
			nicknameText.setText(info.nickname);
		}
	}
	
	/**
	 * 按出发日期将行程分组
	 */
	void groupTravelByDay(List<TravelInfo> travels) {
		// A null list keeps the previous dayGroups. An empty list leaves dayGroups empty. Trips
		// must already be ordered so that same-day trips sit together. For days A, A, B: i=0 opens
		// group A; i=1 matches and is added; i=2 differs, so A is stored, and a new group B is
		// opened and stored because it is last, giving [A(2), B(1)].
		if (travels == null) {
			return;
		}
		
        String preTimestamp = null;
        String currentTimestamp = null;
        dayGroups = new ArrayList<DayGroupInfo>();
        DayGroupInfo currentGroup = null;
        List<TravelInfo> currentChilds = null;
        int length = travels.size();
        for (int i = 0; i < length; i++) {
        	TravelInfo info = travels.get(i);
        	currentTimestamp = formatTimestamp(info.getStartTime());
        	// Recomputes the previous trip's day instead of reusing the last value.
        	if (i > 0) {
        		preTimestamp = formatTimestamp(travels.get(i-1).getStartTime());
        	}else{
        		preTimestamp = null;
        	}
        	
        	if (i == 0) {
        		//创建第一天集合
        		currentChilds = new ArrayList<TravelInfo>();
        		
        		currentGroup = new DayGroupInfo();
        		currentGroup.setDate(currentTimestamp);
        		currentGroup.setTravelInfos(currentChilds);
        		
        		currentChilds.add(info);
        		
        		// A single trip is stored at once, because no later step would store it.
        		if (length == 1) {
        			dayGroups.add(currentGroup);
				}
        		
			}else {
				// A new day closes the current group before another one is opened.
				if (!currentTimestamp.equals(preTimestamp)) {
					dayGroups.add(currentGroup);
					
					currentChilds = new ArrayList<TravelInfo>();
					currentGroup = new DayGroupInfo();
					currentGroup.setDate(currentTimestamp);
					currentGroup.setTravelInfos(currentChilds);
					
					currentChilds.add(info);
					
					// The loop has no step after it, so the last trip must store its own group.
					if (i == length -1) {
						dayGroups.add(currentGroup);
					}
					
				}else{
					// The last trip also closes the group it joins.
					if (i == length -1) {
						currentChilds.add(info);
						
						dayGroups.add(currentGroup);
					}else {
						currentChilds.add(info);
					}
				}
			}
		}
	}
	
	private void findTravelList() {
		// Looked up through contentView, the inflated layout from createContentView.
		travelListView = (CustomExpandableListView) contentView.findViewById(R.id.rank_detail_travel_list);
	}
	
	/**
	 * 初始日历信息
	 */
	private void findCalendarViews() {
		// The month title and the two month buttons live beside the calendar in the same layout.
		calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);
		calendarTitleText = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);
		prevMonthButton = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_last_month);
		nextMonthButton = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_next_month);
	}

	/**
	 * 初始热点排行榜
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initHotWebView() {
		// JavaScript and zoom are enabled before any page loads.
		hotWebView = (ProgressWebView) contentView.findViewById(R.id.rank_detail_hot_list);
		WebSettings webSettings = hotWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
	}
	
	/**
	 * 初始城市列表
	 */
	private void findCityList() {
		cityList = (ListView) contentView.findViewById(R.id.rank_detail_city_list);
	}
	@Override
	protected void initViews(Bundle savedInstanceState) {
		// Calls the no-argument overload first, which also attaches the track button's listener.
		initViews();
		findCityList();
		initHotWebView();
		findCalendarViews();
		findTravelList();
	}

	/** 界面初始化 */
	private void initViews() {
		topLayout = (LinearLayout) contentView.findViewById(R.id.rank_detail_top_layout);
		headImage = (ImageView) contentView.findViewById(R.id.rank_detail_my_head_imageview);
		nicknameText = (TextView) contentView.findViewById(R.id.rank_detail_my_nickname_textview);
		// Found with findView, unlike its neighbours, which use contentView.
		cityWebView=(ProgressWebView) findView(R.id.rank_detail_webview);
		summaryText = (TextView) contentView.findViewById(R.id.rank_detail_hot_summary_textview);
		gradeText = (TextView) contentView.findViewById(R.id.rank_detail_grade_textview);
		// Its clicks reach onClick, which opens TravelTrackActivity.
		trackButton = (Button) findViewById(R.id.rank_detail_travel_track_button);
		
		trackButton.setOnClickListener(this);
		
		WebSettings webSettings = cityWebView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
	}
	
	/**
	 * 加载行驶轨迹
	 */
	private void loadTravelData() {
		// A new adapter per call drops any previous groups.
		travelAdapter = new TravelTrackAdapter(ZuJiActivity.this);
		travelListView.setAdapter(travelAdapter);
		
		TravelDao dao = new TravelDao(this);
		List<TravelInfo> travels = dao.getTravels(App.getInstance().getUserInfo().accountID);
		// An empty local result leaves the adapter with no groups until the callback responds.
		if (!ObjectUtils.isEmpty(travels)) {
			groupTravelByDay(travels);
			travelAdapter.setDayGroups(dayGroups);
			expandAllGroups();
		}
		
		//请求网络
		if (NetworkUtils.isNetworkAvailable(this)) {
			// The callback receives this activity and false.
			ZuJiTravelCallback callback = new ZuJiTravelCallback(this, false);
			// The route request is sent with empty strings for its two middle arguments.
			AccountApi.getRouteList(this, App.getInstance().getUserInfo().accountID, "", "", callback);
		}else {
			ToastUtils.showShort(this, "");
		}
	}
	
	final void expandAllGroups() {
		// Opens every group, so each day's trips show without a tap.
		int len = travelAdapter.getGroupCount();
		for (int i = 0; i < len; i++) {
			travelListView.expandGroup(i);
		}
	}
	
	/**
	 * 刷新日历
	 */
	private void refreshCalendar() {
		loadMonthTravel();
	}
	
	private void loadMonthTravel() {
		// The first two entries of getCalendarLastDay are sent as the two date arguments of the
		// mileage request.
		String[] d = calendar.getCalendarLastDay();
		RankApi.getSumMileageList(this, App.getInstance().getUserInfo().accountID, d[0], d[1], new ZuJiMileageCallback(this));
		// Year and month are joined with no separator.
		calendarTitleText.setText(calendar.getCalendarYear() + "" + calendar.getCalendarMonth() + "");
	}
	
	/**
	 * 加载热点排行
	 */
	private void loadHotSpots() {
		RankApi.getHotPoint(this, App.getInstance().getUserInfo().accountID, new ZuJiUrlCallback(this));
	}
	
	/**
	 * 加载城市列表
	 */
	private void loadCities() {
		// The adapter gets a fresh empty list before the request; ZuJiCityCallback receives this
		// activity.
		cities = new ArrayList<RankCityInfo>();
		cityAdapter = new RankCityAdapter(this, cities);
		cityList.setAdapter(cityAdapter);
		RankApi.getArriveCity(this, App.getInstance().getUserInfo().accountID, new ZuJiCityCallback(this));
	}
	
	/**
	 * 设置标题栏
	 */
	@SuppressLint("NewApi")
	private void initTitleBar() {
		titleBar.setLogo(getResources().getDrawable(R.drawable.common_title_bar_menu));
		titleBar.setTitleText("");
		
		titleBar.clearRightViews();
		rightMenuText = new TextView(this);
		rightMenuText.setText("分享");
		rightMenuText.setTextColor(getResources().getColor(R.color.common_theme_pressed_color));
		rightMenuText.setPadding(10, 10, 10, 10);
		titleBar.addRightView(rightMenuText);
		//设置居中
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		 
		//注册点击监听器
		rightMenuText.setOnClickListener(new ZuJiShareClickListener(this));
		
		Bundle bundle = getIntent().getExtras();
		if (!ObjectUtils.isEmpty(bundle)) {
			// getString returns null for a missing key, so a missing or empty summary both show
			// the all-zero default; the default in getString below is therefore never used.
			String str = bundle.getString("zuji");
			
			if (ObjectUtils.isEmpty(str)) {
				//显示汇总文字
				summaryText.setText("0个城市  0个热点  0轨迹 0天  0公里");
			}else {
				String summary = bundle.getString("zuji","0个城市  0个热点  0轨迹 0天  0公里");
				summaryText.setText(summary);
			}
			
			// A missing or empty grade clears the text.
			if (ObjectUtils.isEmpty(bundle.getString("grade"))) {
				gradeText.setText("");
			}else {
				gradeText.setText(bundle.getString("grade"));
			}
			//请求热点排行
			RankApi.getHotPoint(this, App.getInstance().getUserInfo().accountID, new ZuJiUrlCallback(this));
		}
	}
	
	private void loadUserInfo() {
		MyDetailDao dao = new MyDetailDao(this);
		MyDetailInfo info = dao.getMyDetail(App.getInstance().getUserInfo().accountID);
		// Without a stored record, the avatar and nickname keep their layout defaults.
		if (!ObjectUtils.isEmpty(info)) {
			showUserInfo(info);
		}
	}

	@Override
	protected View createContentView() {
		// Every later contentView lookup depends on this layout.
		return View.inflate(this, R.layout.activity_zuji, null);
	}

	@Override
	protected void bindListeners() {
		// The calendar reports day taps to onDayClick and month changes to onDateChanged.
		calendar.setOnCalendarClickListener(this);
		calendar.setOnCalendarDateChangedListener(this);
		prevMonthButton.setOnClickListener(this);
		nextMonthButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// initTitleBar must follow initViews, because it writes to summaryText and gradeText.
		loadUserInfo();
		initTitleBar();
		loadCities();
		loadHotSpots();
		refreshCalendar();
		//加载行程列表
		loadTravelData();
	}

	
	@Override
	public void onClick(View view) {
		// A single handler for both month arrows and the track button, told apart by view id.
		switch (view.getId()) {
		case R.id.popupwindow_calendar_last_month: //上个月
			calendar.previousMonth();
			break;
		case R.id.popupwindow_calendar_next_month: //下个月
			calendar.nextMonth();
			break;
		case R.id.rank_detail_travel_track_button: //行车轨迹
			Intent intent = new Intent(this, TravelTrackActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDateChanged(int year, int month) {
		// Updates the title and reloads the month's mileage for the new month.
		String titleString = year + "" + month + "";
		calendarTitleText.setText(titleString);
		loadMonthTravel();
	}


	@Override
	public void onDayClick(int month, int day, String date, double mileage) {
		// Takes the text between the first and last "-" of a Y-M-D date, so "03" becomes 3. A
		// difference of 1 or -11 means an adjacent month: with January shown and December tapped,
		// 1 - 12 = -11 moves back. Taps in the shown month change nothing.
		int currentMonth = Integer.parseInt(date.substring(date.indexOf("-")+1, date.lastIndexOf("-")));
		if (calendar.getCalendarMonth() - currentMonth == 1 || calendar.getCalendarMonth() - currentMonth == -11) {
			//上月
			calendar.previousMonth();
		}else if (currentMonth - calendar.getCalendarMonth() == 1 || currentMonth - calendar.getCalendarMonth() == -11) {
			//下月
			calendar.nextMonth();
		}
		
	}

}
