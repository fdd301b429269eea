/*
 * Lists channels page by page in a pull-to-refresh list, with seven category tabs, an eighth tab
 * that opens MoreCategoryActivity, and a keyword search box. initData first shows categories and
 * groups cached in ChannelCateDao and GroupListDao, then requests page 1 through
 * WeMeApi.fetchSecretChannel with a GroupChannelCallback. addGroups merges incoming batches into
 * groups and the adapter. The fields page, keyword and isSearching hold the current query so that
 * pulling up repeats it with the next page. Tab taps and searches reset page to 1 and clear the
 * list before sending a new request.
 */
package com.fenberex.app.weme.ui.channel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.ChannelCateDao;
import com.fenberex.app.weme.dao.channel.GroupListDao;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.GroupListAdapter;
import com.fenberex.app.weme.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	private Button tabButton1,tabButton2,tabButton3,tabButton4,tabButton5,tabButton6,tabButton7,tabButton8;
	PullToRefreshListView pullListView;
	private ListView listView;
	private EditText searchEdit;
	
	List<ChannelCateInfo> categories;
	private List<ChannelCateInfo> cachedCategories;
	
	private GroupListAdapter adapter;
	
	GroupListDao groupListDao;
	ChannelCateDao cateDao;
	List<GroupListInfo> groups;
	
	/**
	 * Page number sent as a string; reset to 1 by each new query and incremented before each
	 * pull-up request.
	 */
	private int page = 1;
	/**
	 * True while the list holds groups read from the local cache; the next non-empty batch
	 * replaces them instead of being appended.
	 */
	private boolean hasCachedGroups = false;
	/**
	 * Chooses the argument slot the keyword goes into on pull-up: true after a typed search, false
	 * after a tab tap or the initial load.
	 */
	private boolean isSearching = false;
	private String keyword = "";
	
	private GroupChannelCallback listCallback;
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		tabButton1 = (Button) findViewById(R.id.tabButton1);
		tabButton2 = (Button) findViewById(R.id.tabButton2);
		tabButton3 = (Button) findViewById(R.id.tabButton3);
		tabButton4 = (Button) findViewById(R.id.tabButton4);
		tabButton5 = (Button) findViewById(R.id.tabButton5);
		tabButton6 = (Button) findViewById(R.id.tabButton6);
		tabButton7 = (Button) findViewById(R.id.tabButton7);
		tabButton8 = (Button) findViewById(R.id.tabButton8);
		
		searchEdit = (EditText) findViewById(R.id.channel_search_edit);
		
		pullListView = (PullToRefreshListView) findView(R.id.groups_list_view);
		listView = pullListView.getRefreshableView();
		adapter = new GroupListAdapter(getApplicationContext());
		listView.setAdapter(adapter);
		// Only pulling from the end is enabled, so paging is driven by onPullUpToRefresh.
		pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	}
	
	private void deselectTab(Button button){
		button.setBackgroundColor(Color.WHITE);
		button.setTextColor(getResources().getColor(R.color.weme_txt_hint));
	}
	
	private void selectTab(Button button){
		button.setBackgroundColor(getResources().getColor(R.color.weme_txt_hint));
		button.setTextColor(Color.WHITE);
	}
	
	/**
	 * Ignores null or empty input. If groups already holds items, a pending cache flag clears them
	 * once and the new items are appended; otherwise a fresh list is built from the input. The
	 * adapter receives only the incoming batch, replacing its contents on page 1 and appending on
	 * later pages. For example, five cached groups followed by a ten-item page 1 leave ten groups,
	 * and a ten-item page 2 then makes twenty.
	 */
	void addGroups(List<GroupListInfo> groups){
		if(!ObjectUtils.isEmpty(groups)){
			if(!ObjectUtils.isEmpty(this.groups)){
				if(hasCachedGroups){
					this.groups.clear();
					hasCachedGroups = false;
				}
				this.groups.addAll(groups);
			} else {
				if(ObjectUtils.isEmpty(this.groups)){
					this.groups = new ArrayList<GroupListInfo>();
					this.groups.addAll(groups);
				}
			}
			if(page == 1){
				adapter.updateGroups(groups, false);
			}else{
				adapter.updateGroups(groups, true);
			}
			
		}
	}

	/**
	 * Starts a fresh tab query: stores the keyword, clears isSearching, empties groups and the
	 * adapter, and requests page 1. The keyword goes in the slot after three nulls, the same slot
	 * onPullUpToRefresh uses when isSearching is false. The request goes through listCallback, so
	 * initData must have run first.
	 */
	public void searchByKeyword(String keyword){
		this.keyword = keyword;
		isSearching = false;
		if(!ObjectUtils.isEmpty(this.groups)){
			this.groups.clear();
			adapter.clearGroups();
		}
		page = 1;
		if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
			WeMeApi.fetchSecretChannel(this, App.getInstance().getUserInfo().accountID, "", String.valueOf(page), "", null, null, null, this.keyword, null,listCallback);
		}else{
			ToastUtils.showShort(getApplicationContext(),"");
		}
	}
	
	// 下拉刷新：不处理
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
	
	/**
	 * Stores the list as cachedCategories and labels tabs 1 to 7 from entries 0 to 6 in order, so
	 * the list must hold at least seven items; tab 8 keeps its own label.
	 */
	public void showTabNames(List<ChannelCateInfo> categories){
		if(!ObjectUtils.isEmpty(categories)){
			cachedCategories = categories;
			tabButton1.setText(categories.get(0).name);
			tabButton2.setText(categories.get(1).name);
			tabButton3.setText(categories.get(2).name);
			tabButton4.setText(categories.get(3).name);
			tabButton5.setText(categories.get(4).name);
			tabButton6.setText(categories.get(5).name);
			tabButton7.setText(categories.get(6).name);
		}
	}
	
	// 上拉加载下一页
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page advances before the request, so after page 1 a pull-up asks for "2".
		// isSearching picks the same keyword slot as the request that started the current listing.
		if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
			page++;
			if(isSearching){
				WeMeApi.fetchSecretChannel(this, App.getInstance().getUserInfo().accountID, "", String.valueOf(page), "", null, keyword, null, null, null, listCallback);
			} else {
				WeMeApi.fetchSecretChannel(this, App.getInstance().getUserInfo().accountID, "", String.valueOf(page), "", null, null, null, keyword, null, listCallback);
			}
		}else{
			// Offline, page stays unchanged, and the refresh indicator is closed here because no
			// request was sent.
			ToastUtils.showShort(getApplicationContext(),"");
			pullListView.onRefreshComplete();
		}
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_group_channel, null);
	}

	@Override
	protected void bindListeners() {
		tabButton1.setOnClickListener(this);
		tabButton2.setOnClickListener(this);
		tabButton3.setOnClickListener(this);
		tabButton4.setOnClickListener(this);
		tabButton5.setOnClickListener(this);
		tabButton6.setOnClickListener(this);
		tabButton7.setOnClickListener(this);
		tabButton8.setOnClickListener(this);
		pullListView.setOnRefreshListener(this);
		pullListView.setOnItemClickListener(new GroupChannelItemClickListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	@Override
	protected void initData() {
		titleBar.setTitleText("");
		
		titleBar.setLogo(getResources().getDrawable(R.drawable.create_geozi_bg));
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		
		cateDao = new ChannelCateDao(this);
		// Cached categories for the account label the tabs right away; only when none are cached
		// are they fetched, with callback code 3.
		cachedCategories = cateDao.queryByAccount(App.getInstance().getUserInfo().accountID,1);
		if(!ObjectUtils.isEmpty(cachedCategories)){
			showTabNames(cachedCategories);
		}else{
			WeMeApi.getCatalogInfoV2(this, "1", "20", "2", new GroupChannelCallback(this,3));
		}
		
		groupListDao = new GroupListDao(getApplicationContext());
		// This local list shadows the field. Cached groups set hasCachedGroups before addGroups,
		// so the first network page replaces them.
		List<GroupListInfo> groups = groupListDao.queryGroups(App.getInstance().getUserInfo().accountID,1);
		if(!ObjectUtils.isEmpty(groups)){
			hasCachedGroups = true;
			addGroups(groups);
		}
		
		// listCallback is created here and reused by searchByKeyword and by every pull-up, so
		// those calls depend on initData having run.
		listCallback = new GroupChannelCallback(this,1);
		if(NetworkUtils.isNetworkAvailable(this)){
			// The initial request passes no keyword, unlike the later tab and search requests.
			WeMeApi.fetchSecretChannel(this, App.getInstance().getUserInfo().accountID, "", String.valueOf(page), "", null, null, null, null, null,listCallback);
		}else{
			ToastUtils.showShort(getApplicationContext(),"");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tabButton1:
			// Each of tabs 1 to 7 searches by the number of the category at its own index, but
			// only when the categories and that number are present; the highlight changes either
			// way.
			if(!ObjectUtils.isEmpty(cachedCategories) && !ObjectUtils.isEmpty(cachedCategories.get(0).number)){
				searchByKeyword(cachedCategories.get(0).number);
			}
			selectTab(tabButton1);
			deselectTab(tabButton2);
			deselectTab(tabButton3);
			deselectTab(tabButton5);
			deselectTab(tabButton4);
			deselectTab(tabButton6);
			deselectTab(tabButton7);
			deselectTab(tabButton8);
			break;
		case R.id.tabButton2:
			if(!ObjectUtils.isEmpty(cachedCategories) && !ObjectUtils.isEmpty(cachedCategories.get(1).number)){
				searchByKeyword(cachedCategories.get(1).number);
			}
			selectTab(tabButton2);
			deselectTab(tabButton1);
			deselectTab(tabButton3);
			deselectTab(tabButton5);
			deselectTab(tabButton4);
			deselectTab(tabButton6);
			deselectTab(tabButton7);
			deselectTab(tabButton8);
			break;
		case R.id.tabButton3:
			if(!ObjectUtils.isEmpty(cachedCategories) && !ObjectUtils.isEmpty(cachedCategories.get(2).number)){
				searchByKeyword(cachedCategories.get(2).number);
			}
			selectTab(tabButton3);
			deselectTab(tabButton1);
			deselectTab(tabButton2);
			deselectTab(tabButton5);
			deselectTab(tabButton4);
			deselectTab(tabButton6);
			deselectTab(tabButton7);
			deselectTab(tabButton8);
			break;
		case R.id.tabButton4:
			if(!ObjectUtils.isEmpty(cachedCategories) && !ObjectUtils.isEmpty(cachedCategories.get(3).number)){
				searchByKeyword(cachedCategories.get(3).number);
			}
			selectTab(tabButton4);
			deselectTab(tabButton1);
			deselectTab(tabButton2);
			deselectTab(tabButton5);
			deselectTab(tabButton3);
			deselectTab(tabButton6);
			deselectTab(tabButton7);
			deselectTab(tabButton8);
			break;
		case R.id.tabButton5:
			if(!ObjectUtils.isEmpty(cachedCategories) && !ObjectUtils.isEmpty(cachedCategories.get(4).number)){
				searchByKeyword(cachedCategories.get(4).number);
			}
			selectTab(tabButton5);
			deselectTab(tabButton1);
			deselectTab(tabButton2);
			deselectTab(tabButton4);
			deselectTab(tabButton3);
			deselectTab(tabButton6);
			deselectTab(tabButton7);
			deselectTab(tabButton8);
			break;
		case R.id.tabButton6:
			if(!ObjectUtils.isEmpty(cachedCategories) && !ObjectUtils.isEmpty(cachedCategories.get(5).number)){
				searchByKeyword(cachedCategories.get(5).number);
			}
			selectTab(tabButton6);
			deselectTab(tabButton1);
			deselectTab(tabButton2);
			deselectTab(tabButton4);
			deselectTab(tabButton3);
			deselectTab(tabButton5);
			deselectTab(tabButton7);
			deselectTab(tabButton8);
			break;
		case R.id.tabButton7:
			if(!ObjectUtils.isEmpty(cachedCategories) && !ObjectUtils.isEmpty(cachedCategories.get(6).number)){
				searchByKeyword(cachedCategories.get(6).number);
			}
			selectTab(tabButton7);
			deselectTab(tabButton1);
			deselectTab(tabButton2);
			deselectTab(tabButton4);
			deselectTab(tabButton3);
			deselectTab(tabButton5);
			deselectTab(tabButton6);
			deselectTab(tabButton8);
			break;
		case R.id.tabButton8:
			// Tab 8 clears every other highlight without highlighting itself, then opens
			// MoreCategoryActivity with channelflag "1".
			deselectTab(tabButton1);
			deselectTab(tabButton2);
			deselectTab(tabButton4);
			deselectTab(tabButton3);
			deselectTab(tabButton5);
			deselectTab(tabButton6);
			deselectTab(tabButton7);
			Bundle bundle = new Bundle();
			bundle.putString("channelflag", "1");
			ObjectUtils.startActivity(this, MoreCategoryActivity.class, bundle);
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Runs a typed search: clears the list, resets page and every tab highlight, and requests page
	 * 1 with the searchEdit text in the slot right after the first null. Setting isSearching makes
	 * pull-ups keep that slot. This request uses a new GroupChannelCallback with code 1 rather
	 * than listCallback.
	 */
	public void showFilteredGroups(){
		if(!ObjectUtils.isEmpty(groups)){
			groups.clear();
			adapter.clearGroups();
		}
		page = 1;
		deselectTab(tabButton1);
		deselectTab(tabButton2);
		deselectTab(tabButton3);
		deselectTab(tabButton5);
		deselectTab(tabButton4);
		deselectTab(tabButton6);
		deselectTab(tabButton7);
		deselectTab(tabButton8);
		
		GroupChannelCallback callback = new GroupChannelCallback(this,1);
		keyword = searchEdit.getText().toString();
		isSearching = true;
		WeMeApi.fetchSecretChannel(this, App.getInstance().getUserInfo().accountID, "", String.valueOf(page), "", null, keyword, null, null, null, callback);
	}
	
	/**
	 * Shows the loading dialog when either the cached groups or the cached categories for the
	 * account are empty; each call creates new DAO instances and queries both again.
	 */
	public void showLoadingIfEmpty(){
		GroupListDao localGroupDao = new GroupListDao(getApplicationContext());
		ChannelCateDao localCateDao = new ChannelCateDao(this);
		if(ObjectUtils.isEmpty(localGroupDao.queryGroups(App.getInstance().getUserInfo().accountID,1)) || ObjectUtils.isEmpty(localCateDao.queryByAccount(App.getInstance().getUserInfo().accountID, 1))){
			showLoadingDialog();
		}
	}

}
