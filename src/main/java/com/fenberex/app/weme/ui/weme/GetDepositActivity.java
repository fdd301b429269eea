/*
 * Screen for claiming a deposit. When the network is up it queries the account's contract info at
 * start and hands the result to GetDepositCallback. The submit button sends the typed password,
 * the auto-withdraw choice and the stored mei and getMoney values to AccountBusiness.applyDeposit.
 * A title-bar label opens HistoryMoneyActivity and forwards mei, total, fMoney and getMoney as
 * extras. The auto-withdraw switch keeps its own boolean and string state, and
 * updateAutoWithdrawState seeds the boolean from contractInfo.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.domain.weme.ContractInfo;
import com.fenberex.app.weme.net.account.AccountBusiness;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 申领押金
 */
public class GetDepositActivity extends BaseActivity implements View.OnClickListener{
    // 押金金额
    TextView depositAmountView;
    // 押金密码
    private EditText passwordInput;
    // 提交
    TextView submitButton;
    // 自动反押开关
    ToggleButton autoWithdrawToggle;
    // 当前自动反押状态 true:开，false:关
    private boolean autoWithdrawOn;
    // 自动反押值
    String autoWithdrawValue;
    /**
     * Read by updateAutoWithdrawState, which dereferences it without a check, so it must be
     * assigned before that method is called.
     */
    ContractInfo contractInfo;
    /**
     * These four strings are only read in this class, by goToHistory and the apply request.
     * Whatever they hold at that moment, null included, is what gets sent.
     */
    String mei;
    public String total;
    public String fMoney;
    String getMoney;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        depositAmountView = (TextView)findView(R.id.deposit_amount);
        passwordInput = (EditText)findView(R.id.et_deposit_password);
        submitButton = (TextView)findView(R.id.btn_apply);
        autoWithdrawToggle = (ToggleButton)findView(R.id.tb_switch);

    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.activity_getdeposit,null);
    }

    @Override
    protected void bindListeners() {
        // Both views are looked up in initViews, so that method has to run before this one or
        // these calls fail on null.
        submitButton.setOnClickListener(this);
        autoWithdrawToggle.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleBar.setLogo(getResources().getDrawable(R.drawable.icon_back));
        titleBar.setTitleText("申领押金");
        TextView mHisRental = new TextView(this);
        mHisRental.setText("历史反押");
        mHisRental.setPadding(6, 6, 6, 6);
        mHisRental.setGravity(Gravity.CENTER);
        mHisRental.setTextColor(getResources().getColor(R.color.black));
        titleBar.addRightView(mHisRental);
        titleBar.setTitleBarGravity(Gravity.CENTER,Gravity.CENTER);
        // With no network no query is made, so contractInfo stays unassigned and autoWithdrawOn
        // keeps its default of false.
        if (NetworkUtils.isNetworkAvailable(this)){
            AccountBusiness.queryContractInfo(this,App.getInstance().getUserInfo().accountID,new GetDepositCallback(this,1));
        }else {
            ToastUtils.showShort(getApplicationContext(),"网络异常哦！");
        }
        // 历史反押
        mHisRental.setOnClickListener(new GetDepositClickListener(this));

    }
    //反押历史记录
    public void goToHistory(){
        Intent intent = new Intent(this, HistoryMoneyActivity.class);
        intent.putExtra("getmoney",getMoney);
        intent.putExtra("fMoney",fMoney);
        intent.putExtra("total",total);
        intent.putExtra("mei",mei);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // 申领
            case R.id.btn_apply:
                String password = passwordInput.getText().toString();
                // An empty password only shows a toast and nothing is sent. autoWithdrawValue is
                // still null here if the switch was never tapped, because updateAutoWithdrawState
                // does not set it.
                if(!ObjectUtils.isEmpty(password)){
                    AccountBusiness.applyDeposit(this,mei,password,getMoney,autoWithdrawValue,App.getInstance().getUserInfo().accountID,new GetDepositCallback(this,3));
                }else{
                    ToastUtils.showShort(getApplicationContext(),"请输入押金密码");
                }
                break;
            // 自动反押设置开关
            case R.id.tb_switch:
                // Both outer branches do the same thing, so the result depends only on
                // autoWithdrawOn and not on isChecked. Each tap flips the stored state: going on
                // to off gives "0" and switch_bg, and off to on gives "1" and switch_bg_pressed.
                if (autoWithdrawToggle.isChecked()) {
                    if(autoWithdrawOn){
                        autoWithdrawValue = "0";
                        autoWithdrawOn = false;
                        autoWithdrawToggle.setBackgroundResource(R.drawable.switch_bg);
                        ToastUtils.showShort(getApplicationContext(), "您已关闭自动转账");
                    }else{
                        autoWithdrawValue = "1";
                        autoWithdrawOn = true;
                        autoWithdrawToggle.setBackgroundResource(R.drawable.switch_bg_pressed);
                        ToastUtils.showShort(getApplicationContext(), "您已开启自动转账");
                    }
                } else {
                    if(autoWithdrawOn){
                        autoWithdrawValue = "0";
                        autoWithdrawOn = false;
                        autoWithdrawToggle.setBackgroundResource(R.drawable.switch_bg);
                        ToastUtils.showShort(getApplicationContext(), "您已关闭自动转账");
                    }else{
                        autoWithdrawValue = "1";
                        autoWithdrawOn = true;
                        autoWithdrawToggle.setBackgroundResource(R.drawable.switch_bg_pressed);
                        ToastUtils.showShort(getApplicationContext(), "您已开启自动转账");
                    }
                }
                break;
        }
    }
    final void updateAutoWithdrawState(){
        // Only a withdrawable amount of exactly "0" or "0.00" disables submit. Any other string,
        // including "0.0" or null, leaves it clickable.
        if("0".equals(contractInfo.getWithdrawDepositAmount())
                ||"0.00".equals(contractInfo.getWithdrawDepositAmount())){
            submitButton.setClickable(false);
        }else{
            submitButton.setClickable(true);
        }
        // Only "0" and "1" change the switch. Any other value leaves autoWithdrawOn and the
        // background as they were, and autoWithdrawValue is never set here.
        if("0".equals(contractInfo.getAutoWithdraw())){
            autoWithdrawToggle.setBackgroundResource(R.drawable.switch_bg);
            autoWithdrawOn = false;
        }else if("1".equals(contractInfo.getAutoWithdraw())){
            autoWithdrawToggle.setBackgroundResource(R.drawable.switch_bg_pressed);
            autoWithdrawOn = true;
        }
    }
}
