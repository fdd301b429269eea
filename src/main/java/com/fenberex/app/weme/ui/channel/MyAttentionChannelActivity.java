/*
 * Shows the micro channels the current account follows, as anchors in a list that pages only from
 * its end. initData loads the AnchorListDao cache through addAnchors, then requests the page in
 * pageNumber through getUserFollowListMicroChannel when the network is up. Each pull-up raises
 * pageNumber and requests the next page. anchorList tracks the adapter's rows so that a deletion
 * result can remove the row at its reported position.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.AnchorListDao;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.AnchorListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的微频道页面实现 
 */
public class MyAttentionChannelActivity extends BaseActivity implements
		OnRefreshListener2<ListView> {
	PullToRefreshListView pullRefreshList;
	private ListView listView;
	private AnchorListAdapter anchorAdapter;
	/**
	 * Rows in display order; deletion positions index into it.
	 */
	List<AnchorListInfo> anchorList;
	AnchorListDao anchorStore;
	/**
	 * 1-based page index; only onPullUpToRefresh raises it.
	 */
	private int pageNumber = 1;

	/**
	 * A null or empty batch is ignored. On page 1, or when anchorList is empty, a new list
	 * replaces it, so the cached rows and the first network batch each replace rather than add up;
	 * later pages append. Example: 5 cached rows, then a page 1 batch of 8, leaves 8 rows; a page
	 * 2 batch of 8 then makes 16.
	 */
	void addAnchors(List<AnchorListInfo> anchors) {
		if (ObjectUtils.isEmpty(anchors)) {
			return;
		}

		if (ObjectUtils.isEmpty(anchorList) || pageNumber == 1) {
			anchorList = new ArrayList<AnchorListInfo>();
		}
		anchorList.addAll(anchors);

		if (pageNumber == 1) {
			anchorAdapter.updateAnchors(anchors, false);
		} else {
			anchorAdapter.updateAnchors(anchors, true);
		}
	}

	private void initView() {
		pullRefreshList = (PullToRefreshListView) contentView.findViewById(R.id.pull_refresh_list);
		listView = pullRefreshList.getRefreshableView();
		anchorAdapter = new AnchorListAdapter(this);
		listView.setAdapter(anchorAdapter);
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
				.setOnItemClickListener(new MyAttentionChannelItemClickListener(this));

	}

	@Override
	protected void initData(){

		titleBar.setLogo((getResources().getDrawable(R.drawable.weme_logo)));
		titleBar.setTitleText("我关注的频道  ");
		titleBar.setTitleBarGravity(17, 17);

		anchorStore = new AnchorListDao(getApplicationContext());
		// Reads the cache for this account under type 2; showLoadingIfEmpty uses the same query.
		List<AnchorListInfo> caches =anchorStore.queryByAccount(
				App.getInstance().getUserInfo().accountID,2);
		// addAnchors sees pageNumber 1 here, so the cached rows replace the adapter's contents.
		if (!ObjectUtils.isEmpty(caches)) {
			addAnchors(caches);
		}
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			MyAttentionChannelCallback callback = new MyAttentionChannelCallback(
					this);
			WeMeApi.getUserFollowListMicroChannel(MyAttentionChannelActivity.this,
					App.getInstance().getUserInfo().accountID,
					String.valueOf(pageNumber),"",callback);
		} else {
			showToast("");
		}
	}

	/**
	 * Queries the cache again with a new dao and shows the loading dialog only when nothing is
	 * cached.
	 */
	public void showLoadingIfEmpty() {
		AnchorListDao dao = new AnchorListDao(this);
		List<AnchorListInfo> list = dao.queryByAccount(App
				.getInstance().getUserInfo().accountID,2);

		if (ObjectUtils.isEmpty(list)) {
			showLoadingDialog();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int requestCoze, Intent i) {

		// The second parameter is the result code, and value 4 reports a deletion. The row index
		// comes as a decimal string under "deleteposition"; after it is removed from anchorList,
		// the whole list replaces the adapter rows. Missing extras return before
		// super.onActivityResult is called.
		if (requestCoze == 4) {
			// 删除某项频道
			if (ObjectUtils.isEmpty(i.getExtras())) {
				return;
			}
			int deletePosition = Integer.parseInt(i.getExtras().getString(
					"deleteposition"));
			anchorList.remove(deletePosition);
			anchorAdapter.updateAnchors(anchorList, false);
		}
		super.onActivityResult(requestCode, requestCoze, i);
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Raised first, so the first pull-up requests page 2 and addAnchors appends its rows.
		pageNumber++;

		MyAttentionChannelCallback callback = new MyAttentionChannelCallback(
				this);
		WeMeApi.getUserFollowListMicroChannel(MyAttentionChannelActivity.this,
				App.getInstance().getUserInfo().accountID,
				String.valueOf(pageNumber),"",callback);

	}
}
