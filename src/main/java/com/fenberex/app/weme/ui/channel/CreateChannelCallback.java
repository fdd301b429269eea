/*
 * Tracks the create-channel request of CreateChannelActivity. onStart shows the loading dialog and
 * disables the title's right-hand button, and onFinish restores both, so the button cannot
 * resubmit while a request is running. A reply with code 0 opens the QR code dialog and clears
 * App.initialized. Code 18106 shows a channel-limit toast.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

public class CreateChannelCallback extends HttpCallback
{
    final CreateChannelActivity activity;

    public CreateChannelCallback(CreateChannelActivity activ)
    {
        super();

        activity = activ;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        activity.showLoadingDialog();
        activity.titleRightText.setEnabled(false);
    }

    @Override
    public void onSuccess(int statusCode, String content)
    {
        super.onSuccess(statusCode, content);
        
        int code = ErrorCodeUtils.parseErrorCode(content);
        // The reply is parsed into activity.channelInfo before the code is checked, so this also
        // happens for error codes.
        activity.channelInfo = ChannelJsonParser.parseCreateChannel(content);
        
        if (code == 0)
        {
            activity.showQrCodeDialog();
            // GroupAvatarClickListener reads App.initialized and uses the default avatar file
            // while it is false.
            App.initialized = false;//创建完成
            
        }
        else if (code == 18106) {
        	activity.showToast("创建的频道已达上限");
		}
        else
        {
        	ToastUtils.showShort(activity.getApplicationContext(), "");
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error)
    {
        super.onFailure(statusCode, content, error);

        activity.showToast("");
    }

    @Override
    public void onFinish()
    {
        super.onFinish();

        activity.dismissLoadingDialog();

        activity.titleRightText.setEnabled(true);
    }
}
