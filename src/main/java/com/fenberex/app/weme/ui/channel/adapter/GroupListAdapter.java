/*
 * Backs a group list view in which each row shows a logo, name, member count, city, introduction
 * and category from GroupListInfo. Callers feed rows through updateGroups, which appends or
 * replaces, or empty the list with clearGroups; both then notify the list view. getView inflates
 * group_list_item once per recycled view and caches its children in a GroupViewHolder stored as
 * the view's tag. Logos load through Universal Image Loader, and a fixed drawable is used when a
 * group has no logo URL.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends BaseAdapter {

	private List<GroupListInfo> groups = new ArrayList<GroupListInfo>();

	private Context context;

	public GroupListAdapter(Context context) {
		super();
		this.context = context;
	}
	
	public void clearGroups(){
		groups.clear();
		notifyDataSetChanged();
	}

	/**
	 * An empty or null list changes nothing in either mode, yet the list view is still notified; a
	 * non-empty list is appended when isMore is true and replaces all rows otherwise. For example,
	 * with 3 rows, adding 2 more gives 5, while replacing with those 2 gives 2.
	 */
	public void updateGroups(List<GroupListInfo> data, boolean isMore) {
		if (isMore) {
			if (!ObjectUtils.isEmpty(data)) {
				groups.addAll(data);
			}
		} else {
			if (!ObjectUtils.isEmpty(data)) {
				groups.clear();
				groups.addAll(data);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		GroupListInfo groupListInfo = groups.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.group_list_item, null);
			holder = new GroupViewHolder(this);

			holder.nameText = (TextView) convertView
					.findViewById(R.id.group_list_chief_announcer);
			holder.memberCountText = (TextView) convertView
					.findViewById(R.id.group_list_user_count);
			holder.introText = (TextView) convertView
					.findViewById(R.id.group_list_introduction);
			holder.cityText = (TextView)convertView.findViewById(R.id.group_list_city_text);
			holder.categoryText = (TextView)convertView.findViewById(R.id.group_list_name);
			holder.logoImage = (ImageView) convertView
					.findViewById(R.id.group_list_logo);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		
		String url = groups.get(position).logoURL;
		// The image options are rebuilt on every bind and set no placeholder, so a recycled view
		// keeps its old image until the new one loads.
		if(!ObjectUtils.isEmpty(groups.get(position).logoURL)){
			if(!url.equals(holder.logoImage.getTag(R.id.tag_first))){
				holder.logoImage.setTag(R.id.tag_first, url);
			}
			ImageLoader.getInstance().displayImage(groupListInfo.logoURL, holder.logoImage, 
					new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
					.cacheInMemory(true).cacheOnDisc(true)
					.build(), null);
		}else{
			// Setting the default drawable explicitly clears a logo left behind by a recycled row.
			holder.logoImage.setImageResource(R.drawable.app_channelcon_path);
		}
		

		holder.nameText.setText(groupListInfo.name);
		holder.memberCountText.setText("成员:" + groupListInfo.userCount + "");
		// The city is cleared when it is empty, so a recycled row does not keep the previous
		// group's city.
		if(!ObjectUtils.isEmpty(groupListInfo.cityName)){
			holder.cityText.setText("地点：" + groupListInfo.cityName);
		}else{
			holder.cityText.setText("");
		}
		holder.introText.setText(groupListInfo.introduction);
		holder.categoryText.setText("分类:" + groupListInfo.catalogName);
		
		return convertView;
	}

}
