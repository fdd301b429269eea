/*
 * Shows group channels in a pull-to-refresh list that pages only from the end. loadData requests
 * page 1, and each pull-up increments pageIndex and requests the next page, both with a
 * GroupListCallback built on this fragment. bindGroupList passes received groups to the adapter,
 * replacing the rows on page 1. Results from the detail screen either remove one row or reset to
 * page 1 and reload.
 */
package com.fenberex.app.weme.ui.channel.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseFragment;
import com.fenberex.app.weme.ui.channel.adapter.ChannelAdapter;
import com.fenberex.app.weme.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 圈组频道列表，上拉分页加载
 */
public class GroupChannelListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

	PullToRefreshListView refreshListView;
	private ListView listView;

	/**
	 * 圈组adapter
	 */
	ChannelAdapter groupAdapter;

	/**
	 * Page counter sent as the page parameter. It starts at 1, is increased before each pull-up
	 * request and is reset to 1 on reload.
	 */
	AtomicInteger pageIndex = new AtomicInteger(1);

	/**
	 * 请求圈组数据
	 */
	private void loadPage() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			GroupListCallback callback = new GroupListCallback(this);
			// String.valueOf on the AtomicInteger uses its toString, which sends the current page
			// number.
			WeMeApi.fetchSecretChannel(context, App.getInstance().getUserInfo().accountID, "", String.valueOf(pageIndex), "",
					null, null, null, null, null, callback);
		} else {
			ToastUtils.showShort(context, "主人，没有网络啦");
		}

	}

	/**
	 * 绑定圈组视图
	 */
	void bindGroupList(List<GroupListInfo> groupList) {
		// An empty page changes nothing, so the adapter keeps its previous rows.
		if (ObjectUtils.isEmpty(groupList)) {
			return;
		} else {
			// Page 1 passes false to setGroups and later pages pass true.
			if (pageIndex.get() == 1) {
				groupAdapter.setGroups(groupList, false);
			} else {
				groupAdapter.setGroups(groupList, true);
			}
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = View.inflate(getActivity(), R.layout.fragment_channel_grouplist, null);
		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.fragment_channel_grouplist_refreshlistview);
		listView = refreshListView.getRefreshableView();
		groupAdapter = new ChannelAdapter(getActivity());
		listView.setAdapter(groupAdapter);
		// Only pull-from-end is enabled, so the pull-down handler is not expected to fire.
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		return rootView;
	}

	@Override
	public void bindListeners() {
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnItemClickListener(new GroupListItemClickListener(this));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		GroupListCallback callback = new GroupListCallback(this);
		// incrementAndGet moves the counter before the request is built, so the first pull-up asks
		// for page 2; this path has no network check.
		WeMeApi.fetchSecretChannel(context, App.getInstance().getUserInfo().accountID, "", String.valueOf(pageIndex.incrementAndGet()), "",
				null, null, null, null, null, callback);
	}

	@Override
	public void loadData() {
		loadPage();
	}

	@Override
	public void destroy() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result codes 11 and 12 carry a row index as a string under deleteposition. That row is
		// removed and the adapter refreshed, and a list left empty is cleared.
		if (resultCode == 11 || resultCode == 12) {
			if (ObjectUtils.isEmpty(data.getExtras())) {
				return;
			}
			if (ObjectUtils.isEmpty(data.getExtras().getString("deleteposition"))) {
				return;
			}
			// parseInt throws on a non-numeric value, and remove throws on an index outside the
			// list.
			int deletePosition = Integer.parseInt(data.getExtras().getString("deleteposition"));
			groupAdapter.getGroups().remove(deletePosition);
			groupAdapter.setGroups(groupAdapter.getGroups(), false);
			if (groupAdapter.getGroups().size() == 0) {
				groupAdapter.clearGroups();
			}

		} else if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				// 重新加载一次数据
				pageIndex.set(1);
				loadPage();
				groupAdapter.notifyDataSetChanged();
			}
		}
	}
}
