/*
 * Handles each message-centre request of MyMessageActivity; requestType decides what a successful
 * reply does. Type 0 replaces the list and the stored copy, 1 appends a page, 11 runs the
 * activity's action on pendingMessage, and 12 clears the store and the adapter. Types 11 and 12
 * show the loading dialog from onStart until onFinish. A nonzero error code or a transport failure
 * shows a toast and leaves the list alone.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.weme.MyMessageInfo;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.LogUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.List;

class MessageRequestCallback extends HttpCallback {
	final MyMessageActivity activity;
	/**
	 * Read only for type 11, where it is passed to handleMessageAction; nothing in this class
	 * assigns it.
	 */
	MyMessageInfo pendingMessage;
	int requestType = 0;

	public MessageRequestCallback(MyMessageActivity activity, int requestType) {
		super();
		this.activity = activity;
		this.requestType = requestType;
	}

	@Override
	public void onStart() {
		super.onStart();
		if ((11 == requestType) || (12 == requestType)) {
			activity.showLoadingDialog();
		}
	}

	@Override
	public void onSuccess(int code, String response) {
		super.onSuccess(code, response);
		LogUtils.log(requestType + "onSuccess:" + response);
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if ((errorCode == 0)) {
			// The list is parsed for every type, but only types 0 and 1 use it.
			List<MyMessageInfo> list = ResponseParser.parseMyMessageList(response);
			switch (requestType) {
			case 0:
				// Type 0 clears and refills the activity's list before handing it to the adapter,
				// so a refresh drops any earlier pages.
				activity.messages.clear();
				activity.messages.addAll(list);
				activity.messageAdapter.setMessages(activity.messages);
				// An empty reply leaves the stored messages as they are. A non-empty reply first
				// deletes any rows stored for this account, then saves the new list under the
				// account id.
				if (!ObjectUtils.isEmpty(list)) {
					if (!ObjectUtils.isEmpty(activity.messageDao.getMyMessages(App.getInstance().getUserInfo().accountID))) {
						activity.messageDao.deleteAllMyMessages();
					}
					activity.messageDao.saveMyMessages(activity.messages,
							App.getInstance().getUserInfo().accountID);
				}
				break;
			case 1:
				activity.messages.addAll(list);
				activity.messageAdapter.appendMessages(list);
				break;
			case 11:
				activity.handleMessageAction(pendingMessage);
				break;
			case 12:
				activity.messageDao.deleteAllMyMessages();
				activity.messageAdapter.setMessages(null);
				ToastUtils.showShort(activity.getApplicationContext(), "主人，消息已经清空了哦");
				break;
			default:
				break;
			}
		} else {
			ToastUtils.showShort(activity.getApplicationContext(),
					ErrorCodeUtils.getErrorMessage(errorCode, response));
		}

	}

	@Override
	public void onFailure(int code, String result, Throwable throwable) {
		super.onFailure(code, result, throwable);
		LogUtils.log(requestType + "onFailure:" + result);
		ToastUtils.showShort(activity.getApplicationContext(),
				ErrorCodeUtils.getErrorMessage(11, null));
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// The pull-to-refresh view is told to finish for every type, including 11 and 12, which
		// only use the loading dialog.
		activity.pullListView.onRefreshComplete();
		if ((11 == requestType) || (12 == requestType)) {
			activity.dismissLoadingDialog();
		}
	}
}
