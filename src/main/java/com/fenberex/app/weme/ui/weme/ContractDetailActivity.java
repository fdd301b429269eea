/*
 * Shows the contract terms for the current account. initData first reads a locally stored
 * ContractDetailInfo through ContractDetailDao and displays it with showDetail. Then, when a
 * network is available, it sends a request through AccountApi with a ContractDetailCallback that
 * holds this activity. Stored terms can appear at once, and initViews has bound the views before
 * either source writes to them.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.dao.weme.ContractDetailDao;
import com.fenberex.app.weme.domain.weme.ContractDetailInfo;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;

/**
 * Description : 合约细则.
 */
public class ContractDetailActivity extends BaseActivity {
    private TextView remarkText;
    private TextView depositText;
    private TextView monthReturnText;
    private TextView mileageText;
    private TextView returnMonthText;

    /**
     * Copies each field of detailInfo into its TextView; a null info, such as when nothing is
     * stored for the account, leaves every view unchanged.
     */
    void showDetail(ContractDetailInfo detailInfo){
        if( detailInfo != null ){
            remarkText.setText(detailInfo.getRemark());
            depositText.setText(detailInfo.getDepositAmount());
            monthReturnText.setText(detailInfo.getMonthReturnDepositAmount());
            // The qualified mileage is divided by 1000 before being turned into text with
            // String.valueOf.
            mileageText.setText(String.valueOf(detailInfo.getQualifiedMileage()/1000));
            returnMonthText.setText(detailInfo.getReturnTotalMonth());
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        remarkText = (TextView) findView(R.id.remark_content);
        depositText = (TextView) findView(R.id.deposit_amount);
        monthReturnText = (TextView) findView(R.id.month_return_deposit_amount);
        mileageText = (TextView) findView(R.id.qualified_mileage);
        returnMonthText = (TextView) findView(R.id.return_total_month);
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.layout_contract_detail_content,null);
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initData() {
        titleBar.setLogo(getResources().getDrawable(R.drawable.setting));
        titleBar.setTitleText("合约细则");
        titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);

        ContractDetailDao contractDetailDao = new ContractDetailDao(this);
        ContractDetailInfo contractDetailInfo = contractDetailDao.getContractDetail(App.getInstance().getUserInfo().accountID);
        showDetail(contractDetailInfo);

        if( NetworkUtils.isNetworkAvailable(this) ){
            ContractDetailCallback callback = new ContractDetailCallback(this, 0);
            AccountApi.requestByAccount(this, App.getInstance().getUserInfo().accountID, callback);
        }else{
            // Offline, the locally read terms stay on screen and only a toast reports the missing
            // network.
            ToastUtils.showShort(getApplicationContext(),"网络异常");
        }
    }
}
