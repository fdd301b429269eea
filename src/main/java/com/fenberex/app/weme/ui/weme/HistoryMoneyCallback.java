/*
 * Handles the earnings-history response for HistoryMoneyActivity. On success it stores the parsed
 * list on the activity, then passes the list's RESULT entries both to fillHistoryList and to the
 * adapter. Only request type 1 is handled. The loading dialog is shown when the request starts and
 * dismissed when it ends.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 收益历史记录查询HttpCallback
 */
class HistoryMoneyCallback extends HttpCallback{
	final HistoryMoneyActivity activity;
	/** 请求类型 */
	private int requestType;

	/**
	 * 构造方法
	 * @param activity
	 */
	public HistoryMoneyCallback(HistoryMoneyActivity activity,int requestType) {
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
		switch(requestType){
		case 1: // 收益历史记录
			if(errorCode ==0){
				activity.historyInfoList = ResponseParser.parseContractHistoryList(responseBody);
				// An empty parse result shows the server message for the zero code and returns
				// before fillHistoryList or the adapter is called, so the rows already on screen
				// stay as they were.
				if(ObjectUtils.isEmpty(activity.historyInfoList)){
					ToastUtils.showShort(activity.getApplicationContext(),
							ErrorCodeUtils.getErrorMessage(errorCode,responseBody));
					return;
				}
				activity.fillHistoryList(activity.historyInfoList.getRESULT());
				activity.historyAdapter.setHistory(activity.historyInfoList.getRESULT());
			}else if(1023 != errorCode){
				ToastUtils.showShort(activity.getApplicationContext(),ErrorCodeUtils.getErrorMessage(errorCode,responseBody));
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onFailure(int statusCode, String responseBody, Throwable error) {
		super.onFailure(statusCode, responseBody, error);
		// A failed request also dismisses the dialog here before showing the fixed-code message.
		activity.dismissLoadingDialog();
		ToastUtils.showShort(activity.getApplicationContext(),
				ErrorCodeUtils.getErrorMessage(11,null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoadingDialog();
	}
}
