/*
 * Lets the user bind or unbind a device IMEI, typed in or filled from a barcode scan, and can also
 * repeat the login. initData fixes mobile, passWord and accountId once, and every later request
 * reads those fields. Each network call gets its own BindImeiCallback built with this activity and
 * a distinct number: 1 for binding, 2 for unbinding, 3 for the login. The bind button's current
 * label decides whether bind or unbind runs.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.login.StartDao;
import com.fenberex.app.weme.dao.login.UserDao;
import com.fenberex.app.weme.domain.login.StartInfo;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.net.account.WemeAccountApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import google.zxing.client.android.CaptureActivity;

/**
 * 绑定微密IMEI页面
 */
public class BindIMEIActivity extends BaseActivity implements View.OnClickListener{

	@Override
	protected void initViews(Bundle savedInstanceState) {
		this.imeiInput = (EditText) contentView.findViewById(R.id.edittext_bind_imei);
		this.bindButton = (TextView) contentView.findViewById(R.id.btn_bind_imei);
	}

	@Override
	protected View createContentView() {
		return View.inflate(this, R.layout.activity_bind_imei, null);
	}

	@Override
	protected void bindListeners() {
		contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
		contentView.findViewById(R.id.btn_bind_imei).setOnClickListener(this);
		contentView.findViewById(R.id.btn_tosearch).setOnClickListener(this);
		contentView.findViewById(R.id.btn_tobuy).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleBar.setTitleText("绑定微密IMEI");
		titleBar.setLogo(this.getResources().getDrawable(R.drawable.img_title_logo));
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);	
		this.loginHelper = new UserDao(this);
		this.loginUserInfo = this.loginHelper.queryByLogin("login");
		this.userInfo = App.getInstance().getUserInfo();
		Bundle bundle = getIntent().getExtras();
		// Extras win as a whole: if the intent carries any bundle, all three values come from it,
		// and a missing key leaves that field null instead of falling back to the current user.
		if(!ObjectUtils.isEmpty(bundle)){
			this.mobile=bundle.getString("mobile");
			this.passWord=bundle.getString("passWord");
			this.accountId=bundle.getString("newUserAccountID");
		}else{
			this.mobile=userInfo.mobile;
			this.passWord=userInfo.passWord;
			this.accountId=userInfo.accountID;
		}
	}
	String mobile;
	String passWord;
	
	/**
	 * Checks connectivity first, then logs in again with the stored mobile and passWord.
	 */
	public void bindDevice(){
		if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
			showToast("主人，网络不给力呢");
			return;
		}
		BindImeiCallback callback=new BindImeiCallback(this, 3);
		AccountApi.login(this, mobile, passWord, callback);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Any returned intent fills the input from its "result" extra, whatever the request or
		// result code; the scanner started from btn_tosearch uses request code 1.
		if(intent!=null){
			String result = intent.getStringExtra("result");
			this.imeiInput.setText(result);
		}
	}
	TextView bindButton;
	
	private EditText imeiInput;
	
	UserInfo userInfo;
	private UserInfo loginUserInfo;
	UserDao loginHelper;
	StartDao userInfoStore;
	StartInfo startInfo;
	private String accountId;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The cancel button runs bindDevice, which repeats the login.
		case R.id.btn_cancel:
			bindDevice();
			break;
		case R.id.btn_tosearch:
			Intent intent=new Intent(BindIMEIActivity.this,CaptureActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.btn_tobuy:
			Intent buyIntent=new Intent();
			buyIntent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse("http://item.jd.com/1553794.html");
			buyIntent.setData(content_url);
			startActivity(buyIntent);
			break;
		case R.id.btn_bind_imei:
			String imei = imeiInput.getText().toString();
			// Rejects empty or whitespace-only text and any length other than 15. Length is taken
			// before trimming, so "12345" (5 characters) is refused and spaces count toward the
			// 15.
			if(TextUtils.isEmpty(imei)||TextUtils.isEmpty(imei.trim())||imei.length()!=15){
				ToastUtils.showSingleToast(BindIMEIActivity.this, "请输入15位的IMEI");
				break;
			}
			if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
				showToast("主人，网络不给力呢");
				break;
			}
			// The label picks the request: "绑定" sends this IMEI with accountId, while "解除绑定" sends
			// only accountId.
			if("绑定".equals(bindButton.getText().toString())){
				BindImeiCallback callback=new BindImeiCallback(this, 1);
				WemeAccountApi.bindAccountWelberix(this, imei, this.accountId, callback);
			}else if("解除绑定".equals(bindButton.getText().toString())){
				BindImeiCallback callback=new BindImeiCallback(this, 2);
				WemeAccountApi.disconnectAccount(this, this.accountId, callback);
			}
			// Runs after either branch, and also when the label matches neither, so repeat taps
			// are blocked until something re-enables the button.
			bindButton.setEnabled(false);
	    	break;
		default:
			break;
		}
	}

}
