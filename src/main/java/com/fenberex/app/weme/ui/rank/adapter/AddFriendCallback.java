package com.fenberex.app.weme.ui.rank.adapter;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * Receives the result of a direct add-friend request from the nation/month list.
 */
public class AddFriendCallback extends HttpCallback {
	
	final NationMonthRankAdapter adapter;
	private int position;
	private final Object item;
	
	public AddFriendCallback(NationMonthRankAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
		this.item = adapter.infos.get(position);
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int responseCode, String responseAsString) {
		super.onSuccess(responseCode, responseAsString);
		// A successful HTTP response still carries an error code in the body; only 0 counts as
		// added.
		int code = ErrorCodeUtils.parseErrorCode(responseAsString);
		// 解析返回结果，判断是否请求成功
		if (code == 0) {
			// fType 1 makes the row rebind as a friend with the button hidden; the row is looked up
			// again because the list may have changed since the request was made.
			int index = adapter.infos.indexOf(item);
			if (index >= 0) {
				adapter.infos.get(index).setFType(1);
				adapter.notifyDataSetChanged();
			}
			ToastUtils.showShort(adapter.context.getApplicationContext(), "主人，添加好友成功");
		} else {
			// 给出错误提示
			ToastUtils.showSingleToast(adapter.context.getApplicationContext(), ErrorCodeUtils.getErrorMessage(code, responseAsString));
		}
	}

	@Override
	public void onFailure(int errorNo, String errorMsg, Throwable t) {
		super.onFailure(errorNo, errorMsg, t);
		// Transport failures show the message for code 11.
		ToastUtils.showShort(adapter.context.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {

		super.onFinish();
	}

}
