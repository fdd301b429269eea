/*
 * Handles the two requests of ChangeSubscriptionNewsActivity, and the mode chosen at construction
 * picks between them. Mode 1 loads the subscription group info into the activity, rebuilds the
 * selection state, and refreshes the adapter and the select-all icon. Mode 2 only confirms a saved
 * change with a toast. A loading dialog spans onStart to onFinish, and non-zero error codes or
 * failures show a toast.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * 更改订阅资讯内容的接口回调
 */
class ChangeSubscriptionNewsCallback extends HttpCallback {
	
	final ChangeSubscriptionNewsActivity activity;
	
	private int mode;
	
	public ChangeSubscriptionNewsCallback(ChangeSubscriptionNewsActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}
	
	@SuppressWarnings("static-access")
	@Override
	public void onStart() {
		super.onStart();
		
		activity.showLoadingDialog();
	}

	@SuppressWarnings("static-access")
	@Override
	public void onSuccess(int statusCode, String response) {
		super.onSuccess(statusCode, response);
		
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if(errorCode == 0) { //接口调用成功
			
			switch(mode) {
			case 1:
				
				activity.groupInfo = ResponseParser.parseChangeSubscriptionNewsGroupInfo(response);
				// initSelection is called after groupInfo is replaced and before allSelected is
				// read below, so the icon reflects the newly loaded data.
				activity.initSelection();
				activity.adapter.setGroupInfo(activity.groupInfo);
				
				// The select-all icon shows the multi-selected drawable when allSelected is true
				// and the unchecked drawable otherwise.
				if(activity.allSelected) {
					activity.selectAllIcon.setImageDrawable(activity.getResources().getDrawable(
							R.drawable.weme_multi_selected));
				}
				else {
					activity.selectAllIcon.setImageDrawable(activity.getResources().getDrawable(
							R.drawable.weme_person_info_check));
				}
				
				break;
			case 2:
				
				ToastUtils.showShort(activity.getApplicationContext(), "更改订阅成功");
				
				break;
				
			}
		}
		else { //接口调用错误
			
			ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(
					errorCode, response));
		}
	}
	
	@SuppressWarnings("static-access")
	@Override
	public void onFailure(int statusCode, String response, Throwable throwable) {
		super.onFailure(statusCode, response, throwable);
		
		ToastUtils.showShort(activity.getApplicationContext(), 
				ErrorCodeUtils.getErrorMessage(11, null));
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		
		activity.dismissLoadingDialog();
	}
}
