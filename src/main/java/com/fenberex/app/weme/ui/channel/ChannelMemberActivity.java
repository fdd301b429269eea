/*
 * Lists a channel's members in a list that loads further pages when pulled from the end. The FLAG
 * extra picks the source: "1" requests the secret-channel join list page by page, 20 rows per
 * page, "2" requests the micro-channel follow list once, and any other value loads nothing.
 * Results go to MemberListCallback. A non-empty zhuanyi extra switches the adapter to mode 2 and
 * also enables item clicks. Owner account, channel number and screen width sit in static fields,
 * so each new instance overwrites them for every other reader.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.ChannelMember;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.ChannelMemberAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道成员列表页
 */
public class ChannelMemberActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private ListView listView;
	ChannelMemberAdapter adapter;
	PullToRefreshListView pullListView;
	List<ChannelMember> members = new ArrayList<ChannelMember>();
	/**
	 * Static and process-wide. ownerAccountID is written in initData, and channelNumber is written
	 * there and on every page-1 pull-up load.
	 */
	public static String ownerAccountID;
	public static String channelNumber;
	public static int screenWidth;
	/**翻页*/
	private int pageIndex = 1;// 当前页码
	private String flag ;
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		ChannelMemberActivity.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		// Mode 1 applies when there are no extras or zhuanyi is empty, otherwise mode 2.
		// bindListeners tests the inverse condition, so item clicks exist only in mode 2.
		if(ObjectUtils.isEmpty(getIntent().getExtras())||ObjectUtils.isEmpty(getIntent().getExtras().getString("zhuanyi"))){
			adapter = new ChannelMemberAdapter(this,1);
		}else{
			adapter = new ChannelMemberAdapter(this,2);
		}
		pullListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		listView = pullListView.getRefreshableView();
		listView.setAdapter(adapter);
		// Only pulling from the end triggers a load, which is why onPullDownToRefresh can stay
		// empty.
		pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_channel_members, null);
	}

	@Override
	protected void bindListeners() {
		pullListView.setOnRefreshListener(this);
		if(!ObjectUtils.isEmpty(getIntent().getExtras())&&!ObjectUtils.isEmpty(getIntent().getExtras().getString("zhuanyi"))){
			listView.setOnItemClickListener(
					new MemberItemClickListener(this));
		}
	}

	
	@Override
	protected void initData() {
		titleBar.setLogo(getResources().getDrawable(R.drawable.ic_launcher));
		titleBar.setTitleText("频道成员");
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		// Unlike initViews, this assumes the extras are present.
		flag = getIntent().getExtras().getString("FLAG");
		if("1".equals(flag)){
			ownerAccountID = getIntent().getExtras().getString("accountID");
			String infotType = getIntent().getExtras().getString("infotType");
			channelNumber = getIntent().getExtras().getString("channelNumber");// 频道号
			if(NetworkUtils.isNetworkAvailable(this)){
				MemberListCallback callback = new MemberListCallback(
						this,1);
				WeMeApi.getUserJoinListSecretChannel(this.getApplicationContext(), App.getInstance().getUserInfo().accountID,
						channelNumber, infotType,"1", "20", callback);
			}else{
				showToast("世界上最遥远的距离就是没网！");
			}
			
		}else if("2".equals(flag)){
			ownerAccountID = getIntent().getExtras().getString("accountID");
			// This local variable shadows the static channelNumber, so flag "2" leaves the static
			// field unchanged.
			String channelNumber = getIntent().getExtras().getString("channelNumber");// 频道号
			if(NetworkUtils.isNetworkAvailable(this)){
				MemberListCallback callback = new MemberListCallback(
						this,1);
				WeMeApi.getBossFollowListMicroChannel(this.getApplicationContext(), App.getInstance().getUserInfo().accountID,
						channelNumber,"1", "20", callback);
			}else{
				showToast("世界上最遥远的距离就是没网！");
			}
		}
		
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (NetworkUtils.isNetworkAvailable(ChannelMemberActivity.this)) {
			if("1".equals(flag)){
				// pageIndex starts at 1 to match the first request's page "1". It is incremented
				// before each request, so the first pull-up asks for page "2".
				pageIndex++;
				String accountId = getIntent().getExtras().getString("accountID");
				String infotType = getIntent().getExtras().getString("infotType");
				channelNumber = getIntent().getExtras().getString("channelNumber");// 频道号
				MemberListCallback callback = new MemberListCallback(this,1);
				WeMeApi.getUserJoinListSecretChannel(this.getApplicationContext(), App.getInstance().getUserInfo().accountID,channelNumber, infotType, String.valueOf(pageIndex), "20", callback);	
			}else{
				// Flag "2" has no paging, so the pull is completed at once to stop the loading
				// indicator.
				pullListView.onRefreshComplete();
			}
		}else{
			showToast("世界上最遥远的距离就是没网！");
			pullListView.onRefreshComplete();
		}
		
	}

}
