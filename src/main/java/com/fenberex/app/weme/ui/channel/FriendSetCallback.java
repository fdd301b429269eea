/*
 * Handles replies to the friend-setting requests of FriendSetActivity; the caller picks
 * requestType to say which request this is. Type 1 loads the current settings and sets two
 * toggles, and their string values, from them. Types 101 and 102 only show a toast on success. Any
 * nonzero code shows the server's error message. Start, failure and finish do nothing beyond the
 * base class.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.channel.FriendSetInfo;
import com.fenberex.app.weme.ui.channel.parse.ChannelJsonParser;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

public class FriendSetCallback extends HttpCallback
{
    final FriendSetActivity activity;

    /**
     * The request kind this callback was made for. Only 1, 101 and 102 have handling; any other
     * value does nothing on success.
     */
    int requestType;

    public FriendSetCallback(FriendSetActivity activ, int type)
    {
        super();

        activity = activ;
        requestType = type;
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, String content)
    {
        super.onSuccess(statusCode, content);

        int code = ErrorCodeUtils.parseErrorCode(content);
        if (code == 0)
        {
            switch (requestType)
            {
                case 1:
                    FriendSetInfo friendSetInfo = ChannelJsonParser.parseFriendSet(content);
                    // Each setting is applied only when present and equal to "1" or "0". Any other
                    // value leaves that toggle and its stored value as they were.
                    if(!ObjectUtils.isEmpty(friendSetInfo)){
                    	if(!ObjectUtils.isEmpty(friendSetInfo.isAllowedOpinion)){
                    		// For isAllowedOpinion, the image and the checked state go opposite
                    		// ways. "1" gives the on image with setChecked(false), and "0" gives
                    		// the off image with setChecked(true).
                    		if("1".equals(friendSetInfo.isAllowedOpinion)){
                    			activity.friendSwitchToggle.setBackgroundResource(R.drawable.weme_getdeposit_imageon);
                    			activity.friendSwitchToggle.setChecked(false);
                        		activity.friendSwitchValue = "1";
                    		}else if("0".equals(friendSetInfo.isAllowedOpinion)){
                    			activity.friendSwitchToggle.setBackgroundResource(R.drawable.weme_getdeposit_imageoff);
                    			activity.friendSwitchToggle.setChecked(true);
                    			activity.friendSwitchValue = "0";
                    		}
                    	}
                    	if(!ObjectUtils.isEmpty(friendSetInfo.isVerifyOpinion)){
                    		// For isVerifyOpinion, the checked state matches the image. "1" gives
                    		// the on image and checked, and "0" gives the off image and unchecked.
                    		if("1".equals(friendSetInfo.isVerifyOpinion)){
                    			activity.searchSwitchToggle.setBackgroundResource(R.drawable.weme_getdeposit_imageon);
                    			activity.searchSwitchToggle.setChecked(true);
                    			activity.searchSwitchValue = "1";
                    		}else if("0".equals(friendSetInfo.isVerifyOpinion)){
                    			activity.searchSwitchToggle.setBackgroundResource(R.drawable.weme_getdeposit_imageoff);
                    			activity.searchSwitchToggle.setChecked(false);
                    			activity.searchSwitchValue = "0";
                    		}	
                    	}
                    }
                	break;
                case 101:
                	ToastUtils.showShort(activity.getApplicationContext(), "");
                	break;
                case 102:
                	ToastUtils.showShort(activity.getApplicationContext(), "");
                	break;
                default:
                    break;
            }
        }
        else
        {
            String message = ErrorCodeUtils.getErrorMessage(code, content);
            ToastUtils.showShort(activity.getApplicationContext(), message);
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error)
    {
        super.onFailure(statusCode, content, error);
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
    }
}
