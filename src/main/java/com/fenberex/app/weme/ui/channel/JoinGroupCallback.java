/*
 * HTTP callback for the join-request push sent from ChannelActionCallback's key-binding branches.
 * It holds the key ("JIAKEY", "JIAJIAKEY" or "THIRDTYPE") and the GroupListInfo chosen there. It
 * adds the channel to the activity under that key only when the server answers with code 0,
 * showing the loading dialog while the request runs.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

class JoinGroupCallback extends HttpCallback
{
  final GroupChannelDetailActivity activity;
  private GroupListInfo groupInfo;
  /**
   * Passed unchanged to addChannel and decides which key slot the channel is bound to.
   */
  private String key;

  public JoinGroupCallback(GroupChannelDetailActivity activity, String key, GroupListInfo arg3)
  {
    this.activity = activity;
    this.groupInfo = arg3;
    this.key = key;
  }

  public void onFinish()
  {
    super.onFinish();
    this.activity.dismissLoadingDialog();
  }

  public void onStart()
  {
    super.onStart();
    this.activity.showLoadingDialog();
  }

  public void onSuccess(int statusCode, String content)
  {
    super.onSuccess(statusCode, content);
    int errorCode = ErrorCodeUtils.parseErrorCode(content);
    // Code 0 adds the channel; any other code only shows getErrorMessage, and the channel is not
    // added.
    if (errorCode == 0)
      this.activity.addChannel(this.key, this.groupInfo);
    else
      ToastUtils.showShort(this.activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(errorCode, content));
  }
  
  public void onFailure(int statusCode, String content, Throwable error)
  {
    super.onFailure(statusCode, content, error);
    // Transport failures show the generic code-11 message; the dialog is also dismissed in
    // onFinish.
    ToastUtils.showShort(this.activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
    this.activity.dismissLoadingDialog();
  }
}
