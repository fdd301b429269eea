/*
 * Backs an ExpandableListView of news grouped under a time label. Each group object carries its
 * own child list, and every count, lookup and bind indexes straight into
 * groups.get(groupPosition).getList(). setGroups swaps the whole data set and triggers a redraw.
 * Group and child rows are each inflated once, with their views cached in a NewsGroupViewHolder or
 * NewsChildViewHolder kept as the row's tag and rebound on reuse. Ids are plain positions and
 * hasStableIds reports false, so the list cannot follow rows by id across data changes.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.SubscriptionNewsGroupInfo;
import com.fenberex.app.weme.domain.weme.SubscriptionNewsInfo;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionNewsAdapter extends BaseExpandableListAdapter {
	private Context context = null;
	private LayoutInflater inflater = null;
	private List<SubscriptionNewsGroupInfo> groups = new ArrayList<SubscriptionNewsGroupInfo>();
	
	private View placeholderView = null;

	public SubscriptionNewsAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Clears before adding, so old and new groups are never merged; a null argument throws
	 * NullPointerException at addAll after the clear has already emptied the list.
	 */
	public void setGroups(List<SubscriptionNewsGroupInfo> groups) {
		this.groups.clear();
		this.groups.addAll(groups);
		this.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// This id is unique only within one group, and position-based ids fit with hasStableIds
		// returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		NewsChildViewHolder holder = null;
		if (null == convertView) {
			convertView = inflater.inflate(
					R.layout.activity_weme_subscription_news_list_common_item, null);
			holder = new NewsChildViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_subscription_news_list_item_title);
			holder.bodyView = (TextView) convertView
					.findViewById(R.id.tv_subscription_news_list_item_body);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_subscription_news_list_item_image);			
			convertView.setTag(holder);
		} else {
			holder = (NewsChildViewHolder) convertView.getTag();
		}

		// Each child is cast to SubscriptionNewsInfo, so an element of any other type fails here
		// with ClassCastException.
		holder.titleView.setText(((SubscriptionNewsInfo) groups.get(groupPosition).getList()
				.get(childPosition)).getNewsTitle());
		holder.bodyView.setText(((SubscriptionNewsInfo) groups.get(groupPosition).getList()
				.get(childPosition)).getNewsBody());

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return null == groups ? 0 : groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		NewsGroupViewHolder holder = null;
		if (null == convertView) {
			convertView = inflater.inflate(
					R.layout.activity_weme_subscription_news_list_group_item, null);
			holder = new NewsGroupViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_subscription_news_list_group_item_title);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_subscription_news_list_group_item_count);
			holder.indicatorView = (ImageView) convertView
					.findViewById(R.id.iv_subscription_news_list_group_item_indicator);
			convertView.setTag(holder);
		} else {
			holder = (NewsGroupViewHolder) convertView.getTag();
		}

		holder.titleView.setText(groups.get(groupPosition).getTime());
		// Concatenation makes the argument a String, so setText(CharSequence) is used instead of
		// the setText(int) overload that treats a number as a resource id. The count comes from
		// getGroupSize, not from the size of the child list.
		holder.countView.setText("" + groups.get(groupPosition).getGroupSize());
		// Shows a down arrow while the group is open and an up arrow while it is closed. It is set
		// on every bind because row views are recycled across groups.
		if (isExpanded) {
			holder.indicatorView.setImageResource(R.drawable.icon_arrow_down);
		} else {
			holder.indicatorView.setImageResource(R.drawable.icon_arrow_up);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
