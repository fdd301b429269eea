/*
 * Lists service channel menus for the signed-in account and opens a channel's main screen when one
 * is tapped. On start it shows menus stored locally by RecordsMenuDao for the account, then
 * requests a page from the server through WeMeApi. Each pull-to-refresh requests the next page.
 * Responses go to a single cached ServerChannelListCallback that is given this activity. A tapped
 * item's custom type, menu code and name are passed as extras to ServerChannelMainActivity.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.RecordsMenuDao;
import com.fenberex.app.weme.domain.channel.RecordsMenuInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.RecordsMenuAdapter;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;

import java.util.List;

/**
 * 服务商列表页
 */
public class ServerChannelActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
	PullToRefreshListView refreshList;
	private ListView listView;
	/**
	 * Last requested page. It starts at 0, so after the increment in loadPage the first request
	 * asks for page 1.
	 */
	private int pageIndex = 0;
	RecordsMenuAdapter adapter;
	private ServerChannelListCallback menuAdapter;
	/**
	 * Package-visible list that onItemClick uses instead of the stored menus once it is non-empty.
	 */
	List<RecordsMenuInfo> records;
	RecordsMenuDao recordsDao;

	/**
	 * 启动主页Activity
	 * @param serverChannelId
	 * @param codeMenu
	 * @param defineName
	 * @param accountId
	 */
	private void startMainActivity(int serverChannelId, String codeMenu,
			String defineName, String accountId) {
		Intent intent = new Intent(this, ServerChannelMainActivity.class);
		// These extra keys match the ones ServerChannelMainActivity reads in its initData, so
		// renaming a key on one side breaks the hand-off.
		intent.putExtra("serverChannelID", serverChannelId);
		intent.putExtra("codeMenu", codeMenu);
		intent.putExtra("defineName", defineName);
		intent.putExtra("accountID", accountId);
		startActivity(intent);
	}

	/**
	 * 加载列表分页数据
	 */
	private void loadPage() {
		// When offline only a toast is shown and pageIndex is left unchanged, so the next attempt
		// asks for the same page.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showShort(getApplicationContext(), "网络不给力啊");
		} else {
			// Incremented before the call, so pages go 1, 2, 3, with 10 items asked for per page.
			pageIndex++;
			WeMeApi.fetchCustomDefineInfo(this, pageIndex, 10, 1,
					App.getInstance().getUserInfo().accountID, WemeUtils.getLongitude(), WemeUtils.getLatitude(),
					getMenuAdapter());
		}
	}

	/**
	 * 创建列表数据回调
	 */
	private ServerChannelListCallback getMenuAdapter() {
		// Created once and reused, so every page response reaches the same callback object.
		if (ObjectUtils.isEmpty(menuAdapter)) {
			menuAdapter = new ServerChannelListCallback(this);
		}
		return menuAdapter;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		refreshList = (PullToRefreshListView) findView(R.id.server_channel_list_pull_refresh_list);
		listView = refreshList.getRefreshableView();
		adapter = new RecordsMenuAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_server_channel_list, null);
	}

	@Override
	protected void bindListeners() {
		refreshList.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		titleBar.setLogo(getResources().getDrawable(
				R.drawable.default_channel));
		titleBar.setTitleText("");
		// Nothing is loaded, from storage or from the network, when the account ID is empty.
		if (!StringUtils.isEmpty(App.getInstance().getUserInfo().accountID)) {
			recordsDao = new RecordsMenuDao(getApplicationContext());
			List<RecordsMenuInfo> menuLists = recordsDao
					.queryMenus(App.getInstance().getUserInfo().accountID);
			if (!ObjectUtils.isEmpty(menuLists)) {
				adapter.setMenus(menuLists);
			}
			loadPage();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			// Until a page arrives the list shows the stored menus, not records
			List<RecordsMenuInfo> shown = ObjectUtils.isEmpty(records) ? recordsDao
					.queryMenus(App.getInstance().getUserInfo().accountID) : records;
			// The position counts one row before the first data item, so position 1 maps to index
			// 0.
			RecordsMenuInfo recordsMenu = shown.get(position - 1);
			if (!ObjectUtils.isEmpty(recordsMenu)) {
				int customType = recordsMenu.getCustomType();
				// An item whose custom type is 0 is ignored. ServerChannelMainActivity also stops
				// early when the channel ID it receives is 0.
				if (0 == customType) {
					return;
				} else {
					String codeMenu = recordsMenu.getCodeMenu();
					String defineName = recordsMenu.getDefineName();
					// Without a name the screen is not opened, because the name becomes the target
					// screen's title.
					if (!StringUtils.isEmpty(defineName)) {
						startMainActivity(customType, codeMenu, defineName,
								App.getInstance().getUserInfo().accountID);
					}
				}
			}

		} else {
			ToastUtils.showShort(getApplicationContext(), "主人，没有网络哦");
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull does not reload from the start; it asks for the page after the last one, for
		// example page 2 after the initial page 1.
		loadPage();
	}
}
