/*
 * Chains three requests through one callback instance, using mode as the step counter. Mode 0
 * reads the user's IMEI; if the IMEI is "0" a bind prompt is shown, otherwise mode becomes 1 and
 * the deposit info for that IMEI is requested. Mode 1 switches to mode 2 and requests deposit type
 * "1". Mode 2 parses the contract detail, shows it, and saves it off the UI thread with
 * ContractSaveThread. Each mode change happens before its request is sent, because this same
 * object receives the next response.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.domain.weme.ContractDetailInfo;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 合约详情的接口回调，依次处理三次接口请求的结果
 */
class ContractDetailCallback extends HttpCallback {
	
	final ContractDetailActivity activity;
	
	private int mode;
	
	public ContractDetailCallback(ContractDetailActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onSuccess(int statusCode, String response) {
		super.onSuccess(statusCode, response);
		
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		// A non-zero error code at any step ends the chain without any message.
		if(errorCode == 0) { //接口调用成功
			
			switch(mode) {
			case 0:
				
				UserInfo userInfo = ResponseParser.parseUserInfo(response);
				String imei = userInfo.imei;
				
				if("0".equals(imei)) {
					
					ToastUtils.showShort(activity.getApplicationContext(), "您未绑定IMEI，暂无信息，请绑定");
				}
				else {
					
					mode = 1;
					AccountApi.getUserDepositInfo(activity, imei, ContractDetailCallback.this);
				}
				
				break;
				
			case 1:
				
				mode = 2;
				// The mode 1 response body is not read; it only triggers the next request.
				AccountApi.getDepositTypeInfo(activity, "1", 
						ContractDetailCallback.this);
				
				break;
				
			case 2:
				
				ContractDetailInfo info = ResponseParser.parseContractDetailInfo(response);
				
				activity.showDetail(info);
				
				// accountID is attached after showDetail and before saving, so the stored record
				// belongs to the current user.
				info.setAccountID(App.getInstance().getUserInfo().accountID);
				
				Thread saveInfoThread = new ContractSaveThread(ContractDetailCallback.this, info);
				saveInfoThread.start();
				
				break;
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, String response, Throwable throwable) {
		super.onFailure(statusCode, response, throwable);
		
		activity.dismissLoadingDialog();
		
		ToastUtils.showShort(activity.getApplicationContext(), 
				ErrorCodeUtils.getErrorMessage(11, null));
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		
		activity.dismissLoadingDialog();
	}
}
