/*
 * Feeds a ListView of messages: setMessages replaces and appendMessages extends the backing list,
 * and each call ends with notifyDataSetChanged so the rows redraw. getView inflates a row only
 * when no recycled view is given, caches its four child views in a MessageViewHolder kept as the
 * row's tag, and reads them back from the tag on reuse. Each bind fills title, content and
 * creation time, picks the text colour from the read flag, and then fills the avatar.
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
import com.fenberex.app.weme.utils.DateUtils;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
	private Context context = null;
	private List<MyMessageInfo> messages = new ArrayList<MyMessageInfo>();

	/**
	 * Stays null until setUserHeadUrl is called, and is passed as is to WemeUtils.loadImage on
	 * every bind.
	 */
	private String userHeadUrl = null;

	public MessageAdapter(Context context) {
		this.context = context;
	}

	public void setUserHeadUrl(String url) {
		this.userHeadUrl = url;
	}

	/**
	 * Adds after the current rows without clearing them; a null argument throws
	 * NullPointerException from addAll.
	 */
	public void appendMessages(List<MyMessageInfo> messages) {
		this.messages.addAll(messages);
		this.notifyDataSetChanged();
	}

	/**
	 * When the incoming list is empty only the clear takes effect, so the refresh shows no rows.
	 */
	public void setMessages(List<MyMessageInfo> messages) {
		if (!ObjectUtils.isEmpty(this.messages)) {
			this.messages.clear();
		}

		if (ObjectUtils.isEmpty(messages)) {
		} else {
			this.messages.addAll(messages);
		}

		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == messages ? 0 : messages.size();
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
		MessageViewHolder holder = null;

		if (null == convertView) {
			holder = new MessageViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_my_message_list_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_my_message_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_my_message_content);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_my_message_create_time);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.iv_my_message);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		MyMessageInfo info = messages.get(position);
		holder.titleView.setText(info.getMsgTitle());
		holder.contentView.setText(info.getContent());
		// Minute precision on a 24-hour clock, so two in the afternoon reads as 14:00.
		holder.timeView.setText(DateUtils.formatWithPattern(
				info.getCreateTime(), "yyyy-MM-dd HH:mm"));

		// Only the exact string "0" selects c7b; any other value, null included, gives black. Both
		// branches set both views because a recycled row otherwise keeps the colour of the item it
		// showed before.
		if ("0".equals(info.getIsRead())) {
			holder.contentView.setTextColor(context.getResources().getColor(
					R.color.c7b));
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.c7b));
		} else {
			holder.contentView.setTextColor(context.getResources().getColor(
					R.color.black));
			holder.titleView.setTextColor(context.getResources().getColor(
					R.color.black));
		}

		/* 设置头像 */
		final String headerFile = FileUtils.USER_HEAD_DIR + File.separator
				+ "head.jpg";
		/* 加载网络用户头像图片 */
		WemeUtils.loadImage(holder.avatarView, userHeadUrl, headerFile);

		// The avatar view already received a request from WemeUtils.loadImage above; the branch
		// below also targets the same view, with either the default drawable or an ImageLoader
		// request for the sender's head.
		String senderUserHeadUrl = messages.get(position)
				.getSenderUserHeadName();

		if (ObjectUtils.isEmpty(messages.get(position).getSenderUserHeadName())) {
			holder.avatarView.setImageResource(R.drawable.app_default_header);
		} else {

			// The tag is written only when it differs from the stored URL, but displayImage below
			// runs in both cases.
			if (!senderUserHeadUrl
					.equals(holder.avatarView.getTag(R.id.avatar_url_tag))) {
				holder.avatarView.setTag(R.id.avatar_url_tag,
						senderUserHeadUrl);
			}

			// Universal Image Loader loads the sender URL with EXACTLY scaling and caches the
			// result in memory and on disk; the null listener means no load callbacks.
			ImageLoader.getInstance().displayImage(
					info.getSenderUserHeadName(),
					holder.avatarView,
					new DisplayImageOptions.Builder()
							.imageScaleType(ImageScaleType.EXACTLY)

							.cacheInMemory(true).cacheOnDisk(true).build(), null);
		}

		return convertView;
	}

}
