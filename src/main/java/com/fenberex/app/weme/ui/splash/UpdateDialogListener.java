/*
 * Reacts to the button pressed on the Umeng update dialog and reaches the splash activity through
 * UpdateListener and its task. Download starts with the stored update response. Declining either
 * continues startup or, when the stored enforceUpdate value is "1", shows a dialog whose only
 * button exits.
 */
package com.fenberex.app.weme.ui.splash;

import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.ToastUtils;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;

class UpdateDialogListener implements UmengDialogButtonListener {
    final UpdateListener updateListener;

    UpdateDialogListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public void onClick(int status) {
        switch (status) {
            // Status 5 downloads using the response that UpdateListener stored on the activity
            // before it showed this dialog.
            case 5:
                UmengUpdateAgent
                        .startDownload(updateListener.task.activity,
                                updateListener.task.activity.updateResponse);
                break;
            case 6:
            case 7:
                // For statuses 6 and 7, channelCode holds the enforceUpdate config value. With
                // "1", the declining user gets a must-update notice whose only button finishes the
                // activity.
                if ("1"
                        .equals(updateListener.task.activity.channelCode)) {
                    new CustomDialog.Builder(updateListener.task.activity)
                            .setTitle("升级信息")
                            .setMessage("此版本为必须更新才能使用，谢谢")
                            .setPositiveButton(
                                    "退出", new ExitClickListener(this))
                            .create().show();
                } else {
                    updateListener.task.activity.loadStartInfo();
                }
                break;
            // Any other status shows a network warning toast and closes the splash screen.
            default:
                ToastUtils.showShort(updateListener.task.activity, "网络连接不好，请稍后再试");
                updateListener.task.activity.finish();
                break;
        }
    }
}
