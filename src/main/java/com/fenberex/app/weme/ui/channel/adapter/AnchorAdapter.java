/*
 * Backs a list view of anchor entries, one row per AnchorListInfo, showing the logo, channel name,
 * anchor, fans and category. Callers either swap in a new list by reference with onRefersh or copy
 * entries into the held list with setList. Every change calls notifyDataSetChanged. Rows reuse
 * inflated views through a Holder stored as the view tag.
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
import com.welberix.app.dc.util.DCGeneralUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class AnchorAdapter extends BaseAdapter {

	private Context context;
	
	/**
	 * The list is shared by reference: onRefersh replaces it, while setList and removeAll change
	 * its contents in place.
	 */
	List<AnchorListInfo> list = new ArrayList<AnchorListInfo>();
	
	public AnchorAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Replaces the list by reference after clearing the old one, so a caller holding the old list
	 * sees it emptied. Passing the current list itself keeps it. Passing null
	 * leaves it with a null list, which getCount treats as zero rows.
	 */
	public void onRefersh(List<AnchorListInfo> list){
		if(this.list != null && this.list != list){
			this.list.clear();
		}
		this.list = list;
		notifyDataSetChanged();
	}
	
	public List<AnchorListInfo> getList() {
		return list;
	}

	/**
	 * With isAppend true, the input's entries are added after the existing rows. With false, they
	 * replace the contents. If DCGeneralUtil.isNull reports the input as null, nothing is cleared
	 * or added, so a replace keeps the old rows. The view is notified in either case.
	 */
	public void setList(List<AnchorListInfo> list,boolean isAppend) {
		if(isAppend){
			if(!DCGeneralUtil.isNull(list)){
				this.list.addAll(list);
			}
		}else{
			if(!DCGeneralUtil.isNull(list)){
				this.list.clear();
				this.list.addAll(list);
			}
		}
		notifyDataSetChanged();
	}
	
	public void removeAll(){
		list.clear();
		notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		return (list == null) ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		final AnchorListInfo info = list.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.channel_item_star, null);
			holder = new Holder();
			
			holder.channelNameTv = (TextView) convertView.findViewById(R.id.channel_mychannel_childitem_channelnameTv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.channel_mychannel_childitem_nameTv);
			holder.activeNumTv = (TextView) convertView.findViewById(R.id.channel_mychannel_childitem_memberTv);
			holder.introductionTv = (TextView) convertView.findViewById(R.id.channel_mychannel_childitem_describeTv);
			holder.categoryTv = (TextView) convertView.findViewById(R.id.channel_mychannel_childitem_categoryTv);
			holder.channelHeadIm = (ImageView) convertView.findViewById(R.id.channel_mychannel_childitem_headIv);
			
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		// The tag records which URL this ImageView was last bound to and is rewritten only when
		// the URL differs. displayImage still runs on every bind, with memory and disc caching and
		// exact scaling.
		String imgUrl = list.get(position).logoURL;
		if(!DCGeneralUtil.isNull(list.get(position).logoURL)){
			if(!imgUrl.equals(holder.channelHeadIm.getTag(R.id.image_url))){
				holder.channelHeadIm.setTag(R.id.image_url,imgUrl);
			}
			ImageLoader.getInstance().displayImage(info.logoURL, holder.channelHeadIm,
					new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisc(true).build(), null);
		}else{
			// Rows with no logo get the default head image, so a recycled row does not keep the
			// previous row's logo.
			holder.channelHeadIm.setImageResource(R.drawable.channelhead);
		}
		
		holder.channelNameTv.setText(info.name);
		// Each label is a fixed prefix joined to its value. A null field shows as the text "null".
		holder.activeNumTv.setText("粉丝:"+info.userCount);
		holder.nameTv.setText("主播："+info.chiefAnnouncerName);
		holder.introductionTv.setText(info.introduction);
		holder.categoryTv.setText("分类:"+info.catalogName);
		return convertView;
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	private class Holder {
		
		/**
		 * 频道名
		 */
		TextView channelNameTv;
		/**
		 * 名字
		 */
		TextView nameTv;
		/**
		 * 粉丝数
		 */
		TextView activeNumTv;
		/**
		 * 简介
		 */
		TextView introductionTv;
		
		TextView categoryTv;
		
		ImageView channelHeadIm;
	}
}
