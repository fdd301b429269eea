/*
 * A step in the signup chain that binds a device IMEI to the account created earlier. A
 * 15-character entry starts a lookup, and the reply's legalIMEI and usableIMEI flags decide
 * whether to warn or to send a bind request. A bind answer of "ok!" forwards the extras plus the
 * IMEI to LoginSettingYaJinMiMaActivity. Both requests use one listener class, told apart by its
 * flag, and the skip button returns to LoginActivity.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.DCBaseActivity;
import com.fenberex.app.weme.ui.login.net.RequestMethod;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.ToastUtil;
import com.welberix.app.dc.http.DCStringHttpResponseListener;
import com.welberix.app.dc.util.DCGeneralUtil;
import com.welberix.app.dc.util.DCStrUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定mirrtalk设备界面
 */
public class LoginBundleImeiActivity extends DCBaseActivity 
							implements View.OnClickListener{
	
	private TextView  jumpTv,nextTv;
	private EditText imeiEt;
	@Override
	protected View setView() {
		return View.inflate(this, R.layout.login_act_register_bundle_imei, null);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		initTitlebar();
		jumpTv=(TextView)view.findViewById(R.id.login_jumpTv);
		nextTv=(TextView)view.findViewById(R.id.login_imieNextTv);
		imeiEt=(EditText)view.findViewById(R.id.login_imeiEt);
	}
	
	private void initTitlebar(){
		mTitleBar.setLogo(R.drawable.com_title_close);
		mTitleBar.setTitleText("绑定微密IMEI");
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initListener() {
		nextTv.setOnClickListener(this);
		jumpTv.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.login_imieNextTv:
			String imei=imeiEt.getText().toString();
			if(DCStrUtil.isEmpty(imei)){
				ToastUtil.showToast(getApplicationContext(), "IMEI不能为空");
				return ;
			}else if(imei.length()!=15){
				ToastUtil.showToast(getApplicationContext(), "请输入正确的IMEI");
				return;
			}else{
				RegDCStringHttpResponseListener listener=new RegDCStringHttpResponseListener(RegDCStringHttpResponseListener.checkIs);
				RequestMethod.getWelberixInfoByImei(this, imei, listener);
			}
			break;
		// CLEAR_TASK together with NEW_TASK empties the current task, so pressing Back on the
		// login screen does not return to this signup flow.
		case R.id.login_jumpTv:
			Intent logoutIntent=new Intent(this,LoginActivity.class);
			logoutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(logoutIntent);
			break;
		}
	}
	
	
	/**
	 * The flag decides what onSuccess does when the error code is zero: checkIs runs checkImei,
	 * bind_imei checks the bind result, and any other value does nothing.
	 */
	public class RegDCStringHttpResponseListener extends
			DCStringHttpResponseListener {
		public final static int checkIs=0;
		public final static int bind_imei=1;
		private int flag = 0;

		public RegDCStringHttpResponseListener(int flag) {
			this.flag = flag;
		}

		@Override
		public void onStart() {
			showLoadingDialog();
		}

		@Override
		public void onSuccess(int statusCode, String content) {
			// A nonzero code is shown as a toast and stops the flow here. onFailure always uses
			// code 11 instead of the response.
			int errorCode = ErrorCodeUtil.getIntErrorCode(content);
			if(errorCode==0){
				switch(flag){
				case checkIs:
					checkImei(content);
					break;
				case bind_imei:
					try {
						JSONObject jsonObj=new JSONObject(content);
						String result=jsonObj.getString("RESULT");
						if("ok!".equals(result)){
							// getExtras() returns a copy, so keep one bundle for both put and forward
							Bundle extras=getIntent().getExtras();
							extras.putString("IMEI", imeiEt.getText().toString());
							DCGeneralUtil.forwardTargetActivity(
									LoginBundleImeiActivity.this, LoginSettingYaJinMiMaActivity.class,extras);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				}
				
			}
			else {
				ToastUtil.showToast(getApplicationContext(), ErrorCodeUtil.getError(errorCode,content));
			}
		}
		
		/**
		 * Reads RESULT.legalIMEI and then RESULT.usableIMEI, and only "1" for both leads to the
		 * bind call. For example, {"legalIMEI":"1","usableIMEI":"0"} just warns that the IMEI is
		 * already bound. Values other than "0" or "1" do nothing, and parse errors are only
		 * printed.
		 */
		private void checkImei(String content){
			try {
				JSONObject jsonObj=new JSONObject(content);
				JSONObject jsonRes=jsonObj.getJSONObject("RESULT");
				String legalIMEI=jsonRes.getString("legalIMEI");
				if("0".equals(legalIMEI)){
					ToastUtil.showToast(getApplicationContext(), "请检查输入合法的IMEI");
				}else if("1".equals(legalIMEI)){
					String usableIMEI=jsonRes.getString("usableIMEI");
					if("0".equals(usableIMEI)){
						ToastUtil.showToast(getApplicationContext(), "该IMEI已经被绑定");
					}else if("1".equals(usableIMEI)){
						RegDCStringHttpResponseListener listener=new RegDCStringHttpResponseListener(bind_imei);
						// ACCOUNT_ID comes from the intent extras, which
						// LoginSettingUserInfoActivity fills after it creates the account.
						RequestMethod.userBindAccountWelberix(getApplication(), imeiEt.getText().toString(),
								getIntent().getStringExtra("ACCOUNT_ID"), listener);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, String content, Throwable error) {
			ToastUtil.showToast(getApplicationContext(), ErrorCodeUtil.getError(11, null));
		}

		@Override
		public void onFinish() {
			dismissLoadingDialog();
		}
	}


}
