/*
 * Backs a chat list in which each ChatMessageInfo becomes one row holding both a sent and a
 * received bubble; only one is visible, chosen by getIsSend. Sent rows show the avatar at mURL and
 * received rows the avatar at friendURL, falling back to a default head when the URL is empty.
 * Messages arrive through addData, addOneData or refreshData, each of which calls
 * notifyDataSetChanged. The URL setters do not notify, so rows already drawn keep their old
 * avatars until the list is redrawn.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.ChatMessageInfo;
import com.fenberex.app.weme.utils.DateUtil;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter {

	private List<ChatMessageInfo> list = new ArrayList<ChatMessageInfo>();
	
	private Context context;
	
	/**
	 * Avatar URL for received messages. Null or empty means the default head image.
	 */
	private String friendURL = null;
	
	/**
	 * Avatar URL for messages the user sent, following the same empty rule as friendURL.
	 */
	private String mURL = null;
	
	public ChatAdapter(Context context) {
		this.context = context;
	}

	public String getFriendURL() {
		return friendURL;
	}

	public void setFriendURL(String friendURL) {
		this.friendURL = friendURL;
	}

	public String getmURL() {
		return mURL;
	}

	public void setmURL(String mURL) {
		this.mURL = mURL;
	}

	/**
	 * Appends after the existing messages, so new entries go to the end. The input's elements are
	 * copied into the held list; the input list itself is not kept.
	 */
	public void addData(List<ChatMessageInfo> list){
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
	public void addOneData(ChatMessageInfo messageInfo){
			list.add(messageInfo);
			notifyDataSetChanged();
	}
	
	/**
	 * Clears the held messages, then copies in the new ones. The held list object stays the same,
	 * unlike AnchorAdapter.onRefersh, which swaps references.
	 */
	public void refreshData(List<ChatMessageInfo> list){
		if(!DCGeneralUtil.isNull(this.list)){
			this.list.clear();
		}
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return (list == null) ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the ChatMessageInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatHolder holder;
		final ChatMessageInfo chatMessage = list.get(position);
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.channel_item_chat, null);
			holder = new ChatHolder();
			holder.timeTv = (TextView) convertView.findViewById(R.id.chat_timeTv);
			holder.sendContentTv = (TextView) convertView.findViewById(R.id.chat_sendContentTv);
			holder.receiverContentTv = (TextView) convertView.findViewById(R.id.chat_receiverContentTv);
			holder.sendIm = (ImageView) convertView.findViewById(R.id.chat_sendIm);
			holder.receiverIm = (ImageView) convertView.findViewById(R.id.chat_receiverIm);
			holder.sendRl = (RelativeLayout) convertView.findViewById(R.id.chat_sendRl);
			holder.receiverRl = (RelativeLayout) convertView.findViewById(R.id.chat_receiverRl);
			convertView.setTag(holder);
		}else{
			holder = (ChatHolder) convertView.getTag();
		}

		// Both bubbles share one layout, and exactly one is shown per row so recycled rows switch
		// cleanly. Sent and received times both hold pushTime in seconds.
		if(chatMessage.getIsSend()){
			holder.receiverRl.setVisibility(View.GONE);
			holder.sendRl.setVisibility(View.VISIBLE);
			holder.sendContentTv.setText(chatMessage.getTalkContent());
			// The L suffix keeps the multiplication in long. A seconds value near 1,700,000,000
			// therefore becomes 1,700,000,000,000 ms without wrapping, as it would in int
			// arithmetic.
			holder.timeTv.setText(DateUtil.TimeStamp2Date(chatMessage.getPushTime()*1000L, "yyyy-MM-dd HH:mm"));
				holder.timeTv.setText(DateUtil.TimeStamp2Date(chatMessage.getPushTime()*1000L, "yyyy-MM-dd HH:mm"));
				if(DCStrUtil.isEmpty(mURL)){
					holder.sendIm.setImageResource(R.drawable.wm_one_user_head);
				}else{
					// The tag records the URL this ImageView was last bound to and is rewritten
					// only when the URL changes. displayImage still runs on every bind.
					if(!mURL.equals(holder.sendIm.getTag(R.id.image_url))){
						holder.sendIm.setTag(R.id.image_url, mURL);
					}
					ImageLoader.getInstance().displayImage(mURL, holder.sendIm,
							new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisc(true).build(), null);
				}
			
		}else{
				holder.sendRl.setVisibility(View.GONE);
				holder.receiverRl.setVisibility(View.VISIBLE);
				holder.receiverContentTv.setText(chatMessage.getTalkContent());
				holder.timeTv.setText(DateUtil.TimeStamp2Date(chatMessage.getPushTime()*1000L, "yyyy-MM-dd HH:mm"));
					// Same avatar rule as the sent side, but using friendURL and the receiver
					// image.
					if(DCStrUtil.isEmpty(friendURL)){
						holder.receiverIm.setImageResource(R.drawable.wm_one_user_head);
					}else{
						if(!friendURL.equals(holder.receiverIm.getTag(R.id.image_url))){
							holder.receiverIm.setTag(R.id.image_url, friendURL);
						}
						ImageLoader.getInstance().displayImage(friendURL, holder.receiverIm,
								new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisc(true).build(), null);
					}
			}
		return convertView;
	}
	
	/**
	 * Holds the row's children so a recycled row skips findViewById. Both bubbles are looked up
	 * once, whichever side the first message used.
	 */
	private class ChatHolder{
		TextView timeTv;
		
		TextView sendContentTv;
		
		TextView receiverContentTv;
		
		ImageView sendIm;
		
		ImageView receiverIm;
		
		RelativeLayout sendRl;
		
		RelativeLayout receiverRl;
	}
}
