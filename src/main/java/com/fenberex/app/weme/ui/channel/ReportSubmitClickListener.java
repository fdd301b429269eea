/*
 * Validates the report text and sends it through WeMeApi.insertReportInfo with a new
 * ReportCallback. The target comes from the activity's launch extras: a channelNumber is reported
 * with type "1" and a friendsAccountID with type "2".
 */
package com.fenberex.app.weme.ui.channel;

import android.view.View;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.utils.QrCodeCrypto;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

class ReportSubmitClickListener implements View.OnClickListener {

    final ReportActivity activity;

    ReportSubmitClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.contentInput.getText().toString();

        // The checks run in order: empty text, then length, then network, and each one stops with
        // its own message.
        if (ObjectUtils.isEmpty(content)) {
            ToastUtils.showShort(activity.getApplicationContext(), "主人，举报内容不能为空");
            return;
        }
        // The limit applies to the result of getByteLength, not to content.length(); anything
        // above 280 is refused.
        int len = QrCodeCrypto.getByteLength(content);
        if (len > 280) {
            ToastUtils.showShort(activity.getApplicationContext(), "主人，举报内容不能超过140个字哦");
            return;
        }

        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (!ObjectUtils.isEmpty(activity.getIntent().getExtras().get("channelNumber"))) {
                String channelNumber = activity.getIntent().getExtras().getString("channelNumber");
                ReportCallback callback = new ReportCallback(activity);
                WeMeApi.insertReportInfo(activity, App.getInstance().getUserInfo().accountID,
                        channelNumber, "1", content, callback);
            }

            // The two checks are independent, so an intent carrying both extras sends two reports,
            // each with its own callback.
            if (!ObjectUtils.isEmpty(activity.getIntent().getExtras().get("friendsAccountID"))) {
                String channelNumber = activity.getIntent().getExtras().getString("friendsAccountID");
                ReportCallback callback = new ReportCallback(activity);
                WeMeApi.insertReportInfo(activity, App.getInstance().getUserInfo().accountID,
                        channelNumber, "2", content, callback);
            }
        } else {
            activity.showToast("网络不给力");
        }
    }
}
