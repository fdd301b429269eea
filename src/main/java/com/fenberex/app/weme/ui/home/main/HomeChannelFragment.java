/*
 * Drives the channel tab of the home screen. It shows a pager of two or three channel fragments
 * with matching tab labels, a search box that swaps the pager area for a result list, and an
 * add-channel popup. The pages depend on the user's third-model flag. When that flag is already
 * known, createView builds the tabs at once. Otherwise it only starts the IMEI phone lookup, and
 * the pager has no pages until setupTabs runs. Each TabLoadCallback it creates gets a mode number:
 * 0 for search, 1 for key history and 2 for the IMEI lookup. The helper listeners in this package
 * read its package-private fields.
 */
package com.fenberex.app.weme.ui.home.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.domain.channel.UserKeyInfo;
import com.fenberex.app.weme.ui.base.BaseFragment;
import com.fenberex.app.weme.ui.channel.adapter.AnchorListAdapter;
import com.fenberex.app.weme.ui.channel.adapter.ChannelAdapter;
import com.fenberex.app.weme.ui.channel.adapter.UserKeyAdapter;
import com.fenberex.app.weme.ui.channel.home.ChannelHomeFragment;
import com.fenberex.app.weme.ui.channel.home.ChannelPagerFragment;
import com.fenberex.app.weme.ui.channel.home.ThirdModelChannelFragment;
import com.fenberex.app.weme.ui.channel.weight.MyViewPager;
import com.fenberex.app.weme.ui.home.HomeActivity;
import com.fenberex.app.weme.ui.home.adapter.HomePagerAdapter;
import com.fenberex.app.weme.utils.ViewUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页频道Fragment
 */
public class HomeChannelFragment extends BaseFragment implements OnClickListener, OnFocusChangeListener {
	private static final String TAG = HomeChannelFragment.class.getName();
	/**
	 * Broadcast action built from the class name; the IMEI receiver registered below filters on
	 * it.
	 */
	public static final String ACTION_USER_INFO_CHANGED = TAG + "key_imei";
	public static final String ACTION_CHANNEL_CHANGED = TAG + "KEY_CHANNEL";
	
	private ImeiReceiver imeiReceiver;
	private EditText searchEdit;
	private TextView cancelButton, clearButton;
	TextView searchCancelView, tabRecommend, tabHot, tabStar, tabChannel;
	private LinearLayout channelLayout;
	ListView searchResultList;
	private ImageView addButton;
	private ArrayList<Fragment> fragments;

	private MyViewPager viewPager;
	private View emptyView;
	
	private String keyword;
	/**
	 * The clear-history button empties keyHistory and the history adapter together.
	 */
	List<UserKeyInfo> keyResults,keyHistory;
	UserKeyAdapter historyAdapter;
	ChannelAdapter groupAdapter;			//查询群组适配器		
	AnchorListAdapter channelAdapter;		//查询主播列表
	/**
	 * Chooses the search request (0 for group channels, 1 for micro channels) and which adapter
	 * the cancel button clears; it defaults to 0.
	 */
	int searchType;
	TextView brandTitle;
	
	//历史列表
	List<UserKeyInfo> keyList = new ArrayList<UserKeyInfo>();
	/**
	 * Makes the key history load only on the first tap into the search box; cancelling the search
	 * sets it back to true.
	 */
	private boolean firstSearch = true;
	/**
	 * Pixel width for the channel tab label: setupTabs sets it to the screen width split over the
	 * visible tabs, and it is 0 until then.
	 */
	int tabWidth;
	
	//加载记录
	private void loadKeyList() {
		// Mode 2 tags this callback as the IMEI phone lookup for the current account.
		TabLoadCallback callback = new TabLoadCallback(this, 2);
		AccountApi.getImeiPhone(context, App.getInstance().getUserInfo().accountID, callback);
	}
		
	//显示群组列表
	void bindGroupList(List<GroupListInfo> groups) {
		// The item listener is attached only for a non-empty list, so an empty result keeps
		// whatever listener was set before.
		if(!ObjectUtils.isEmpty(groups)) {
			searchResultList.setOnItemClickListener(new GroupItemClickListener(this, groups));
		}
	}

	//显示主播列表
	final void bindAnchorList(List<AnchorListInfo> anchors) {
		// Unlike bindGroupList, this replaces the listener even for an empty list.
		searchResultList.setOnItemClickListener(new StarItemClickListener(this, anchors));
	}
	
	//注册通用imei账号变更消息接收
	private void registerImeiReceiver() {
		imeiReceiver = new ImeiReceiver(this);
		IntentFilter filter = new IntentFilter(ACTION_USER_INFO_CHANGED);
		// Registered on the fragment's context, and onDestroy unregisters this same instance, so
		// the two calls must stay paired.
		context.registerReceiver(imeiReceiver, filter);
	}
	
	//加载历史记录
	private void loadChannelList() {
		TabLoadCallback callback = new TabLoadCallback(this, 1);
		// Mode 1 tags this callback as the search-key history load.
		WeMeApi.getUserKeyHistoryList(context, App.getInstance().getUserInfo().accountID, null, callback);
	}
	
	/**
	 * 隐藏键盘
	 */
	private void hideKeyboard() {
		// Uses searchEdit's window token, so it only works after createView has bound the views.
		InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// 隐藏软键盘
		imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

	}

	/**
	 * 添加频道弹窗
	 */
	private void showAddPopup() {
		View view = LayoutInflater.from(this.context).inflate(R.layout.view_home_popup_menu_layout, null);
		LinearLayout createItem = (LinearLayout) view.findViewById(R.id.create_channel_layout);
		LinearLayout scanItem = (LinearLayout) view.findViewById(R.id.scan_channel_layout);
		LinearLayout myChannelItem = (LinearLayout) view.findViewById(R.id.my_channel_layout);
		// -2 is WRAP_CONTENT for both width and height, and true makes the popup focusable so it
		// receives key and touch input first.
		final PopupWindow popup = new PopupWindow(view, -2, -2, true);
		// 响应返回键事件
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		// A background drawable is set because on older platform releases a PopupWindow only
		// dismisses on outside touches and the back key when it has one.
		popup.setBackgroundDrawable(new ColorDrawable());
		// 设置popup消失事件
		popup.setOnDismissListener(new PopupDismissListener(this,popup));
		
		//创建频道
		createItem.setOnClickListener(new CreateChannelClickListener(this,popup));
		//扫描频道
		scanItem.setOnClickListener(new ScanClickListener(this,popup));
		//我的频道
		myChannelItem.setOnClickListener(new MyChannelClickListener(this,popup));
		
		// Shown anchored below the add button; each of the three menu items dismisses the popup
		// after starting its screen.
		popup.showAsDropDown(addButton);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent and stored in the inherited rootView field, which this method
		// returns.
		rootView = View.inflate(getActivity(), R.layout.fragment_channel_layout, null);
		this.searchCancelView = (TextView) ViewUtils.findView(rootView, R.id.search_cancel_view);
		this.clearButton = (TextView) ViewUtils.findView(rootView, R.id.search_clear_btn);
		this.brandTitle = (TextView) ViewUtils.findView(rootView, R.id.brand_custmsg);
		this.cancelButton = (TextView) ViewUtils.findView(rootView, R.id.search_cancel_btn);
		this.searchResultList = (ListView) ViewUtils.findView(rootView, R.id.search_result_listview);
		this.channelLayout = (LinearLayout) ViewUtils.findView(rootView, R.id.channel_layout);
		this.addButton = (ImageView) ViewUtils.findView(rootView, R.id.add_btn);
		this.searchEdit = (EditText) ViewUtils.findView(rootView, R.id.search_edit);
		
		this.tabRecommend = (TextView) ViewUtils.findView(rootView, R.id.channel_recommand_tv);
		this.tabHot = (TextView) ViewUtils.findView(rootView, R.id.channel_hot_tv);
		this.tabStar = (TextView) ViewUtils.findView(rootView, R.id.channel_star_tv);
		this.tabChannel = (TextView) ViewUtils.findView(rootView, R.id.channel_channel_mgm_tv);
		this.viewPager = (MyViewPager) ViewUtils.findView(rootView, R.id.viewpager);
		this.emptyView = ViewUtils.findView(rootView, R.id.empty_data_view);

		//查询历史记录
		if(App.getInstance().getUserInfo().getIsThirdModel()==null){
			loadKeyList();
		} else{
			//设置显示频道
			setupTabs(App.getInstance().getUserInfo().isThirdModel,App.getInstance().getUserInfo().brandType);
		}
		

		// Runs on both paths: after setupTabs it repeats the same width, and without setupTabs
		// tabWidth is still 0.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabChannel.getLayoutParams();
		layoutParams.width = tabWidth;    //设置控件的宽度
		tabChannel.setLayoutParams(layoutParams);
		
		// While fragments is still null, this adapter reports zero pages.
		this.viewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), fragments));
		this.viewPager.setCurrentItem(0);

		// Highlights the first tab to match page 0.
		selectTab(tabRecommend, tabHot, tabStar);
		this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
		
		this.groupAdapter = new ChannelAdapter(context);
		this.channelAdapter = new AnchorListAdapter(context);
		
		
		historyAdapter = new UserKeyAdapter(context);
		
		return rootView;
	}
	
	//查询频道之
	public void search(int type) {
		// The keyword is read from the box at call time. Type 0 queries secret channels, type 1
		// queries micro channels, and any other type sends nothing. Mode 0 tags the callback as a
		// search.
		keyword=searchEdit.getText().toString();
		TabLoadCallback callback = new TabLoadCallback(HomeChannelFragment.this, 0);
		if(type==0) {
			WeMeApi.fetchSecretChannel(context, App.getInstance().getUserInfo().accountID, "", "", "", null, keyword, null, null, null, callback);
		} else if(type==1) {
			WeMeApi.fetchMicroChannelV2(context, App.getInstance().getUserInfo().accountID, null, "", "", "", "", null, keyword, null, null, null, callback);
		}
	}

	/**
	 * 点击选中后
	 */
	public void selectTab(TextView selected, TextView tab2, TextView tab3) {
		// Highlighting only, with the caller moving the pager: the first view turns red and the
		// other two turn black.
		selected.setTextColor(Color.RED);
		tab2.setTextColor(Color.BLACK);
		tab3.setTextColor(Color.BLACK);
	}

	// 更改账号通知
	public void onAccountUpdate(String accountId) {
		// brandTitle is set only in createView, so before that no reload is made.
		if (brandTitle != null) {
			loadKeyList();
			
		}
	}
	

	public void setupTabs(String thirdModelFlag,String brand) {
		// Only the flag "0" shows the third-model tab and adds its page; any other value,
		// including null, gives two pages.
		boolean showStar = "0".equals(thirdModelFlag);
		this.fragments = new ArrayList<Fragment>();

		ChannelHomeFragment channelHomeFragment = new ChannelHomeFragment();
		ChannelPagerFragment channelPagerFragment = new ChannelPagerFragment();
		// The second page is handed the outer pager.
		channelPagerFragment.setViewPager(viewPager);

		this.fragments.add(channelHomeFragment);
		this.fragments.add(channelPagerFragment);
		
		//默认隐藏第三方主播
		tabStar.setVisibility(View.GONE);
		if (showStar) {
			this.tabStar.setVisibility(View.VISIBLE);
			ThirdModelChannelFragment thirdModelChannelFragment = new ThirdModelChannelFragment();
			this.fragments.add(thirdModelChannelFragment);
		}
		// For example, a 1080-pixel-wide screen gives 360 with three tabs and 540 with two;
		// integer division drops any remainder.
		tabWidth = HomeActivity.screenWidth/(showStar?3:2);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabChannel.getLayoutParams();
		layoutParams.width = tabWidth;    //设置控件的宽度
		tabChannel.setLayoutParams(layoutParams);
		
		// A new adapter replaces any previous one, and the pager returns to page 0 with the first
		// tab highlighted.
		HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), this.fragments);
		this.viewPager.setAdapter(adapter);
		this.viewPager.setCurrentItem(0);

		selectTab(this.tabRecommend, this.tabHot, this.tabStar);
		this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
		
		// Tells the home channel page, by broadcast, whether the third-model tab is shown.
		Intent intent = new Intent(ChannelHomeFragment.actionGroupChannel);
		intent.putExtra("isThirdModel", showStar);
		getActivity().sendBroadcast(intent);
		
		// The brand parameter only decides whether the title is updated; the text uses the stored
		// user's brand type, or blank when that is empty.
		if(brand!=null){
			String brandType = App.getInstance().getUserInfo().getBrandType();
			brandTitle.setText(""+(TextUtils.isEmpty(brandType)?"":brandType)+" 上使用频道功能");
		}
		System.gc();
	}
	/**
	 * 监听器
	 */
	@Override
	public void bindListeners() {
		this.searchEdit.setOnClickListener(this);
		this.tabRecommend.setOnClickListener(this);
		this.tabHot.setOnClickListener(this);
		this.tabStar.setOnClickListener(this);
		this.addButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		this.clearButton.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		// Same title text as in setupTabs, shown here whenever a brand type is stored.
		if (App.getInstance().getUserInfo().getBrandType()!=null) {
			String brandType = App.getInstance().getUserInfo().getBrandType();
			brandTitle.setText(""+(TextUtils.isEmpty(brandType)?"":brandType)+" 上使用频道功能");
		}
		// Keyboard search actions go through SearchActionListener, which calls search with the
		// current searchType.
		searchEdit.setOnEditorActionListener(new SearchActionListener(this));  

	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.channel_recommand_tv:
			// Page indices follow the order in which setupTabs adds fragments: 0 is the home page,
			// 1 the pager page and 2 the third-model page.
			this.viewPager.setCurrentItem(0);
			this.selectTab(this.tabRecommend, this.tabHot, this.tabStar);
			break;

		case R.id.channel_hot_tv:
			this.viewPager.setCurrentItem(1);
			this.selectTab(this.tabHot, this.tabRecommend, this.tabStar);
			break;

		case R.id.channel_star_tv:
			// Page 2 exists only when the third-model page was added, which is also the only case
			// in which this tab is visible.
			this.viewPager.setCurrentItem(2);
			this.selectTab(this.tabStar, this.tabRecommend, this.tabHot);
			break;
		case R.id.add_btn:
			showAddPopup();
			break;
		// Tapping the box enters search mode: the result list and cancel button appear, the add
		// button is hidden and the channel area is removed from the layout.
		case R.id.search_edit:
			searchCancelView.setVisibility(View.VISIBLE);
			searchResultList.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			addButton.setVisibility(View.INVISIBLE);
			channelLayout.setVisibility(View.GONE);
			if(firstSearch) {
				loadChannelList();
				firstSearch=false;
			}
			break;
		// Clearing the adapter that matches searchType and resetting firstSearch make the next tap
		// start from an empty result and load the history again.
		case R.id.search_cancel_btn:
			searchCancelView.setVisibility(View.GONE);
			searchResultList.setVisibility(View.GONE);
			cancelButton.setVisibility(View.INVISIBLE);
			channelLayout.setVisibility(View.VISIBLE);
			addButton.setVisibility(View.VISIBLE);
			searchEdit.setText(null);
			
			if(searchType==0){
				groupAdapter.clearGroups();
			}else if(searchType==1){
				channelAdapter.clearAnchors();
			}
			firstSearch=true; //还原标记
			hideKeyboard();
			break;
		case R.id.search_clear_btn:
			// Clears only a non-empty history, and a null list is skipped.
			if(!ObjectUtils.isEmpty(keyHistory)) {
				keyHistory.clear();
				historyAdapter.clearItems();
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View superView = super.onCreateView(inflater, container, savedInstanceState);
		
		//注册imei账号信息变更广播接收
		registerImeiReceiver();
		
		return superView; 
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		//注销imei账号更改接收器
		context.unregisterReceiver(imeiReceiver);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}
}
