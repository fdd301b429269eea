/*
 * Backs a chat list view with one in-memory message list. addMessage, addMessages and setMessages
 * extend or replace that list, and each calls notifyDataSetChanged so the list redraws. getView
 * inflates a row only when no view is offered for reuse, caches its views in a
 * ChatMessageViewHolder, then shows either the sent or the received half depending on getIsSend.
 * The avatar shown comes from setSelfAvatarUrl or setOtherAvatarUrl. A time label appears on the
 * first row and wherever a message's formatted push time differs from the previous message's.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.ChatMessageInfo;
import com.fenberex.app.weme.utils.DateUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {

	/**
	 * Never null after construction, since getView indexes straight into it by position.
	 */
	private List<ChatMessageInfo> messages;

	private Context context;

	/**
	 * A null or empty URL makes rows show the launcher icon. The setters do not notify the list,
	 * so a new URL appears only when rows are next redrawn.
	 */
	private String otherAvatarUrl;
	private String selfAvatarUrl;

	public ChatMessageAdapter(Context context) {
		super();
		messages = new ArrayList<ChatMessageInfo>();
		otherAvatarUrl = null;
		selfAvatarUrl = null;
		this.context = context;
	}

	/**
	 * Returns the new message's list position, which is its index. For example, the first message
	 * added to an empty list returns 0.
	 */
	public synchronized int addMessage(ChatMessageInfo msg) {
		messages.add(msg);
		notifyDataSetChanged();
		return messages.size() - 1;
	}
	
	public void setOtherAvatarUrl(String url){
		otherAvatarUrl = url;
	}
	
	public synchronized void addMessages(List<ChatMessageInfo> ms){
		messages.addAll(ms);
		notifyDataSetChanged();
	}
	
	public void setSelfAvatarUrl(String url){
		selfAvatarUrl = url;
	}
	
	/**
	 * Refills the existing list object rather than swapping it, copying in the passed list's
	 * items.
	 */
	public void setMessages(List<ChatMessageInfo> list){
		if(!ObjectUtils.isEmpty(messages)){
			messages.clear();
		}
		messages.addAll(list);
        notifyDataSetChanged();
	}
	

	@Override
	public int getCount() {
		if(null==messages){
			return 0;
		}else{
			return messages.size();
		}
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
		ChatMessageInfo msg = messages.get(position);
		ChatMessageViewHolder holder;
		if (convertView == null) {
			holder = new ChatMessageViewHolder(this);
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.item_chat_message_layout, null);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.chat_message_time_tv);
			holder.sentTextView = (TextView) convertView
					.findViewById(R.id.chat_message_my_msg_tv);
			holder.receivedTextView = (TextView) convertView
					.findViewById(R.id.chat_message_other_msg_tv);
			holder.sentAvatarView = (ImageView) convertView
					.findViewById(R.id.chat_message_my_head_iv);
			holder.receivedAvatarView = (ImageView) convertView
					.findViewById(R.id.chat_message_other_head_iv);
			holder.sentLayout = (RelativeLayout) convertView
					.findViewById(R.id.chat_message_my_layout);
			holder.receivedLayout = (RelativeLayout) convertView
					.findViewById(R.id.chat_message_other_layout);
			holder.sendStatusView = (ImageView) convertView
					.findViewById(R.id.chat_message_fail_iv);
			convertView.setTag(holder);
		} else {
			holder = (ChatMessageViewHolder) convertView.getTag();
		}
		// Every row holds both halves, so each branch sets both visibilities; a recycled row may
		// last have shown the other side.
		if (msg.getIsSend()) {
			holder.receivedLayout.setVisibility(View.GONE);
			holder.sentLayout.setVisibility(View.VISIBLE);
			holder.sentTextView.setText(msg.getTalkContent());
			if(StringUtils.isEmpty(selfAvatarUrl)){
				holder.sentAvatarView.setImageResource(R.drawable.ic_launcher);
			}else{
				// The URL is kept as a view tag under R.id.image_tag, and the load below runs on
				// every bind either way.
				if(!selfAvatarUrl.equals(holder.sentAvatarView.getTag(R.id.image_tag))){
					holder.sentAvatarView.setTag(R.id.image_tag, selfAvatarUrl);
				}
				ImageLoader.getInstance().displayImage(selfAvatarUrl, holder.sentAvatarView, new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
                        .cacheInMemory(true).cacheOnDisk(true).build(), null);
			}
			// When the send worked, the failure marker is made INVISIBLE, not GONE, so it still
			// takes its place in the layout.
			if(msg.isError()){
				holder.sendStatusView.setVisibility(View.VISIBLE);
			}else{
				holder.sendStatusView.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.sentLayout.setVisibility(View.GONE);
			holder.receivedLayout.setVisibility(View.VISIBLE);
			holder.receivedTextView.setText(msg.getTalkContent());
			if(StringUtils.isEmpty(otherAvatarUrl)){
				holder.receivedAvatarView.setImageResource(R.drawable.ic_launcher);
			}else{
				if(otherAvatarUrl.equals(holder.receivedAvatarView.getTag(R.id.image_tag))){
				}else{
					holder.receivedAvatarView.setTag(R.id.image_tag, otherAvatarUrl);
				}
				ImageLoader.getInstance().displayImage(otherAvatarUrl, holder.receivedAvatarView, new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
                        .cacheInMemory(true).cacheOnDisk(true).build(), null);
			}
		}
		String time = DateUtils.formatTimestamp(msg.getPushTime());
		Log.d("time", time);
		// For example, if two neighbouring messages format to the same string at whatever
		// resolution formatTimestamp uses, the second row hides its label. INVISIBLE keeps the
		// label's height, so rows do not change size.
		if(position>0){
			String prevTime = DateUtils
					.formatTimestamp(messages.get(position - 1).getPushTime());
			if (time.equals(prevTime)) {
				holder.timeView.setVisibility(View.INVISIBLE);
			} else {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(time);
			}
		}else if(position==0){
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(time);
		}
		return convertView;
	}

}
