/*
 * Shows the current user's data-flow figures and offers a link to a web page for exchanging flow.
 * initData sets up the title bar and then calls loadFlowInfo. That method asks AccountApi for the
 * account's flow info, passing a CheckMyFlowCallback that holds this activity. The views are bound
 * in initViews before that request starts, and the exchange button opens WebAccountActivity with a
 * page name and URL.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.domain.weme.UserFlowInfo;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.weme.widget.TasksCompletedView;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;

/**
 * Description : 流量查询页面.
 */
public class CheckMyFlowActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * These view and value fields are package-private, so classes in this package, such as the
     * callback built with this activity, can fill them.
     */
    TextView flowTotal;
    TextView flowUsed;
    TextView flowRemain;
    TextView flowTip;
    TextView flowUnit;
    TasksCompletedView tasksView;
    UserFlowInfo userFlowInfo;
    int totalFlow;
    int usedFlow;
    private TextView exchangeButton;

    private void loadFlowInfo(){
        // Without a network the request is not sent at all; only a toast is shown, and the views
        // keep whatever the layout gives them.
        if( NetworkUtils.isNetworkAvailable(getApplicationContext()) ){
            CheckMyFlowCallback callback = new CheckMyFlowCallback(this);
            AccountApi.getFlowInfo(getApplicationContext(), App.getInstance().getUserInfo().accountID, callback);
        }else{
            ToastUtils.showShort(getApplicationContext(), "主人，网络不给力哦，请检查下网络");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        flowTotal = (TextView) contentView.findViewById(R.id.flow_total);
        flowUsed = (TextView) contentView.findViewById(R.id.flow_used);
        flowRemain = (TextView) contentView.findViewById(R.id.flow_remain);
        flowTip = (TextView) contentView.findViewById(R.id.tip_zero);
        flowUnit = (TextView) contentView.findViewById(R.id.perc_sign);
        tasksView = (TasksCompletedView) findView(R.id.tasks_view);
        exchangeButton = (TextView) contentView.findViewById(R.id.exchange_flow);
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.layout_flow_check_content,null);
    }

    @Override
    protected void bindListeners() {
        exchangeButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleBar.setTitleText("流量查看");
        titleBar.setLogo(getResources().getDrawable(R.drawable.setting));
        titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);

        loadFlowInfo();
    }

    @Override
    public void onClick(View v) {
        // Only exchangeButton is registered with this listener, so the clicked view's id is not
        // checked before opening the web page.
        Intent intent = new Intent(this,WebAccountActivity.class);
        intent.putExtra(SkipKeys.skipWeb,SkipKeys.skipUrl);
        intent.putExtra("name","兑换流量");
        intent.putExtra("url","http://store.example/index.php/app/cashFlow?accountID=");
        startActivity(intent);
    }
}
