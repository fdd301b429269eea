/*
 * Lists the channels of one chosen category, either groups or anchors, depending on the
 * "channelflag" extra read in initViews. Flag "1" uses GroupListAdapter with fetchSecretChannel,
 * and flag "2" uses AnchorListAdapter with fetchMicroChannelV2. initData labels twelve category
 * buttons from the ChannelCateDao cache, or asks for the catalog when the cache is empty. A tap
 * goes through onClick, which passes the matching list index to selectCategory and recolors the
 * buttons. selectCategory hands that category's number to loadChannels, which resets page to 1 and
 * stores the number as keyword so that pull-up pages stay in the same category.
 */
package com.fenberex.app.weme.ui.channel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.channel.ChannelCateDao;
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.fenberex.app.weme.domain.channel.ChannelCateInfo;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.adapter.AnchorListAdapter;
import com.fenberex.app.weme.ui.channel.adapter.GroupListAdapter;
import com.fenberex.app.weme.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

public class MoreCategoryActivity extends BaseActivity implements
		OnClickListener, OnRefreshListener2<ListView> {
	/**
	 * Twelve category buttons, labelled in order with entries 7 through 18 of the category list.
	 */
	private Button categoryButton1, categoryButton2, categoryButton3,
			categoryButton4, categoryButton5, categoryButton6, categoryButton7,
			categoryButton8, categoryButton9, categoryButton10,
			categoryButton11, categoryButton12;
	PullToRefreshListView pullRefreshList;
	private ListView listView;
	GroupListAdapter groupAdapter;
	AnchorListAdapter anchorAdapter;
	/**
	 * Either "1" (groups) or "2" (anchors); set once in initViews from the launching Intent and
	 * checked on every request path. Any other value leaves the list without an adapter and sends
	 * no listing request.
	 */
	String channelFlag;
	ChannelCateDao categoryStore;
	/**
	 * The categories currently shown on the buttons; selectCategory looks up its index here, so it
	 * must be the same list that labelled the buttons.
	 */
	private List<ChannelCateInfo> cachedCategories;
	List<GroupListInfo> groupList;
	List<AnchorListInfo> anchorList;
	List<ChannelCateInfo> channelCategories;
	/**
	 * The category number of the last loadChannels call, resent by onPullUpToRefresh; it stays
	 * empty until a category is picked.
	 */
	private String keyword = "";
	/**
	 * 1-based page index: loadChannels resets it to 1, and each online pull-up raises it.
	 */
	int page = 1;

	/**
	 * Unselected look: white background and blue text.
	 */
	private void changeButtonBackGround(Button b) {
		b.setBackgroundColor(Color.WHITE);
		b.setTextColor(getResources().getColor(
				R.color.activity_secret_channel_category_button_blue));

	}

	/**
	 * Selected look: blue background from the same color resource and white text, the reverse of
	 * changeButtonBackGround.
	 */
	private void changeYellowBack(Button b) {
		b.setBackgroundColor(getResources().getColor(
				R.color.activity_secret_channel_category_button_blue));
		b.setTextColor(Color.WHITE);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {

		categoryButton1 = (Button) contentView.findViewById(R.id.category_button1);
		categoryButton2 = (Button) contentView.findViewById(R.id.category_button2);
		categoryButton3 = (Button) contentView.findViewById(R.id.category_button3);
		categoryButton4 = (Button) contentView.findViewById(R.id.category_button4);
		categoryButton5 = (Button) contentView.findViewById(R.id.category_button5);
		categoryButton6 = (Button) contentView.findViewById(R.id.category_button6);
		categoryButton7 = (Button) contentView.findViewById(R.id.category_button7);
		categoryButton8 = (Button) contentView.findViewById(R.id.category_button8);
		categoryButton9 = (Button) contentView.findViewById(R.id.category_button9);
		categoryButton10 = (Button) contentView.findViewById(R.id.category_button10);
		categoryButton11 = (Button) contentView.findViewById(R.id.category_button11);

		pullRefreshList = (PullToRefreshListView) findView(R.id.category_refresh_list);
		categoryButton12 = (Button) contentView.findViewById(R.id.category_button12);
		listView = pullRefreshList.getRefreshableView();
		groupAdapter = new GroupListAdapter(this);
		anchorAdapter = new AnchorListAdapter(this);
		// The launching Intent must carry extras, because getString is called on them without a
		// check.
		Bundle b = getIntent().getExtras();
		channelFlag = b.getString("channelflag");
		// The adapter is fixed here from the flag and is not swapped later, so one screen instance
		// lists only one kind of channel.
		if ("1".equals(channelFlag)) {
			listView.setAdapter(groupAdapter);
		} else if ("2".equals(channelFlag)) {
			listView.setAdapter(anchorAdapter);
		}
		// Only pull-up paging is enabled; the empty onPullDownToRefresh is not reached through the
		// gesture.
		pullRefreshList.setMode(Mode.PULL_FROM_END);
	}

	// show the names of category
	public void showCategoryNames(List<ChannelCateInfo> channelCategories) {
		// The list must hold at least 19 entries, because the buttons read indices 7 through 18;
		// entries 0 to 6 are not shown here. A null or empty list returns early and keeps the
		// previous cachedCategories. Otherwise the list becomes cachedCategories, so later taps
		// resolve against what the buttons display.
		if (ObjectUtils.isEmpty(channelCategories)) {
			return;
		} else {
			cachedCategories = channelCategories;
			categoryButton1.setText(channelCategories.get(7).name);
			categoryButton2.setText(channelCategories.get(8).name);
			categoryButton3.setText(channelCategories.get(9).name);
			categoryButton4.setText(channelCategories.get(10).name);
			categoryButton5.setText(channelCategories.get(11).name);
			categoryButton6.setText(channelCategories.get(12).name);
			categoryButton7.setText(channelCategories.get(13).name);
			categoryButton8.setText(channelCategories.get(14).name);
			categoryButton9.setText(channelCategories.get(15).name);
			categoryButton10.setText(channelCategories.get(16).name);
			categoryButton11.setText(channelCategories.get(17).name);
			categoryButton12.setText(channelCategories.get(18).name);
		}
	}

	/**
	 * Starts a fresh listing for one category number. The channelFlag parameter hides the field of
	 * the same name, and callers pass only the list and adapter for the active flag, with null for
	 * the other kind. keyword is stored before the network check, so it changes even when offline,
	 * where only a toast appears.
	 */
	public void loadChannels(List<GroupListInfo> groupList,
			List<AnchorListInfo> anchorList,
			GroupListAdapter groupListAdapter,
			AnchorListAdapter anchorListAdapter, String number,
			String channelFlag) {

		this.keyword = number;
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			if ("1".equals(channelFlag)) {
				// The adapter is cleared only together with a non-null list.
				if (groupList != null) {
					groupList.clear();
					groupListAdapter.clearGroups();
				}
				// Back to page 1, so the next pull-up continues from page 2 for this category.
				page = 1;

				// Listing requests use callback mode 2, and the catalog request in initData uses
				// mode 1.
				MoreCategoryCallback callback = new MoreCategoryCallback(this, 2);
				WeMeApi.fetchSecretChannel(MoreCategoryActivity.this, App
						.getInstance().getUserInfo().accountID, "",
						String.valueOf(page), "", null, null, null, number,
						null, callback);
			} else if ("2".equals(channelFlag)) {
				if (anchorList != null) {
					anchorList.clear();
					anchorListAdapter.clearAnchors();
				}
				// The anchor branch resets paging in the same way, and its request passes number
				// in the category slot of fetchMicroChannelV2.
				page = 1;

				MoreCategoryCallback callback = new MoreCategoryCallback(this, 2);
				WeMeApi.fetchMicroChannelV2(MoreCategoryActivity.this, App
						.getInstance().getUserInfo().accountID, null, "", "",
						String.valueOf(page), "", null, null, number, null,
						null, callback);
			}

		} else {
			ToastUtils.showShort(
					getApplicationContext(),
					"");
		}

	}

	/**
	 * s indexes cachedCategories, and onClick passes values 7 to 18. Nothing happens when no
	 * categories are cached or when the chosen entry has an empty number. Example: a tap on button
	 * 3 gives s = 9, so the number of entry 9 becomes the keyword and page 1 is requested.
	 */
	public void selectCategory(int s) {
		if (!ObjectUtils.isEmpty(cachedCategories)) {
			if (!ObjectUtils
					.isEmpty(cachedCategories.get(s).number)) {
				if ("1".equals(channelFlag)) {
					loadChannels(groupList, null, groupAdapter, null,
							cachedCategories.get(s).number,
							channelFlag);
				} else if ("2".equals(channelFlag)) {
					loadChannels(null, anchorList, null, anchorAdapter,
							cachedCategories.get(s).number,
							channelFlag);
				}
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Offline, page stays unchanged and onRefreshComplete ends the pull indicator so the list
		// does not stay in its refreshing state. Online, page is raised before the request: after
		// loadChannels sets it to 1, the first pull-up asks for page 2 with the same keyword.
		if (NetworkUtils.isNetworkAvailable(MoreCategoryActivity.this)) {
			page++;
			// With a flag other than "1" or "2", page still increments but no request is sent.
			if ("1".equals(channelFlag)) {
				MoreCategoryCallback callback = new MoreCategoryCallback(this, 2);
				WeMeApi.fetchSecretChannel(MoreCategoryActivity.this, App
						.getInstance().getUserInfo().accountID, "",
						String.valueOf(page), "", null, null, null, keyword,
						null, callback);
			} else if ("2".equals(channelFlag)) {
				MoreCategoryCallback callback = new MoreCategoryCallback(this, 2);
				WeMeApi.fetchMicroChannelV2(MoreCategoryActivity.this, App
						.getInstance().getUserInfo().accountID, null, "", "",
						String.valueOf(page), "", null, null, keyword, null,
						null, callback);
			}
		} else {
			pullRefreshList.onRefreshComplete();
		}
	}

	@Override
	protected View createContentView() {

		return mInflater.inflate(R.layout.activity_channel_category_more, null);
	}

	@Override
	protected void bindListeners() {

		// All twelve buttons share onClick, which tells them apart by view id.
		categoryButton1.setOnClickListener(this);
		categoryButton2.setOnClickListener(this);
		categoryButton3.setOnClickListener(this);
		categoryButton4.setOnClickListener(this);
		categoryButton5.setOnClickListener(this);
		categoryButton6.setOnClickListener(this);
		categoryButton7.setOnClickListener(this);
		categoryButton8.setOnClickListener(this);
		categoryButton9.setOnClickListener(this);
		categoryButton10.setOnClickListener(this);
		categoryButton11.setOnClickListener(this);
		categoryButton12.setOnClickListener(this);
		pullRefreshList.setOnRefreshListener(this);
		// Row taps are handled by MoreCategoryItemClickListener, which gets this activity.
		pullRefreshList.setOnItemClickListener(new MoreCategoryItemClickListener(this));

	}

	// get category list to display
	@Override
	protected void initData() {

		titleBar.setLogo((getResources().getDrawable(R.drawable.weme_logo)));
		titleBar.setTitleText("");
		titleBar.setTitleBarGravity(17, 17);

		categoryStore = new ChannelCateDao(this);

		// The cache type and the last argument of the catalog request differ by flag: flag "1"
		// reads cache type 1 and requests with "2", and flag "2" reads cache type 2 and requests
		// with "1". Both requests pass "1" and "20" before it and send the result to a mode-1
		// MoreCategoryCallback.
		if ("1".equals(channelFlag)) {
			cachedCategories = categoryStore.queryByAccount(
					App.getInstance().getUserInfo().accountID, 1);

			// A non-empty cache labels the buttons at once and skips the catalog request.
			if (!ObjectUtils.isEmpty(cachedCategories)) {
				showCategoryNames(cachedCategories);
			} else {
				WeMeApi.getCatalogInfoV2(MoreCategoryActivity.this, "1", "20",
						"2", new MoreCategoryCallback(this, 1));
			}
		} else if ("2".equals(channelFlag)) {
			cachedCategories = categoryStore.queryByAccount(
					App.getInstance().getUserInfo().accountID, 2);
			if (!ObjectUtils.isEmpty(cachedCategories)) {
				showCategoryNames(cachedCategories);
			} else {
				WeMeApi.getCatalogInfoV2(MoreCategoryActivity.this, "1", "20",
						"1", new MoreCategoryCallback(this, 1));
			}

		}
	}

	@Override
	public void onClick(View v) {
		// Each case maps a button to list index button number + 6, calls selectCategory, then
		// gives that button the selected colors and resets the other eleven. The recoloring
		// happens even when selectCategory finds no cached category and loads nothing.
		switch (v.getId()) {
		case R.id.category_button1:
			// Button 1 selects index 7.
			selectCategory(7);
			changeYellowBack(categoryButton1);
			changeButtonBackGround(categoryButton2);
			changeButtonBackGround(categoryButton3);
			changeButtonBackGround(categoryButton4);
			changeButtonBackGround(categoryButton5);
			changeButtonBackGround(categoryButton6);
			changeButtonBackGround(categoryButton7);
			changeButtonBackGround(categoryButton8);
			changeButtonBackGround(categoryButton9);
			changeButtonBackGround(categoryButton10);
			changeButtonBackGround(categoryButton11);
			changeButtonBackGround(categoryButton12);
			break;
		case R.id.category_button2:
			// Button 2 selects index 8.
			selectCategory(8);
			changeYellowBack(categoryButton2);
			changeButtonBackGround(categoryButton1);
			changeButtonBackGround(categoryButton3);
			changeButtonBackGround(categoryButton4);
			changeButtonBackGround(categoryButton5);
			changeButtonBackGround(categoryButton6);
			changeButtonBackGround(categoryButton7);
			changeButtonBackGround(categoryButton8);
			changeButtonBackGround(categoryButton9);
			changeButtonBackGround(categoryButton10);
			changeButtonBackGround(categoryButton11);
			changeButtonBackGround(categoryButton12);
			break;
		case R.id.category_button3:
			// Button 3 selects index 9.
			selectCategory(9);

			changeYellowBack(categoryButton3);
			changeButtonBackGround(categoryButton2);
			changeButtonBackGround(categoryButton1);
			changeButtonBackGround(categoryButton4);
			changeButtonBackGround(categoryButton5);
			changeButtonBackGround(categoryButton6);
			changeButtonBackGround(categoryButton7);
			changeButtonBackGround(categoryButton8);
			changeButtonBackGround(categoryButton9);
			changeButtonBackGround(categoryButton10);
			changeButtonBackGround(categoryButton11);
			changeButtonBackGround(categoryButton12);
			break;
		case R.id.category_button4:
			// Button 4 selects index 10.
			selectCategory(10);

			changeYellowBack(categoryButton4);
			changeButtonBackGround(categoryButton2);
			changeButtonBackGround(categoryButton3);
			changeButtonBackGround(categoryButton1);
			changeButtonBackGround(categoryButton5);
			changeButtonBackGround(categoryButton6);
			changeButtonBackGround(categoryButton7);
			changeButtonBackGround(categoryButton8);
			changeButtonBackGround(categoryButton9);
			changeButtonBackGround(categoryButton10);
			changeButtonBackGround(categoryButton11);
			changeButtonBackGround(categoryButton12);
			break;
		case R.id.category_button5:
			// Button 5 selects index 11.
			selectCategory(11);

			changeYellowBack(categoryButton5);
			changeButtonBackGround(categoryButton2);
			changeButtonBackGround(categoryButton3);
			changeButtonBackGround(categoryButton1);
			changeButtonBackGround(categoryButton4);
			changeButtonBackGround(categoryButton6);
			changeButtonBackGround(categoryButton7);
			changeButtonBackGround(categoryButton8);
			changeButtonBackGround(categoryButton9);
			changeButtonBackGround(categoryButton10);
			changeButtonBackGround(categoryButton11);
			changeButtonBackGround(categoryButton12);
			break;
		case R.id.category_button6:
			// Button 6 selects index 12.
			selectCategory(12);

			changeYellowBack(categoryButton6);
			changeButtonBackGround(categoryButton2);
			changeButtonBackGround(categoryButton3);
			changeButtonBackGround(categoryButton1);
			changeButtonBackGround(categoryButton4);
			changeButtonBackGround(categoryButton5);
			changeButtonBackGround(categoryButton7);
			changeButtonBackGround(categoryButton8);
			changeButtonBackGround(categoryButton9);
			changeButtonBackGround(categoryButton10);
			changeButtonBackGround(categoryButton11);
			changeButtonBackGround(categoryButton12);
			break;
		case R.id.category_button7:
			// Button 7 selects index 13.
			selectCategory(13);

			changeYellowBack(categoryButton7);
			changeButtonBackGround(categoryButton2);
			changeButtonBackGround(categoryButton3);
			changeButtonBackGround(categoryButton1);
			changeButtonBackGround(categoryButton4);
			changeButtonBackGround(categoryButton5);
			changeButtonBackGround(categoryButton6);
			changeButtonBackGround(categoryButton8);
			changeButtonBackGround(categoryButton9);
			changeButtonBackGround(categoryButton10);
			changeButtonBackGround(categoryButton11);
			changeButtonBackGround(categoryButton12);
			break;
		case R.id.category_button8:
			// Button 8 selects index 14.
			selectCategory(14);

			changeYellowBack(categoryButton8);
			changeButtonBackGround(categoryButton2);
			changeButtonBackGround(categoryButton3);
			changeButtonBackGround(categoryButton1);
			changeButtonBackGround(categoryButton4);
			changeButtonBackGround(categoryButton5);
			changeButtonBackGround(categoryButton6);
			changeButtonBackGround(categoryButton7);
			changeButtonBackGround(categoryButton9);
			changeButtonBackGround(categoryButton10);
			changeButtonBackGround(categoryButton11);
			changeButtonBackGround(categoryButton12);
			break;
		case R.id.category_button9:
			// Button 9 selects index 15.
			selectCategory(15);

			changeYellowBack(categoryButton9);
			changeButtonBackGround(categoryButton2);
			changeButtonBackGround(categoryButton3);
			changeButtonBackGround(categoryButton1);
			changeButtonBackGround(categoryButton4);
			changeButtonBackGround(categoryButton5);
			changeButtonBackGround(categoryButton6);
			changeButtonBackGround(categoryButton7);
			changeButtonBackGround(categoryButton8);
			changeButtonBackGround(categoryButton10);
			changeButtonBackGround(categoryButton11);
			changeButtonBackGround(categoryButton12);
			break;
		case R.id.category_button10:
			// Button 10 selects index 16.
			selectCategory(16);

			changeYellowBack(categoryButton10);
			changeButtonBackGround(categoryButton2);
			changeButtonBackGround(categoryButton3);
			changeButtonBackGround(categoryButton1);
			changeButtonBackGround(categoryButton4);
			changeButtonBackGround(categoryButton5);
			changeButtonBackGround(categoryButton6);
			changeButtonBackGround(categoryButton7);
			changeButtonBackGround(categoryButton8);
			changeButtonBackGround(categoryButton9);
			changeButtonBackGround(categoryButton11);
			changeButtonBackGround(categoryButton12);
			break;
		case R.id.category_button11:
			// Button 11 selects index 17.
			selectCategory(17);

			changeYellowBack(categoryButton11);
			changeButtonBackGround(categoryButton2);
			changeButtonBackGround(categoryButton3);
			changeButtonBackGround(categoryButton1);
			changeButtonBackGround(categoryButton4);
			changeButtonBackGround(categoryButton5);
			changeButtonBackGround(categoryButton6);
			changeButtonBackGround(categoryButton7);
			changeButtonBackGround(categoryButton8);
			changeButtonBackGround(categoryButton9);
			changeButtonBackGround(categoryButton10);
			changeButtonBackGround(categoryButton12);
			break;
		case R.id.category_button12:
			// Button 12 selects index 18, the highest index the buttons use.
			selectCategory(18);

			changeYellowBack(categoryButton12);
			changeButtonBackGround(categoryButton2);
			changeButtonBackGround(categoryButton3);
			changeButtonBackGround(categoryButton1);
			changeButtonBackGround(categoryButton4);
			changeButtonBackGround(categoryButton5);
			changeButtonBackGround(categoryButton6);
			changeButtonBackGround(categoryButton7);
			changeButtonBackGround(categoryButton8);
			changeButtonBackGround(categoryButton9);
			changeButtonBackGround(categoryButton10);
			changeButtonBackGround(categoryButton11);
			break;
		}

	}

}
