/*
 * Receives the Umeng update check result for the splash screen. If an update exists, it stores the
 * response and the enforceUpdate config value on the activity and shows the update dialog. No
 * update, no wifi and timeout all continue to loadStartInfo. Any other status shows a network
 * warning and finishes the activity.
 */
package com.fenberex.app.weme.ui.splash;

import com.fenberex.app.weme.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateListener implements UmengUpdateListener {
    final UpdateCheckTask task;

    UpdateListener(UpdateCheckTask task) {
        this.task = task;
    }

    @Override
    public void onUpdateReturned(int updateStatus,
                                 UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0: // has update
                // Both values are stored before the dialog opens, so UpdateDialogListener can read
                // them when a button is pressed.
                task.activity.updateResponse = updateInfo;
                task.activity.channelCode = MobclickAgent.getConfigParams(task.activity, "enforceUpdate");
                UmengUpdateAgent.showUpdateDialog(task.activity,
                        updateInfo);
                // The button listener is registered after showUpdateDialog. It holds this listener
                // to reach the activity.
                UmengUpdateAgent
                        .setDialogListener(new UpdateDialogListener(this));
                break;
            case 1: // has no update
                task.activity.loadStartInfo();
                break;
            case 2: // none wifi
                task.activity.loadStartInfo();
                break;
            case 3: // time out
                task.activity.loadStartInfo();
                break;
            // Unknown status codes are treated as a network problem rather than allowing startup
            // to continue.
            default:
                ToastUtils.showShort(task.activity, "网络连接不好，请稍后再试");
                task.activity.finish();
                break;
        }
    }

}
