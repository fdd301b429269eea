/*
 * Builds a popup menu with one row per ChildMenuInfo, where tapping a row opens WebActivity with
 * that entry's url and name and then closes the popup. The constructor inflates the container
 * first, fills its inner LinearLayout with rows, and only then wraps the container in a
 * PopupWindow. Callers then show it with showAsDropDown or showAtLocation and may close it with
 * dismiss. The row click listeners call dismiss at tap time, so they rely on popupWindow having
 * been created by the end of the constructor.
 */
package com.fenberex.app.weme.ui.channel.weight;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.ChildMenuInfo;
import com.fenberex.app.weme.globle.ConstantValue;
import com.fenberex.app.weme.ui.rank.WebActivity;
import com.welberix.app.dc.util.DCGeneralUtil;

import java.util.List;

public class ServerChannelBottomMenu {

	/**
	 * Used for inflation, resources and starting WebActivity from the click listeners.
	 */
	private Context context;
	private List<ChildMenuInfo> mChildMenuList;
	/**
	 * Size as passed in; a value of 0 is only mapped to WRAP_CONTENT for the PopupWindow, not in
	 * these fields.
	 */
	private int width;
	private int height;
	private View containerView;
	/**
	 * Inner LinearLayout that receives one inflated row per menu entry; set in initView.
	 */
	private LinearLayout listView;
	private PopupWindow popupWindow;
	
	public ServerChannelBottomMenu(Context context,List<ChildMenuInfo> mChildMenuList,int width ,int height) {
		super();
		this.context 			= context;
		this.mChildMenuList 	= mChildMenuList;
		this.width   			= width;
		this.height  			= height;
		// initView must run before setChildMenu, because the rows are added to listView, which
		// initView creates.
		initView();
		setChildMenu();
		// Assigns to the parameters, not the fields. For example, width 0 and height 300 give a
		// popup of WRAP_CONTENT by 300 pixels.
		width = width == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : width;
		height = height == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : height;
		popupWindow = new PopupWindow(containerView, width, height);
	}
	
	/**
	 * Adds one row per list entry in list order; a list that DCGeneralUtil.isNull rejects adds no
	 * rows and leaves an empty popup.
	 */
	private void setChildMenu() {
		if(!DCGeneralUtil.isNull(mChildMenuList)){
			for (int i = 0; i < mChildMenuList.size(); i++) {
				// Final so the anonymous click listener can capture this iteration's entry.
				final  ChildMenuInfo childMenuInfo  = mChildMenuList.get(i);
				LayoutInflater inflater 		    = (LayoutInflater) context
														.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				final LinearLayout childMenuLl 	 	= (LinearLayout) inflater.inflate(R.layout.channel_pop_menu, null);
				LinearLayout.LayoutParams lp 		= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1);
				containerView.setLayoutParams(lp);
				childMenuLl.setFocusable(true);
				TextView menuTitle 					= (TextView) childMenuLl.findViewById(R.id.channel_com_server_menu);
				View pop_item_line 					= childMenuLl.findViewById(R.id.channel_com_server_line);
				// Hides the divider under the last row only. For example, with 3 entries the
				// divider is hidden when i is 2.
				if(i+1 ==  mChildMenuList.size()){
					pop_item_line.setVisibility(View.GONE);
				}
				menuTitle.setText(childMenuInfo.getName());
				childMenuLl.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// SKIP_WBE is set to 2 together with the url and title keys that
						// WebActivity reads from the extras.
						Bundle bundle = new Bundle();
						bundle.putInt(ConstantValue.Com.SKIP_WBE, 2);
						bundle.putString("url", childMenuInfo.getUrl());
						bundle.putString("title", childMenuInfo.getName());
						Intent intent = new Intent(context,WebActivity.class);
						intent.putExtras(bundle);
						context.startActivity(intent);
						// Closes the menu after launching the page, so it is not left open behind
						// the new activity.
						dismiss();
					}
				});
				listView.addView(childMenuLl);
			}
		}
	}

	private void initView(){
		containerView 	   = LayoutInflater.from(context).inflate(R.layout.channel_act_server_parent, null);
		LinearLayout.LayoutParams lp 		= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1);
		containerView.setLayoutParams(lp);
		listView 		   =  (LinearLayout) containerView.findViewById(R.id.channel_com_server_parent);
		// Paints the row container black behind the inflated rows.
		listView.setBackgroundColor(context.getResources().getColor(R.color.black));
		listView.setFocusableInTouchMode(true);
		listView.setFocusable(true);
	}
	
	/**
	 * 显示在控件下方
	 * 
	 * @param view
	 */
	@SuppressWarnings("deprecation")
	public void showAsDropDown(View view) {
		// 设置背景
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		// The outside-touch and focus flags are set after the popup is shown, so update() below is
		// what applies them to the visible window.
		popupWindow.showAsDropDown(view);
		popupWindow.setOutsideTouchable(true);
		// 设置点击窗口外边窗口消失
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
			}
		});
	};

	/**
	 * 二级菜单滑出
	 * @param view
	 */
	@SuppressWarnings("deprecation")
	public void showAtLocation(View view){
		// Gives the popup a background before showing, as showAsDropDown does.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		containerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// With BOTTOM|LEFT gravity, x is counted from the left edge and y upward from the bottom
		// edge. An anchor at screen x 120 with height 48 puts the popup's left edge at 120 and its
		// bottom 48 pixels above the bottom edge.
		int x = location[0];
		int y = view.getHeight();
		popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT,x,y);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
			}
		});
	}
	
	
	/**
	 * 关闭二级菜单
	 */
	public void dismiss() {
		popupWindow.dismiss();
	}

}
