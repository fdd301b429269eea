/*
 * Backs a ranked list of users for a task detail screen, showing each user's avatar, rank number,
 * nickname, gender, level, star rating, value and source. getView inflates a row once, and
 * initHolder finds its views and stores the TaskDetailViewHolder as the tag. bindHolder then fills
 * the holder from the field current, which getView sets to the row being bound. Channel users get
 * an add-friend button; its TaskDetailFriendClickListener reads details by position, and its
 * TaskDetailAddFriendCallback marks the user as a friend after a successful request.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.rank.TaskDetailInfo;
import com.welberix.app.dc.util.StringUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class TaskDetailAdapter extends BaseAdapter{

	public TaskDetailAdapter(Context context) {
		this(context,null);
	}
	public TaskDetailAdapter(Context context, List<TaskDetailInfo> details) {
		super();
		this.context = context;
		this.details = details;
	}
	
	Context context;
	List<TaskDetailInfo> details;
	/**
	 * Shared with TaskDetailFriendClickListener, which reassigns it on click; bindHolder reads it,
	 * so it must be set to the row's item just before each bind.
	 */
	TaskDetailInfo current;
	
	/**
	 * Replaces the list and redraws; passing null yields zero rows.
	 */
	public void setDetails(List<TaskDetailInfo> details){
		this.details = details;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return details == null ? 0 : details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Set first because bindHolder takes its data from this field, not from the position.
		current = details.get(position);
		TaskDetailViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.widget_rank_task_detail_list_row, null);
			holder = new TaskDetailViewHolder(this);
			initHolder(convertView, holder);
		}else{
			holder = (TaskDetailViewHolder) convertView.getTag();
		}
		// Rank numbers start at 1, so position 4 shows "5.".
		holder.rankIndex.setText((position+1) + ".");
		bindHolder(holder,position);
		return convertView;
	}
	
	/**
	 * Runs only for freshly inflated rows; it also stores the holder as the tag that recycled rows
	 * read back.
	 */
	private void initHolder(View convertView, TaskDetailViewHolder holder) {
		holder.headImage = (ImageView)convertView.findViewById(R.id.widget_rank_task_list_item_icon);
		holder.rankIndex = (TextView)convertView.findViewById(R.id.widget_rank_task_list_item_index);
		holder.nickname = (TextView)convertView.findViewById(R.id.widget_rank_task_list_item_nickname);
		holder.genderImage = (ImageView)convertView.findViewById(R.id.widget_rank_task_list_item_gender);
		holder.level = (TextView)convertView.findViewById(R.id.widget_rank_task_list_item_level);
		holder.area = (TextView)convertView.findViewById(R.id.widget_rank_task_list_item_distinct);
		holder.addFriendButton = (TextView)convertView.findViewById(R.id.widget_rank_task_list_item_addfriend);
		holder.ratingBar = (RatingBar)convertView.findViewById(R.id.widget_rank_task_list_item_rating);
		holder.itemValue = (TextView)convertView.findViewById(R.id.widget_rank_task_list_item_value);
		convertView.setTag(holder);
	}

	private void bindHolder(TaskDetailViewHolder holder,int position) {
		holder.nickname.setText(current.getNickName());
		// Gender 1 shows the male icon and 0 the female icon; any other value shows no icon.
		if(1 == current.getGender())
			holder.genderImage.setImageResource(R.drawable.rank_gender_m);
		else if(current.getGender() == 0)
			holder.genderImage.setImageResource(R.drawable.rank_gender_w);
		else
			holder.genderImage.setImageDrawable(null);
		//处理用户firechief等级显示
		if(StringUtils.isEmpty(current.getGrade()) || StringUtils.isEmpty(current.getTitle())){
			// A missing grade or title falls back to a default level label instead of a partial
			// one.
			holder.level.setText("LV.0微密新手");
		}else{			
			holder.level.setText("LV." + current.getGrade() + current.getTitle());
		}
		holder.ratingBar.setRating(current.getStar());
		if(StringUtils.isEmpty(current.getItemValue())){
			// Cleared when empty, so a recycled row never shows another user's value.
			holder.itemValue.setText("");
		}else{
			holder.itemValue.setText(current.getItemValue());
		}
		// Collects the area and source text; e.g. an area plus fType 5 with a channel name gives
		// the area, a space, the ++channel label, a space and the channel name.
		String desc = "";
		if(!StringUtils.isEmpty(current.getUserArea())){
			desc += current.getUserArea() + " ";
		}
		//处理用户头像显示
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(current.getUserHeadName(), 
				holder.headImage, new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.default_picture_bg).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisc(true).build());
		//判断来源
		if(current.getfType() == 4 || current.getfType() == 5){
			if(current.getfType() == 4){
				desc += "来自+频道";
			}else if(current.getfType() == 5){
				desc += "来自++频道";
			}
			if(!StringUtils.isEmpty(current.getFromChannel())){
				desc += " " + current.getFromChannel();
			}
			holder.addFriendButton.setText("加好友");
			holder.addFriendButton.setVisibility(View.VISIBLE);
			// The listener carries only the position and looks up the item itself when tapped.
			holder.addFriendButton.setOnClickListener(new TaskDetailFriendClickListener(this,position));
		}else if(current.getfType() == 1){
			desc += "来自微密好友";
			holder.addFriendButton.setVisibility(View.GONE);
		}else{
			holder.addFriendButton.setVisibility(View.GONE);
		}
		holder.area.setText(desc);
	}

}
