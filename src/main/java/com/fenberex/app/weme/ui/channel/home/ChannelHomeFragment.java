/*
 * Builds the channel home screen: key-channel slots whose layout depends on whether the user is
 * third-party, six category shortcuts, and a group-channel list sized to its content inside a
 * swipe-refresh layout. loadData binds categories from the database or requests them, shows cached
 * groups, then requests fresh groups. The group-list callback in turn calls loadGroupList, which
 * requests the user keys that fill the key slots. ChannelActionReceiver, registered in onCreate,
 * lets other screens trigger a reload or bind a chosen key channel. Several views and URLs are
 * static and the constructor stores the newest instance, so they refer to whichever fragment built
 * its view last.
 */
package com.fenberex.app.weme.ui.channel.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.ChannelCateDao;
import com.fenberex.app.weme.dao.channel.GroupListDao;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseFragment;
import com.fenberex.app.weme.ui.channel.ChannelMoreActivity;
import com.fenberex.app.weme.ui.channel.HotCateChannelActivity;
import com.fenberex.app.weme.ui.channel.MoreGroupChannelActivity;
import com.fenberex.app.weme.ui.channel.SetKeyChannelActivity;
import com.fenberex.app.weme.ui.channel.adapter.ChannelAdapter;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.ViewUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class ChannelHomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	/**
	 * These are static so ChannelDataCallback can reach them through the class. Each createView
	 * overwrites them with the newest layout's views, and loadLogo compares against them by
	 * identity.
	 */
	public static ImageView jiaKeyLogoView;
	public static ImageView secondLogoView;
	public static ImageView thirdLogoView;
	/**
	 * Set by the constructor to the most recently created instance.
	 */
	public static com.fenberex.app.weme.ui.channel.home.ChannelHomeFragment instance;
	
	/**
	 * Hint and tag icons over each logo; ChannelDataCallback hides them once a key's logo is
	 * known.
	 */
	ImageView jiaKeyLogoHint;
	ImageView secondLogoHint;
	ImageView thirdLogoHint;

	ImageView jiaKeyLogoTag;
	ImageView secondLogoTag;
	ImageView thirdLogoTag;
	
	private static final String TAG =com.fenberex.app.weme.ui.channel.home.ChannelHomeFragment.class.getName();
	
	/**
	 * Action names carry the class name as a prefix. actionBindView also serves as the extra key
	 * for the channel type.
	 */
	public static final String actionGroupChannel = TAG + "ACTION_GROUPCHANNEL";
	public static final String actionBindView = TAG+"BINDVIEW";
	/**
	 * 用户加键标识
	 */
	public static String jiaKeyLogoUrl;
	
	/**
	 * 用户常用标识
	 */
	public static String thirdLogoUrl;
	
	/**
	 * Tap targets that open SetKeyChannelActivity for the first and second key slot.
	 */
	private View jiaKeySetEntry;
	
	private View secondKeySetEntry;

	private TextView jiaKeySetText;
	
	private TextView secondKeySetText;

	/**
	 * Placeholders shown in place of a logo whose URL is empty; loadLogo toggles each one against
	 * its own logo view.
	 */
	private View jiaKeyPlaceholder, secondPlaceholder, thirdPlaceholder;

	/**
	 * Each hint is handed to a HintTextWatcher on the matching name view.
	 */
	private TextView jiaKeyNameHint, secondKeyNameHint, thirdNameHint;
	
	/**
	 * updateThirdModelViews shows one of these two layouts, chosen from the user's isThirdModel
	 * value.
	 */
	private LinearLayout normalModeLayout;
	private LinearLayout thirdModeLayout;
	
	/**
	 * Six category slots, filled in list order by bindCateList.
	 */
	private ImageView cateLogo1, cateLogo2, cateLogo3,cateLogo4,cateLogo5,cateLogo6;
	
	private TextView cateName1, cateName2, cateName3,cateName4,cateName5,cateName6, moreGroupText, moreChannelText;
	public TextView jiaKeyNameText, secondKeyNameText;
	public static TextView thirdNameText;

	/**
	 * 频道广播接收器
	 */
	private ChannelActionReceiver actionReceiver;
	/**
	 * 下拉刷新部件
	 */
	private SwipeRefreshLayout refreshLayout;
	
	/**
	 * Public so ChannelDataCallback can hand it the fresh group list.
	 */
	public com.fenberex.app.weme.ui.channel.adapter.ChannelAdapter channelAdapter;
	/**
	 * 圈组频道列表
	 */
	ListView groupListView;
	/**
	 * Both DAOs are created in loadData and stay null until the first load; the callback's saves
	 * rely on that order.
	 */
	GroupListDao groupListDbHelper;
	ChannelCateDao cateDbHelper;

	/**
	 * 圈组频道缓存数据
	 */
	List<GroupListInfo> groupList;
	
	/**
	 * Categories from the database or the server; showCateChannel maps a slot index into this
	 * list.
	 */
	List<ChannelCateInfo> cateInfoList;

	public ChannelHomeFragment() {
		// Each new instance replaces the static reference.
		instance = this;
	}

	/**
	 * 停止刷新
	 */
	final void stopRefresh() {
		// Does nothing when the view has not been built yet.
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}
	}

	/**
	 * 更新三方用户视图
	 */
	final void updateThirdModelViews() {
		// 加键 或是 加键加常用频道
		UserInfo userInfo = App.getInstance().getUserInfo();
		// A null isThirdModel, or any value other than "0" or "1", leaves both layouts as they
		// are.
		if (userInfo.isThirdModel != null) {
			if ("1".equals(userInfo.isThirdModel)) {
				// 第三方用户
				normalModeLayout.setVisibility(View.GONE);
				thirdModeLayout.setVisibility(View.VISIBLE);
			} else if ("0".equals(userInfo.isThirdModel)) {
				normalModeLayout.setVisibility(View.VISIBLE);
				thirdModeLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 请求用户加键数据
	 */
	final void loadGroupList() {
		// Requests the user keys for the current account with a FLAG_USERKEYS callback. When
		// offline it only shows a toast and sends no request.
		if (NetworkUtils.isNetworkAvailable(context)) {			
			ChannelDataCallback callback = new ChannelDataCallback(this, ChannelDataCallback.FLAG_USERKEYS);
			WeMeApi.getUserkeyInfo(context, App.getInstance().getUserInfo().accountID, null, callback);
		} else {
			ToastUtils.showShort(context, "网络设置出错");
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Every view is looked up here, so these fields stay null until createView runs;
		// bindListeners and the callbacks depend on that.
		rootView = View.inflate(getActivity(), R.layout.fragment_channel_home, null);
		
		thirdLogoTag = (ImageView) rootView.findViewById(R.id.fragment_channelhome_threekey_channel_logo_tag);
		jiaKeyLogoTag = (ImageView) rootView.findViewById(R.id.fragment_channelhome_jiakey_channel_logo_tag);
		secondLogoTag = (ImageView) rootView.findViewById(R.id.fragment_channelhome_twokey_channel_logo_tag);
		
		thirdLogoHint=(ImageView) rootView.findViewById(R.id.fragment_channelhome_threekey_channel_logo_hint);
		jiaKeyLogoHint=(ImageView) rootView.findViewById(R.id.fragment_channelhome_jiakey_channel_logo_hint);
		secondLogoHint=(ImageView) rootView.findViewById(R.id.fragment_channelhome_twokey_channel_logo_hint);
		
		normalModeLayout = (LinearLayout) rootView.findViewById(R.id.fragment_channelhome_commonuser_layout);		
		thirdModeLayout = (LinearLayout) rootView.findViewById(R.id.fragment_channelhome_thirduser_layout);
		
		thirdLogoView=(ImageView) rootView.findViewById(R.id.fragment_channelhome_threekey_channel_logo);
		thirdNameText=(TextView) rootView.findViewById(R.id.fragment_channelhome_threekey_channel_name);
		
		// 频道分类视图
		cateName1 = (TextView) rootView.findViewById(R.id.fragment_channelhome_cate_item1_nametext);
		cateName2 = (TextView) rootView.findViewById(R.id.fragment_channelhome_cate_item2_nametext);
		cateName3 = (TextView) rootView.findViewById(R.id.fragment_channelhome_cate_item3_nametext);
		cateName4 = (TextView) rootView.findViewById(R.id.fragment_channelhome_cate_item4_nametext);
		cateName5 = (TextView) rootView.findViewById(R.id.fragment_channelhome_cate_item5_nametext);
		cateName6 = (TextView) rootView.findViewById(R.id.fragment_channelhome_cate_item6_nametext);
		
		cateLogo1 = (ImageView) rootView.findViewById(R.id.fragment_channelhome_cate_item1_logo);
		cateLogo2 = (ImageView) rootView.findViewById(R.id.fragment_channelhome_cate_item2_logo);
		cateLogo3 = (ImageView) rootView.findViewById(R.id.fragment_channelhome_cate_item3_logo);
		cateLogo4 = (ImageView) rootView.findViewById(R.id.fragment_channelhome_cate_item4_logo);
		cateLogo5 = (ImageView) rootView.findViewById(R.id.fragment_channelhome_cate_item5_logo);
		cateLogo6 = (ImageView) rootView.findViewById(R.id.fragment_channelhome_cate_item6_logo);
		
		moreGroupText = (TextView) rootView.findViewById(R.id.fragment_channelhome_groupchannel_more_text);
		moreChannelText = (TextView) rootView.findViewById(R.id.fragment_channelhome_more_channel_text);
		
		jiaKeyNameText = (TextView) rootView.findViewById(R.id.fragment_channelhome_jiakey_channel_name);
		secondKeyNameText = (TextView) rootView.findViewById(R.id.fragment_channelhome_twokey_channel_name);
		
		refreshLayout = (SwipeRefreshLayout) ViewUtils.findView(rootView, R.id.fragment_channelhome_channellistview_swipelayout);
		// These assign the static logo views that loadLogo uses to pick a placeholder.
		jiaKeyLogoView = (ImageView) ViewUtils.findView(rootView, R.id.fragment_channelhome_jiakey_channel_logo);
		secondLogoView = (ImageView) ViewUtils.findView(rootView, R.id.fragment_channelhome_twokey_channel_logo);
		jiaKeyPlaceholder = ViewUtils.findView(rootView, R.id.fragment_channelhome_jiakey_channel_logo_decor);
		secondPlaceholder = ViewUtils.findView(rootView, R.id.fragment_channelhome_twokey_channel_logo_decor);
		thirdPlaceholder = ViewUtils.findView(rootView, R.id.fragment_channelhome_threekey_channel_logo_decor);
		jiaKeyNameHint = (TextView) ViewUtils.findView(rootView, R.id.fragment_channelhome_jiakey_channel_name_hint);
		secondKeyNameHint = (TextView) ViewUtils.findView(rootView, R.id.fragment_channelhome_twokey_channel_name_hint);
		thirdNameHint = (TextView) ViewUtils.findView(rootView, R.id.fragment_channelhome_threekey_channel_name_hint);

		// 频道名称文本变化监听
		jiaKeyNameText.addTextChangedListener(new HintTextWatcher(jiaKeyNameHint));
		secondKeyNameText.addTextChangedListener(new HintTextWatcher(secondKeyNameHint));
		thirdNameText.addTextChangedListener(new HintTextWatcher(thirdNameHint));

		refreshLayout.setOnRefreshListener(this);
		
		groupListView = (ListView) rootView.findViewById(R.id.fragment_channelhome_grouplist);
		jiaKeySetEntry = rootView.findViewById(R.id.fragment_channelhome_jiakey_channel);
		secondKeySetEntry = rootView.findViewById(R.id.fragment_channelhome_twokey_channel);
		jiaKeySetText = (TextView) rootView.findViewById(R.id.fragment_channelhome_jiakey_channel_text);
		secondKeySetText = (TextView) rootView.findViewById(R.id.fragment_channelhome_twokey_channel_text);
		// The adapter is built with the fragment's context field. loadData's cached groups, the
		// callback's fresh groups and onResume all feed it.
		channelAdapter = new ChannelAdapter(context);
		groupListView.setAdapter(channelAdapter);

		return rootView;
	}

	@Override
	public void onRefresh() {
		loadData();
	}

	/**
	 * 调整ListView的高度
	 */
	public void setListViewHeight(ListView listview) {
		// Measures every row and sums the heights, adding one divider between each pair, so the
		// list shows all rows without scrolling of its own. For example, 3 rows of 60 px with a 2
		// px divider give 180 + 2 × 2 = 184 px.
		ListAdapter listAdapter = listview.getAdapter();
		int totalHeight = 0;

		if (listAdapter != null) {
			for (int i = 0; i < listAdapter.getCount(); i++) {
				View listItem = listAdapter.getView(i, null, listview);
				// measure(0, 0) passes UNSPECIFIED for both axes, so each row reports its natural
				// height.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listview.getLayoutParams();
			params.height = totalHeight + (listview.getDividerHeight() * (listAdapter.getCount() - 1));
			listview.setLayoutParams(params);
		}
	}
	
	/**
	 * Writes the category name into its slot. It returns early when ObjectUtils reports the entry
	 * empty, and bindCateList passes null for slots past the end of the list.
	 */
	public void bindCateView(ChannelCateInfo cateInfo, TextView cateNameText,ImageView cateLogo){
		if(ObjectUtils.isEmpty(cateInfo)){
			return;
		}else {
			//频道分类名称
			cateNameText.setText(cateInfo.name);
			//频道分类图标
			String logoURL = cateInfo.logoURL;
		}
	}
	
	/**
	 * 加载频道图标，url为空时显示占位视图
	 * @param url
	 * @param userLogoView
	 */
	public void loadLogo(String url, ImageView userLogoView) {
		// 如果url为空，不加载
		if (!ObjectUtils.isEmpty(url)) {
			// With a URL, the logo is shown and the placeholder that belongs to this logo view,
			// found by identity, is hidden.
			userLogoView.setVisibility(View.VISIBLE);
			if (userLogoView.equals(jiaKeyLogoView)) {
				jiaKeyPlaceholder.setVisibility(View.INVISIBLE);
			} else if (userLogoView.equals(secondLogoView)) {
				secondPlaceholder.setVisibility(View.INVISIBLE);
			} else if (userLogoView.equals(thirdLogoView)) {
				thirdPlaceholder.setVisibility(View.INVISIBLE);
			}
			// The URL is kept as a tag on the view under R.id.tag_imageview and is rewritten only
			// when it differs.
			if (!url.equals(userLogoView.getTag(R.id.tag_imageview))) {
				userLogoView.setTag(R.id.tag_imageview, url);
			}
			// Universal Image Loader fills the view with EXACTLY scaling, caches in memory and on
			// disk, and shows default_head if loading fails.
			ImageLoader.getInstance().displayImage(url, userLogoView,
        			new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.default_head)
						.cacheInMemory(true).cacheOnDisk(true).build(),  null);
		} else {
			// Without a URL, the logo is hidden but keeps its space, and its placeholder is shown
			// instead.
			userLogoView.setVisibility(View.INVISIBLE);
			if (userLogoView.equals(jiaKeyLogoView)) {
				jiaKeyPlaceholder.setVisibility(View.VISIBLE);
			} else if (userLogoView.equals(secondLogoView)) {
				secondPlaceholder.setVisibility(View.VISIBLE);
			} else if (userLogoView.equals(thirdLogoView)) {
				thirdPlaceholder.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * 按类型绑定频道名称与图标
	 */
	public void bindKeyChannel(String userType, GroupListInfo keyChannel) {
		// Maps the type to a slot: JIAKEY to the first key slot, JIAJIAKEY to the second, and
		// THIRDTYPE to the third-party slot. An unknown type binds nothing but still reloads.
		ImageView userLogoView = null;
		TextView nameText = null;
		String logoURL = keyChannel.logoURL;

		if ("JIAKEY".equals(userType)) {
			userLogoView = jiaKeyLogoView;
			nameText = jiaKeyNameText;
			// Channel numbers are stored as statics on ChannelAdapter; the second slot and the
			// third-party slot both write mainChannelNumber.
			com.fenberex.app.weme.ui.channel.adapter.ChannelAdapter.keyChannelNumber = keyChannel.number;
		} else if ("JIAJIAKEY".equals(userType)) {
			userLogoView = secondLogoView;
			nameText = secondKeyNameText;
			com.fenberex.app.weme.ui.channel.adapter.ChannelAdapter.mainChannelNumber = keyChannel.number;
		} else if ("THIRDTYPE".equals(userType)) {
			userLogoView = thirdLogoView;
			nameText = thirdNameText;
			com.fenberex.app.weme.ui.channel.adapter.ChannelAdapter.mainChannelNumber = keyChannel.number;
		}
		if (nameText != null) {
			// The label is name(number), e.g. name Sports with number 12 gives Sports(12).
			nameText.setText(keyChannel.name+"("+keyChannel.number+")");
		}
		if (userLogoView != null) {
			loadLogo(logoURL, userLogoView);
		}
		// Runs on every call, so each bind re-requests the user keys from the server.
		loadGroupList();
	}
	
	public void bindCateList(List<ChannelCateInfo> cateList){
		if (ObjectUtils.isEmpty(cateList)){
			return;
		} else {
			// The first slot takes element 0. Later slots get null once the list runs out, e.g. a
			// 4-item list leaves slots 5 and 6 unchanged.
			bindCateView(cateList.get(0), cateName1, cateLogo1);
			bindCateView(cateList.size() > 1 ? cateList.get(1) : null, cateName2, cateLogo2);
			bindCateView(cateList.size() > 2 ? cateList.get(2) : null, cateName3, cateLogo3);
			bindCateView(cateList.size() > 3 ? cateList.get(3) : null, cateName4, cateLogo4);
			bindCateView(cateList.size() > 4 ? cateList.get(4) : null, cateName5, cateLogo5);
			bindCateView(cateList.size() > 5 ? cateList.get(5) : null, cateName6, cateLogo6);
		}
	}

	@Override
	public void bindListeners() {
		// All of these views come from createView, so that must run first.
		moreGroupText.setOnClickListener(this);
		moreChannelText.setOnClickListener(this);
		thirdModeLayout.setOnClickListener(this);
		rootView.findViewById(R.id.fragment_channelhome_cate_item1).setOnClickListener(this);
		rootView.findViewById(R.id.fragment_channelhome_cate_item2).setOnClickListener(this);
		rootView.findViewById(R.id.fragment_channelhome_cate_item3).setOnClickListener(this);
		rootView.findViewById(R.id.fragment_channelhome_cate_item4).setOnClickListener(this);
		rootView.findViewById(R.id.fragment_channelhome_cate_item5).setOnClickListener(this);
		rootView.findViewById(R.id.fragment_channelhome_cate_item6).setOnClickListener(this);
		jiaKeySetEntry.setOnClickListener(this);
		secondKeySetEntry.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		
		//第一步 - 请求频道分类
		cateDbHelper = new ChannelCateDao(context);
		// The cache is keyed by account ID and the literal 1. A hit binds at once and skips the
		// category request.
		cateInfoList = cateDbHelper.queryByAccount(App.getInstance().getUserInfo().accountID, 1);
		
		if(!ObjectUtils.isEmpty(cateInfoList)){
			bindCateList(cateInfoList);
		}else {
			ChannelDataCallback cateCallback=new ChannelDataCallback(this, ChannelDataCallback.FLAG_CATEGORIES);
			// The server is asked only on a cache miss; the callback then binds the result and
			// saves it under the same key.
			WeMeApi.getCatalogInfoV2(context, "1", "20", "2", cateCallback);
		}
		//第二步 - 拿出圈组列表缓存
		groupListDbHelper = new GroupListDao(context);
		List<GroupListInfo> groupCache = groupListDbHelper.queryGroups(App.getInstance().getUserInfo().accountID, 1);
		if(!ObjectUtils.isEmpty(groupCache)){
			// Cached groups are shown first so the list is filled before the network answers.
			channelAdapter.setGroups(groupCache,false);
		}
		
		//第三步 - 请求圈组列表
		loadUserKeys();
	}

	/**
	 * 请求圈组列表
	 */
	final void loadUserKeys() {
		// Requests the group list with a FLAG_GROUPLIST callback. When offline, the spinner is
		// stopped here because no request, and so no onFinish, will follow.
		if (NetworkUtils.isNetworkAvailable(context)) {
			ChannelDataCallback callback = new ChannelDataCallback(this, ChannelDataCallback.FLAG_GROUPLIST);
			WeMeApi.fetchSecretChannel(context, App.getInstance().getUserInfo().accountID, "", "", "",null, null, null, null,null, callback);
		} else {
			ToastUtils.showShort(context, "");
			// 停止刷新
			stopRefresh();
		}
	}
	
	/**
	 * 点击跳转到频道分类首页
	 * @param position
	 */
	private void showCateChannel(int position){
		// Taps on slots beyond the loaded list are ignored, e.g. tapping slot 6 with 4 categories
		// does nothing.
		if (!ObjectUtils.isEmpty(cateInfoList) && position < cateInfoList.size()){
			ChannelCateInfo cateInfo = cateInfoList.get(position);
			Bundle bundle = new Bundle();
			bundle.putString("name", cateInfo.name);
			bundle.putString("number", cateInfo.number);
			// The category's name and number go to HotCateChannelActivity under the keys name and
			// number.
			ObjectUtils.startActivity(context, HotCateChannelActivity.class, bundle);
		}
	}

	@Override
	public void destroy() {

	}

	@Override
	public void onClick(View v) {

		Intent intent;
		switch (v.getId()) {
		case R.id.fragment_channelhome_groupchannel_more_text:
			// 圈组频道：更多
			ObjectUtils.startActivity(context, MoreGroupChannelActivity.class);
			break;
		case R.id.fragment_channelhome_more_channel_text:
			// 频道分类：更多
			ObjectUtils.startActivity(context, ChannelMoreActivity.class);
			break;
		case R.id.fragment_channelhome_jiakey_channel:
			// 设置加键频道
			intent = new Intent(context, SetKeyChannelActivity.class);
			intent.putExtra("set", "1");
			startActivityForResult(intent, 1);
			break;
		case R.id.fragment_channelhome_cate_item1:
			showCateChannel(0);
			break;
		case R.id.fragment_channelhome_cate_item2:
			showCateChannel(1);
			break;
		case R.id.fragment_channelhome_cate_item3:
			showCateChannel(2);
			break;
		case R.id.fragment_channelhome_cate_item4:
			showCateChannel(3);
			break;
		case R.id.fragment_channelhome_cate_item5:
			showCateChannel(4);
			break;
		case R.id.fragment_channelhome_cate_item6:
			showCateChannel(5);
			break;
		case R.id.fragment_channelhome_twokey_channel:
			// 设置常用频道
			intent = new Intent(context, SetKeyChannelActivity.class);
			intent.putExtra("set", "2");
			startActivityForResult(intent, 1);
			break;
		case R.id.fragment_channelhome_thirduser_layout:
			intent = new Intent(context, SetKeyChannelActivity.class);
			intent.putExtra("set", "2");
			startActivityForResult(intent, 1);
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化频道广播
		actionReceiver = new ChannelActionReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(actionGroupChannel);
		intentFilter.addAction(actionBindView);
		getActivity().registerReceiver(actionReceiver, intentFilter);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(actionReceiver);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Rebinds the last groups received from the server, not the cached ones that loadData
		// showed.
		if(!ObjectUtils.isEmpty(groupList)){
			channelAdapter.setGroups(groupList,false);
			channelAdapter.notifyDataSetChanged();
		}
	}

}
