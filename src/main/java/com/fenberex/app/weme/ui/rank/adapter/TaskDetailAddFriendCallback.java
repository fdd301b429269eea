package com.fenberex.app.weme.ui.rank.adapter;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

/**
 * Receives the result of a direct add-friend request from a task-detail row.
 */
public class TaskDetailAddFriendCallback extends HttpCallback {
	
	final TaskDetailAdapter adapter;
	private int position;
	private final Object detail;
	
	public TaskDetailAddFriendCallback(TaskDetailAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
		this.detail = adapter.details.get(position);
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int responseCode, String responseAsString) {
		super.onSuccess(responseCode, responseAsString);
		// Only code 0 in the body counts as success; other codes show the server's message.
		int code = ErrorCodeUtils.parseErrorCode(responseAsString);
		// 解析返回结果，判断是否请求成功
		if (code == 0) {
			// fType 1 makes the row rebind as a friend with the button hidden; the row is looked
			// up again in case the details list has changed since the request was sent.
			int index = adapter.details.indexOf(detail);
			if (index >= 0) {
				adapter.details.get(index).setfType(1);
				adapter.notifyDataSetChanged();
			}
			ToastUtils.showShort(adapter.context.getApplicationContext(), "主人，添加好友成功");
		} else {
			// 给出错误提示
			ToastUtils.showShort(adapter.context.getApplicationContext(), ErrorCodeUtils.getErrorMessage(code, responseAsString));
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
