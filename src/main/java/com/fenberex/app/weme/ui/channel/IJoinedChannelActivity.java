/*
 * Shows the groups the current account joined, in a list that pages only from its end. initData
 * puts the rows cached in GroupListDao under type 3 into the adapter, then requests the page in
 * pageNumber through fetchSecretChannel when the network is available, or shows a toast when it is
 * not. Each pull-up raises pageNumber and asks for the next page. Batches pass through addGroups,
 * which keeps groupList as the running list that onActivityResult uses to find a deleted row by
 * position.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class IJoinedChannelActivity extends BaseActivity implements
		OnRefreshListener2<ListView> {
	PullToRefreshListView pullRefreshList;
	private ListView listView;
	private GroupListAdapter channelAdapter;
	GroupListInfo currentGroup;
	GroupListDao groupStore;
	/**
	 * Accumulates every batch handed to addGroups; indices into it are the deletion positions.
	 */
	List<GroupListInfo> groupList;
	/**
	 * 1-based page index; raised only by onPullUpToRefresh.
	 */
	private int pageNumber = 1;

	/**
	 * groupList is never cleared here: every non-empty batch is appended, even on page 1. Only the
	 * adapter call tells the two cases apart, replacing its rows (false) on page 1 and appending
	 * (true) on later pages.
	 */
	void addGroups(List<GroupListInfo> groups) {
		if (groups == null || groups.size() == 0) {
			return;
		}

		if (groupList == null) {
			groupList = new ArrayList<GroupListInfo>();
		}
		groupList.addAll(groups);

		if (pageNumber == 1) {
			channelAdapter.updateGroups(groups, false);
		} else {
			channelAdapter.updateGroups(groups, true);
		}
	}

	/**
	 * Creates the views and the adapter that bindListeners and initData rely on.
	 */
	private void initView() {
		pullRefreshList = (PullToRefreshListView) contentView.findViewById(R.id.pull_refresh_list);
		listView = pullRefreshList.getRefreshableView();
		channelAdapter = new GroupListAdapter(this);
		listView.setAdapter(channelAdapter);
		// Only the pull-up gesture is enabled, which is the only path that advances pageNumber.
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
		pullRefreshList
				.setOnItemClickListener(new JoinedChannelItemClickListener(
						this));
	}

	@Override
	protected void initData() {
		titleBar.setLogo((getResources()
				.getDrawable(R.drawable.weme_logo)));
		titleBar.setTitleText("");
		titleBar.setTitleBarGravity(17, 17);

		groupStore = new GroupListDao(getApplicationContext());
		// Cached rows reach the adapter directly and are not added to groupList.
		List<GroupListInfo> groups = groupStore.queryGroups(App.getInstance()
				.getUserInfo().accountID, 3);
		if (!ObjectUtils.isEmpty(groups)) {
			this.channelAdapter.updateGroups(groups, false);
		}

		// The request asks for page 1 because pageNumber has not yet been raised.
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			JoinedChannelListCallback callback = new JoinedChannelListCallback(
					this, 1);
			WeMeApi.fetchSecretChannel(IJoinedChannelActivity.this, App
					.getInstance().getUserInfo().accountID, "",
					String.valueOf(pageNumber), "", null, null, null, null,
					null, callback);
		} else {
			showToast("主人，没有网络哦");
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent i) {

		// Result code 13 reports a deletion. The index in groupList comes as a decimal string
		// under "deleteposition"; after removal, the full list replaces the adapter rows.
		if (resultCode == 13) {
			// 删除某项频道
			if (!ObjectUtils.isEmpty(i.getExtras())) {
				int deletePosition = Integer.parseInt(i.getExtras().getString(
						"deleteposition"));
				groupList.remove(deletePosition);
				this.channelAdapter.updateGroups(groupList, false);
			}
		}

		super.onActivityResult(requestCode, resultCode, i);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Incremented first, so the first pull-up requests page 2 and addGroups appends it.
		pageNumber++;

		JoinedChannelListCallback callback = new JoinedChannelListCallback(
				this, 1);
		WeMeApi.fetchSecretChannel(IJoinedChannelActivity.this, App
				.getInstance().getUserInfo().accountID, "",
				String.valueOf(pageNumber), "", null, null, null, null, null,
				callback);
	}

}
