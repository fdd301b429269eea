/*
 * Reports the outcome of sending a chat message back to ChatActivity in one of two modes. Mode 0
 * updates the stored ChatMessageInfo and marks it as errored when the code is non-zero or the
 * transport fails. Mode 1 only sets the activity result: 0 for success and 1 otherwise.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.domain.channel.ChatMessageInfo;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

class SendMessageCallback extends HttpCallback {
	
	final ChatActivity activity;
	int mode = 0;
	ChatMessageInfo message;
	
	/**
	 * 
	 * @param mode 0:发送消息，失败时标记 1:按结果设置页面返回值
	 */
	public SendMessageCallback(ChatActivity activity, int mode, ChatMessageInfo message) {
		this.activity = activity;
		this.mode = mode;
		this.message = message;
	}
	
	/**
	 * Flags the message as errored and sent, saves it, shows a "send failed" toast and redraws the
	 * chat so the failure appears on its row.
	 */
	private void markSendFailed() {
		message.setError(true);
		message.setIsSend(true);
		activity.chatDao.updateMessage(message);
		ToastUtils.showShort(activity.getApplicationContext(), "发送失败");
		activity.chatAdapter.notifyDataSetChanged();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		int errorCode = ErrorCodeUtils.parseErrorCode(content);
		switch (mode) {
		case 0:
			if(errorCode != 0) {
				markSendFailed();
			}
			// Runs whether or not the code was zero, so each mode-0 reply ends with isSend set and
			// the row saved.
			message.setIsSend(true);
			activity.chatDao.updateMessage(message);
			break;
		case 1:
			if (errorCode == 0) {
				activity.setResult(0);
			} else {
				activity.setResult(1);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		super.onFailure(statusCode, content, error);
		// In mode 1 a transport failure sets result 1, as any non-zero code does.
		if(mode == 0)
			markSendFailed();
		else if(mode == 1)
			activity.setResult(1);
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
	
}
