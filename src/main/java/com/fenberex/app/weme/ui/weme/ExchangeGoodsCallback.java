/*
 * Runs the exchange-goods flow for ExchangeGoodsActivity as two steps on one callback instance. In
 * mode 0, the user info response supplies the IMEI. An IMEI of "0" stops the flow with a prompt to
 * bind first, and no network connection stops it with a network toast. Otherwise mode becomes 1
 * and the exchange request is sent with the contact and address fields held on this object. In
 * mode 1, a success toast is shown. Non-zero codes show a fixed message for the listed codes only.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.login.UserInfo;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.NetworkUtils;

/**
 * 换货接口回调
 */
class ExchangeGoodsCallback extends HttpCallback {

	final ExchangeGoodsActivity activity;
	
	private int mode;
	
	/**
	 * The caller must set these contact and address fields before the mode 0 response arrives,
	 * because they are read only when the exchange request is built. Any field left unset is
	 * passed as null.
	 */
	String contactName;
	String contactPhone;
	String province;
	String city;
	String detailAddress;
	String remark;
	
	public ExchangeGoodsCallback(ExchangeGoodsActivity activity, int mode) {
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
		if(errorCode == 0) { //接口调用成功
			
			switch(mode) {
			case 0:
				
				UserInfo userInfo = ResponseParser.parseUserInfo(response);
				String imei = userInfo.imei;
				
				if("0".equals(imei)) {
					
					ToastUtils.showShort(activity.getApplicationContext(), 
							"请先绑定IMEI才能申请换货哦");
				}
				else {
					
					if(NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
						
						// mode is switched before sending, so this same instance treats the next
						// response as the exchange result.
						mode = 1;
						
						AccountApi.applyExchangeGoods(activity, imei, 
								App.getInstance().getUserInfo().accountID, null, 
								contactName, contactPhone, city, 
								detailAddress, remark, province, ExchangeGoodsCallback.this);
					}
					else {
						
						ToastUtils.showShort(activity.getApplicationContext(), 
								"主人，网络不给力啊。。");
					}
				}
				
				break;
				
			case 1:
				
				ToastUtils.showShort(activity.getApplicationContext(), 
						"主人，申请换货成功了");
				
				break;
				
			}
		}
		else { //接口调用错误
			
			// Each listed code maps to its own fixed toast, and an unlisted code produces no toast
			// at all.
			if(1023 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "手机号错误");
			}else if(18036 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "该设备未发货，无法退货");
			}else if(1023 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "主人，数据君出问题了，与客服人员联系一下吧，暗号是01023");
			} else if(1020 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "主人，数据君出问题了，与客服人员联系一下吧，暗号是01020");
			} else if(1002 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "您还没有获得示例的appkey噢，与客服人员联系一下吧，暗号是01002");
			} else if(1006 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "主人，数据君出问题了，与客服人员联系一下吧，暗号是01006");
			}else if(1019 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "请阅读示例公司提供的签名算法");
			}else if(1025 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "主人，网络请求失败，与客服人员联系一下吧，暗号是01025");
			}else if(18053 == errorCode) {
				ToastUtils.showShort(activity.getApplicationContext(), "主人，您的账号有异常，与客服人员联系一下吧，暗号是18053");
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
