/*
 * Handles the HTTP replies to requests made from ApplyOnLineActivity, with the action passed to
 * the constructor choosing the branch in onSuccess. onStart shows the activity's loading dialog,
 * and onFinish and onFailure hide it. Action 2 either saves the reply and opens the family screen,
 * or shows a tip dialog with the server's error message. Action 3 either records the connection
 * locally and moves on to ApplyWaitingActivity, or reports the error code.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;

import com.fenberex.app.weme.dao.login.OnLineDao;
import com.fenberex.app.weme.domain.login.OnLineInfo;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.LogUtils;

class ApplyOnLineCallback extends HttpCallback {

    final ApplyOnLineActivity activity;

    public ApplyOnLineCallback(ApplyOnLineActivity applyonlineactivity, int i) {
        activity = applyonlineactivity;
        action = i;
    }

    /**
     * Set once by the constructor. Only 2 and 3 are handled; any other value falls to the default
     * branch and nothing happens.
     */
    private int action;

    @Override
    public void onSuccess(int code, String content) {
        super.onSuccess(code, content);
        // Parsed once from the body; in both branches below, 0 means success.
        int errorCode = ErrorCodeUtils.parseErrorCode(content);
        switch (action) {
        case 2://一键申请互联
            LogUtils.log((new StringBuilder("\u4E00\u952E\u7533\u8BF7\u8FDE\u7EBF\uFF1A")).append(content).toString());
    		if(errorCode == 0){
    			activity.saveAndOpenFamily(content);
    		}else{
    			activity.showTipDialog(ErrorCodeUtils.getErrorMessage(errorCode, content));
    		}
            break;

        case 3://立即连线
            if (errorCode==0)
            {
                activity.hintView.setText("\u8FDE\u63A5\u72B6\u6001\uFF1A\u6B63\u5728\u8FDB\u884C\u5BB6\u4EBA\u8FDE\u7EBF\uFF0C\u8BF7\u7A0D\u540E....");
                // startInfo may be null. Only when it is present is it switched to mode 2, status
                // 1 and stored, and a store failure is swallowed so the flow still continues.
                if(activity.startInfo != null) {
                	activity.startInfo.mode = 2;
                	activity.startInfo.status = 1;
                	try {
						activity.startInfoDao.clearAndSaveStart(activity.startInfo);
					} catch (Exception e) {}
                }
                OnLineDao onLineDao = new OnLineDao(activity);
                OnLineInfo onLineInfo = new OnLineInfo();
                onLineInfo.setAccountType(Integer.parseInt(activity.accountType));
                onLineInfo.setPhoneImei(activity.imei);
                onLineInfo.setPhoneNickName(activity.nickname);
                onLineInfo.setReceiveAccount(activity.account);
                // Keeps a single online record: if one exists, its id is copied so that
                // updateOnLine overwrites that row instead of adding a second one.
                OnLineInfo tmpInfo = onLineDao.queryOnLine();
                if(tmpInfo == null) {
                	onLineDao.saveOnLine(onLineInfo);
                }
                else {
                	onLineInfo.setId(tmpInfo.getId());
                	onLineDao.updateOnLine(onLineInfo);
                }
                Intent intent = new Intent(activity, ApplyWaitingActivity.class);//开启等待连接的界面
                activity.startActivity(intent);
                // The activity finishes right after the waiting screen starts, so back from that
                // screen does not return here.
                activity.finish();
            } else
            {
                // Error code 1 is handled like an action 2 success: the reply is saved and the
                // family screen opens. Codes 18006, 18068, 18091 and 1023 each put a fixed message
                // in errorText; any other code leaves the screen unchanged.
                if (1 == errorCode) {
                    activity.saveAndOpenFamily(content);
            	} else if(18006 == errorCode) {
            		activity.errorText.setText("您申请连线的驰途账户没有绑定WEME");
            	} else if(18068 == errorCode) {
            		activity.errorText.setText("您申请连线的驰途账户不正确");
            	} else if(18091 == errorCode){
					activity.errorText.setText("您申请连线的驰途用户尚未将吐槽键关联到家人连线的功能上，" +
							"对方需要在APP上的服务频道-家人连线-关联吐槽键，方可进行连线。");
            	} else if(1023 == errorCode){
					activity.errorText.setText("您申请连线的驰途账户不正确，请重新输入");
            	}
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onFailure(int code, String content, Throwable throwable) {
        super.onFailure(code, content, throwable);
        activity.dismissLoadingDialog();
        // Transport failures show the generic message for code 11, not anything from the response.
        ToastUtils.showShort(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingDialog();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissLoadingDialog();
    }

}
