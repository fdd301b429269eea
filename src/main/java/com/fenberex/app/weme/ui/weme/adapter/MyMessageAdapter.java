/*
 * Backs a message list view: the adapter keeps its own list of message entries, which addData
 * appends to and refreshData replaces, each followed by a redraw notice. getView inflates a row
 * layout only when no recycled view is given and keeps its child views in a holder stored as the
 * view's tag. Each row shows the title, the content, a formatted creation time and an avatar, with
 * text colour chosen by the read flag. The avatar first goes through WemeUtils with mURL and a
 * local head file, then the sender's head image or a default drawable replaces it.
 */
package com.fenberex.app.weme.ui.weme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;
import com.fenberex.app.weme.utils.DateUtil;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapter extends BaseAdapter {

	/**
	 * Owned by the adapter; addAll copies the caller's elements in, so the caller's list object
	 * itself is never kept.
	 */
	private List<MyMessageInfo> list = new ArrayList<MyMessageInfo>();
	private Context context;
	/**
	 * Stays null until setmURL; changing it sends no notice, so rows only use the new value when
	 * getView next binds them.
	 */
	private String mURL=null;

	public MyMessageAdapter(Context context) {
		super();
		this.context = context;
	}


	public String getmURL() {
		return mURL;
	}


	public void setmURL(String mURL) {
		this.mURL = mURL;
	}


	public void addData(List<MyMessageInfo> list){
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
	/**
	 * Clears first, so an incoming list that DCGeneralUtil.isNull treats as null leaves the
	 * adapter empty; both branches notify so the view redraws either way.
	 */
	public void refreshData(List<MyMessageInfo> list){
		if (!DCGeneralUtil.isNull(this.list)) {
			this.list.clear();
		}
		if (DCGeneralUtil.isNull(list)) {
			notifyDataSetChanged();
		} else {
			this.list.addAll(list);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the MyMessageInfo at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MsgHolder holder;
		// Views are found once per inflated row and kept in the tag; recycled rows reuse the
		// holder and are fully rebound below.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.weme_item_mymessage, null);
			holder = new MsgHolder();
			holder.msgTitleTv = (TextView) convertView.findViewById(R.id.msgTitleTv);
			holder.msgContentTv = (TextView) convertView.findViewById(R.id.msgContentTv);
			holder.msgTimeTv = (TextView) convertView.findViewById(R.id.msgTimeTv);
			holder.msgIm = (ImageView) convertView.findViewById(R.id.msgIm);
			convertView.setTag(holder);
		} else{
			holder = (MsgHolder) convertView.getTag();
		}
		
		MyMessageInfo myMessageInfo = list.get(position);
		holder.msgTitleTv.setText(myMessageInfo.getMsgTitle());
		holder.msgContentTv.setText(myMessageInfo.getContent());
		holder.msgTimeTv.setText(DateUtil.TimeStamp2Date(myMessageInfo.getCreateTime(), "yyyy-MM-dd HH:mm"));
		// Only the string "0" gives black text; any other value, null included, gives gray.
		if("0".equals(myMessageInfo.getIsRead())){
			holder.msgContentTv.setTextColor(context.getResources().getColor(R.color.com_black));
			holder.msgTitleTv.setTextColor(context.getResources().getColor(R.color.com_black));
		} else{
			holder.msgContentTv.setTextColor(context.getResources().getColor(R.color.com_gray));
			holder.msgTitleTv.setTextColor(context.getResources().getColor(R.color.com_gray));
		}
		// This load runs for every row, and one of the two branches below then replaces the image.
		String path= FileUtils.USER_HEAD_DIR+File.separator+"head.jpg";
		WemeUtils.loadImage(holder.msgIm, mURL, path);
		String imgUrl=list.get(position).senderUserHeadName;
		if (!DCGeneralUtil.isNull(list.get(position).senderUserHeadName)) {
			// Records the row's current image URL on the ImageView, written only when it differs
			// from the stored tag.
			if(!imgUrl.equals(holder.msgIm.getTag(R.id.image_url))){
				holder.msgIm.setTag(R.id.image_url, imgUrl);
			}
			ImageLoader.getInstance().displayImage(myMessageInfo.senderUserHeadName,
					holder.msgIm,
					new DisplayImageOptions.Builder()
					.imageScaleType(ImageScaleType.EXACTLY)
					.cacheInMemory(true).cacheOnDisc(true).build(), null);
		} else {
			holder.msgIm.setImageResource(R.drawable.channelhead);
		}
		return convertView;
	}
	
	private class MsgHolder{
		TextView msgTitleTv;
		TextView msgContentTv;
		TextView msgTimeTv;
		ImageView msgIm;
	}

}
