/*
 * Lists the group channels of one category with paged pull-to-refresh, using the category number
 * from the intent extra number. Each load asks for ten items of the current page. Pulling down
 * restarts at page 1, and pulling up moves on to the next page. HotCateListCallback gets the reply
 * together with a request type: 0 for the first load and for refresh, 1 for loading more.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.ChannelAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一分类下的群聊频道（分类名 name，分类号 number）
 */
public class HotCateChannelActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

	List<GroupListInfo> channelList = new ArrayList<GroupListInfo>();
	ChannelAdapter adapter;
	PullToRefreshListView refreshLayout;
	private String number;
	private int page = 1;

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_channellist, null);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		refreshLayout = findView(R.id.pull_refresh_list);
		adapter = new ChannelAdapter(this);
		refreshLayout.getRefreshableView().setAdapter(adapter);
		// BOTH lets the list be pulled from the top and from the bottom, which drives the two
		// refresh handlers below.
		refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
	}

	@Override
	protected void bindListeners() {
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnItemClickListener(new HotCateItemClickListener(this));
	}

	@Override
	protected void initData() {
		titleBar.setLogo(getResources().getDrawable(R.drawable.weme_logo));
		titleBar.setTitleText(getIntent().getStringExtra("name"));
		number = getIntent().getStringExtra("number");
		load(0);
	}

	private void load(int requestType) {
		// The page size is fixed at "10". page is read when the call is made, so the handlers must
		// update it before calling load.
		WeMeApi.fetchSecretChannel(this, App.getInstance().getUserInfo().accountID, "", String.valueOf(page), "10",
				null, null, null, number, null, new HotCateListCallback(this, requestType));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is reset before the request, so a refresh always asks for the first page again.
		page = 1;
		load(0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// page advances before the request, so after two pull-ups from the start it is 3.
		page++;
		load(1);
	}
}
