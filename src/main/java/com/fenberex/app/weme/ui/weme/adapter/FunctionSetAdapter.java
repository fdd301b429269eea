/*
 * Drives an expandable list of subscription groups, each a FuncitionSetGroupInfo holding
 * FuncitionSetMsgInfo children whose selected state is the string "1" or "0". recomputeSelection
 * derives each group's selected flag and selected count from its children and updates the
 * select-all icon of the hosting FunctionSetActivity, so the context must be that activity. The
 * click listeners change children or group flags and then call setGroups, which recomputes, shares
 * the list with the activity and redraws. getGroupView only reads the stored counts, so they stay
 * stale until recomputeSelection runs.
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
import com.fenberex.app.weme.domain.weme.FuncitionSetGroupInfo;
import com.fenberex.app.weme.domain.weme.FuncitionSetMsgInfo;
import com.fenberex.app.weme.ui.weme.FunctionSetActivity;

import java.util.List;

public class FunctionSetAdapter extends BaseExpandableListAdapter{
	Context context;
	private LayoutInflater inflater;
	/**
	 * Package-private so the click listeners can read and edit it. It must be non-null, because
	 * recomputeSelection and getGroupCount read it without a check.
	 */
	List<FuncitionSetGroupInfo> groups;
	
	public FunctionSetAdapter(Context context, List<FuncitionSetGroupInfo> groups, LayoutInflater inflater){
		this.context = context;
		this.groups = groups;
		this.inflater = inflater;
		// Computing counts and flags here means the first drawing of the group rows already shows
		// correct numbers.
		recomputeSelection();
	}
	
	/** 重新统计选中的订阅信息条数，并更新页面的全选按钮状态 */
	private void recomputeSelection(){
		// A group is selected only when every child reads exactly "1". For example, 2 of 3 gives
		// selected false and a count of 2, while an empty group counts as selected because 0
		// equals its size of 0.
		boolean seletctAllFlag = true;
		for(FuncitionSetGroupInfo info : groups){
			int selectedCount = 0;
			for(FuncitionSetMsgInfo msg : info.getSubscribeMsgInfos()){
				if("1".equals(msg.getSelected())){
					selectedCount++;
				}
			}
			if(selectedCount == info.getSubscribeMsgInfos().size()){
				info.setSelected(true);
			}
			else{
				info.setSelected(false);
				seletctAllFlag = false;
			}
			// The activity receives the inverted flag: true once any group checked so far is not
			// fully selected.
			info.setSelectedCount(selectedCount);
			((FunctionSetActivity)context).setSelectAllIcon(!seletctAllFlag);
		}
	}
	
	/** 赋值group到adapter填充列表 */
	public void setGroups(List<FuncitionSetGroupInfo> groups){
		this.groups = groups;
		// Recomputing before the redraw lets the group rows read fresh counts; the activity is
		// then given the same list object.
		recomputeSelection();
		((FunctionSetActivity)context).groups = groups;
		this.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getSubscribeMsgInfos().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		FunctionSetChildHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listview_child_function_set, null);
			holder = new FunctionSetChildHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.function_set_subscribe_name_tv);
			holder.introView = (TextView) convertView.findViewById(R.id.function_set_subscribe_intro_tv);
			holder.checkView = (ImageView) convertView.findViewById(R.id.function_set_subscribe_select_iv);
			convertView.setTag(holder);
		}
		else{
			holder = (FunctionSetChildHolder) convertView.getTag();
		}
		holder.nameView.setText(groups.get(groupPosition).getSubscribeMsgInfos().get(childPosition).getSubName());
		holder.introView.setText(groups.get(groupPosition).getSubscribeMsgInfos().get(childPosition).getIntro());
		// Only "1" shows the selected icon; any other value, including null, shows the unselected
		// one.
		if("1".equals(groups.get(groupPosition).getSubscribeMsgInfos().get(childPosition).getSelected())){
			holder.checkView.setImageResource(R.drawable.message_selected);
		}
		else {
			holder.checkView.setImageResource(R.drawable.message_no_selected);
		}
		FuncitionSetMsgInfo msgInfo = groups.get(groupPosition).getSubscribeMsgInfos().get(childPosition);
		// The listener holds the item itself and this row's holder rather than positions, so it
		// edits that exact object. A recycled row gets a new listener on each bind.
		holder.checkView.setOnClickListener(new FunctionSetChildClickListener(this, msgInfo, holder));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getSubscribeMsgInfos().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		FunctionSetGroupHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listview_group_function_set, null);
			holder = new FunctionSetGroupHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.function_set_group_name_tv);
			holder.countView = (TextView) convertView.findViewById(R.id.function_set_group_count_tv);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.function_set_group_arrow_iv);
			holder.checkView = (ImageView) convertView.findViewById(R.id.function_set_group_select_iv);
			convertView.setTag(holder);
		}
		else{
			holder = (FunctionSetGroupHolder) convertView.getTag();
		}
		// The count comes from the value stored by recomputeSelection and the total from the live
		// child list; for example, 2 and 5 render as 2/5.
		int count = groups.get(groupPosition).getSelectedCount();
		int totalCount = getChildrenCount(groupPosition);
		if(groups.get(groupPosition).isSelected()){
			holder.checkView.setBackgroundResource(R.drawable.message_selected);
		}
		else {
			holder.checkView.setBackgroundResource(R.drawable.message_no_selected);
		}
		if (isExpanded) {
			holder.arrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.group_expaned));
		}
		else{
			holder.arrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.group_close));
		}
		holder.nameView.setText(groups.get(groupPosition).getGroupName());
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(count).append("/").append(totalCount);
		String countString = stringBuffer.toString();
		holder.countView.setText(countString);
		// A new listener is bound with the current position on every redraw.
		holder.checkView.setOnClickListener(new FunctionSetGroupClickListener(this, groupPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children take no list selection; their check icons carry their own click listeners.
		return false;
	}

}
