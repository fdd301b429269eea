/*
 * Presents the request form for joining a channel: the title bar gets a centred title and a green
 * 发送 text button on the right, the starting intent's extras are copied into fields with fallbacks,
 * and the message box hint names the channel. initData depends on messageEdit having already been
 * looked up in initViews. The fields have package access, and the activity itself is handed to
 * AddChannelSubmitListener, which is attached last so that every field is already filled when it
 * is created.
 */
package com.fenberex.app.weme.ui.channel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.MyDetailDao;
import com.fenberex.app.weme.domain.weme.MyDetailInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 申请加入频道页
 */
public class AddChannelActivity extends BaseActivity {

	/**
	 * The current user's stored detail, read from the local DAO by the logged-in account ID in
	 * initData.
	 */
	MyDetailInfo myDetail;
	EditText messageEdit;
	String channelName;
	String applicantAccountID;
	String applyIndex;
	String adminName;
	String userArea;
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		messageEdit = (EditText) contentView.findViewById(R.id.message_edit);

	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_add_channel, null);
	}

	@Override
	protected void bindListeners() {
		
	}

	
	@Override
	protected void initData() {
		//获取自己的信息
		MyDetailDao detailDao = new MyDetailDao(this);
		myDetail = detailDao.getMyDetail(App.getInstance().getUserInfo().accountID);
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
		if(!ObjectUtils.isEmpty(getIntent().getExtras().getString("channelName"))){
			// Precondition: the intent must carry extras, because getExtras() is dereferenced
			// directly. Each of these blocks maps a null or empty extra to a fallback, "" for most
			// fields.
			channelName = getIntent().getExtras().getString("channelName");
		}else{
			channelName = "";
		}
		if(!ObjectUtils.isEmpty(getIntent().getExtras().getString("accountID"))){
			applicantAccountID = getIntent().getExtras().getString("accountID");
		}else{
			applicantAccountID = "";
		}
		if(!ObjectUtils.isEmpty(getIntent().getExtras().getString("applyIdx"))){
			applyIndex = getIntent().getExtras().getString("applyIdx");
		}else{
			applyIndex = "";
		}
		
		if(!ObjectUtils.isEmpty(getIntent().getExtras().getString("adminName"))){
			adminName = getIntent().getExtras().getString("adminName");
		}else{
			// adminName is the only field whose fallback is non-empty: "zhy".
			adminName = "zhy";
		}
		if(!ObjectUtils.isEmpty(getIntent().getExtras().getString("userArea"))){
			userArea = getIntent().getExtras().getString("userArea");
		}else{
			userArea = "";
		}
		
		// Example: channelName "music" gives the hint 申请加入music频道(可自行编辑哦), and a missing name
		// gives 申请加入频道(可自行编辑哦).
		messageEdit.setHint("申请加入"+channelName+"频道(可自行编辑哦)");
		//设置确定按钮监听
		confirmTV.setOnClickListener(
				new AddChannelSubmitListener(this));
		
	}

}
