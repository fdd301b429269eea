/*
 * Loads travel records into TravelTrackActivity, groups them by day, and either resets or extends
 * the adapter's day groups. On a reset load it also starts TravelTrackUploadThread to save the
 * records locally; appended loads are not saved. onFinish stops the pull-to-refresh indicator.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.domain.weme.TravelInfo;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

class TravelTrackCallback extends HttpCallback {

    final TravelTrackActivity activity;

    /**
     * true appends activity.dayGroups to the adapter. false replaces the adapter's groups and also
     * saves the records.
     */
    private Boolean isRefresh = false;

    public TravelTrackCallback(TravelTrackActivity activity, Boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        int errorCode = ErrorCodeUtils.parseErrorCode(content);
        if (0 == errorCode) {
            List<TravelInfo> travelList = ResponseParser
                    .parseTravelList(content);
            // An empty list changes nothing: the current groups stay on screen and no toast
            // appears.
            if (!ObjectUtils.isEmpty(travelList)) {
                //按照日期分组
                activity.groupByDay(travelList);

                if (this.isRefresh) {
                    activity.adapter.appendDayGroups(activity.dayGroups);
                } else {
                    activity.adapter.setDayGroups(activity.dayGroups);
                    // Saving runs on its own thread, so the database write does not block the UI
                    // callback.
                    new TravelTrackUploadThread(this, travelList).start();
                }

            }
        } else {
            // Server errors show the message for their code and leave the list as it was.
            ToastUtils.showShort(activity.getApplicationContext(),
                    ErrorCodeUtils.getErrorMessage(errorCode, content));
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {

        ToastUtils.showShort(activity.getApplicationContext(),
                ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.refreshList.onRefreshComplete();
    }

}
