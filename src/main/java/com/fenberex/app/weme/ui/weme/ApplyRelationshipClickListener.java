/*
 * Routes the approve and refuse buttons to the request that fits the activity's applyType. Both
 * buttons share one ApplyRelationshipCallback, whose action field is set just before each send.
 * applyType 2 uses the separate pass and delete requests. Other types send a response code: 1 to
 * approve, 2 to refuse.
 */
package com.fenberex.app.weme.ui.weme;

import android.view.View;

import com.fenberex.app.weme.R;

class ApplyRelationshipClickListener implements View.OnClickListener {

    final ApplyBulidRelationshipActivity activity;
    /**
     * Created once per listener, so a later tap overwrites action on the same instance.
     */
    ApplyRelationshipCallback callback;

    ApplyRelationshipClickListener(ApplyBulidRelationshipActivity activity) {
        this.activity = activity;
        callback = new ApplyRelationshipCallback(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_apply_bulid_relationship_agree_btn:
                callback.action = 0;
                if (2 == activity.applyType) {
                    activity.sendPassApply(callback);
                } else {
                    activity.sendApplyResponse(1, callback);
                }
                break;
            case R.id.activity_apply_bulid_relationship_refuse_btn:
                callback.action = 1;
                if (2 == activity.applyType) {
                    activity.sendDeleteApply(callback);
                } else {
                    activity.sendApplyResponse(2, callback);
                }
                break;
            default:
                break;
        }
    }

}
