package com.fenberex.app.weme.ui.channel;

import com.fenberex.app.weme.domain.channel.GroupListInfo;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;

class JoinGroupCallback extends HttpCallback
{
  final GroupChannelDetailActivity activity;
  private GroupListInfo groupInfo;
  private String key;

  public JoinGroupCallback(GroupChannelDetailActivity paramActivity, String paramGroupListInfo, GroupListInfo arg3)
  {
    this.activity = paramActivity;
    this.groupInfo = arg3;
    this.key = paramGroupListInfo;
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

  public void onSuccess(int paramInt, String paramString)
  {
    super.onSuccess(paramInt, paramString);
    int i = ErrorCodeUtils.parseErrorCode(paramString);
    if (i == 0)
      this.activity.addChannel(this.key, this.groupInfo);
    else
      ToastUtils.showShort(this.activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(i, paramString));
  }
  
  public void onFailure(int paramInt, String paramString, Throwable paramThrowable)
  {
    super.onFailure(paramInt, paramString, paramThrowable);
    ToastUtils.showShort(this.activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
    this.activity.dismissLoadingDialog();
  }
}
