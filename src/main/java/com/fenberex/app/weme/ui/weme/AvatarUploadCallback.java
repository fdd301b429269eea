/*
 * Drives MyInfoActivity's loading dialog and toasts around an avatar upload request. onStart shows
 * the dialog, onSuccess reads the response's error code, and onFailure and onFinish dismiss the
 * dialog. A zero code clears App.initialized and sets a bit in the shared App counter.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.welberix.app.dc.http.HttpCallback;

public class AvatarUploadCallback extends HttpCallback
{
	final MyInfoActivity activity;

	public AvatarUploadCallback(MyInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		activity.showLoadingDialog();
	}

	@Override
	public void onSuccess(int code, String response)
	{
		super.onSuccess(code, response);
		int errorCode = ErrorCodeUtils.parseErrorCode(response);
		if (errorCode == 0)
		{
			App.initialized = false;
			activity.showToast("主人,头像设置成功了哦");
			// The bit is set with OR, so any other bits in App.counter stay as they were.
			// MyInfoCallback sets the same bit 0 after a profile edit.
			App.getInstance().counter |= (1 << 0);
		}
		else
		{
			activity.showToast("主人,头像设置失败了哦");
		}
	}

	@Override
	public void onFailure(int code, String result, Throwable throwable)
	{
		super.onFailure(code, result, throwable);
		activity.dismissLoadingDialog();
		activity.showToast("主人,头像设置失败哦,再试一下吧");
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		activity.dismissLoadingDialog();
	}
}
