/*
 * HTTP callback for an add-channel request made from AddChannelActivity. It shows the activity's
 * loading dialog while the request runs and hides it again on finish or failure. A nonzero server
 * code is shown as a toast and leaves the activity open; a zero code shows a fixed confirmation
 * and closes the activity.
 */
package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

public class AddChannelCallback extends HttpCallback
{
  final AddChannelActivity activity;

  public AddChannelCallback(AddChannelActivity activity)
  {
    this.activity = activity;
  }

  public void onFailure(int statusCode, String content, Throwable error)
  {
    super.onFailure(statusCode, content, error);
    // Network failures carry no usable body, so the generic message for code 11 is shown with a
    // null content argument.
    ToastUtils.showShort(this.activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
    this.activity.dismissLoadingDialog();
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
    // A zero code means success; any other value is turned into text by getErrorMessage and the
    // method returns early.
    int errorCode = ErrorCodeUtils.parseErrorCode(content);
    if (errorCode != 0)
    {
      ToastUtils.showShort(this.activity.getApplicationContext(), 
        ErrorCodeUtils.getErrorMessage(errorCode, content));
      return;
    }

    ToastUtils.showShort(this.activity.getApplicationContext(), "\u5df2\u53d1\u9001\u9a8c\u8bc1\u4fe1\u606f");
    // finish() is reached only on the success path.
    this.activity.finish();
  }
}
