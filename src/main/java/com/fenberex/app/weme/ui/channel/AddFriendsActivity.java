/*
 * Presents the friend-request form, reusing the channel request layout. A 发送 button in the title
 * bar sends its clicks to AddFriendsSubmitListener, along with the target account ID taken from
 * the intent.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 申请添加好友页
 */
public class AddFriendsActivity extends BaseActivity {

	EditText messageEdit;
	/**
	 * Nickname and gender become null, not "", when their extra is missing or empty.
	 */
	String friendNickname ;
	String friendGender ;
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		messageEdit = (EditText) contentView.findViewById(R.id.message_edit);

	}

	@Override
	protected View createContentView() {
		// This is the same layout as the channel request page, so it must contain message_edit.
		return mInflater.inflate(R.layout.activity_add_channel, null);
	}

	@Override
	protected void bindListeners() {
		
	}

	
	@Override
	protected void initData() {
		//初始化标题栏
		titleBar.setLogo(getResources().getDrawable(R.drawable.ic_launcher));
		titleBar.setTitleText("验证信息");
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		TextView confirmTV = new TextView(this);
		confirmTV.setText("发送");
		confirmTV.setPadding(10, 10, 10, 10);
		confirmTV.setGravity(Gravity.CENTER);
		confirmTV.setTextColor(getResources().getColor(R.color.btn_green));
		titleBar.addRightView(confirmTV);
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		//传参的接收
		String friendAccountId  = getIntent().getExtras().getString("friendaccountID");
		// friendAccountId above is read without an emptiness check and passed to the listener as
		// it is. The nickname key is spelled feiendsNickname, and a sender must use exactly that
		// spelling.
		if(!ObjectUtils.isEmpty(getIntent().getExtras().getString("feiendsNickname"))){
			friendNickname = getIntent().getExtras().getString("feiendsNickname");
		}else{
			friendNickname =null;
		}
		if(!ObjectUtils.isEmpty(getIntent().getExtras().getString("friendsGender"))){
			friendGender = getIntent().getExtras().getString("friendsGender");
		}else{
			friendGender = null;
		}
		//设置确定按钮监听
		confirmTV.setOnClickListener(
				new AddFriendsSubmitListener(this, friendAccountId));
	}

}
