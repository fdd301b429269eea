/*
 * Collects a YaJinMiMa from one text field, checks it locally, and sends it through
 * RequestMethod.setYaJinMima together with the ACCOUNT_ID and IMEI extras of the launching Intent.
 * The inner listener shows a loading dialog while the request runs. Tapping the skip button, or
 * getting a zero error code back, restarts LoginActivity as the root of a fresh task.
 */
package com.fenberex.app.weme.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.DCBaseActivity;
import com.fenberex.app.weme.ui.login.net.RequestMethod;
import com.fenberex.app.weme.utils.APPUtils;
import com.fenberex.app.weme.utils.ErrorCodeUtil;
import com.fenberex.app.weme.utils.ToastUtil;
import com.welberix.app.dc.http.DCStringHttpResponseListener;
import com.welberix.app.dc.util.DCGeneralUtil;

public class LoginSettingYaJinMiMaActivity extends DCBaseActivity implements View.OnClickListener {

    private EditText settingYaJinMiMaEt;
    private TextView jumpTv;
    private TextView nextTv;
    /**
     * One Toast made in initData is reused by showMyToast, so each message replaces the text of
     * the same toast; initData must have run before the first click.
     */
    private Toast toast;

    @Override
    protected View setView() {
        return View.inflate(this, R.layout.login_act_setting_ya_jing_mi_ma, null);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        settingYaJinMiMaEt = (EditText) view.findViewById(R.id.login_settingYaJinMiMaEt);
        jumpTv = (TextView) view.findViewById(R.id.login_jumpTv);
        nextTv = (TextView) view.findViewById(R.id.login_nextTv);
    }

    @Override
    protected void initListener() {
        jumpTv.setOnClickListener(this);
        nextTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
    }

    @Override
    public void onClick(View v) {
        // Clicks flagged by APPUtils.isFastDoubleClick are ignored entirely.
        if (!APPUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.login_jumpTv:
                    Intent logoutIntent = new Intent(this, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every activity of the current task, so
                    // LoginActivity becomes its root and Back does not return here.
                    logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(logoutIntent);
                    break;
                case R.id.login_nextTv:
                    next();
                    break;
            }
        }
    }

    /**
     * 设置押金密码
     */
    private void next() {
        String mima = settingYaJinMiMaEt.getText().toString();
        // The checks run in order, so each input gets only the first message that applies. "abc12"
        // gets the length message, "abc-123" fails the pattern, and "abc_123" passes, since \w
        // accepts 6 to 18 letters, digits or underscores.
        if (DCGeneralUtil.isNull(mima)) {
            showMyToast("押金密码不能为空");
        } else if (mima.length() < 6) {
            showMyToast("押金密码不能小于六位数");
        } else if (!mima.matches("[\\w]{6,18}")) {
            showMyToast("押金密码（6—18）位数字,字母");
        } else {
            // Both extras come from the Intent that started this activity; getExtras returns null
            // when that Intent carried none.
            Bundle bundle = getIntent().getExtras();
            RequestMethod.setYaJinMima(this, bundle.getString("ACCOUNT_ID"), bundle.getString("IMEI"), mima, new RegDCStringHttpResponseListener());
        }
    }

    private void showMyToast(String str) {
        toast.setText(str);
        toast.show();
    }

    private class RegDCStringHttpResponseListener extends DCStringHttpResponseListener {

        @Override
        public void onStart() {
            showLoadingDialog();
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            // Only error code 0 counts as success; any other code parsed from the response body
            // shows the failure toast and stays on this screen.
            int errorCode = ErrorCodeUtil.getIntErrorCode(content);
            if (errorCode == 0) {
                ToastUtil.showToast(getApplicationContext(), "设置成功");
                Intent logoutIntent = new Intent(LoginSettingYaJinMiMaActivity.this, LoginActivity.class);
                logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(logoutIntent);
            } else {
                ToastUtil.showToast(getApplicationContext(), "设置失败");
            }
        }

        @Override
        public void onFailure(int statusCode, String content, Throwable error) {
            ToastUtil.showToast(getApplicationContext(), ErrorCodeUtil.getError(11, null));
        }

        @Override
        public void onFinish() {
            dismissLoadingDialog();
        }

    }
}
