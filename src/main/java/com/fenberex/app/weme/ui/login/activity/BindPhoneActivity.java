/*
 * Drives two phone-number flows chosen by the TYPE extra "type": binding a phone to accountId with
 * an SMS code, and cancelling the account after confirming its phone and code. For BIND, or when
 * no type is passed, clicks come back to onClick, which requests a code or submits bindMobile. For
 * UNBIND, separate listener objects are attached and reach the private unbind steps through the
 * static dispatch methods. The input checks fill the fields phone and verifyCode, and the request
 * methods then read them, so a check must run before its request.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.weme.MyInfoActivity$UpdateUiReceiver;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.ViewUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 绑定手机号界面
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void initViews(Bundle savedInstanceState) {
		phoneInput = (EditText) ViewUtils.findView(this.contentView, R.id.edittext_phone);
		unbindButton = (TextView) ViewUtils.findView(this.contentView, R.id.btn_save);
		codeInput = (EditText) ViewUtils.findView(this.contentView, R.id.edittext_code);
		getCodeButton = (TextView) ViewUtils.findView(this.contentView, R.id.btn_code);
		// 初始化标题栏
		initTitleBar();
	}

	@Override
	protected View createContentView() {
		// Read here, where the layout is built, because initTitleBar and bindListeners both branch
		// on it; a missing extra leaves it null, which those methods treat like BIND.
		this.bindType = (TYPE) getIntent().getSerializableExtra("type");
		return View.inflate(this, R.layout.activity_person_bind_phone, null);
	}
	
	@Override
	protected void bindListeners() {
		// Any value other than UNBIND, null included, routes btn_code to requestVerifyCode and
		// btn_save to sendBindRequest through onClick.
		if(!TYPE.UNBIND.equals(bindType)){
			unbindButton.setOnClickListener(this);
			getCodeButton.setOnClickListener(this);
		}else if(TYPE.UNBIND.equals(bindType)){
			unbindButton.setOnClickListener(new BindPhoneSubmitClickListener(this));
			getCodeButton.setOnClickListener(new BindPhoneSendCodeClickListener(this));
		}
	}
	
	@Override
	protected void initData() {
	}

	/**
	 * 初始化标题栏
	 * 
	 */
	private void initTitleBar() {
		titleBar.setLogo(R.drawable.img_title_logo);
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		// UNBIND needs a "phone" extra: its length places the cursor at the end, so a missing
		// extra throws here.
		if (TYPE.UNBIND.equals(bindType)) {
			titleBar.setTitleText("注销账户");
			String ph = getIntent().getStringExtra("phone");
			phoneInput.setText(ph);
			phoneInput.setSelection(ph.length());
			unbindButton.setText("注销");
		} else {
			// accountID is first taken from the intent when "firstBind" is set, then read again
			// from the extras bundle whenever one exists, so the second read of the same key
			// decides.
			Bundle bundle = getIntent().getExtras();
			String value = getIntent().getStringExtra("firstBind");
			if (!ObjectUtils.isEmpty(value)) {
				titleBar.setTitleText("绑定手机号");
				accountId = getIntent().getStringExtra("accountID");
			}
			if (!ObjectUtils.isEmpty(bundle)) {
				accountId = bundle.getString("accountID");
				// A non-empty accountId adds a "跳过" view to the title bar, handled by
				// OpenHomeListener and hidden when the title is "修改手机号".
				if (!TextUtils.isEmpty(accountId)) {
					if (!ObjectUtils.isEmpty(bundle.getString("title"))){
						titleText = bundle.getString("title");
					}else{
						titleText = "绑定手机号";
					}
					titleBar.setTitleText(titleText);
					TextView textView = new TextView(this);
					textView.setText("跳过");
					textView.setPadding(10, 10, 10, 10);
					textView.setGravity(Gravity.CENTER);
					textView.setTextColor(getResources().getColor(R.color.view_orange));
					this.titleBar.addRightView(textView);
					if ("修改手机号".equals(titleText)) {
						textView.setVisibility(View.GONE);
					}
					textView.setOnClickListener(new OpenHomeListener(this));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_code:
				requestVerifyCode();
				break;
			case R.id.btn_save:
				sendBindRequest();
				break;
			default:
				break;
		}
	}
	/**
	 * 获取注销账户的验证码
	 * <p>参数v Android系统界面视图 
	 */
	private void unbindPhone(View v) {
		// checkPhoneInput also stores the typed number in phone, which this code request sends;
		// the reply goes to bindCallback, a BindPhoneCheckCallback.
		if(checkPhoneInput()){
			String acc = App.getInstance().getUserInfo().accountID;
			AccountApi.getCancelAccountCode(this, acc, phone, bindCallback);
		}
	}
	
	// 供同包的监听器和回调调用
	static void dispatchConfirmUnbind(BindPhoneActivity activity, View view) {
		activity.confirmUnbind(view);
	}

	/**
	 * Each dispatch method only forwards to one private method, so same-package listeners and
	 * callbacks can reach it.
	 */
	static void dispatchUnbindSuccess(BindPhoneActivity activity, String content) {
		activity.onUnbindSuccess(content);
	}

	static void dispatchUnbindPhone(BindPhoneActivity activity, View view) {
		activity.unbindPhone(view);
	}

	static void dispatchPhoneUpdate(BindPhoneActivity activity, String number) {
		activity.broadcastPhoneUpdate(number);
	}
	
	/**
	 * Both callbacks are built while the activity itself is being constructed, so each holds this
	 * instance from the start.
	 */
	private HttpCallback unbindCallback=new BindPhoneCallback(this);
	private HttpCallback bindCallback=new BindPhoneCheckCallback(this);
	/**
	 * 注销成功
	 * <p>参数content 返回的信息
	 */
	private void onUnbindSuccess(String content) {
		Log.d("content:", content);
		ToastUtils.showShort(this, "注销成功");
		finish();
	}
	
	/**
	 * 确认注销
	 * <p>参数v 
	 */
	private void confirmUnbind(View v) {
		if(checkUnbindInput()){
			showUnbindDialog();
		}
	}
	
	/**
	 * 通知个人信息页更新手机号
	 */
	private void broadcastPhoneUpdate(String number) {
		// The action string is the receiver's class name, so MyInfoActivity$UpdateUiReceiver must
		// be registered for exactly that action to get "viewname" and the new number.
		Intent i = new Intent(MyInfoActivity$UpdateUiReceiver.class.getName());
		i.putExtra("viewname", "PHONETV");
		i.putExtra("phone", number);
		sendBroadcast(i);
	}
	
	
	/**
	 * 手机号已绑定IMEI时的提示框
	 */
	final void showRebindDialog(){
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("温馨提示");
		builder.setMessage("主人,该手机号已经绑定IMEI号");
		builder.setPositiveButton("去重新登录", new OpenLoginListener(this))
		.setNegativeButton("取消", new CancelDialogListener(this)).create().show();
	}
	
	int countdownSeconds=0;
	final void startCountdown(){
		ToastUtils.showShort(getApplicationContext(), "验证码已发送");
		this.getCodeButton.setBackgroundColor(Color.GRAY);
		this.getCodeButton.setClickable(false);
		// A new countdown starts only once the previous one has reached 0. It sets 60 and handles
		// message 0 at once, because dispatchMessage calls the handler directly instead of
		// queueing. While the count is above 0, only a wait toast is added, yet the button is
		// still grayed and the "sent" toast still shows.
		if(countdownSeconds<=0){
			countdownSeconds=60;
			countdownHandler.dispatchMessage(countdownHandler.obtainMessage(0));
		}else{
			ToastUtils.showShort(getApplicationContext(), "重新获取短信倒计时之中,请稍后~~");
		}
	}
	
	final void resetCountdown(){
		this.getCodeButton.setBackgroundColor(this.getResources().getColor(R.color.global_green));
		this.getCodeButton.setText("重新获取");
		this.getCodeButton.setClickable(true);
	}
	
	Handler countdownHandler=new CountdownHandler(this);
		
	private TextView unbindButton;
	
	private EditText phoneInput;

	private EditText codeInput;

	TextView getCodeButton;

	String phone;
	
	private String verifyCode;

	private TYPE bindType;

	String accountId;

	String titleText;

	/**
	 * 注销账户确认框
	 */
	private void showUnbindDialog(){
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("温馨提示");
		builder.setMessage("注销账户后，该账户上的数据将被清除且不可恢复，确认要注销吗？");
		builder.setPositiveButton("确定注销",new BindPhoneConfirmListener(this))
		.setNegativeButton("取消", new DismissBindPhoneDialogListener(this)).create().show();
	}
	
	/**
	 * 提交注销请求(手机号和验证码)
	 */
	final void bindPhone(){
		// Sends the cancellation with phone and verifyCode as last stored by checkUnbindInput, so
		// that check must run first.
		final String account = App.getInstance().getUserInfo().accountID;
		AccountApi.cancelAccountByMobileCode(this, account, phone, verifyCode, unbindCallback);
	}

	private boolean checkPhoneInput() {
		boolean isOk=true;
		String msg=null;
		phone = phoneInput.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			msg = "主人，请输入手机号码哦";
			isOk = false;
		} else if(!ObjectUtils.isMobileNumber(phone)){
			msg = "主人，请输入正确的手机号哦";
			isOk = false;
		}
		if(msg!=null){
			ToastUtils.showShort(this, msg);
		}
		return isOk;
	}
	
	private boolean checkUnbindInput() {
		boolean isOk=true;
		String msg=null;
		phone = phoneInput.getText().toString();
		verifyCode = codeInput.getText().toString();
		// Order decides the message: empty phone, then empty code, then phone format, so an empty
		// code is reported before a malformed number.
		if (TextUtils.isEmpty(phone)) {
			msg = "主人,请输入手机号哦";
			isOk = false;
		} else if (TextUtils.isEmpty(verifyCode)) {
			msg = "主人,验证码不能为空哦";
			isOk = false;
		} else if (!ObjectUtils.isMobileNumber(phone)) {
			msg = "主人,您输入手机号不正确哦";
			isOk = false;
		}
		if(isOk == false){
			ToastUtils.showShort(this, msg);
		}
		return isOk;
	}
	
	private void sendBindRequest() {
		if(this.checkUnbindInput()){
			if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
				BindPhoneResultCallback callback=new BindPhoneResultCallback(this, 3);
				// The first argument is always an empty string. accountId comes from initTitleBar
				// and is null when no extras were passed. Callback number 3 marks the bind
				// submission.
				AccountApi.bindMobile(this, "", accountId, phone, verifyCode, callback);
			}else{
				ToastUtils.showShort(this, "主人，网络不给力啊，检查一下网络吧~");
			}
	    }
	}

	/**
	 * 向服务器请求验证码
	 */
	private void requestVerifyCode() {
		phone = this.phoneInput.getText().toString();
		// Only emptiness is checked here, not the number format.
		if (phone.length() == 0) {
			this.showToast("主人,请输入手机号哦!");
			return;
		}
		if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
			ToastUtils.showShort(getApplicationContext(), "主人，网络不给力啊，检查一下网络吧~");
			return;
		}
		this.requestSmsCode();
	}

	final void requestSmsCode() {
		// Reads the phone field, so phone must already hold the number; callback number 1 marks
		// the code request.
		BindPhoneResultCallback callback=new BindPhoneResultCallback(this, 1);
		// 向服务器请求验证码
		AccountApi.sendBindVerifyCode(this, phone, callback);
	}

	/**
	 * Travels as the Serializable "type" extra; only UNBIND changes behaviour, and every other
	 * value follows the bind path.
	 */
	public enum TYPE {
		/**
		 * 绑定微密号码
		 */
		BIND,

		/**
		 * 解绑微密电话
		 */
		UNBIND
	}
	
}
