/*
 * Runs the deposit screen's requests and writes their results into GetDepositActivity's
 * package-visible fields. A user-info response (type 1) starts a deposit-info request with a new
 * callback of type 2, and that response fills in the amounts and the auto-withdraw state. A type 3
 * response confirms a submitted withdrawal and closes the screen. Each callback shows the
 * activity's loading dialog when its request starts and dismisses it when that request ends, so a
 * chained request shows and dismisses its own dialog.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 退还保证金HttpCallback
 */
class GetDepositCallback extends HttpCallback{
	/**
	 * Accessed field by field, so this class must stay in the activity's package.
	 */
	final GetDepositActivity activity;
	/** 请求类型 */
	private int requestType;

	/**
	 * 构造方法
	 * @param activity
	 */
	public GetDepositCallback(GetDepositActivity activity,int requestType) {
		this.activity = activity;
		this.requestType = requestType;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingDialog();
	}
	
	

	@Override
	public void onSuccess(int statusCode, String responseBody) {
		super.onSuccess(statusCode, responseBody);
		int errorCode = ErrorCodeUtils.parseErrorCode(responseBody);
		// Only error code zero is treated as success. Any other code is shown as a toast, and no
		// activity field changes.
		if(errorCode == 0){
			switch(requestType){
			case 1: // 获取用户信息请求成功返回处理
				UserInfo userInfo = ResponseParser.parseUserInfo(responseBody);
				activity.mei = userInfo.imei;
				// The deposit query needs a bound IMEI, so a "0" value ends the chain here and
				// blocks the submit button.
				if("0".equals(activity.mei)){
					ToastUtils.showShort(activity.getApplicationContext(), "IMEI为0，请先绑定IMEI");
					activity.submitButton.setClickable(false);
				}else{
					// 无绑定IMEI返回"0"
					AccountApi.getUserDepositInfo(activity, activity.mei, 
							new GetDepositCallback(activity, 2));
				}
				break;
			case 2: // 押金信息请求
				activity.contractInfo = ResponseParser.parseContractInfo(responseBody);
				activity.getMoney = activity.contractInfo.withdrawDepositAmount;
				activity.autoWithdrawValue = activity.contractInfo.autoWithdraw;
				activity.total = activity.contractInfo.totalDepositAmount;
				activity.fMoney = activity.contractInfo.frozenDepositAmount;
				// Only the withdrawable amount is shown here. The total and frozen amounts are
				// stored on the activity without being displayed by this callback.
				activity.depositAmountView.setText(activity.getMoney);
				activity.updateAutoWithdrawState();				
				break;
			case 3:
				ToastUtils.showShort(activity.getApplicationContext(),
						"您的押金请求已经提交");
				activity.finish();
				break;
			default:
				break;
			}
		}else{
			ToastUtils.showShort(activity.getApplicationContext(),
					ErrorCodeUtils.getErrorMessage(errorCode,responseBody));
		}
	}

	@Override
	public void onFailure(int statusCode, String responseBody, Throwable error) {
		super.onFailure(statusCode, responseBody, error);
		// Transport failures always show the message for one fixed code, whatever the status code
		// or body.
		ToastUtils.showShort(activity.getApplicationContext(),
				ErrorCodeUtils.getErrorMessage(11,null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoadingDialog();
	}
}
