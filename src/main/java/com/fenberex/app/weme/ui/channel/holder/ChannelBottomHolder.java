/*
 * Drives a three-tab bar for the user's own channels, with created, joined and followed at indices
 * 0, 1 and 2. A tap on a tab moves the ViewPager to the same index and then restyles the tabs, and
 * changeStatue is public so other code can restyle them without moving the pager. The views must
 * be looked up before listeners are attached and before the first styling, which is why the
 * constructor runs those steps in that order and ends by selecting tab 0.
 */
package com.fenberex.app.weme.ui.channel.holder;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fenberex.app.weme.R;

public class ChannelBottomHolder implements View.OnClickListener {

	private TextView myCreateTv;// 我创建的频道
	private TextView myJoinTv;// 我加入的频道
	private TextView myAttentionTv;// 我关注的频道
	private View view;
	private Activity activity;

	/**
	 * The pager's page indices have to match the tab indices used by onClick and changeStatue.
	 */
	private ViewPager vp;

	public ChannelBottomHolder(View view, ViewPager mPager, Activity activity) {

		this.view = view;
		this.vp = mPager;
		this.activity = activity;
		initView();
		setListener();
		changeStatue(0);
	}

	private void initView() {

		myCreateTv = (TextView) view
				.findViewById(R.id.mychannnel_my_create_channel_Tv);
		myJoinTv = (TextView) view
				.findViewById(R.id.mychannnel_my_join_channel_Tv);
		myAttentionTv = (TextView) view
				.findViewById(R.id.mychannnel_my_attention_channel_Tv);
	}

	private void setListener() {

		myCreateTv.setOnClickListener(this);
		myJoinTv.setOnClickListener(this);
		myAttentionTv.setOnClickListener(this);
	}

	/**
	 * 根据不同状态切换底部选项
	 * 
	 * @param status 选项位置
	 */
	@SuppressWarnings("deprecation")
	public void changeStatue(int status) {

		// Exactly one tab gets the selected look, white text on a purple shape, while the other
		// two get black text on white; each tab keeps its own left, centre or right shape so the
		// bar's rounded ends line up. For example, status 1 makes only the middle tab purple. Any
		// value outside 0 to 2 falls to default and leaves the current styling unchanged.
		switch (status) {
		case 0:// 查看我创建的频道
			myCreateTv.setTextColor(activity.getResources().getColor(
					R.color.weme_com_white_bg));
			myCreateTv.setBackgroundDrawable(activity.getResources()
					.getDrawable(
							R.drawable.channel_mychannel_shape_one_purple_left));
			myJoinTv.setTextColor(activity.getResources().getColor(
					R.color.com_black));
			myJoinTv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.channel_mychannel_shape_one_white_centre));
			myAttentionTv.setTextColor(activity.getResources().getColor(
					R.color.com_black));
			myAttentionTv.setBackgroundDrawable(activity.getResources()
					.getDrawable(
							R.drawable.channel_mychannel_shape_one_white_right));
			break;
		case 1:// 查看我加入的频道
			myCreateTv.setTextColor(activity.getResources().getColor(
					R.color.com_black));
			myCreateTv.setBackgroundDrawable(activity.getResources()
					.getDrawable(
							R.drawable.channel_mychannel_shape_one_white_left));
			myJoinTv.setTextColor(activity.getResources().getColor(
					R.color.weme_com_white_bg));
			myJoinTv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.channel_mychannel_shape_one_purple_centre));
			myAttentionTv.setTextColor(activity.getResources().getColor(
					R.color.com_black));
			myAttentionTv.setBackgroundDrawable(activity.getResources()
					.getDrawable(
							R.drawable.channel_mychannel_shape_one_white_right));
			break;
		case 2:// 查看我关注的频道
			myCreateTv.setTextColor(activity.getResources().getColor(
					R.color.com_black));
			myCreateTv.setBackgroundDrawable(activity.getResources()
					.getDrawable(
							R.drawable.channel_mychannel_shape_one_white_left));
			myJoinTv.setTextColor(activity.getResources().getColor(
					R.color.com_black));
			myJoinTv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.channel_mychannel_shape_one_white_centre));
			myAttentionTv.setTextColor(activity.getResources().getColor(
					R.color.weme_com_white_bg));
			myAttentionTv.setBackgroundDrawable(activity.getResources()
					.getDrawable(
							R.drawable.channel_mychannel_shape_one_purple_right));
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {

		// Starts at 0, so a click from any view other than the three tabs selects the first tab.
		int status = 0;
		switch (v.getId()) {
		case R.id.mychannnel_my_create_channel_Tv:// 我创建的频道

			status = 0;
			break;
		case R.id.mychannnel_my_join_channel_Tv:// 我加入的频道

			status = 1;
			break;
		case R.id.mychannnel_my_attention_channel_Tv:// 我关注的频道

			status = 2;
			break;

		default:
			break;
		}
		vp.setCurrentItem(status);
		changeStatue(status);
	}
}
