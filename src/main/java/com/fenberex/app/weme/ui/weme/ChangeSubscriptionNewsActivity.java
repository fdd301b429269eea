/*
 * Lets the user choose news categories to subscribe to, shown as groups in an expandable list.
 * initData builds the adapter and requests the current subscriptions with a callback created with
 * 1. groupInfo holds the groups of items, and each item carries its isSub flag as the text "true"
 * or "false". initSelection derives per-group chosen flags and the select-all state. The
 * select-all row flips every item, and the title-bar action sends the ids of all subscribed items
 * with a callback created with 2.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.weme.ChangeSubscriptionNewsGroupInfo;
import com.fenberex.app.weme.domain.weme.ChangeSubscriptionNewsInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.weme.adapter.ChangeSubscriptionNewsAdapter;

import java.util.List;

public class ChangeSubscriptionNewsActivity extends BaseActivity implements
		View.OnClickListener {
	private ExpandableListView listView;
	private RelativeLayout selectAllLayout;
	ImageView selectAllIcon;
	/**
	 * Null until assigned. initSelection and both click cases check for null, while buildSubIds
	 * and updateSelectAllState read it directly.
	 */
	public ChangeSubscriptionNewsGroupInfo groupInfo;
	ChangeSubscriptionNewsAdapter adapter;

	/**
	 * True when no item is "false". It is cleared by initSelection and kept in step by
	 * updateSelectAllState and the select-all click.
	 */
	Boolean allSelected = true;

	final void initSelection() {
		if (groupInfo != null) {
			List<List<ChangeSubscriptionNewsInfo>> listInfo = groupInfo
					.getRESULT();
			int groupLength = listInfo.size();
			for (int i = 0; i < groupLength; i++) {
				// Each group's source is taken from its first item, so every group needs at least
				// one item. The from and isChose lists are appended to, so a second call adds
				// duplicate entries.
				groupInfo.getFrom().add(listInfo.get(i).get(0).getFrom());
				int childLength = listInfo.get(i).size();
				Boolean isSelected = true;
				for (int j = 0; j < childLength; j++) {
					// A group is chosen only if none of its items is "false". For example, items
					// true, false, true leave the group unchosen and clear allSelected.
					if ("false".equals(listInfo.get(i).get(j).getIsSub())) {
						isSelected = false;
					}
				}
				if (isSelected) {
					groupInfo.getIsChose().add(true);
				} else {
					groupInfo.getIsChose().add(false);
					allSelected = false;
				}
			}
		}
	}

	/**
	 * Joins the type ids of items whose isSub is "true", each followed by %7C (a percent-encoded
	 * '|'), then strips the trailing separator. For example, ids 3 and 8 give "3%7C8". With
	 * nothing subscribed, the result is empty.
	 */
	private String buildSubIds() {
		StringBuffer sb = new StringBuffer();
		List<List<ChangeSubscriptionNewsInfo>> listInfo = groupInfo.getRESULT();
		int groupLength = listInfo.size();
		for (int i = 0; i < groupLength; i++) {
			int childLength = listInfo.get(i).size();
			for (int j = 0; j < childLength; j++) {
				if ("true".equals(listInfo.get(i).get(j).getIsSub())) {
					sb.append(listInfo.get(i).get(j).getTypeId()).append("%7C");
				}
			}
		}

		String result = sb.toString();
		int length = result.length();
		// A non-empty result always ends with the three-character separator, so cutting three
		// characters removes exactly that suffix.
		if (length > 1) {
			result = result.substring(0, length - 3);
		}
		return result.toString();
	}

	@Override
	protected void initViews(Bundle state) {
		listView = (ExpandableListView) findView(R.id.activity_change_subscription_news_listview);
		selectAllLayout = (RelativeLayout) findView(R.id.activity_change_subscription_news_select_all);
		selectAllIcon = (ImageView) findView(R.id.activity_change_subscription_all_icon);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_change_subscription_news,
				null);
	}

	@Override
	protected void bindListeners() {
		selectAllLayout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.fragment_my_title, null);
		titleBar.addRightView(view);
		((TextView) view.findViewById(R.id.subscription_change_tv))
				.setOnClickListener(this);
		titleBar.setLogo(getResources().getDrawable(R.drawable.arrow));
		titleBar.setTitleText("订阅新闻");
		titleBar.setTitleBarGravity(17, 17);
		// The adapter gets groupInfo as it is at this point. Later select-all changes reach it
		// through setGroupInfo.
		adapter = new ChangeSubscriptionNewsAdapter(this, mInflater,
				groupInfo);
		listView.setGroupIndicator(null);
		listView.setAdapter(adapter);
		ChangeSubscriptionNewsCallback callback = new ChangeSubscriptionNewsCallback(
				this, 1);
		AccountApi.getSubscriptionNews(this, App
				.getInstance().getUserInfo().accountID, callback);
	}

	//判断全选图标更新
	public void updateSelectAllState() {
		// Recomputes the state from every item rather than from the group flags, then sets
		// allSelected and the icon to match.
		Boolean selectall = true;
		List<List<ChangeSubscriptionNewsInfo>> listInfo = groupInfo.getRESULT();
		int groupLength = listInfo.size();
		for (int i = 0; i < groupLength; i++) {
			int childLength = listInfo.get(i).size();
			for (int j = 0; j < childLength; j++) {
				if ("false".equals(listInfo.get(i).get(j).getIsSub())) {
					selectall = false;
				}
			}
		}
		if (selectall) {
			allSelected = true;
			selectAllIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_fragment_selected));
		} else {
			allSelected = false;
			selectAllIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_fragment_unselected));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 选中全部标签
		case R.id.activity_change_subscription_news_select_all:
			if (groupInfo == null) break;
			// The loops treat the isChose count as the group count, so isChose needs one entry per
			// group, as initSelection provides.
			int length = groupInfo.getIsChose().size();
			// A tap sets every group flag and every item's isSub to one value. For example, with
			// one item unsubscribed, allSelected is false, so the tap subscribes everything.
			if (allSelected) {
				allSelected = false;
				selectAllIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_fragment_unselected));

				for (int i = 0; i < length; i++) {
					groupInfo.getIsChose().set(i, false);
					int num = groupInfo.getRESULT().get(i).size();
					for (int j = 0; j < num; j++) {
						groupInfo.getRESULT().get(i).get(j)
								.setIsSub("false");
					}
				}

			} else {
				allSelected = true;
				selectAllIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_fragment_selected));

				for (int i = 0; i < length; i++) {
					groupInfo.getIsChose().set(i, true);
					int num = groupInfo.getRESULT().get(i).size();
					for (int j = 0; j < num; j++) {
						groupInfo.getRESULT().get(i).get(j).setIsSub("true");
					}
				}
			}
			// Passes the changed groupInfo back to the adapter.
			adapter.setGroupInfo(groupInfo);
			break;

		// 发送标签
		case R.id.subscription_change_tv:
			// Nothing is sent until subscription data has been assigned.
			if (groupInfo == null) break;
			ChangeSubscriptionNewsCallback callback = new ChangeSubscriptionNewsCallback(
					this, 2);
			AccountApi.updateSubscriptionNews(this, App
					.getInstance().getUserInfo().accountID, buildSubIds(), callback);
			break;
		default:
			break;
		}
	}
}
