/*
 * Shows the groups the current account created, in a pull-to-refresh list that pages only from its
 * end. initData first puts the rows cached in GroupListDao into the adapter, then, when the
 * network is up, asks WeMeApi.fetchSecretChannel for the page held in pageNumber. onResume sends
 * the same request with an empty page string, and each pull-up raises pageNumber by one before
 * asking for the next page. addGroups merges a fetched batch into groupList and the adapter,
 * replacing them on page 1 and appending on later pages. onActivityResult removes a deleted row by
 * its index in groupList.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.GroupListDao;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.GroupListAdapter;
import com.fenberex.app.weme.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我创建的群组频道页面
 */
public class ICreatedChannelActivity extends BaseActivity implements  OnRefreshListener2<ListView>{
	/**
	 * The pull-to-refresh wrapper; listView is the ListView inside it, and channelAdapter feeds
	 * that ListView.
	 */
	PullToRefreshListView pullRefreshList;
	private ListView listView;
	private GroupListAdapter channelAdapter;
	GroupListDao groupStore;
	/**
	 * Running list of rows received through addGroups; its indices are the positions that
	 * onActivityResult removes by.
	 */
	List<GroupListInfo> groupList;
	/**
	 * 1-based page index, sent with each request; only onPullUpToRefresh raises it, and nothing
	 * here lowers it.
	 */
	private int pageNumber = 1;

	/**
	 * A null or empty batch changes nothing. groupList is created on demand and cleared on page 1,
	 * so page 1 replaces its contents while later pages append. The adapter follows the same rule
	 * through its second argument: false replaces its rows and true adds to them.
	 */
	void addGroups(List<GroupListInfo> groups){
		if(ObjectUtils.isEmpty(groups)){
			return;
		}

		if(ObjectUtils.isEmpty(groupList)){
			groupList = new ArrayList<GroupListInfo>();
		}
		if(pageNumber == 1){
			groupList.clear();
		}
		groupList.addAll(groups);

		if(pageNumber == 1) {
			channelAdapter.updateGroups(groups, false);
		}else{
			channelAdapter.updateGroups(groups, true);
		}
	}
	
	/**
	 * pullRefreshList and channelAdapter stay null until this runs, and bindListeners and initData
	 * both dereference them.
	 */
	private void initView() {
		pullRefreshList = (PullToRefreshListView) contentView.findViewById(R.id.pull_refresh_list);
		listView = pullRefreshList.getRefreshableView();
		channelAdapter = new GroupListAdapter(this);
		listView.setAdapter(channelAdapter);
		// PULL_FROM_END turns on only the pull-up gesture, so the widget does not reach
		// onPullDownToRefresh.
		pullRefreshList.setMode(Mode.PULL_FROM_END);
	}



	@Override
	protected void initViews(Bundle savedInstanceState) {
		initView();
	}


	@Override
	protected View createContentView() {
			return mInflater.inflate(R.layout.activity_channellist, null);
	}
	

	@Override
	protected void bindListeners() {
		pullRefreshList.setOnRefreshListener(this);
		pullRefreshList.setOnItemClickListener(new CreatedChannelItemClickListener(this));
	}

	
	@Override
	protected void initData() {

		titleBar.setLogo((getResources().getDrawable(R.drawable.weme_logo)));
		titleBar.setTitleText("我创建的群聊频道  ");
		titleBar.setTitleBarGravity(17, 17);

		groupStore = new GroupListDao(getApplicationContext());
		// Cached rows go to the adapter only; groupList stays unset until addGroups receives a
		// batch.
		List<GroupListInfo> groups = groupStore.queryGroups(App.getInstance().getUserInfo().accountID,2);
		if(!ObjectUtils.isEmpty(groups)){
            this.channelAdapter.updateGroups(groups,false);
        }
		// The first request uses pageNumber, which is still 1 here.
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			CreatedChannelListCallback callback = new CreatedChannelListCallback(this);
			WeMeApi.fetchSecretChannel(ICreatedChannelActivity.this,
					App.getInstance().getUserInfo().accountID, "",
					String.valueOf(pageNumber), "", null, null, null, null, null, callback);
		}else{
			ToastUtils.showShort(
					getApplicationContext(),
					"");
		}
	}
	
 
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent i){

		// Result codes 11 and 12 are handled the same way. The extras carry the row index as a
		// string under "deleteposition"; after that index is removed from groupList, the whole
		// list replaces the adapter rows. Missing extras or a missing string returns before
		// super.onActivityResult is called.
		if(resultCode == 11 || resultCode==12){
			//删除某项频道
			if(ObjectUtils.isEmpty(i.getExtras()) || ObjectUtils.isEmpty(i.getExtras().getString("deleteposition"))){return; }
			int deletePosition = Integer.parseInt(i.getExtras().getString("deleteposition"));
			groupList.remove(deletePosition);
			channelAdapter.updateGroups(groupList,false);
		}
	
		super.onActivityResult(requestCode, resultCode, i);
	}

	@Override
	protected void onResume() {

		// Runs on each resume, separately from the request in initData, and sends an empty page
		// string instead of pageNumber.
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			CreatedChannelListCallback callback = new CreatedChannelListCallback(this);
			WeMeApi.fetchSecretChannel(ICreatedChannelActivity.this,
					App.getInstance().getUserInfo().accountID, "",
					"", "", null, null, null, null, null, callback);
		}else{
			ToastUtils.showShort(
					getApplicationContext(),
					"");
		}

		super.onResume();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Raised before the request, so the first pull-up asks for page 2, and addGroups then
		// appends because pageNumber is no longer 1.
		pageNumber++;

		CreatedChannelListCallback callback = new CreatedChannelListCallback(this);
		WeMeApi.fetchSecretChannel(ICreatedChannelActivity.this,
				App.getInstance().getUserInfo().accountID, "",
				String.valueOf(pageNumber), "", null, null, null, null, null, callback);

	}





}
