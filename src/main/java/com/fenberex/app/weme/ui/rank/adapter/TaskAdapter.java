/*
 * Lists reward tasks with their rule name, point value and a status button whose look and action
 * follow the task's receive status. A status of 0 attaches a TaskClaimClickListener, which sends
 * the claim through TaskClaimCallback. That callback sets the task to status 1, saves the whole
 * list with this adapter's layoutMode through TaskDao, and refreshes the rows.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.rank.TaskInfo;

import java.util.List;

public class TaskAdapter extends BaseAdapter{
	
	public TaskAdapter(Context context, int layoutMode) {
		this(context,null,layoutMode);
	}
	
	/**
	 * Holds the holder of the row last bound; it is reassigned at the start of each getView and
	 * read only within that call.
	 */
	private TaskViewHolder holderCache;
	public TaskAdapter(Context context, List<TaskInfo> tasks, int layoutMode) {
		this.context = context;
		this.tasks = tasks;
		this.layoutMode = layoutMode;
	}
	Context context;
	List<TaskInfo> tasks;
	/**
	 * Passed unchanged to TaskDao when a claim succeeds, so saved tasks are stored under the same
	 * mode.
	 */
	int layoutMode;
	
	public void setTasks(List<TaskInfo> tasks){
		this.tasks = tasks;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tasks == null ? 0 : tasks.size();
	}

	@Override
	public Object getItem(int position) {
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskInfo info = tasks.get(position);
		
		if(convertView == null){
			holderCache = new TaskViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.widget_rank_task_list_row, null);
			holderCache.ruleName = (TextView)convertView.findViewById(R.id.widget_rank_task_list_item_rule_name);
			holderCache.rochellText = (TextView)convertView.findViewById(R.id.widget_rank_task_list_item_rochell);
			holderCache.statusButton = (Button)convertView.findViewById(R.id.widget_rank_task_list_item_status);
			convertView.setTag(holderCache);
		}else{				
			holderCache = (TaskViewHolder) convertView.getTag();
		}
		
		holderCache.ruleName.setText(info.getRuleName());
		// The point value is followed directly by a unit suffix; e.g. a value of 20 shows 20
		// followed by the unit text.
		holderCache.rochellText.setText(info.getRochell() + "谢尔值");
		// Status -1 is pending, 0 is claimable and 1 is claimed; only the claimable case attaches
		// a click listener.
		switch(info.getReceiveStatus()){
		case -1://未完成
			holderCache.statusButton.setBackgroundResource(R.drawable.rank_not_finish);
			holderCache.statusButton.setText("待 完 成");
			holderCache.statusButton.setClickable(false);
			break;
		case 0://可领取
			holderCache.statusButton.setBackgroundResource(R.drawable.rank_can_claim);
			holderCache.statusButton.setText("领取奖励");
			holderCache.statusButton.setOnClickListener(new TaskClaimClickListener(this,info,position));
			break;
		case 1://已领取
			holderCache.statusButton.setBackgroundResource(R.drawable.rank_cant_claim);
			holderCache.statusButton.setText("已 领 取");
			holderCache.statusButton.setClickable(false);
			break;
		}
		return convertView;
	}
	
}
