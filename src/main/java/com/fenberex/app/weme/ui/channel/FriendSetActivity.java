/*
 * Shows two privacy switches for the current account and keeps them in step with the server
 * through WeMeApi. initData queries the stored values using FriendSetCallback with code 1. Each
 * toggle tap, when a network is available, updates that switch's string value and sends both
 * values through updateSetting. When offline, a toast shows and both the value and the background
 * stay unchanged.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ToggleButton;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;

public class FriendSetActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * "1" while friendSwitchToggle is unchecked, "0" once it is checked.
	 */
	String friendSwitchValue = "1";
	/**
	 * Uses the reverse pairing: "1" when searchSwitchToggle is checked, "0" otherwise.
	 */
	String searchSwitchValue = "0";
	ToggleButton friendSwitchToggle;
	ToggleButton searchSwitchToggle;
	
	
	/**
	 * Sends both current switch values in one call, so changing one switch also resends the other
	 * switch's last value. The method code goes to FriendSetCallback together with this activity.
	 */
	private void updateSetting(int method){
		FriendSetCallback callback = new FriendSetCallback(this,method);
		WeMeApi.friendSetting(this, App.getInstance().getUserInfo().accountID, friendSwitchValue, searchSwitchValue, null, callback);
	}
	@Override
	protected void initViews(Bundle savedInstanceState) {
		friendSwitchToggle = (ToggleButton) findViewById(R.id.friend_switch_toggle);
		searchSwitchToggle = (ToggleButton) findViewById(R.id.search_switch_toggle);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_friend_set, null);
	}

	@Override
	protected void bindListeners() {
		friendSwitchToggle.setOnClickListener(this);
		searchSwitchToggle.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleBar.setTitleText("");
		
		titleBar.setLogo(getResources().getDrawable(R.drawable.create_geozi_bg));
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		
		if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
			// The query runs only with a network; offline, the toggles keep their initial values
			// "1" and "0".
			FriendSetCallback callback = new FriendSetCallback(this,1);
			WeMeApi.queryFriendSetting(this, App.getInstance().getUserInfo().accountID, callback);
		}else{
			ToastUtils.showShort(getApplicationContext(), "\u4e3b\u4eba\uff0c\u7f51\u7edc\u4e0d\u7ed9\u529b\u554a\uff0c\u68c0\u67e5\u4e00\u4e0b\u7f51\u7edc\u5427~");
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.friend_switch_toggle:
			if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
				if(friendSwitchToggle.isChecked()){
					friendSwitchToggle.setBackgroundResource(R.drawable.bg_toggle_active);
					friendSwitchValue = "0";
				}else{
					friendSwitchToggle.setBackgroundResource(R.drawable.bg_toggle_inactive);
					friendSwitchValue = "1";
				}
				// The friend switch passes 101 and the search switch 102, so the callback gets a
				// different value for each switch.
				updateSetting(101);
			}else{
				ToastUtils.showShort(getApplicationContext(), "\u4e3b\u4eba\uff0c\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u4e00\u4e0b\u5427");
			}
			break;
		case R.id.search_switch_toggle:
			if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
				if(searchSwitchToggle.isChecked()){
					searchSwitchToggle.setBackgroundResource(R.drawable.bg_toggle_inactive);
					searchSwitchValue = "1";
				}else{
					searchSwitchToggle.setBackgroundResource(R.drawable.bg_toggle_active);
					searchSwitchValue = "0";
				}
				updateSetting(102);
			}else{
				ToastUtils.showShort(getApplicationContext(), "\u4e3b\u4eba\uff0c\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u68c0\u67e5\u4e00\u4e0b\u5427");
			}
			break;

		default:
			break;
		}
		
	}

}
