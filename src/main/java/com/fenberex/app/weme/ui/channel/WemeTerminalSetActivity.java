/*
 * Shows a paged list of secret channels for the current user. It first shows type-2 groups cached
 * locally, then requests page 1 from the server. The "set" extra is parsed as an int into setType,
 * and the values 1 and 2 choose the title. Pulling up from the end requests the next page. Replies
 * go to TerminalSetCallback, and item taps go to TerminalSetItemClickListener.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.GroupListDao;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.GroupListAdapter;
import com.fenberex.app.weme.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发终端操作
 */
public class WemeTerminalSetActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{
	
	//操作类型，取自 Intent 的 "set" 参数
	public int setType;
	PullToRefreshListView refreshListView;
    private ListView listView;//终端列表
    /**
     * One-based number of the last page requested. It is raised before each pull-up request and
     * never reset here.
     */
    private int pageIndex = 1;
    private GroupListDao groupListDao;
    private GroupListAdapter adapter;
    /**
     * Holds every group appended so far, across pages; it stays null until the first non-empty
     * page.
     */
    List<GroupListInfo> groupList;
    GroupListInfo selectedGroup;
    
	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.channel_joined_groupchannel, null);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		this.refreshListView = (PullToRefreshListView) this.rootView.findViewById(R.id.term_set_list);
		this.listView = this.refreshListView.getRefreshableView();
		this.adapter = new GroupListAdapter(this);
		this.listView.setAdapter(this.adapter);
		// Only the pull-from-end mode is set, so only pull-up gestures load more.
		this.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	}

	/**
	 * 绑定多个事件的监听器
	 */
	@Override
	protected void bindListeners(){
		
		this.refreshListView.setOnRefreshListener(this);
		this.refreshListView.setOnItemClickListener(new TerminalSetItemClickListener(WemeTerminalSetActivity.this));
	}
	
	/**
	 *下拉刷新
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	/**
	 *上拉加载更多 
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageIndex rises before the request is sent, so it still advances when that request
		// fails, and the next pull asks for the page after it.
		pageIndex++;
		TerminalSetCallback terminalSetCallback = new TerminalSetCallback(WemeTerminalSetActivity.this, 1);
		WeMeApi.fetchSecretChannel(WemeTerminalSetActivity.this, App.getInstance().getUserInfo().accountID, "", String.valueOf(pageIndex), "", null, null, null, null, null, terminalSetCallback);
	}

	@Override
	protected void initData() {
		this.titleBar.setLogo(getResources().getDrawable(R.drawable.com_title_close));
        // The extras must hold a numeric "set" string; a missing or non-numeric value makes this
        // line throw.
        this.setType = Integer.parseInt(getIntent().getExtras().getString("set"));
        if (this.setType == 1) {
        	this.titleBar.setTitleText("");
		} else if (this.setType == 2) {
			this.titleBar.setTitleText("");
		}
      
        this.titleBar.setTitleBarGravity(17,17);
		this.groupListDao = new GroupListDao(getApplicationContext());
		
		/**
		 * 载入本地缓存的群聊列表
		 */
		List<GroupListInfo> groups = this.groupListDao.queryGroups(App.getInstance().getUserInfo().accountID, 2);
		// Cached groups are shown first, so the list is not blank while the network request runs.
		if(!ObjectUtils.isEmpty(groups)){
			//缓存的群列表不空就显示
			this.addGroups(groups);
		}
        
		/**
		 * 从网络下载群列表
		 */
		if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
			// The first load and each later pull make the same call and differ only in pageIndex.
			TerminalSetCallback terminalSetCallback = new TerminalSetCallback(WemeTerminalSetActivity.this, 1);
			WeMeApi.fetchSecretChannel(WemeTerminalSetActivity.this, App.getInstance().getUserInfo().accountID, "", String.valueOf(pageIndex), "", null, null, null, null, null, terminalSetCallback);
		}else{
			ToastUtils.showShort(getApplicationContext(), "网络设置出错");
		}
		
	}
	
	/**
	 * Appends a page to groupList and hands the same page to the adapter. A null or empty page
	 * changes nothing.
	 */
	void addGroups(List<GroupListInfo> groups){
		if(!ObjectUtils.isEmpty(groups)){
			if(!ObjectUtils.isEmpty(this.groupList)){
				this.groupList.addAll(groups);
			}else{
				if(ObjectUtils.isEmpty(this.groupList)){
					this.groupList = new ArrayList<GroupListInfo>();
					this.groupList.addAll(groups);
				}
			}
			// pageIndex is read when the page is added, not when it was requested. At 1,
			// updateGroups gets false, and at any higher page it gets true.
			if(this.pageIndex == 1){
				this.adapter.updateGroups(groups, false);
			}else{
				this.adapter.updateGroups(groups, true);
			}
		}
	}

}
