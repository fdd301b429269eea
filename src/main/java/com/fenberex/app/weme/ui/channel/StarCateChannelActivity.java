/*
 * Shows a paged list of anchors for the channel number given in the launch intent, titled with the
 * "name" extra. initData requests the first page through WeMeApi.fetchMicroChannelV2, and each
 * pull-up asks for the next page with the same number code. Every response goes to a new
 * StarCateChannelCallback that is given this activity. Item taps go to
 * StarCateChannelItemClickListener.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.AnchorListAdapter;
import com.fenberex.app.weme.utils.ViewUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class StarCateChannelActivity extends BaseActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	AnchorListAdapter adapter;
	private ListView listView;
	/**
	 * Page to request. It starts at 1 for the first load and is raised before each further load.
	 */
	private int page = 1;
	PullToRefreshListView refreshList;

	/**
	 * Package-visible list that starts out empty.
	 */
	List<AnchorListInfo> anchors = new ArrayList<AnchorListInfo>();
	private String numberCode;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		refreshList = (PullToRefreshListView) ViewUtils.findView(rootView, R.id.star_cate_pull_refresh_list);
		// Only pull-up is enabled, so paging only moves forward and the pull-down handler stays
		// empty.
		refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView = refreshList.getRefreshableView();
		adapter = new AnchorListAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	/**
	 * 上拉加载下一页
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 加载更多
		page++;
		StarCateChannelCallback callback = new StarCateChannelCallback(StarCateChannelActivity.this);
		// Uses the numberCode read in initData. For page 2, this call differs from the first one
		// only in the page argument.
		WeMeApi.fetchMicroChannelV2(StarCateChannelActivity.this, App.getInstance().getUserInfo().accountID, null, "", "", String.valueOf(page), "", null, null, numberCode, null, null, callback);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_group_channel, null);
	}

	@Override
	protected void bindListeners() {
		refreshList.setOnRefreshListener(this);
		refreshList
				.setOnItemClickListener(new StarCateChannelItemClickListener(
						StarCateChannelActivity.this));
	}

	@Override
	protected void initData() {
		titleBar.setLogo(getResources().getDrawable(
				R.drawable.default_channel));
		Bundle bundle = getIntent().getExtras();
		String name = bundle.getString("name");
		// A missing name gives an empty title instead of passing null.
		titleBar.setTitleText(name == null ? "" : name);
		numberCode = bundle.getString("number");
		// Without a number code nothing is requested and the title keeps its default gravity.
		if (!TextUtils.isEmpty(numberCode)) {
			titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
			if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
				StarCateChannelCallback callback = new StarCateChannelCallback(StarCateChannelActivity.this);
				WeMeApi.fetchMicroChannelV2(StarCateChannelActivity.this, App.getInstance().getUserInfo().accountID, null, "", "", String.valueOf(page), "", null, null, numberCode, null, null, callback);
			} else {
				ToastUtils.showShort(getApplicationContext(), "");
			}
		}
	}

	@Override
	public void onClick(View v) {
		
	}

}
