/*
 * Backs a channel list view: each row shows a channel's logo, loaded through Universal Image
 * Loader, or a text badge from abbreviateName when there is no logo, plus its name, member count,
 * category and channel number. The label on each row is styled from the static keyChannelNumber
 * and mainChannelNumber and from the current user's third-model flag. Tapping that label goes
 * through ChannelButtonListener to showOptionsDialog, whose buttons depend on mode and on the same
 * flag. setGroups starts a key-info request through ChannelJoinCallback before it replaces or
 * appends rows. The constructor casts its context to BaseActivity, so callers must pass one.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.channel.GroupDetailInfo;
import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.domain.channel.JoinChannelInfo;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.home.ChannelHomeFragment;
import com.fenberex.app.weme.ui.home.HomeActivity;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道列表适配器
 */
public class ChannelAdapter extends BaseAdapter {

	static String TYPE_CHANNEL = "GETDETAILCHANNEL";

	static String TYPE_GROUP = "GETCODE";

	/**
	 * 键频道号
	 */
	public static String keyChannelNumber = null;
	
	/**
	 * 主聊频道号
	 */
	public static String mainChannelNumber = null;

	public static String keyChannelLogo;
	
	GroupDetailInfo detailInfo;

	/**
	 * 加入频道
	 */
	JoinChannelInfo joinInfo;

	List<GroupListInfo> groups;

	Context context;
	/**
	 * Built once in the constructor and reused for every row; the same drawable is shown while
	 * loading, on failure and for an empty URI.
	 */
	private DisplayImageOptions imageOptions;

	/**
	 * Chooses the options dialog layout: 0 follows the third-model flag, while any other value
	 * forces the single button, which runs AcceptJoinWithDialogListener for 1, DeclineJoinListener
	 * for 2 and DeclineJoinWithDialogListener otherwise.
	 */
	private int mode = 0;

	BaseActivity activity;

	public ChannelAdapter(Context context) {
		super();
		groups = new ArrayList<GroupListInfo>();
		this.context = context;
		// Throws ClassCastException unless the context is a BaseActivity.
		this.activity = (BaseActivity) this.context;
		imageOptions =
				new DisplayImageOptions.Builder()
						.imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565)           //设置图片的解码类型  
						.showImageOnFail(R.drawable.app_channelcon_path)
						.showImageForEmptyUri(R.drawable.app_channelcon_path)
						.showImageOnLoading(R.drawable.app_channelcon_path)
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.build();
	}

	/**
	 * Trims the name, then keeps two leading characters only when both are ASCII letters or
	 * digits; otherwise it keeps one. For example "ab频道" gives "ab", "a频" gives "a", "频道" gives
	 * "频", a one-character name is returned whole, and an all-blank name gives "空".
	 */
	public static String abbreviateName(String name) {
		name = name.trim();
		String initials = (TextUtils.isEmpty(name) ? "空" : name);
		if (name.length() > 1) {
			char ch0 = name.charAt(0);
			char ch1 = name.charAt(1);
			if ((ch0 >= 'a' && ch0 <= 'z') || (ch0 >= 'A' && ch0 <= 'Z')
					|| (ch0 >= '0' && ch0 <= '9')) {
				if (!((ch1 >= 'a' && ch1 <= 'z') || (ch1 >= 'A' && ch1 <= 'Z') || (ch1 >= '0' && ch1 <= '9'))) {
					initials = String.valueOf(ch0);
				} else {
					initials = new StringBuffer().append(ch0).append(ch1)
							.toString();
				}
			} else {
				initials = String.valueOf(ch0);
			}
		}

		return initials;
	}

	/**
	 * Delegates to the one-argument constructor first, so the list and image options exist before
	 * mode is set.
	 */
	public ChannelAdapter(Context context, int mode) {
		this(context);
		this.mode = mode;
	}

	/**
	 * @param label
	 *            标签
	 * @param userCountView
	 *            标签文字控件
	 * @param linearLayout
	 *            标签文字的背景View
	 * @Title: setChannelLabel
	 * @Description:设置标签
	 */
	public static void setChannelLabel(TextView userCountView, String label,
			LinearLayout linearLayout) {
		// getView's default branch resets both the text color and the background, because recycled
		// rows can still carry this white-on-circle style.
		userCountView.setText(label);
		userCountView.setTextColor(Color.WHITE);
		linearLayout.setBackgroundResource(R.drawable.unread_bg_glass_circle_path);
	}

	/**
	 * Receivers read the action from the extra keyed by actionBindView itself, and the channel
	 * from the extra keyed by GroupListInfo's simple class name.
	 */
	void sendChannelBroadcast(String action, GroupListInfo groupInfo) {
		Intent intent = new Intent(ChannelHomeFragment.actionBindView);
		intent.putExtra(ChannelHomeFragment.actionBindView, action);
		intent.putExtra(GroupListInfo.class.getSimpleName(), groupInfo);
		this.context.sendBroadcast(intent);
	}

	/**
	 * Requests key info for the logged-in account, with the result going to a ChannelJoinCallback
	 * built from this adapter and the value 2.
	 */
	private void requestChannelList() {
		com.fenberex.app.weme.ui.channel.adapter.ChannelJoinCallback requestCallback = new com.fenberex.app.weme.ui.channel.adapter.ChannelJoinCallback(
				this, 2);
		WeMeApi.getUserkeyInfo(context, App.getInstance().getUserInfo().accountID,
				null, requestCallback);
	}

	public List<GroupListInfo> getGroups() {
		return groups;
	}

	/**
	 * 显示频道操作对话框
	 * 
	 * @param position
	 *            频道位置
	 */
	public void showOptionsDialog(int position) {
		View optionsView = LayoutInflater.from(context).inflate(
				R.layout.user_option_dialog, null);
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(optionsView);
		// Makes the dialog two-thirds of the screen width, for example 1080 * 2 / 3 = 720;
		// multiplying before dividing keeps integer precision.
		dialog.getWindow().setLayout((HomeActivity.screenWidth) * 2 / 3,
				LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.CENTER);
		// A no-argument ColorDrawable has color 0, which is fully transparent, so only the
		// inflated layout's own background shows.
		ColorDrawable color = new ColorDrawable();
		dialog.getWindow().setBackgroundDrawable(color);
		dialog.show();
		LinearLayout linearLayout;

		TextView cancleText;
		TextView acceptAndLeave;
		TextView accept;
		TextView reject;
		TextView singleButton;

		linearLayout = (LinearLayout) optionsView
				.findViewById(R.id.user_option_dialog_linear_container);

		singleButton = (TextView) optionsView
				.findViewById(R.id.user_option_dialog_text_first);
		accept = (TextView) optionsView
				.findViewById(R.id.user_option_dialog_text_second);
		reject = (TextView) optionsView
				.findViewById(R.id.user_option_dialog_text_third);
		cancleText = (TextView) optionsView
				.findViewById(R.id.user_option_dialog_text_cancle);
		// Third-model users get only the single button; otherwise the three-option container is
		// shown.
		if("1".equals(App.getInstance().getUserInfo().getIsThirdModel())){
			linearLayout.setVisibility(View.GONE);
			singleButton.setVisibility(View.VISIBLE);
		}else{
			linearLayout.setVisibility(View.VISIBLE);
			
			singleButton.setVisibility(View.GONE);
		}
		
		// A nonzero mode overrides the previous choice, whatever the third-model flag is.
		if(mode != 0){
			linearLayout.setVisibility(View.GONE);
			
			singleButton.setVisibility(View.VISIBLE);
		}

		// 事件绑定
		cancleText.setOnClickListener(new CancelAnchorDialogListener(this,
				dialog));
		accept.setOnClickListener(new AcceptJoinListener(this, position, dialog));
		reject.setOnClickListener(new RejectJoinListener(this, position, dialog));
		// Only modes 1 and 2 replace the single button's text; any other mode keeps the text from
		// the layout.
		if (mode == 1) {
			singleButton.setText("果断设置");
			singleButton.setOnClickListener(new AcceptJoinWithDialogListener(
					this, position, dialog));
		} else if (mode == 2) {
			singleButton.setText("果断设置");
			singleButton.setOnClickListener(new DeclineJoinListener(this, position,
					dialog));
		} else {
			singleButton.setOnClickListener(new DeclineJoinWithDialogListener(
					this, position, dialog));
		}
	}

	/**
	 * The key-info request is sent on every call, even when the list is null or empty; in that
	 * case the rows are left as they are and no change is notified. A non-load-more call replaces
	 * all rows, while a load-more call appends.
	 */
	public void setGroups(List<GroupListInfo> list, boolean isLoadMore) {
		requestChannelList();
		if (ObjectUtils.isEmpty(list)) {
			return;
		}
		if (!isLoadMore) {
			// Copied first, since the caller may pass getGroups() itself.
			list = new ArrayList<GroupListInfo>(list);
			groups.clear();
		}
		groups.addAll(list);

		this.notifyDataSetChanged();
	}

	public void clearGroups(){
		groups.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups == null ? null : groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnchorViewHolder viewHolder = null;
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// stored in the tag.
		if (convertView == null) {
			viewHolder = new AnchorViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.channel_list_item, null);

			viewHolder.extraView = (TextView) convertView
					.findViewById(R.id.channel_list_extra); // 频道号
			viewHolder.chiefAnnouncerView = (TextView) convertView
					.findViewById(R.id.group_list_chief_announcer);
			viewHolder.userCountView = (TextView) convertView
					.findViewById(R.id.channel_list_user_count);
			viewHolder.introductionView = (TextView) convertView
					.findViewById(R.id.group_list_user_count);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.group_list_name);

			viewHolder.logoView = (ImageView) convertView
					.findViewById(R.id.group_list_logo);
			viewHolder.container = (LinearLayout) convertView
					.findViewById(R.id.channel_list_state_container);
			viewHolder.rootView = convertView.findViewById(R.id.circle_bg);
			viewHolder.catalogView = (TextView) convertView
					.findViewById(R.id.circle_bg_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AnchorViewHolder) convertView.getTag();
		}

		GroupListInfo listInfo = groups.get(position);
		String path = groups.get(position).logoURL;
		if (!TextUtils.isEmpty(path)) {
			viewHolder.logoView.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the hidden badge's space, so the row layout does
			// not shift between logo and badge.
			viewHolder.rootView.setVisibility(View.INVISIBLE);
			// The logo view records its current URL under tag_first; displayImage still runs on
			// every bind, whether or not the URL changed.
			if (!path.equals(viewHolder.logoView
					.getTag(R.id.tag_first))) {
				viewHolder.logoView.setTag(R.id.tag_first, path);
			}
			ImageLoader.getInstance().displayImage(listInfo.logoURL,
					viewHolder.logoView, imageOptions, null);
		} else {
			viewHolder.logoView.setVisibility(View.INVISIBLE);
			viewHolder.rootView.setVisibility(View.VISIBLE);
			viewHolder.catalogView.setText(abbreviateName(listInfo.name));
		}

		viewHolder.chiefAnnouncerView.setText(listInfo.name);
		viewHolder.introductionView.setText("成员:" + listInfo.userCount);

		viewHolder.nameView.setText("分类:" + listInfo.catalogName);
		viewHolder.extraView.setText("频道号：" + listInfo.number);
		
		// The key channel takes precedence but only applies outside third-model; a number matching
		// mainChannelNumber is then labelled "主聊频道" for third-model users and "++键频道" otherwise.
		boolean isThirdModel = "1".equals(App.getInstance().getUserInfo().getIsThirdModel()) ? true : false;
		if (keyChannelNumber != null && keyChannelNumber.equals(listInfo.number) && !isThirdModel) {// 若是键频道
			setChannelLabel(viewHolder.userCountView, "+键频道",
					viewHolder.container);
		} else if(mainChannelNumber != null && mainChannelNumber.equals(listInfo.number)){
			setChannelLabel(viewHolder.userCountView, isThirdModel ? "主聊频道":"++键频道",
					viewHolder.container);
		}else {
			// The default style is reapplied explicitly so that a recycled row that was
			// highlighted loses its white text and circle background; the color is 255, 53, 0.
			viewHolder.userCountView.setText("开始聊天");
			viewHolder.userCountView.setTextColor(Color.rgb(0xff, 0x35, 0x00));
			viewHolder.container
					.setBackgroundResource(R.drawable.channel_state_text_bg_path);
		}

		// A fresh listener on each bind makes a recycled view open the dialog for its current
		// position.
		viewHolder.userCountView
				.setOnClickListener(new ChannelButtonListener(this, position));
		return convertView;
	}

}
