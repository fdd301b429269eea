/*
 * Shows a splash advertisement with a seconds countdown before going to the home screen. initData
 * first displays the picture cached by AdsInfoDao, then, if the network is up, requests a fresh ad
 * whose callback stores adInfo and calls showAd. showAd loads the new picture and starts
 * CountdownHandler, which ticks countdownSeconds once a second and opens HomeActivity at zero.
 * Tapping skip cancels the countdown and jumps home; tapping the picture opens the ad's link.
 */
package com.fenberex.app.weme.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.more.MoreApi;
import com.fenberex.app.weme.dao.ads.AdsInfoDao;
import com.fenberex.app.weme.domain.more.AdInfo;
import com.fenberex.app.weme.domain.more.AdsInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.home.HomeActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.fenberex.app.weme.utils.ViewUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class AdvertiseActivity extends BaseActivity implements View.OnClickListener {

    private ImageView adImage;

    private RelativeLayout skipLayout;

    /**
     * Set by AdLoadCallback; stays null until a successful response, which onClick checks before
     * opening a link.
     */
    AdInfo adInfo;

    TextView countdownText;

    AdsInfoDao adsReader;

    /**
     * Seconds left; written by showAd and decremented by CountdownHandler on each tick.
     */
    int countdownSeconds = 0;

    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new CountdownHandler(this);

    /**
     * Show Ad . init ImageView and countDown .
     * 
     * @param info
     */
    void showAd(AdInfo info) {

        // Only a non-null countdown entry starts the countdown, and not while the activity is
        // finishing, so a reply that arrives as it closes does not restart it.
        if (!ObjectUtils.isNull(info.adCountDown) && !isFinishing()) {

            ImageLoader.getInstance().displayImage(info.adCountDown.picUrl, adImage,

            new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
                    .cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).build(), null);

            // seconds arrives as text and must parse as a decimal integer, or parseInt throws
            // NumberFormatException out of the callback; a value of 0 or less sends the user home
            // on the first tick.
            countdownSeconds = Integer.parseInt(info.adCountDown.seconds);
            // dispatchMessage runs handleMessage at once on this thread, so the first number shows
            // without waiting a second; later ticks are posted with a delay.
            countdownHandler.dispatchMessage(countdownHandler.obtainMessage(0));
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        adImage = ViewUtils.findView(contentView, R.id.ad_image);
        skipLayout = ViewUtils.findView(contentView, R.id.rl_skip);
        countdownText = ViewUtils.findView(contentView, R.id.tv_text);
    }

    @Override
    protected View createContentView() {
        headerView.setVisibility(View.GONE);
        return this.mInflater.inflate(R.layout.activity_ad, null);
    }

    @Override
    protected void bindListeners() {
        skipLayout.setOnClickListener(this);
        adImage.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        adsReader = new AdsInfoDao(this.getApplicationContext());

        // The cached record lets a picture appear at once, before the network reply or when
        // offline.
        AdsInfo info = adsReader.getAdsInfo();

        if (!ObjectUtils.isNull(info)) {
            ImageLoader.getInstance().displayImage(info.picUrl, adImage,

            new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true).build(), null);
        }

        if (NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {

            AdLoadCallback adCallback = new AdLoadCallback(this, 0);
            // Sends the current longitude and latitude with the request; the reply goes to an
            // AdLoadCallback of type 0.
            MoreApi.loadAppList(this, "",
                    WemeUtils.getLongitude(), WemeUtils.getLatitude(),
                    adCallback);
        } else {
            ToastUtils.showShort(getApplicationContext(), "主人，网络不给力哦，请检查一下网络");
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.ad_image:
            // Each step of the chain may be null; only a complete URL opens the system viewer,
            // otherwise a fallback drawable is set as background.
            if (!ObjectUtils.isNull(adInfo) && !ObjectUtils.isNull(adInfo.adCountDown)
                    && !ObjectUtils.isNull(adInfo.adCountDown.url)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(adInfo.adCountDown.url);
                intent.setData(content_url);
                startActivity(intent);
            } else {
                adImage.setBackgroundResource(R.drawable.b270002);
            }

            break;

        case R.id.rl_skip:

            // Removing queued ticks stops CountdownHandler from opening HomeActivity a second time
            // after this jump.
            countdownHandler.removeMessages(0);
            ObjectUtils.jump(this, HomeActivity.class, true);

            break;

        default:
            break;
        }

    }

}
