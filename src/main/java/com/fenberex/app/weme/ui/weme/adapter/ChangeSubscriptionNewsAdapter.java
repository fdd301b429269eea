/*
 * Feeds an expandable list of news subscriptions from one shared ChangeSubscriptionNewsGroupInfo.
 * getRESULT() holds the children of each group, getFrom() the group names and getIsChose() each
 * group's select-all flag, all indexed by group position. Rows are bound through cached holders
 * and given click listeners that edit this shared object in place. After each edit the listeners
 * call back here, and the adapter hands the same object to the hosting
 * ChangeSubscriptionNewsActivity, asks it to refresh its select-all state and redraws. The context
 * must therefore be that activity.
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
import com.fenberex.app.weme.domain.weme.ChangeSubscriptionNewsGroupInfo;
import com.fenberex.app.weme.domain.weme.ChangeSubscriptionNewsInfo;
import com.fenberex.app.weme.ui.weme.ChangeSubscriptionNewsActivity;

import java.util.List;

/** 修改订阅内容adapter */
public class ChangeSubscriptionNewsAdapter extends BaseExpandableListAdapter{
	private Context context;
	/**
	 * Package-private so the click listeners can edit it in place. getFrom() and getIsChose() need
	 * an entry for every group position in getRESULT(), because getGroupView reads all three by
	 * the same index.
	 */
	ChangeSubscriptionNewsGroupInfo groupInfo;
	private LayoutInflater inflater;
	public ChangeSubscriptionNewsAdapter(Context context, LayoutInflater inflate,
			ChangeSubscriptionNewsGroupInfo groupInfo) {
		this.context = context;
		this.groupInfo = groupInfo;
		this.inflater = inflate;
	}
	
	/** 推送数据到页面，更新选择全部状态 */
	final void pushGroupToActivity(){
		((ChangeSubscriptionNewsActivity)context).groupInfo = this.groupInfo;
		((ChangeSubscriptionNewsActivity)context).updateSelectAllState();
		// The listeners only change data; icons and counts change on screen only when the rows are
		// rebound by this redraw.
		this.notifyDataSetChanged();
	}
	
	/** 推送数据到页面，更新选择全部状态 */
	final void pushGroupToActivityAfterToggle(){
		((ChangeSubscriptionNewsActivity)context).groupInfo = this.groupInfo;
		((ChangeSubscriptionNewsActivity)context).updateSelectAllState();
		// Called by the child listener; it runs the same three steps as pushGroupToActivity.
		this.notifyDataSetChanged();
	}

	public void setGroupInfo(ChangeSubscriptionNewsGroupInfo groupInfo) {
		// A null argument is ignored, so the current data and view stay as they are.
		if(groupInfo != null){
			this.groupInfo = groupInfo;
			this.notifyDataSetChanged();
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.groupInfo.getRESULT().get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which fits hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChangeSubscriptionChildHolder holder = null;
		// Views are inflated only for a new row; a recycled row reuses the holder stored in its
		// tag.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listview_child_change_news, null);
			holder = new ChangeSubscriptionChildHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.change_subscription_news_title_tv);
			holder.checkView = (ImageView) convertView.findViewById(R.id.change_subscription_news_check_icon_iv);
			convertView.setTag(holder);
		}
		else {
			holder = (ChangeSubscriptionChildHolder) convertView.getTag();
		}
		ChangeSubscriptionNewsInfo info = this.groupInfo.getRESULT().get(groupPosition).get(childPosition);
		holder.titleView.setText(info.getTitle());
		if("true".equals(info.getIsSub())){
			holder.checkView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_is_choose));
		}
		else{
			holder.checkView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_no_choose));
		}
		// The listener captures the isSub value read now, so every rebind after a redraw gives it
		// a current value.
		String isSubString = info.getIsSub();
		holder.checkView.setOnClickListener(new ChangeSubscriptionItemClickListener(this, isSubString, groupPosition, childPosition));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null groupInfo yields no rows; a non-null one must hold a list for every group
		// position.
		return (this.groupInfo == null) ? 0 : this.groupInfo.getRESULT().get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.groupInfo.getRESULT().get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return (this.groupInfo == null) ? 0 : this.groupInfo.getRESULT().size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		List<ChangeSubscriptionNewsInfo> list = this.groupInfo.getRESULT().get(groupPosition);
		ChangeSubscriptionGroupHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listview_groupview_change_news, null);
			holder = new ChangeSubscriptionGroupHolder(this);
			holder.groupNameView = (TextView) convertView.findViewById(R.id.change_subscription_news_group_name_tv);	
			holder.countView = (TextView) convertView.findViewById(R.id.change_subscription_news_group_count_tv);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.change_subscription_news_group_arrow_iv);
			holder.checkView = (ImageView) convertView.findViewById(R.id.change_subscription_news_group_selectAll_iv);
			convertView.setTag(holder);
		}
		else {
			holder = (ChangeSubscriptionGroupHolder) convertView.getTag();
		}
		
		holder.groupNameView.setText(groupInfo.getFrom().get(groupPosition));
		if (isExpanded) {
			holder.arrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.group_expaned));
		}
		else{
			holder.arrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.group_close));
		}
		// The chosen flag is unboxed here, so every group position needs a non-null entry in
		// getIsChose().
		Boolean selected = this.groupInfo.getIsChose().get(groupPosition);
		if(selected == true){
			holder.checkView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_is_choose));
		}
		else{
			holder.checkView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_no_choose));
		}
		// The count text is subscribed over total, and only an exact "true" counts. For example,
		// children true, false, true give 2/3.
		int total = 0;
		int subed = 0;
		total = list.size();
		for(int i = 0; i < total; i ++){
			if("true".equals(list.get(i).getIsSub())){
				subed = subed + 1;
			}
		}
		holder.countView.setText(subed+"/"+total);
		Boolean isSelected = this.groupInfo.getIsChose().get(groupPosition);
		holder.checkView.setOnClickListener(new ChangeSubscriptionGroupClickListener(this, groupPosition, isSelected));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children take no list selection; taps are handled only by the check icon listeners.
		return false;
	}

}
