/*
 * List adapter that shows channel entries (AnchorListInfo) in the member-list row layout and
 * recycles rows through a MemberInfoHolder stored as each row's tag. updateAnchors either appends
 * a page or replaces the whole list, clearAnchors empties it, and every one of these calls
 * refreshes the list view. Logos load through the shared ImageLoader with memory and disk caching
 * and a placeholder icon; rows without a logo URL show a fixed drawable instead.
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
import com.fenberex.app.weme.domain.channel.AnchorListInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class AnchorListAdapter extends BaseAdapter {
	/**
	 * Starts empty. The adapter copies incoming items into this list instead of keeping the
	 * caller's list.
	 */
	List<AnchorListInfo> anchors = new ArrayList<>();
	private Context context;
	private DisplayImageOptions imageOptions;

	public AnchorListAdapter(Context context) {
		this.context = context;
		// EXACTLY scaling fits the decoded image to the view size, and the loading and failure
		// placeholders use the same group icon.
		imageOptions = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.icon_pullchannel_group)
				.showImageOnFail(R.drawable.icon_pullchannel_group).build();
	}

	public void clearAnchors() {
		anchors.clear();
		notifyDataSetChanged();
	}

	/**
	 * isAdd true appends and false replaces. In replace mode a null or empty input keeps the old
	 * rows: replacing 10 rows with an empty page still shows those 10, so clearAnchors is the way
	 * to empty the list.
	 */
	public void updateAnchors(List<AnchorListInfo> anchors, boolean isAdd) {
		if (isAdd) {
			if (!ObjectUtils.isEmpty(anchors))
				this.anchors.addAll(anchors);
		} else {
			if (!ObjectUtils.isEmpty(anchors)) {
				this.anchors.clear();
				this.anchors.addAll(anchors);
			}
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return anchors == null ? 0 : anchors.size();
	}

	@Override
	public Object getItem(int position) {
		return anchors.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an id refers to a different item after the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnchorListInfo anchor = anchors.get(position);
		MemberInfoHolder holder;
		if (convertView == null) {
			holder = new MemberInfoHolder();
			// The row is inflated without a parent, so layout params on the row's root in the XML
			// are not applied.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_channel_minemember_list, null);
			holder.areaView = (TextView) convertView
					.findViewById(R.id.channel_detail_numID);
			holder.roleView = (TextView) convertView
					.findViewById(R.id.channel_detail_admin);
			holder.genderView = (TextView) convertView
					.findViewById(R.id.channel_detail_Parnum);
			holder.addFriendView = (TextView) convertView
					.findViewById(R.id.channel_detail_quitBU);
			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.channel_detail_mininames);
			holder.muteIconView = (ImageView) convertView
					.findViewById(R.id.channel_groupheadID);
			convertView.setTag(holder);
		} else {
			holder = (MemberInfoHolder) convertView.getTag();
		}
		String url = anchors.get(position).logoURL;
		if(!ObjectUtils.isEmpty(url)){
			// The URL is recorded on the image view under tag_first, but the image is requested on
			// every bind whether or not the tag changed.
			if(!url.equals(holder.muteIconView.getTag(R.id.tag_first))){
				holder.muteIconView.setTag(R.id.tag_first,url);
			}
			ImageLoader.getInstance().displayImage(anchor.logoURL, holder.muteIconView,
				imageOptions, null);
		}else{
			// The fixed drawable also replaces any logo a recycled row was showing before.
			holder.muteIconView.setImageResource(R.drawable.channel_about_channel);
		}
		// The holder's field names follow the row layout, not the content: areaView shows the
		// name, genderView the follower count, roleView the chief announcer, addFriendView the
		// introduction and nicknameView the category.
		holder.areaView.setText(anchor.name);
		holder.genderView.setText("粉丝:"+anchor.userCount);
		holder.roleView.setText("主播："+anchor.chiefAnnouncerName);
		holder.addFriendView.setText(anchor.introduction);
		holder.nicknameView.setText("分类:"+anchor.catalogName);
		return convertView;
	}
}
