/*
 * Lists contacts that can be added as friends. setFriends installs the list. getView inflates each
 * row once, caches its views in a ContactFriendViewHolder, and fills the avatar, nickname, gender
 * icon, friend status, mobile number and contact name from the ContactFriendsInfo. Each bind
 * attaches a new AddFriendButtonListener holding this adapter, the info and the position. That
 * listener and FriendAddCallback read the package-visible friends and context fields directly.
 * After a successful add, the callback sets isFriend to "1" and redraws the list.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.ContactFriendsInfo;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class ContactFriendsAdapter extends BaseAdapter {

	/**
	 * Package-visible because FriendAddCallback indexes it with the position captured at bind
	 * time. Reordering or replacing the list while a request is pending changes which entry that
	 * position refers to.
	 */
	List<ContactFriendsInfo> friends;
	
	/**
	 * Also used by AddFriendButtonListener to start activities, and by FriendAddCallback for
	 * toasts and for ContactFriendsDao.
	 */
	Context context;
	
	public ContactFriendsAdapter(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * The previous list object, unless it is passed again, is emptied before the new one is
	 * stored. The passed list is kept by reference, not copied.
	 */
	public void setFriends(List<ContactFriendsInfo> friends){
		if(this.friends!=null && this.friends!=friends){
			this.friends.clear();
		}
		this.friends = friends;
		notifyDataSetChanged();
	}
	

	@Override
	public int getCount() {
		if(null==friends){
			return 0;
		}else{
			return friends.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactFriendsInfo info = friends.get(position);
		ContactFriendViewHolder holder;
		if(convertView==null){
			convertView = LayoutInflater.from(context).
					inflate(R.layout.item_new_friend_layout, null);
			holder = new ContactFriendViewHolder();
			holder.addFriendButton = (TextView) convertView.findViewById(R.id.item_new_friend_add_tv);
			holder.nickNameView = (TextView) convertView.findViewById(R.id.item_new_friend_name_tv);
			holder.phoneNameView = (TextView) convertView.findViewById(R.id.item_new_friend_phoneName_tv);
			holder.genderIcon = (ImageView) convertView.findViewById(R.id.item_new_friend_gender_iv);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.item_new_friend_head_iv);
			holder.mobileView = (TextView) convertView.findViewById(R.id.item_add_friend_phone_tv);
			convertView.setTag(holder);
		}else{
			holder = (ContactFriendViewHolder) convertView.getTag();
		}
		//设置头像
		String avatar = friends.get(position).userHeadName;
		// An empty head URL shows the launcher icon. Otherwise the URL is stored as the
		// R.id.image_tag tag and loaded on every bind, with memory and disk caching.
		if(!ObjectUtils.isEmpty(friends.get(position).userHeadName)){
			if(avatar.equals(holder.avatarView.getTag(R.id.image_tag))){
			}else{
				holder.avatarView.setTag(R.id.image_tag, avatar);
			}
			ImageLoader.getInstance().displayImage(info.userHeadName, holder.avatarView, new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisc(true).build(), null);
		}else{
			holder.avatarView.setImageResource(R.drawable.ic_launcher);
		}
		//设置昵称
		if(ObjectUtils.isEmpty(info.nickName)){
			holder.nickNameView.setText("无昵称");
		}else{
			holder.nickNameView.setText(info.nickName);
		}
		//设置性别
		if(ObjectUtils.isEmpty(info.gender)){
			// An empty gender is written back as "1" on the info object itself and shown with the
			// male icon.
			info.setGender("1");
			holder.genderIcon.setBackgroundResource(R.drawable.ic_circle_gender_male);
		}else{
			// A non-empty gender other than "1" or "0" sets no icon, so the row keeps whatever
			// icon it last had.
			if("1".equals(info.gender)){
				holder.genderIcon.setBackgroundResource(R.drawable.ic_circle_gender_male);
			}else if("0".equals(info.gender)){
				holder.genderIcon.setBackgroundResource(R.drawable.ic_circle_gender_female);
			}
		}
		//设置是否已为好友
		if(!ObjectUtils.isEmpty(info.isFriend)){
			// "1" turns the button into a plain black "已添加" label; "0" gives back the white on
			// green button, also on a recycled row that showed "已添加".
			if("1".equals(info.isFriend)){
				holder.addFriendButton.setText("已添加");
				holder.addFriendButton.setTextColor(Color.BLACK);
				holder.addFriendButton.setBackground(null);
			}else if("0".equals(info.isFriend)){
				holder.addFriendButton.setText("加好友");
				holder.addFriendButton.setTextColor(Color.WHITE);
				holder.addFriendButton.setBackgroundResource(R.color.btn_green);
			}
		}
		//手机号码
		if(!ObjectUtils.isEmpty(info.mobile)){
			holder.mobileView.setText(info.mobile);
		}else{
			holder.mobileView.setText("");
		}
		//通信录备注
		if(!ObjectUtils.isEmpty(info.phoneName)){
			holder.phoneNameView.setText("手机联系人：" + info.phoneName);
		}else{
			holder.phoneNameView.setText("手机联系人：无备注");
		}
		//添加好友按钮监听
		holder.addFriendButton.setOnClickListener(new AddFriendButtonListener(this, info, position));
		return convertView;
	}

}
