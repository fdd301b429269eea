/*
 * Binds a list of voice messages to chat rows, showing entries of type "1" in the user's own
 * layout and type "2" in the family-member layout. getView fills a cached ViewHolder, resets
 * recycled rows through clearViewHolder, sizes the voice button from the media length with
 * setViewLayoutParams, and calls showTime to decide whether a row shows its timestamp. The
 * viewHolder field is shared state: getView sets it before showTime reads it. Tapping a family
 * message plays it, clears its unread flag, saves it through FamilyMessageDB and calls
 * refrushAdapter, which re-sorts the list in reverse natural order and redraws.
 */
package com.fenberex.app.weme.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.db.login.FamilyMessageDB;
import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.ui.login.utils.PlayMessageUtil;
import com.fenberex.app.weme.utils.DateUtil;
import com.welberix.app.dc.util.DCLogUtil;
import com.welberix.app.dc.util.DCViewUtil;

import java.util.Collections;
import java.util.List;

/**
 * 聊天列表的适配器
 * 
 * @ClassName: ChatAdapter
 *
 */
public class ChatAdapter extends BaseAdapter {
	/**
	 * Used only to store a message's read state after it is played.
	 */
	private FamilyMessageDB db;
	private static final String TAG = "ChatAdapter";
	/**
	 * Held by reference, so sorting in refrushAdapter reorders the caller's list too.
	 */
	private List<FamilyMessageInfo> messageInfos;
	/**
	 * Holder of the row currently being bound; showTime reads it, so it must be set before
	 * showTime is called.
	 */
	private ViewHolder viewHolder;
	private Context context;
	private LayoutInflater inflater;

	public ChatAdapter(Context context, LayoutInflater inflater, List<FamilyMessageInfo> messageInfos) {
		super();
		this.context = context;
		this.inflater = inflater;
		this.messageInfos = messageInfos;
		db = new FamilyMessageDB(context);
	}

	/**
	 * 刷新
	 * 
	 * @Title: refrushAdapter
	 * @return void
	 */
	public void refrushAdapter(List<FamilyMessageInfo> messageInfos) {
		// The list is sorted in place before notifyDataSetChanged, so the positions getView sees
		// follow the reverse natural order of FamilyMessageInfo; the constructor does not sort.
		this.messageInfos = messageInfos;
		init(messageInfos);
		this.notifyDataSetChanged();

	}

	private void init(List<FamilyMessageInfo> messageInfos) {
		Collections.sort(messageInfos, Collections.reverseOrder());
	}

	@Override
	public int getCount() {
		return messageInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return messageInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow the current sort order rather than a
		// particular message.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		final FamilyMessageInfo messageInfo = messageInfos.get(position);
		DCLogUtil.i(messageInfo.toString());

		// New rows inflate the layout and cache their child views in a ViewHolder tag. Recycled
		// rows reuse that holder and are reset first, because setViewLayoutParams adds to the
		// button's current width.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lv_item_chat, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_message_time = (TextView) convertView.findViewById(R.id.tv_message_time);
			viewHolder.tv_message_system = (TextView) convertView.findViewById(R.id.tv_message_system);
			viewHolder.rl_chat_user_item = (RelativeLayout) convertView.findViewById(R.id.rl_chat_user_item);
			viewHolder.rl_chat_otheruser_item = (RelativeLayout) convertView.findViewById(R.id.rl_chat_otheruser_item);
			viewHolder.iv_notice = (ImageView) convertView.findViewById(R.id.iv_notice);
			viewHolder.iv_message_not_read = (ImageView) convertView.findViewById(R.id.iv_message_not_read);
			viewHolder.tv_phone_nick_name = (TextView) convertView.findViewById(R.id.tv_phone_nick_name);
			viewHolder.tv_second = (TextView) convertView.findViewById(R.id.tv_second);
			viewHolder.tv_family_nick_name = (TextView) convertView.findViewById(R.id.tv_family_nick_name);
			viewHolder.tv_second_2 = (TextView) convertView.findViewById(R.id.tv_second_2);
			viewHolder.iv_tweet_user_voice = (ImageButton) convertView.findViewById(R.id.iv_tweet_user_voice);
			viewHolder.iv_tweet_other_voice = (ImageButton) convertView.findViewById(R.id.iv_tweet_other_voice);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			clearViewHolder(viewHolder);
		}
		// The click listeners need a final copy. The viewHolder field is overwritten when later
		// rows are bound, so reading it at click time would target another row.
		final ViewHolder viewHolder1 = viewHolder;
        showTime(position);
		

		viewHolder.tv_message_system.setVisibility(View.GONE);
		// 代表用户自己
		if ("1".equals(messageInfo.getMessageType())) {
			viewHolder.rl_chat_user_item.setVisibility(View.VISIBLE);
			viewHolder.iv_tweet_user_voice.setVisibility(View.VISIBLE);
			viewHolder.rl_chat_otheruser_item.setVisibility(View.GONE);
			
			viewHolder.tv_phone_nick_name.setText(messageInfo.getPhoneNickName());
			viewHolder.tv_second.setText(messageInfo.getMediaLength() + "'");
			// The media length must be a decimal integer string, or Integer.parseInt throws
			// NumberFormatException while binding.
			ViewGroup.LayoutParams linearParams = setViewLayoutParams(context, viewHolder.iv_tweet_user_voice, messageInfo);
            viewHolder.iv_tweet_user_voice.setLayoutParams(linearParams);
			//是否发送成功
			if(1 == messageInfo.getSendStatus()){
				// The notice icon is shown only when the send status is 1; any other value hides
				// it.
				viewHolder.iv_notice.setVisibility(View.VISIBLE);
				viewHolder.iv_notice.setImageResource(R.drawable.notice2);
			}else{
				viewHolder.iv_notice.setVisibility(View.GONE);
			}
			viewHolder.iv_tweet_user_voice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PlayMessageUtil.play(
							messageInfo.getMediaUrl(), 
							viewHolder1.iv_tweet_user_voice,
							true);
				}
			});
		
		// 代表家庭成员
		} else if (messageInfo.getMessageType().equals("2")) {
			viewHolder.iv_tweet_other_voice.setVisibility(View.VISIBLE);
			viewHolder.rl_chat_otheruser_item.setVisibility(View.VISIBLE);
			viewHolder.rl_chat_user_item.setVisibility(View.GONE);
			viewHolder.tv_family_nick_name.setText(messageInfo.getReceiveNickName());
			viewHolder.tv_second_2.setText(messageInfo.getMediaLength() + "'");
			ViewGroup.LayoutParams linearParams = setViewLayoutParams(context, viewHolder.iv_tweet_other_voice, messageInfo);
			viewHolder.iv_tweet_other_voice.setLayoutParams(linearParams);
			// Only a new-message value of 1 shows the unread dot.
			if(1 == messageInfo.getNewMessage()){
				viewHolder.iv_message_not_read.setVisibility(View.VISIBLE);
				viewHolder.iv_message_not_read.setImageResource(R.drawable.skin_tab_newmessage2);
			}else{
				viewHolder.iv_message_not_read.setVisibility(View.GONE);
			}
			viewHolder.iv_tweet_other_voice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PlayMessageUtil.play(
							messageInfo.getMediaUrl(), 
							viewHolder1.iv_tweet_other_voice,
							false);
					// Clearing the flag and saving it with db.update before refreshing hides the
					// unread dot the next time this row is bound.
					messageInfo.setNewMessage(0);
					db.update(messageInfo);
					refrushAdapter(messageInfos);
				}
			});

		}
		return convertView;
	}
    
	
	void showTime(int position) {
		
		// A create time of 0 hides the header. Otherwise the first row always shows it, and a
		// later row shows it only when DateUtil.isShowTime judges its time far enough from the row
		// above, in list order after sorting.
		int time1 = messageInfos.get(position).getCreateTime();
		if (time1 == 0) {
			viewHolder.tv_message_time.setVisibility(View.GONE);
		} else {
			if (position > 0) {
				int time2 = messageInfos.get(position - 1).getCreateTime();
				// 几分钟之内不显示时间
				if (DateUtil.isShowTime(time1, time2, "yyyy-MM-dd HH:mm:ss")) {
					viewHolder.tv_message_time.setVisibility(View.VISIBLE);
					viewHolder.tv_message_time.setText(DateUtil.getShowDateOrTime(messageInfos.get(position).getCreateTime()));
				} else {
					viewHolder.tv_message_time.setVisibility(View.GONE);
				}
			} else {
				// 第一条总是显示时间
				viewHolder.tv_message_time.setVisibility(View.VISIBLE);
				viewHolder.tv_message_time.setText(DateUtil.getShowDateOrTime(messageInfos.get(position).getCreateTime()));
			}
		}
	}

	/**
	 * 清空ViewHolder以避免重用绘制错误
	 * 
	 * @Title: clearViewHolder
	 * @return void
	 */
	void clearViewHolder(ViewHolder holder) {
		// Clears texts and images, and sets both voice buttons back to WRAP_CONTENT so the width
		// that setViewLayoutParams added for the previous message does not carry over.
		holder.tv_message_time.setText(null);
		holder.tv_message_system.setText(null);
		holder.iv_notice.setImageResource(0);
		holder.iv_message_not_read.setImageResource(0);
		holder.tv_second.setText(null);
		holder.tv_second_2.setText(null);
		ViewGroup.LayoutParams linearParams = holder.iv_tweet_other_voice.getLayoutParams();
		linearParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		holder.iv_tweet_other_voice.setLayoutParams(linearParams);
		linearParams = holder.iv_tweet_user_voice.getLayoutParams();
		linearParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		holder.iv_tweet_user_voice.setLayoutParams(linearParams);
	}
	
	/**
	 * 按语音时长计算语音按钮的宽度
	 * 
	 * @Title: setViewLayoutParams
	 * @param view
	 * @param messageInfo
	 */
	ViewGroup.LayoutParams setViewLayoutParams(Context context, View view, FamilyMessageInfo messageInfo){
		// The new width is the current width plus 75 dip plus 10 dip per unit of media length,
		// each converted by DCViewUtil.dip2px. For example, a length of "4" adds dip2px(75) + 4 ×
		// dip2px(10).
		ViewGroup.LayoutParams linearParams = view.getLayoutParams();
		linearParams.width = linearParams.width+
				DCViewUtil.dip2px(context,75) + 
				DCViewUtil.dip2px(context, 10)*
				Integer.parseInt(messageInfo.getMediaLength());
		linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		return  linearParams;
	}
	
	ViewGroup.LayoutParams setLocationLayoutParams(Context context, View view, View view2){
		// Sets view2 to view's width and height plus 50 dip each, and returns view's own params
		// unchanged.
		ViewGroup.LayoutParams linearParams = view.getLayoutParams();
		ViewGroup.LayoutParams linearParams2 = view2.getLayoutParams();
        linearParams2.width = linearParams.width+DCViewUtil.dip2px(context, 50);
        linearParams2.height = linearParams.height+DCViewUtil.dip2px(context, 50);
		return  linearParams;
	}

	/**
	 * Caches the row's child views and is stored as the row's tag, so findViewById runs once per
	 * inflated row.
	 */
	static class ViewHolder {
		// 第一行
		TextView tv_message_time;
		TextView tv_message_system;

		// 我的信息
		RelativeLayout rl_chat_user_item;
		ImageView iv_notice;
		TextView tv_phone_nick_name;
		TextView tv_second;
		ImageButton iv_tweet_user_voice;

		// 别人的信息
		RelativeLayout rl_chat_otheruser_item;
		ImageView iv_message_not_read;
		TextView tv_family_nick_name;
		TextView tv_second_2;
		ImageButton iv_tweet_other_voice;
	}

}
