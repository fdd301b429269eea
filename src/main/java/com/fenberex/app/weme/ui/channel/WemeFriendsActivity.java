/*
 * Lists the user's friends twenty at a time in a swipe-menu list. A header row opens
 * ContactsFriensActivity, and a Settings text button sits in the title bar. initData and
 * onHeaderRefresh request page 1, and onFooterRefresh requests the next page; each request uses a
 * new FriendListCallback tagged 1. The top refresh header is hidden, though its listener is still
 * registered.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.WemeFriendListInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.FriendListAdapter;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.refresh.PullToRefreshView;
import com.welberix.app.refresh.RefreshCallback;
import com.welberix.app.refresh.RefreshEventListener;

import java.util.List;

public class WemeFriendsActivity
		extends BaseActivity
		implements View.OnClickListener,
		RefreshEventListener,
		RefreshCallback{

	private SwipeMenuListView friendListView;       //好友列表
	PullToRefreshView		  refreshView;			   //刷新与加载更多操作
	List<WemeFriendListInfo>     friends;            //好友列表数据
	FriendListAdapter		  friendAdapter;
	/**
	 * Shared by both refresh directions: a footer load adds one before asking, and a header
	 * refresh resets it to 1.
	 */
	int pageIndex = 1;
	int friendTotal ;
	private RelativeLayout headerLayout;
	
	//dp 转换为 px
	int dpToPx(int dp) {
	    // For example, 10 dp on a screen with density 3.0 gives 30 px; the cast truncates any
	    // fraction.
	    return                  
		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
			dp, getResources().getDisplayMetrics());
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		friendListView = (SwipeMenuListView)findViewById(R.id.frended_list_layout);
		refreshView = (PullToRefreshView)findViewById(R.id.push_refresh_myfriend);
		//不显示顶部刷新
		refreshView.setHeaderVisibility(View.GONE);
		View headerView2 = getLayoutInflater().inflate(R.layout.activity_header_layout, null);
		
		headerLayout     = (RelativeLayout)headerView2.findViewById(R.id.header_my_friends);

		// The header is added before setAdapter, which older Android versions require for list
		// header views.
		friendListView.addHeaderView(headerView2);
		friendAdapter    = new FriendListAdapter(this);
		friendListView.setAdapter(friendAdapter);
		// Swipe-menu items come from WemeFriendsMenuCreator, and their clicks are handled by the
		// listener bound in bindListeners.
		friendListView.setOnItemClickListener(new WemeFriendsItemClickListener(this));
        
		//创建item菜单
		WemeFriendsMenuCreator menuCreator = new WemeFriendsMenuCreator(this); 
		friendListView.setMenuCreator(menuCreator);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_my_weme_friends, null);
	}

	@Override
	protected void bindListeners() {
		headerLayout.setOnClickListener(this);
		//添加刷新事件
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		//添加侧滑菜单项点击事件
		friendListView.setOnMenuItemClickListener(new WemeFriendsMenuItemListener(this));
	}

	@Override
	protected void initData() {
		titleBar.setLogo(getResources().getDrawable(R.drawable.weme_logo));
		titleBar.setTitleText("");
		//添加右侧设置按钮
		TextView textView = new TextView(this);
		textView.setText("设置");
		textView.setPadding(10, 10, 10, 10);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(getResources().getColor(R.color.white)); 
		titleBar.addRightView(textView);
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		textView.setOnClickListener(new WemeFriendsSettingsListener(this));

		//请求网络数据
		if (NetworkUtils.isNetworkAvailable(this)) {
			FriendListCallback friendListCallback = new FriendListCallback(this, 1);
			WeMeApi.queryUserFriend(this, 
					App.getInstance().getUserInfo().accountID, 
					String.valueOf(pageIndex), 
					"20", 
					friendListCallback);
		} else {
			// Offline, the toast appears and no page is requested.
			ToastUtils.showShort(getApplicationContext(), "主人，网络出错咯");
		}
	}

	@Override
	public void onClick(View v) {
		// Only headerLayout is registered with this listener, so every click opens the contacts
		// screen.
		ObjectUtils.startActivity(this, ContactsFriensActivity.class);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Because initData starts at page 1, the first footer load asks for page 2. Each request
		// asks for 20 rows.
		pageIndex++;
		FriendListCallback friendListCallback = new FriendListCallback(this, 1);
		WeMeApi.queryUserFriend(this, 
				App.getInstance().getUserInfo().accountID, 
				String.valueOf(pageIndex), 
				"20", 
				friendListCallback);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Resetting to page 1 makes later footer loads count up from there.
		pageIndex = 1;
		FriendListCallback friendListCallback = new FriendListCallback(this, 1);
		WeMeApi.queryUserFriend(this, 
				App.getInstance().getUserInfo().accountID, 
				String.valueOf(pageIndex), 
				"20", 
				friendListCallback);
	}
}
