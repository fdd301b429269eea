/*
 * Fills VoiceNotepadActivity's notepads list and adapter from a server reply, in one of two load
 * modes chosen at construction. The loading dialog opens in onStart and closes in onFinish, which
 * also ends the pull-to-refresh, so each request brackets exactly one dialog. Server errors show
 * the message for their code.
 */
package com.fenberex.app.weme.ui.weme;

import com.fenberex.app.weme.domain.weme.VoiceNotepadInfo;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.ui.weme.parser.ResponseParser;
import com.welberix.app.dc.http.HttpCallback;

import java.util.List;

/**
 * 语音记事回调
 *
 */
class VoiceNotepadCallback extends HttpCallback {

    final VoiceNotepadActivity activity;

    /**
     * 0 replaces the stored notes and the adapter contents. 1 appends to both, as when loading a
     * further page. Any other value discards the parsed notes.
     */
    private int loadMode;

    public VoiceNotepadCallback(VoiceNotepadActivity activity, int loadMode) {
        this.activity = activity;
        this.loadMode = loadMode;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingDialog();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        int errorCode = ErrorCodeUtils.parseErrorCode(content);
        if (0 == errorCode) {
            List<VoiceNotepadInfo> notes = ResponseParser
                    .parseVoiceNotepadList(content);
            switch (loadMode) {
                case 0:
                    if (activity.notepads != null) {
                        // Clearing keeps the same list object, so anything else holding
                        // activity.notepads sees the replacement.
                        activity.notepads.clear();
                    }
                    activity.notepads.addAll(notes);
                    // The adapter receives the parsed page directly, while the same entries are
                    // also added into activity.notepads.
                    activity.adapter.replaceNotes(notes);
                    break;
                case 1:
                    activity.notepads.addAll(notes);
                    activity.adapter.appendNotes(notes);
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showShort(activity.getApplicationContext(),
                    ErrorCodeUtils.getErrorMessage(errorCode, null));
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        super.onFailure(statusCode, content, error);
        // A network failure shows the code-11 message. onFinish still closes the dialog
        // afterwards.
        ToastUtils.showShort(activity.getApplicationContext(),
                ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissLoadingDialog();
        activity.refreshList.onRefreshComplete();
    }
}
