/*
 * Applies a mute or unmute reply to one member row. muteType chooses the change: 102, sent by
 * MuteConfirmClickListener, sets talkStatus to 2, and 103, sent by MemberMuteClickListener, sets
 * it to 1. Each change is followed by a redraw and a toast. A nonzero error code shows
 * ErrorCodeUtils' message, and a transport failure shows the message for code 11.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

public class MuteCallback extends HttpCallback {
	final ChannelMemberAdapter adapter;
	int muteType;
	int position;
	public MuteCallback(ChannelMemberAdapter adapter, int muteType, int position) {
		this.adapter = adapter;
		this.muteType = muteType;
		this.position = position;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		int errCode = ErrorCodeUtils.parseErrorCode(content);
		if (0 == errCode) {
			switch (muteType) {
			case 102:
				adapter.members.get(position).setTalkStatus(2);
				adapter.notifyDataSetChanged();
				ToastUtils.showShort(adapter.context, "主人，你成功禁言了TA哦");
				break;
			case 103:
				adapter.members.get(position).setTalkStatus(1);
				adapter.notifyDataSetChanged();
				ToastUtils.showShort(adapter.context, "主人，你成功解禁了TA哦");
				break;
			// Any other muteType succeeds silently, with no change to the member.
			default:
				break;
			}
		} else {
			ToastUtils.showShort(adapter.context, ErrorCodeUtils.getErrorMessage(errCode, content));
		}
	}
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		super.onFailure(statusCode, content, error);
		ToastUtils.showShort(adapter.context, ErrorCodeUtils.getErrorMessage(11, null));
	}
	@Override
	public void onFinish() {
		super.onFinish();
	}
}
