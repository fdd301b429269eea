/*
 * Settings page for two shortcut keys, + and ++, each showing the channel name bound to it. The
 * names come from the Bind and name extras at start, and later from the results of requests 1 and
 * 2. When online, initData also asks the server for the user's key info through UserKeyCallback.
 * Tapping either row opens a confirmation dialog whose 重设 button hands over to
 * SetKeyOneClickListener or SetKeyTwoClickListener.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 频道设置页
 */
public class ChannelSetActivity extends BaseActivity implements View.OnClickListener {

	TextView jiaNameView;
	TextView jiaJiaNameView;
	@Override
	protected void initViews(Bundle savedInstanceState) {
		jiaNameView = (TextView) contentView.findViewById(R.id.jia_tv);
		jiaJiaNameView = (TextView) contentView.findViewById(R.id.jiajia_tv);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_channel_set, null);
	}
	
	
	@Override
	protected void bindListeners() {
		contentView.findViewById(R.id.weme_set_one_relativeLayout).setOnClickListener(this);
		contentView.findViewById(R.id.weme_set_two_relativeLayout).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleBar.setLogo(getResources().getDrawable(R.drawable.ic_launcher));
		titleBar.setTitleText("频道设置");
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		// Extras are optional here. Bind "jia" fills the + name, "jiajia" fills the ++ name, and
		// any other value fills neither.
		if(getIntent().getExtras()!=null){
			String bind = getIntent().getExtras().getString("Bind");
			String name = getIntent().getExtras().getString("name");
			if("jia".equals(bind)){
				jiaNameView.setText(name);
			}else if("jiajia".equals(bind)){
				jiaJiaNameView.setText(name);
			}
		}
		// The callback stays null when offline, and in that case no request is made.
		UserKeyCallback callback = null;
		if(NetworkUtils.isNetworkAvailable(ChannelSetActivity.this)){
			callback = new UserKeyCallback(ChannelSetActivity.this,1);
			WeMeApi.getUserkeyInfo(this, App.getInstance().getUserInfo().accountID,
					null, callback);
			
		}else{
			ToastUtils.showShort(getApplicationContext(), "网络设置出错");
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result intent is ignored for both requests.
		if(!ObjectUtils.isEmpty(data)){
			switch (requestCode) {
			case 1:
				// Request 1 accepts only resultCode 0 and request 2 accepts only resultCode 1. A
				// result with any other code, or with an empty name, leaves the label unchanged.
				if(0==resultCode){
					if(!ObjectUtils.isEmpty(data.getExtras())&&
							!ObjectUtils.isEmpty(data.getExtras().getString("name"))){
						String name = data.getExtras().getString("name");
						jiaNameView.setText(name);
					}
				}
				
				break;
			case 2:
				if(1==resultCode){
					if(!ObjectUtils.isEmpty(data.getExtras())&&
							!ObjectUtils.isEmpty(data.getExtras().getString("name"))){
						String name = data.getExtras().getString("name");
						jiaJiaNameView.setText(name);
					}
				}
				
				break;
			}
		}
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weme_set_one_relativeLayout:
			// Each dialog gets its own negative-button listener: ChannelSetDismissListener here,
			// and ChannelSetCancelListener for the ++ row.
			new CustomDialog.Builder(this)
			.setTitle("主人，如果你重新设置了+键，之前关联的频道将要被覆盖掉哦")
			.setPositiveButton("重设", new SetKeyOneClickListener(this))
			.setNegativeButton("取消", new ChannelSetDismissListener(this))
			.create().show();
			break;
		case R.id.weme_set_two_relativeLayout:
			new CustomDialog.Builder(this)
			.setTitle("主人，如果你重新设置了++键，之前关联的频道将要被覆盖掉哦")
			.setPositiveButton("重设", new SetKeyTwoClickListener(this))
			.setNegativeButton("取消", new ChannelSetCancelListener(this))
			.create().show();
			break;
		}
		
	}
	
	

}
