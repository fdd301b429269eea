/*
 * Backs a list of nation-wide or month-wide rank rows from a list of NationAndMonthWideInfo that
 * callers replace through setInfos. Each row is inflated once, and its views are cached in a
 * NationMonthViewHolder kept as the view's tag. Every getView call rebinds those views. Rows for
 * channel users get an AddFriendClickListener, which shares this adapter's context and list with
 * AddFriendCallback; that callback sets the row to friend and refreshes the list after a
 * successful request.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.rank.NationAndMonthWideInfo;
import com.welberix.app.dc.util.StringUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * Adapter for the nation-wide / month-wide rank list.
 */
public class NationMonthRankAdapter extends BaseAdapter{
	
	/**
	 * Package-visible so the add-friend listener and callback can start activities, show toasts
	 * and read or change rows; the list is the caller's own instance, assigned as given.
	 */
	Context context;
	List<NationAndMonthWideInfo> infos;
	
	public NationMonthRankAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Replaces the whole list and redraws; passing null gives an empty list, since getCount then
	 * returns 0.
	 */
	public void setInfos(List<NationAndMonthWideInfo> infos){
		this.infos = infos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return infos == null ? 0 : infos.size() ;
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across setInfos calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NationAndMonthWideInfo info = infos.get(position);
		NationMonthViewHolder holder;
		if(convertView == null){
			// Inflated with a null parent, so the row root's layout_ attributes are not resolved
			// against the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.widget_rank_wide_body_item, null);
			holder = new NationMonthViewHolder(this);
			
			holder.headImage = (ImageView)convertView.findViewById(R.id.widget_rank_nation_month_item_icon);
			holder.rankIndex = (TextView)convertView.findViewById(R.id.widget_rank_nation_month_item_index);
			holder.nickname = (TextView)convertView.findViewById(R.id.widget_rank_nation_month_item_nickname);
			holder.genderImage = (ImageView)convertView.findViewById(R.id.widget_rank_nation_month_item_gender);
			holder.itemValue = (TextView)convertView.findViewById(R.id.widget_rank_nation_month_item_star);
			holder.level = (TextView)convertView.findViewById(R.id.widget_rank_nation_month_item_level);
			holder.area = (TextView)convertView.findViewById(R.id.widget_rank_nation_month_item_distinct);
			holder.addFriendButton = (TextView)convertView.findViewById(R.id.widget_rank_nation_month_item_addfriend);
			convertView.setTag(holder);
		}else{
			holder = (NationMonthViewHolder) convertView.getTag();
		}
		//头像
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(info.getUserHeadName(), holder.headImage, new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.default_picture_bg).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).build());
		// Rank numbers are 1-based: position 0 shows "1." and position 9 shows "10.".
		holder.rankIndex.setText((position+1)+".");
		//昵称
		holder.nickname.setText(info.getNickName());
		//性别
		if("1".equals(info.getGender()))
			holder.genderImage.setImageResource(R.drawable.rank_gender_m);
		else
			holder.genderImage.setImageResource(R.drawable.rank_gender_w);
		//专业度
		if(StringUtils.isEmpty(info.getItemValue())){
			// An empty value clears the text, so a recycled row never keeps the previous user's
			// value.
			holder.itemValue.setText("");
		}else{
			holder.itemValue.setText(info.getItemValue());
		}
		//处理用户firechief等级显示
		holder.level.setText("LV."+info.getGrade() + info.getTitle());
		// The area, when present, is followed by one space before the source text; e.g. an area
		// plus fType 4 and a channel name gives the area, a space, the +channel label, a space and
		// the channel name.
		String desc = "";
		if(!StringUtils.isEmpty(info.getUserArea())){
			desc += info.getUserArea() + " ";
		}
		// fType 4 and 5 are channel sources and get the add-friend button; fType 1 is an existing
		// friend and hides it; any other value shows the area only and hides it too.
		if(info.getFType() == 4 || info.getFType() == 5){
			if(info.getFType() == 4){
				desc += "来自+频道";
			}else if(info.getFType() == 5){
				desc += "来自++频道";
			}
			if(!StringUtils.isEmpty(info.getFromChannel())){
				desc += " " + info.getFromChannel();
			}
			holder.addFriendButton.setText("加好友");
			holder.addFriendButton.setVisibility(View.VISIBLE);
			// A fresh listener is set on each bind, so a recycled button always acts on the row
			// now shown.
			holder.addFriendButton.setOnClickListener(new AddFriendClickListener(this,info,position));
		}else if(info.getFType() == 1){
			desc += "来自微密好友";
			holder.addFriendButton.setVisibility(View.GONE);
		}else{
			holder.addFriendButton.setVisibility(View.GONE);
		}
		// Written on every bind; it is empty when there is no area and the fType is not 1, 4 or 5.
		holder.area.setText(desc);
		return convertView;
	}

}
