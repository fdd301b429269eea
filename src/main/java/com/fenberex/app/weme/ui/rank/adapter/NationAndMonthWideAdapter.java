/*
 * Fills a ranking list of users with rank number, avatar, gender icon, shell value, level title
 * and an origin line, and offers an add-friend action for rows that came from a channel. getView
 * builds each row from the list given to onRefresh. A click either shows that the user refuses
 * friends, opens AddFriendsActivity, or sends ChannelRequesMethod.addFriends with an
 * AddFriendsListener. A successful response sets that entry's fType to 1 and redraws, so the row
 * loses its button and shows the friend origin.
 */
package com.fenberex.app.weme.ui.rank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.rank.NationAndMonthWideInfo;
import com.fenberex.app.weme.net.channel.ChannelRequesMethod;
import com.fenberex.app.weme.ui.channel.AddFriendsActivity;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.ToastUtil;
import com.welberix.app.dc.http.DCStringHttpResponseListener;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
	 * 月排行和全国排行的广布Adapter
	 */
	public class NationAndMonthWideAdapter extends BaseAdapter {
		
		/** 上下文 */
		private Context context;
		/** 数据源 */
		private List<NationAndMonthWideInfo> list;
		
		/**
		 * The list stays null until onRefresh, so getCount is 0 in the meantime.
		 */
		public NationAndMonthWideAdapter(Context context){
			this.context = context;
		}
		/**
		 * 刷新UI
		 * @title onRefresh 
		 *
		 * @param list 数据源
		 */
		public void onRefresh(List<NationAndMonthWideInfo> list){
			// Keeps a reference to the caller's list. AddFriendsListener later edits the entry
			// that was at its row when the request was sent.
			this.list = list;
			notifyDataSetChanged();
		}

		/**
		 * 列表项
		 *
		 * @return
		 * @see android.widget.Adapter#getCount()
		 */
		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		/**
		 * 子项
		 *
		 * @param position
		 * @return
		 * @see android.widget.Adapter#getItem(int)
		 */
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		/**
		 * 每个条目的ID
		 *
		 * @param position
		 * @return
		 * @see android.widget.Adapter#getItemId(int)
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * 每个子项的显示样式
		 *
		 * @param position
		 * @param convertView
		 * @param parent
		 * @return
		 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
		@SuppressLint("InflateParams") @Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Final so that the click listener below acts on this row's entry.
			final NationAndMonthWideInfo info = list.get(position);
			Holder holder;
			// Inflate once and keep the child views in a Holder on the tag; recycled views read
			// the Holder back.
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.rank_item_wide, null);
				holder = new Holder();
				
				holder.headIm = (ImageView) convertView.findViewById(R.id.rank_item_wide_headIm);//头像
				holder.recordIDTv = (TextView) convertView.findViewById(R.id.rank_item_wide_recordIDTv);//排名
				holder.nicknameTv = (TextView) convertView.findViewById(R.id.rank_item_wide_nicknameTv);//昵称
				holder.genderIm = (ImageView) convertView.findViewById(R.id.rank_item_wide_genderIm);//性别
				holder.shellTv = (TextView) convertView.findViewById(R.id.rank_item_wide_shellTv);//贝壳
				holder.gradeTitleTv = (TextView) convertView.findViewById(R.id.rank_item_wide_gradeTitleTv);//等级称号
				holder.areaTv = (TextView) convertView.findViewById(R.id.rank_item_wide_areaTv);//地区
				holder.isFollow = (TextView) convertView.findViewById(R.id.rank_item_wide_isValidTv);//是否加好友
				convertView.setTag(holder);
			}else{
				holder = (Holder) convertView.getTag();
			}
			//设置图片
			ImageLoader.getInstance().displayImage(info.getUserHeadName(), holder.headIm,
							new DisplayImageOptions.Builder()
									.showImageForEmptyUri(R.drawable.wm_one_user_head)
									.imageScaleType(ImageScaleType.EXACTLY)
									.cacheInMemory(true).cacheOnDisc(true)
									.build());
			
			// The rank label is the 1-based position with a trailing dot, so position 0 shows
			// "1.".
			holder.recordIDTv.setText(position+1+".");//排名	
			 holder.nicknameTv.setText(info.getNickName());//昵称
			 //设置性别
			 if ("1".equals(info.getGender())) {
					// Gender "1" picks this icon; any other value, null included, falls to the
					// woman icon.
					holder.genderIm.setImageResource(R.drawable.rank_act_wide_gender);
				} else {
					holder.genderIm.setImageResource(R.drawable.rank_wide_genderwoman);
				}
			 //设置贝壳
			 if(DCStrUtil.isEmpty(info.getItemValue())){
				 holder.shellTv.setText("");
			 }else{
				 holder.shellTv.setText(info.getItemValue());//贝壳
			 }
			 // Level and title are joined without a space, so grade 3 and title T give "LV.3T".
			 holder.gradeTitleTv.setText("LV."+info.getGrade()+info.getTitle());//等级称号
			 
			 //设置所在地,来源
			 String area = "";
			 // A present area gets a trailing space so the origin text follows it; area A, fType 4
			 // and channel C give "A 来自+频道 C".
			 if(!DCStrUtil.isEmpty(info.getUserArea())){
				 area = info.getUserArea() + " ";
			 }
			 // fType 4 and 5 show the add-friend button and wire the click. Any other fType
			 // hides it.
			 if(info.getFType() == 4 || info.getFType() == 5){//+/++频道
				 
				 if(info.getFType() == 4){
					 area += "来自+频道";
				 }else if(info.getFType() == 5){
					 area += "来自++频道";
				 }
				 //频道
				if(!DCStrUtil.isEmpty(info.getFromChannel())){
					 area += " " + info.getFromChannel();
				 }
				 
				 // The listener is replaced each time this row is bound, so a recycled view takes
				 // this row's user as its click target.
				 holder.isFollow.setVisibility(View.VISIBLE);
				 holder.isFollow.setText("加好友");
				 holder.isFollow.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A value of 0 means the user accepts no friend requests; it is read at
						// click time from the entry's current value.
						if (info.getIsAllowedOpinion()==0) {
							Toast.makeText(context, "主人，TA设置了不允许添加为好友呢", Toast.LENGTH_SHORT).show();
						}else {
							//判断对方是否直接同意添加好友，0不允许，1直接同意
							if (!DCGeneralUtil.isNull(info.getIsVerifyOpinion())) {
								// A value of 1 opens AddFriendsActivity with the nickname, account
								// ID and gender under these extra keys; 0 sends the request
								// directly; any other value does nothing.
								if (1 == info.getIsVerifyOpinion()) {
									Intent intent = new Intent(context,AddFriendsActivity.class);
									intent.putExtra("feiendsNickname",info.getNickName());
									intent.putExtra("friendaccountID",info.getAccountID());
									intent.putExtra("friendsGender",info.getGender());
									context.startActivity(intent);
								}else if (info.getIsVerifyOpinion() == 0) {
									AddFriendsListener addFriendsListener = new AddFriendsListener(position);
									// The current user's account ID is sent as the requester, and
									// the empty strings and null are passed as given.
									ChannelRequesMethod.addFriends(context, null, App.getInstance().getUserInfo().accountID, "", info.getAccountID(), "", "", addFriendsListener);
								}
							}
						}
					}
				});
	
			 }else{
			 // Only fType 1 adds the friend origin text; any other type leaves just the area.
			 if(info.getFType() == 1){//好友
				area += "来自微密好友";
			 }
				// Hiding the button leaves any listener from a recycled view attached, but a GONE
				// view takes no clicks.
				holder.isFollow.setVisibility(View.GONE);
			 }
			 
			 holder.areaTv.setText(area);//地区
			 
			return convertView;
		}
		
		 /**
			 * 加好友返回信息
			 */
			public class AddFriendsListener extends DCStringHttpResponseListener {
				
				/**
				 * Row index captured when the request was sent. The response is applied to the
				 * entry that was at that index then.
				 */
				private int pos;
				/** Entry at pos when the request was sent */
				private NationAndMonthWideInfo item;
				
				/**
				 * Reads the list at construction, so it must be created while pos is still in
				 * range of the current list.
				 */
				public AddFriendsListener(int pos){
					this.pos = pos;
					this.item = list.get(pos);
				}
				
				@Override
				public void onStart() {
					super.onStart();
				}

				/**
				 * @param statusCode
				 * @param content
				 * @see com.welberix.app.dc.http.DCStringHttpResponseListener#onSuccess(int, java.lang.String)
				 */
				@Override
				public void onSuccess(int statusCode, String content) {
					super.onSuccess(statusCode, content);
					int errorCode = ErrorCodeUtil.getIntErrorCode(content);
					// Error code 0 in the response body means success; fType 1 then sends the next
					// getView for this entry to the friend branch, which hides the button.
					if(errorCode == 0){
						item.setFType(1);
						notifyDataSetChanged();
						ToastUtil.showToast(context.getApplicationContext(),"主人，添加好友成功");
					}else{
						// Any other code shows the message that ErrorCodeUtil.getError builds from
						// the code and body.
						ToastUtil.showToast(context.getApplicationContext(),ErrorCodeUtil.getError(errorCode, content));
					}
				}

				/**
				 * @param statusCode
				 * @param content
				 * @param error
				 * @see com.welberix.app.dc.http.DCStringHttpResponseListener#onFailure(int, java.lang.String, java.lang.Throwable)
				 */
				@Override
				public void onFailure(int statusCode, String content,
						Throwable error) {
					super.onFailure(statusCode, content, error);
					// Transport failures show the message for code 11 and ignore statusCode and
					// content.
					ToastUtil.showToast(context.getApplicationContext(),ErrorCodeUtil.getError(11, null));
				}
				
				@Override
				public void onFinish() {
					super.onFinish();
				}


			}
		
		/**
		 * 属性
		 */
		public class Holder{
			/** 个人头像 */
			ImageView headIm;
			/** 排名 */
			TextView recordIDTv;
			/** 昵称 */
			TextView nicknameTv;
			//性别图标
			ImageView genderIm;
			/** 贝壳 */
			TextView shellTv;
			/** 等级称号 */
			TextView gradeTitleTv;
			/** 所在地 */
			TextView areaTv;
			/** 加好友 */
			TextView isFollow;
		}
		
	}
