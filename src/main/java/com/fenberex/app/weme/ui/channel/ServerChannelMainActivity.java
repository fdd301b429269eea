/*
 * Shows one service channel: a menu of buttons built from JSON passed in the launch intent, and a
 * paged message list. initData reads the extras written by ServerChannelActivity, builds the menu
 * through ChannelMenuBuilder, then requests the user key info and the first message page. Each
 * request type has one lazily created callback that is given this activity; loadData picks it by
 * type number. The page field is shared by both pull directions and the message request.
 * addTitleView replaces the title bar's right-side action.
 */
package com.fenberex.app.weme.ui.channel;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.domain.channel.RecordsMsgInfo;
import com.fenberex.app.weme.domain.channel.ServerMenuInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.RecordsMessageAdapter;
import com.fenberex.app.weme.ui.channel.menu.ChannelMenuBuilder;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务商主页activity
 */
public class ServerChannelMainActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	PullToRefreshListView refreshList;
	private ListView listView;
	RecordsMessageAdapter msgListAdapter;
	/**
	 * Container handed to ChannelMenuBuilder, which places the menu buttons in it.
	 */
	private View containerView;
	private TextView emptyView;
	/* 按键数据监听器 */
	private ServerChannelKeyCallback menuAdapter;

	int serverChannelId;
	private String codeMenu;
	private String accountId;
	private String defineName;
	private ChannelMenuBuilder menuHelper;
	private List<ServerMenuInfo> menuList;
	/**
	 * Last requested message page. initViews sets it to 0, so the first load asks for page 1.
	 */
	int page;

	private ServerChannelMessageCallback msgAdapter;
	private ServerChannelBindCallback historyAdapter;

	/**
	 * 创建标题栏文字视图
	 */
	void addTitleView(String string, boolean b) {
		// Any earlier right-side view is removed first, so repeated calls leave a single label,
		// held in emptyView.
		titleBar.clearRightViews();
		emptyView = new TextView(this);
		emptyView.setText(string);
		emptyView.setTextColor(getResources().getColor(R.color.orange));
		emptyView.setPadding(10, 10, 10, 10);
		// The flag picks the label's listener: true gives ServerChannelFirstClickListener, false
		// gives ServerChannelSecondClickListener.
		if (b) {
			emptyView.setOnClickListener(new ServerChannelFirstClickListener(this));
		} else {
			emptyView.setOnClickListener(new ServerChannelSecondClickListener(this));
		}
		titleBar.addRightView(emptyView);
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
	}

	/**
	 * 显示菜单
	 * @param menuList
	 */
	private void showMenu(List<ServerMenuInfo> menuList) {
		// A null or empty menu list leaves the current buttons as they are.
		if (!ObjectUtils.isEmpty(menuList)) {
			menuHelper.updateButtons(menuList);
		}
	}
	
	/**
	 * 加载数据
	 * @param loadType 1：加载列表，2：加载聊天，3：加入或解除绑定
	 */
	private void loadData(int loadType) {
		// No request of any type is sent while offline, and page is not advanced.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showShort(getApplicationContext(), "");
		} else {
			switch (loadType) {
			case 1:
				WeMeApi.getUserkeyInfo(ServerChannelMainActivity.this, accountId, "3", getAdapterFor(1));
				break;
			case 2:
				// Incremented before the request, which asks for 5 messages per page.
				page ++;
				WeMeApi.getServiceContent(ServerChannelMainActivity.this, page, 5, serverChannelId, accountId, WemeUtils.getLongitude(), WemeUtils.getLatitude(), getAdapterFor(2));
				break;
			case 3:
				//加入或解除绑定
				WeMeApi.setOnlyOneUserkeyInfo(this, accountId, "" + serverChannelId, "3", "", getAdapterFor(3));
				break;

			default:
				break;
			}
		}
	}

	@SuppressWarnings("unchecked")
	private <T extends HttpCallback> T getAdapterFor(int which) {
		T adapter = null;
		if (which == 1) {
			if (ObjectUtils.isEmpty(menuAdapter)) {
				menuAdapter = new ServerChannelKeyCallback(this);
			}
			adapter = (T) menuAdapter;
		} else if (which == 2) {
			if (ObjectUtils.isEmpty(msgAdapter)) {
				msgAdapter = new ServerChannelMessageCallback(this);
			}
			adapter = (T) msgAdapter;
		} else if (which == 3) {
			if (ObjectUtils.isEmpty(historyAdapter)) {
				historyAdapter = new ServerChannelBindCallback(this);
			}
			adapter = (T) historyAdapter;
		}
		return adapter;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		containerView = findView(R.id.server_channel_menu_container);
		refreshList = (PullToRefreshListView) findView(R.id.server_channel_pull_refesh_list);
		listView = refreshList.getRefreshableView();
		// A transparent selector, so tapped message rows show no highlight.
		listView.setSelector(new ColorDrawable(0));
		menuHelper = new ChannelMenuBuilder(this, containerView);
		ArrayList<RecordsMsgInfo> recordsMsg = new ArrayList<RecordsMsgInfo>();
		msgListAdapter = new RecordsMessageAdapter(getApplicationContext(), recordsMsg);
		listView.setAdapter(msgListAdapter);
		page = 0;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Together with the increment in loadData, this re-requests the current page: at page 3 it
		// drops to 2, then loadData raises it back to 3. At page 1 nothing is decremented, so the
		// request is for page 2.
		if (page > 1) {
			page--;
		}
		loadData(2);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData(2);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_server_channel, null);
	}

	@Override
	protected void bindListeners() {
		refreshList.setOnRefreshListener(this);
	}

	@Override
	protected void initData() {
		Bundle recData = getIntent().getExtras();
		if (!ObjectUtils.isEmpty(recData)) {

			// 设置LOGO
			titleBar.setLogo(getResources().getDrawable(
					R.drawable.default_channel));

			// 设置标题文字
			defineName = recData.getString("defineName");
			titleBar.setTitleText(defineName);
			titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);

			// When the ID is 0 the method returns before reading the menu code and account ID, so
			// no menu is built and nothing is loaded.
			serverChannelId = recData.getInt(
					"serverChannelID");
			if(0 == serverChannelId) {
				//频道ID为0
				return;
			}
			codeMenu = recData.getString("codeMenu");
			if (!StringUtils.isEmpty(codeMenu)) {
				// Backslashes are stripped before parsing, so escaped text such as {\"a\":1}
				// becomes {"a":1}.
				String format = codeMenu
						.replace("\\", "");
				menuList = ChannelJsonParser
						.parseServerMenus(format);
				showMenu(menuList);
			}
			accountId = recData.getString("accountID");

			// Both loads need the account ID. If it is empty, the screen shows only the menu.
			if (!StringUtils.isEmpty(accountId)) {
				//加载列表
				loadData(1);
				//加载聊天
				loadData(2);
			}
		}
	}

	/**
	 * Public entry point for the bind or unbind request; it reuses the same cached callback on
	 * every call.
	 */
	public void loadHistory() {
		loadData(3);
	}
}
