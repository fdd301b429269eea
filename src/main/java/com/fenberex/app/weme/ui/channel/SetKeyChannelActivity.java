/*
 * Lets the user pick a channel for a key slot or clear the slot. The launch extra "set" chooses
 * mode 1 or 2, which decides the adapter variant and the title text. Groups stored by GroupListDao
 * are shown first, then pages are requested through WeMeApi.fetchSecretChannel, with each response
 * going to a new SetKeyChannelCallback. appendGroups keeps groupList in step with the adapter, and
 * onItemClick reads from groupList, so the two must be updated together. Confirm, close and clear
 * actions go to listeners that are given this activity.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.GroupListDao;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.ChannelAdapter;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 置入空位
 */
public class SetKeyChannelActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	
	PullToRefreshListView refreshList;
	private ListView listView;
	ChannelAdapter adapter;
	private RelativeLayout topLayout;
	private TextView titleView;
	private TextView rightText;
	private ImageView clearButton;
	/**
	 * Current page, starting at 1. appendGroups treats page 1 as a fresh list and later pages as
	 * additions.
	 */
	private int pageIndex = 1;
	GroupListDao groupDao;

	/**
	 * The rows shown, in adapter order; onItemClick uses it to find the tapped group.
	 */
	private List<GroupListInfo> groupList;
	private int mode = 0;

	void appendGroups(List<GroupListInfo> listGroups) {
		// A null or empty batch changes neither groupList nor the adapter.
		if (!ObjectUtils.isEmpty(listGroups)) {
			// On page 1 the list is replaced; on later pages the batch is appended. For example,
			// with 10 rows held and pageIndex 2, a batch of 10 gives 20 rows, and the adapter gets
			// the batch with append set to true.
			if (!ObjectUtils.isEmpty(groupList) && pageIndex != 1) {
				groupList.addAll(listGroups);
			} else {
				if (ObjectUtils.isEmpty(groupList) || pageIndex == 1) {
					groupList = new ArrayList<GroupListInfo>();
					groupList.addAll(listGroups);
				}
			}
			adapter.setGroups(listGroups
					, pageIndex != 1 ? true : false);
		}
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		topLayout = (RelativeLayout) rootView.findViewById(R.id.group_list_top);
		titleView = (TextView) rootView.findViewById(R.id.group_list_title);
		rightText = (TextView) rootView.findViewById(R.id.group_list_right_text);
		clearButton = (ImageView) rootView.findViewById(R.id.group_list_clear);
		refreshList = (PullToRefreshListView) rootView
				.findViewById(R.id.group_list_pull_refesh_list);
		listView = refreshList.getRefreshableView();
		adapter = new ChannelAdapter(this);
		listView.setAdapter(adapter);
		// Only pull-up is enabled, so paging never goes through onPullDownToRefresh.
		refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_group_list, null);
	}

	@Override
	protected void bindListeners() {
		listView.setOnItemClickListener(this);
		refreshList.setOnRefreshListener(this);
	}

	@Override
	protected void initData() {
		topLayout.setVisibility(View.VISIBLE);
		titleBar.setVisibility(View.GONE);
		// The "set" extra must be a decimal integer string; parseInt throws on anything else.
		mode = Integer.parseInt(getIntent().getExtras().getString("set"));
		titleView.setTextSize(24);
		if (1 == mode) {
			titleView.setText("");
			// For modes 1 and 2 the adapter from initViews is replaced here, before any groups are
			// added. Other modes keep the original adapter.
			adapter = new ChannelAdapter(this, 1);
			listView.setAdapter(adapter);
		} else if (2 == mode) {
			rightText.setVisibility(View.GONE);
			adapter = new ChannelAdapter(this, 2);
			listView.setAdapter(adapter);
			// The null check comes first because equals is called on isThirdModel.
			if (App.getInstance().getUserInfo().isThirdModel != null && App.getInstance().getUserInfo().isThirdModel.equals("1")) {
				titleView.setText("设置主聊频道");
			} else {
				titleView.setText("");
			}
		}
		groupDao = new GroupListDao(getApplicationContext());
		// Stored groups are added while pageIndex is still 1, so they replace the list rather than
		// extend it.
		List<GroupListInfo> groupLists = groupDao.queryGroups(App.getInstance().getUserInfo().accountID, 2);
		if (!ObjectUtils.isEmpty(groupLists)) {
			appendGroups(groupLists);
		}
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {

			SetKeyChannelCallback setKeyCallback = new SetKeyChannelCallback(
					this, 0);
			// The request asks for the current page, passed as a string.
			WeMeApi.fetchSecretChannel(SetKeyChannelActivity.this, App
					.getInstance().getUserInfo().accountID, "", String
					.valueOf(pageIndex),
					"", null, null, null, null, null,
					setKeyCallback);
		} else {
			ToastUtils.showShort(getApplicationContext(),
					"");
		}
		rightText.setOnClickListener(new SetKeyChannelConfirmListener(
				SetKeyChannelActivity.this));

		clearButton
				.setOnClickListener(new SetKeyChannelCloseListener(
						SetKeyChannelActivity.this));
	}
	
	public void showClearDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("")
				.setMessage(
						"\u9009\u62e9\u7f6e\u7a7a\u540e\uff0c\u60a8\u7684+\u952e\u5c06\u65e0\u6cd5\u63a5\u6536\u4efb\u4f55\u9891\u9053\u7684\u804a\u5929\u5662\uff0c\u786e\u5b9a\u8981\u7f6e\u7a7a\u5417\uff1f")
				.setPositiveButton(
						"清除",
						new SetKeyChannelUnbindListener(
								SetKeyChannelActivity.this))
				.setNegativeButton("取消", new DialogDismissListener(this));
		builder.create().show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!ObjectUtils.isEmpty(groupList)) {
			if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
				Intent intent = new Intent(this, GroupChannelDetailActivity.class);
				// Position minus one indexes groupList, because the row before the first data item
				// is not part of the list.
				intent.putExtra("iCreatedChannelNumber", groupList.get(position - 1).number);
				intent.putExtra("position", "" + (position - 1));
				intent.putExtra("flag", "1");
				// Opened for a result with request code 1. The intent carries the channel number,
				// the list index as a string, and flag "1".
				startActivityForResult(intent, 1);
			} else {
				ToastUtils.showShort(getApplicationContext(), "主人 网络不给力。。");
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}


	/**
	 * 上拉加载下一页
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Advanced before the request, for example from page 1 to 2. The response goes to a fresh
		// callback, just as the first page's did.
		pageIndex += 1;
		SetKeyChannelCallback setKeyCallback = new SetKeyChannelCallback(this, 0);
		WeMeApi.fetchSecretChannel(SetKeyChannelActivity.this, App.getInstance().getUserInfo().accountID, "", String.valueOf(pageIndex), "", null, null, null, null, null, setKeyCallback);
	}
}
