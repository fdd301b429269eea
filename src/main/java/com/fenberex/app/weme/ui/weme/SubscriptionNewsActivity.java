/*
 * Subscribed-news list built on ExpandableListActivity rather than the app's base screen, so
 * onCreate sets up the layout, title, buttons and pull-to-refresh itself. News is fetched in pages
 * of 20 through AccountApi.fetchCollectNews with a SubscriptionNewsCallback. Pulling down restarts
 * at page 1, and pulling up asks for the next page with the progress flag on. groupNewsByDate
 * turns a flat list into date groups kept in groups, and onStop stops any AudioPlayer playback.
 */
package com.fenberex.app.weme.ui.weme;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.weme.SubscriptionNewsGroupInfo;
import com.fenberex.app.weme.domain.weme.SubscriptionNewsInfo;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.weme.adapter.SubscriptionNewsAdapter;
import com.fenberex.app.weme.ui.weme.util.AudioPlayer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.welberix.app.dc.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅新闻
 */
public class SubscriptionNewsActivity extends ExpandableListActivity implements View.OnClickListener,OnRefreshListener2<ExpandableListView>{

	PullToRefreshExpandableListView newsListView;
	SubscriptionNewsAdapter newsAdapter;
	List<SubscriptionNewsGroupInfo> groups = new ArrayList<SubscriptionNewsGroupInfo>();
	List<SubscriptionNewsInfo> newsList = new ArrayList<SubscriptionNewsInfo>();
	/**
	 * One-based page index sent to fetchCollectNews; both pull directions share it.
	 */
	private int pageNumber = 1;

	/**
	 * Never assigned in this class; dismissProgressDialog handles it being null.
	 */
	LoadingDialog progressDialog = null;

	
	/**
	 * 读取第一页数据
	 */
	private void loadFirstPage() {
		// The first page uses no progress flag and msgId "0", the same values as a pull-down.
		loadNews(false,"0");
	}

	/**
	 * 加载新闻数据
	 * 
	 * @param showProgressDialog
	 */
	private void loadNews(boolean showProgressDialog, String msgId) {
		// The callback is given the progress flag, and the page sent is read from pageNumber at
		// the moment of the call.
		SubscriptionNewsCallback success = new SubscriptionNewsCallback(this,showProgressDialog);
		AccountApi.fetchCollectNews(this,App.getInstance().getUserInfo().accountID, String.valueOf(pageNumber), String.valueOf(20),msgId, success);
	}
	
	/**
	 * 消除进度框
	 */
	public void dismissProgressDialog() {
		// Any exception thrown while dismissing is ignored.
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception ignored) {

		}
	}

	/********************************* 下拉监听事件 ********************************/

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		pageNumber = 1;
		loadNews(false, "0");
	}

	/**
	 * 将列表中的数据按日期分组
	 * 
	 * @param list
	 */
	public void groupNewsByDate(List<SubscriptionNewsInfo> list) {
		List<SubscriptionNewsInfo> childeList = null;
		SubscriptionNewsGroupInfo g = null;
		String parent = null, child = null;
		// A null list leaves groups as it was; otherwise groups is replaced by a new list, so
		// earlier groups are dropped.
		if (list != null) {
			groups = new ArrayList<SubscriptionNewsGroupInfo>();
			g = new SubscriptionNewsGroupInfo();
			childeList = new ArrayList<SubscriptionNewsInfo>();
			int i = 0;
			// Only neighbouring items with the same date merge, so the input should be ordered by
			// time. Dates D1, D1, D2 give two groups of sizes 2 and 1, while D1, D2, D1 give three
			// groups.
			for (SubscriptionNewsInfo item : list) {
				// childeList is cleared, refilled and replaced but never added to a group; groups
				// hold their items only through g.getList().
				childeList.clear();
				childeList.add(item);
				// The group key is the first ten characters of updateTime; a shorter string throws
				// StringIndexOutOfBoundsException.
				child = item.getUpdateTime().substring(0, 10);
				// The first item always starts a new group.
				if (i == 0) {
					parent = child;
					childeList = new ArrayList<SubscriptionNewsInfo>();
					g.setTime(parent);
					g.setGroupSize(1);
					g.getList().add(item);
					groups.add(g);
				} else if (i > 0) {
					if (child.equals(parent)) {
						g.setGroupSize(g.getGroupSize() + 1);
						g.setTime(parent);
						g.getList().add(item);
					} else {
						parent = child;
						g = new SubscriptionNewsGroupInfo();
						g.setTime(parent);
						g.setGroupSize(1);
						g.getList().add(item);
						groups.add(g);
					}
				}
				i++;

			}
		}
	}

	/********************************* 加载下一页事件 ********************************/

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// Pre-increment followed by assignment still raises the page by exactly one.
		pageNumber = ++pageNumber;
		loadNews(true,"0");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back_refresh:
			this.finish();
			break;
		case R.id.tv_return_add:
			startActivity(new Intent(this,ChangeSubscriptionNewsActivity.class));
			break;
		default:
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscription_news);

		newsListView = (PullToRefreshExpandableListView) findViewById(R.id.pull_refresh_news);
		TextView tv_text = (TextView) findViewById(R.id.tv_text_name);
		TextView tv_return_add = (TextView) findViewById(R.id.tv_return_add);
		tv_text.setText("新闻");
		tv_return_add.setVisibility(View.VISIBLE);
		tv_return_add.setText("订阅");
		newsListView.setMode(PullToRefreshBase.Mode.BOTH);
		newsListView.setOnRefreshListener(this);
		tv_return_add.setOnClickListener(this);
		findViewById(R.id.tv_back_refresh).setOnClickListener(this);

		newsAdapter = new SubscriptionNewsAdapter(this);
		ExpandableListView expandableListView = newsListView.getRefreshableView();

		expandableListView.setAdapter(newsAdapter);
		// Collapse and child-click handling live in separate listener classes, each given this
		// activity.
		expandableListView.setOnGroupCollapseListener(new SubscriptionNewsCollapseListener(this));
		expandableListView.setOnChildClickListener(new SubscriptionNewsChildClickListener(this));
		loadFirstPage();

	}

	@Override
	protected void onStop() {
		// Stops playback when the screen leaves view and clears AudioPlayer's static fields, so
		// the playing flag, player and URL do not carry over once the screen has stopped.
		if(AudioPlayer.playing){
			AudioPlayer.stop();
			AudioPlayer.playing = false;
			AudioPlayer.mediaPlayer = null;
			AudioPlayer.playingUrl = null;
		}
		super.onStop();
	}
}
