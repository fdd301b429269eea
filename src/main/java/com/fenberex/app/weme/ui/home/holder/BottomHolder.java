/*
 * Runs a four-tab bottom bar. It finds each tab's container, icon and label inside the given root
 * view and registers itself as the click listener of all four containers. On a click it moves the
 * ViewPager to the matching page and recolors the labels so only the chosen one is blue. Page
 * indices map to tabs as 0 rank, 1 channel, 2 weme and 3 more, and changeStatue and onClick must
 * keep that same mapping.
 */
package com.fenberex.app.weme.ui.home.holder;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;

/**
 * 底部布局
 */
public class BottomHolder implements View.OnClickListener {

	private View view;
	private Activity activity;
	private ViewPager mPager;

	/**
	 * The root view must already contain the four tab layouts, because initView looks them up at
	 * once. changeStatue(0) must run after initView, since it writes to the labels that initView
	 * finds.
	 */
	public BottomHolder(View view, ViewPager mPager, Activity activity) {
		this.view = view;
		this.activity = activity;
		this.mPager = mPager;
		initView();
		changeStatue(0);
	}

	private LinearLayout channeLl;
	private ImageView channelImg;
	private TextView channelTv;

	private LinearLayout rankLl;
	private ImageView rankImg;
	private TextView rankTv;

	private LinearLayout wemeLl;
	private ImageView wemeImg;
	private TextView wemeTv;

	private LinearLayout moreLl;
	private ImageView moreImg;
	private TextView moreTv;

	/**
	 * Each init*View helper searches inside the container found just before it, so moving a helper
	 * above its findViewById would leave it with a null container.
	 */
	private void initView() {
		// --------初始化頻道-----------------
		channeLl = (LinearLayout) view.findViewById(R.id.home_ll_channel);
		initChannelView();

		// --------初始化排行---------
		rankLl = (LinearLayout) view.findViewById(R.id.home_ll_rank);
		initRankView();

		// --------初始化微密---------
		wemeLl = (LinearLayout) view.findViewById(R.id.home_ll_weme);
		initWemeView();

		// --------初始化更多---------
		moreLl = (LinearLayout) view.findViewById(R.id.home_ll_more);
		initMoreView();

		setListener();
	}

	private void initMoreView() {
		moreImg = (ImageView) moreLl.findViewById(R.id.home_moreImg);
		moreTv = (TextView) moreLl.findViewById(R.id.home_moreTv);
	}

	private void initWemeView() {
		wemeImg = (ImageView) wemeLl.findViewById(R.id.home_wemeImg);
		wemeTv = (TextView) wemeLl.findViewById(R.id.home_wemeTv);
	}

	private void initRankView() {
		rankImg = (ImageView) rankLl.findViewById(R.id.home_rankImg);
		rankTv = (TextView) rankLl.findViewById(R.id.home_rankTv);
	}

	private void initChannelView() {
		channelImg = (ImageView) channeLl.findViewById(R.id.home_channelImg);
		channelTv = (TextView) channeLl.findViewById(R.id.home_channelTv);
	}

	/**
	 * Turns all four labels gray and then turns only the one for position blue. For example, 2
	 * colors the weme label, and any value outside 0–3 leaves every label gray.
	 */
	public void changeStatue(int position) {
		initStatue();
		switch (position) {
		case 0:
			rankTv.setTextColor(activity.getResources().getColor(R.color.com_blue));
			break;
		case 1:
			channelTv.setTextColor(activity.getResources().getColor(R.color.com_blue));
			break;
		case 2:
			wemeTv.setTextColor(activity.getResources().getColor(R.color.com_blue));
			break;
		case 3:
			moreTv.setTextColor(activity.getResources().getColor(R.color.com_blue));
			break;
		default:
			break;
		}
	}

	private void initStatue() {
		rankTv.setTextColor(activity.getResources().getColor(R.color.com_gray));

		channelTv.setTextColor(activity.getResources().getColor(R.color.com_gray));

		wemeTv.setTextColor(activity.getResources().getColor(R.color.com_gray));

		moreTv.setTextColor(activity.getResources().getColor(R.color.com_gray));
	}

	private void setListener() {
		channeLl.setOnClickListener(this);
		rankLl.setOnClickListener(this);
		wemeLl.setOnClickListener(this);
		moreLl.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// position starts at 0, so a click on a view whose id is none of the four highlights the
		// rank label while the pager does not move.
		int position = 0;
		switch (v.getId()) {
		case R.id.home_ll_rank:
			mPager.setCurrentItem(0);
			position = 0;
			break;
		case R.id.home_ll_channel:
			mPager.setCurrentItem(1);
			position = 1;
			break;
		case R.id.home_ll_weme:
			mPager.setCurrentItem(2);
			position = 2;
			break;
		case R.id.home_ll_more:
			mPager.setCurrentItem(3);
			position = 3;
			break;
		default:
			break;
		}
		// Uses the same index that was passed to setCurrentItem, which keeps the bar and the pager
		// in step.
		changeStatue(position);
	}

}
