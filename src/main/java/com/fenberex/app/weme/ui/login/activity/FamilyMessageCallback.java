/*
 * Handles responses to the family message fetch. Only step 7 with error code 0 is parsed, and a
 * null or empty parsed list is dropped before reaching processMessages.
 */
package com.fenberex.app.weme.ui.login.activity;

import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.ui.login.utils.ResponseParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

/**
 * step 7：getConnMessages 返回的新消息，交给 FamilyActivity.processMessages 保存并显示
 */
class FamilyMessageCallback extends HttpCallback {

	final FamilyActivity activity;
	final int step;

	FamilyMessageCallback(FamilyActivity activity, int step) {
		this.activity = activity;
		this.step = step;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		if (step == 7 && ErrorCodeUtils.parseErrorCode(content) == 0) {
			List<FamilyMessageInfo> messages = ResponseParser.parseFamilyMessages(content);
			if (messages != null && !messages.isEmpty()) {
				activity.processMessages(messages);
			}
		}
	}

	@Override
	public void onFinish() {
		// onFinish stops the list's pull-to-refresh indicator whatever the step or result.
		activity.listView.stopRefresh();
	}
}
