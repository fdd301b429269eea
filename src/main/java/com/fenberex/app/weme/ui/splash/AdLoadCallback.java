/*
 * Handles the splash ad request for AdvertiseActivity. A response whose error code is 0 is parsed
 * into the activity's adInfo, shown, and its countdown data saved through the activity's ads DAO.
 * A failure shows a toast, and the loading dialog is dismissed on failure and again on finish.
 */
package com.fenberex.app.weme.ui.splash;

import com.fenberex.app.weme.more.MoreApi;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.util.ObjectUtils;

class AdLoadCallback extends HttpCallback {

    final AdvertiseActivity activity;
    
    /**
     * Only 0, the countdown ad, is handled; any other value makes success do nothing.
     */
    private int adType ;
    
    public AdLoadCallback(AdvertiseActivity activity ,int adType) {
        super();
        this.activity = activity  ;
        this.adType = adType ;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int t, String strMsg) {
        super.onSuccess(t, strMsg);
        
        int code = ErrorCodeUtils.parseErrorCode(strMsg);
        if(code == 0){
            
            switch (adType) {
                case 0:
                    
                    activity.adInfo = MoreApi.parseAdInfo(strMsg);
                    
                    // A parse that yields no ad leaves any cached picture the activity already
                    // shows and starts no countdown.
                    if(!ObjectUtils.isNull(activity.adInfo)){
                        activity.showAd(activity.adInfo);
                        activity.adsReader.saveAdsInfo(activity.adInfo.adCountDown);
                    }
                    break;
    
                default:
                    break;
            }
            
        }
    }

    @Override
    public void onFailure(int t, String strMsg, Throwable throwable) {
        super.onFailure(t, strMsg, throwable);
        activity.dismissLoadingDialog();
        ToastUtils.showShort(activity.getApplicationContext(),ErrorCodeUtils.getErrorMessage(11, null));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissLoadingDialog();
    }

}
