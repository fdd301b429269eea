/*
 * Lets the user view, bind and unbind the IMEI tied to their account. initData shows the stored
 * IMEI and asks the server for its status. A 15-character IMEI is shown as text plus a QR code,
 * and anything else shows the input form. Status, query and bind requests use BoundImeiCallback
 * created with 1, 2 and 3 respectively. The scan button opens CaptureActivity, and its result
 * fills the input. Non-private helpers broadcast IMEI changes, start a save thread and query the
 * bound IMEI.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.home.main.HomeChannelFragment;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.QrCodeCrypto;
import com.google.zxing.WriterException;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import google.zxing.client.android.CaptureActivity;

public class BoundImeiActivity extends BaseActivity implements View.OnClickListener {
    private TextView imeiText;

    private ImageView qrImage;

    private LinearLayout imeiInfoLayout;
    private LinearLayout inputLayout;

    EditText imeiInput;

    private TextView hintText;

    void showImei(String imei) {
        // Only exactly 15 characters count. Null or any other length clears the input and shows
        // the hint and input form in place of the info panel.
        if (imei == null || 15 != imei.length()) {
            imeiInput.setText("");

            hintText.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.VISIBLE);
            imeiInfoLayout.setVisibility(View.GONE);
        } else {
            hintText.setVisibility(View.GONE);

            showImeiQr(imei);
        }
    }

    final void notifyAccountInfoWithImei(String imei) {
        // The action string is also used as the extra key carrying the IMEI.
        Intent intent = new Intent(HomeChannelFragment.ACTION_USER_INFO_CHANGED);
        intent.putExtra(HomeChannelFragment.ACTION_USER_INFO_CHANGED, imei);
        sendBroadcast(intent);
    }

    final void notifyImeiView(String imei) {
        // The action is the receiver class's name. The extras name the IMEITV view and carry the
        // new IMEI.
        Intent intent = new Intent(MyInfoActivity$UpdateUiReceiver.class.getName());
        intent.putExtra("viewname", "IMEITV");
        intent.putExtra("imei", imei);
        sendBroadcast(intent);
    }

    final void bindImeiAsync(String imei) {
        // Each call starts a new BoundImeiSaveThread for the given IMEI.
        new BoundImeiSaveThread(this, imei).start();
    }

    private ImageView scanButton;

    private void bindImei(String imei) {
        BoundImeiCallback boundImeiCallback = new BoundImeiCallback(this, 3);
        AccountApi.bindImei(this, imei, App
                .getInstance().getUserInfo().accountID, boundImeiCallback);
    }

    final void queryImei() {
        BoundImeiCallback boundImeiCallback = new BoundImeiCallback(this, 2);
        AccountApi.queryImei(this, App
                .getInstance().getUserInfo().accountID, boundImeiCallback);
    }

    private void showImeiQr(String imei) {
        inputLayout.setVisibility(View.GONE);
        imeiInfoLayout.setVisibility(View.VISIBLE);

        imeiText.setText("IMEI:" + imei);
        try {
            // The IMEI is passed through QrCodeCrypto.encryptDes with a fixed key string before
            // rendering, so the QR carries that output rather than the plain number. Any exception
            // is only logged, and the image is left as it was.
            Bitmap qrImageBitmap = QrCodeCrypto.createQrCode(QrCodeCrypto.encryptDes(imei, "changeme"), this);
            qrImage.setImageBitmap(qrImageBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showUnbindDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定解绑吗？");
        // Both dialog buttons get listeners that hold this activity.
        builder.setPositiveButton("确定", new BoundImeiConfirmListener(this)).setNegativeButton("取消", new BoundImeiDismissListener(this)).create().show();
    }

    @Override
    protected void initViews(Bundle state) {
        imeiText = (TextView) rootView.findViewById(R.id.bound_imei_imei_textview);
        qrImage = (ImageView) rootView.findViewById(R.id.bound_imei_address_imageview);
        imeiInfoLayout = (LinearLayout) rootView.findViewById(R.id.bound_imei_imeiinfo_ll);
        inputLayout = (LinearLayout) rootView.findViewById(R.id.bound_imei_input_ll);
        imeiInput = (EditText) rootView.findViewById(R.id.bound_imei_input_edittext);
        scanButton = (ImageView) rootView.findViewById(R.id.title_bar_action_imageview);
        hintText = (TextView) rootView.findViewById(R.id.bound_imei_input_textview);
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.bound_imei, null);
    }

    @Override
    protected void bindListeners() {
        rootView.findViewById(R.id.bound_imei_unbund_button).setOnClickListener(this);
        rootView.findViewById(R.id.bound_imei_input_button).setOnClickListener(this);
        scanButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String imei = App.getInstance().getUserInfo().imei;

        // When the stored IMEI is reported null, nothing below runs, including the title bar
        // setup, and the layout's initial visibility stays.
        if (!ObjectUtils.isNull(imei)) {
            showImei(imei);

            // The status request is sent only when a network is available. Otherwise a toast
            // reports it, and the locally stored IMEI stays on screen.
            if (NetworkUtils.isNetworkAvailable(this)) {
                BoundImeiCallback boundImeiCallback = new BoundImeiCallback(this, 1);
                AccountApi.requestImeiStatus(this, App
                        .getInstance().getUserInfo().accountID, boundImeiCallback);
            } else {
                showToast("网络异常");
            }

            titleBar.setTitleText("我的IMEI");
            titleBar.setLogo(getResources().getDrawable(R.drawable.arrow));
            titleBar.setTitleBarGravity(17, 17);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data fills the input with its result extra, whatever the request or result
        // code. The user must still press the input button to bind.
        if (data != null) {
            String result = data.getStringExtra("result");
            imeiInput.setText(result);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // mark: bound_imei_unbund_button
            case R.id.bound_imei_unbund_button:
                showUnbindDialog();
                break;

            // mark: bound_imei_input_button
            case R.id.bound_imei_input_button:
                String imei = imeiInput.getText().toString();

                // Typed input must be exactly 15 characters. For example, a 14-character entry
                // shows a toast and sends nothing.
                if (15 != imei.length()) {
                    showToast("请输入15位的IMEI");
                } else {
                    bindImei(imei);
                }
                break;

            // mark: title_bar_action_imageview
            case R.id.title_bar_action_imageview:
                Intent intent = new Intent(this, CaptureActivity.class);
                // Request code 101 is not checked when the result arrives.
                startActivityForResult(intent, 101);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
