/*
 * Shows service channels from a list of RecordsMenuInfo as rows with an icon, a name and a
 * summary. onRefresh swaps in a new list and notifies the view; getCount and getView read that
 * list. getView reuses rows through a ViewHolder kept in the row's tag and loads logos with
 * ImageLoader.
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
import com.fenberex.app.weme.domain.channel.RecordsMenuInfo;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 服务频道适配器
 */
public class ServerChannelAdapter extends BaseAdapter {

	private Context context;
	private List<RecordsMenuInfo> recordslist;
	/**
	 * Shared across getView calls. Each call reassigns it before use, so it only refers to the row
	 * being bound at that moment.
	 */
	private ViewHolder holder;

	public ServerChannelAdapter(Context context) {
		this.context = context;
	}
	/**
	 * 刷新
	 */
	public void onRefresh(List<RecordsMenuInfo> list){
		// A list judged null by DCGeneralUtil.isNull is ignored, so the previous rows stay and no
		// redraw is requested.
		if(!DCGeneralUtil.isNull(list)){
			this.recordslist = list;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return recordslist==null ? 0 : recordslist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the RecordsMenuInfo at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordsMenuInfo recordsInfo = recordslist.get(position);
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.channel_item_server, null);
			holder = new ViewHolder();
			holder.iconIv = (ImageView) convertView.findViewById(R.id.channel_item_server_icon);
			holder.nameTv = (TextView) convertView.findViewById(R.id.channel_item_server_name);
			holder.summaryTv = (TextView) convertView.findViewById(R.id.channel_item_server_summary);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// An empty define name falls back to the fixed text 道客; the summary below uses the same
		// fallback when the brief intro is empty.
		if(DCStrUtil.isEmpty(recordsInfo.getDefineName())){
			holder.nameTv.setText("道客");
		}else{
			holder.nameTv.setText(recordsInfo.getDefineName());
		}
		// When the logo is empty the default icon is shown.
		if(!DCStrUtil.isEmpty(recordsInfo.getDefineLogo())){
			ImageLoader.getInstance().displayImage(
					recordsInfo.getDefineLogo(), holder.iconIv, new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.wm_one_user_head)
					.imageScaleType(ImageScaleType.EXACTLY)
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.build());
		}else{
			// Cancelling any pending load for this ImageView stops an earlier request from a
			// recycled row from replacing the default icon that is set next.
			ImageLoader.getInstance().cancelDisplayTask(holder.iconIv);
			holder.iconIv.setImageResource(R.drawable.wm_one_user_head);
		}
		if(DCStrUtil.isEmpty(recordsInfo.getBriefIntro())){
			holder.summaryTv.setText("道客");
		}else{
			holder.summaryTv.setText(recordsInfo.getBriefIntro());
		}
		return convertView;
	}
	
	private class ViewHolder{
		ImageView iconIv;
		TextView nameTv;
		TextView summaryTv;
	}
	

}
