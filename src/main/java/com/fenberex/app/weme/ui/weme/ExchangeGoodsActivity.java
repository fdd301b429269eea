/*
 * Collects an exchange request and submits it. The request holds the return shipment's express
 * number and company, the reason, and the receiver's name, phone and address. The submit button's
 * click goes to submitExchange. That method validates the fields, copies them into an
 * ExchangeGoodsCallback, and hands the callback to AccountApi.requestByAccount with the current
 * account id.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.StringUtils;

public class ExchangeGoodsActivity extends BaseActivity implements View.OnClickListener {
    private EditText expressNoEdit;
    private EditText expressCompanyEdit;
    private EditText returnReasonEdit;
    private EditText receiverNameEdit;
    private EditText receiverPhoneEdit;
    private EditText receiverAddressEdit;

    /**
     * Checks the six fields in screen order and stops at the first one that is empty after
     * trimming, showing a toast that names that field. For example, whitespace-only text in the
     * company field stops submission there, even when every later field is filled. Values that
     * pass are sent untrimmed.
     */
    private void submitExchange(){
        String expressNo = expressNoEdit.getText().toString();
        if( StringUtils.isEmpty(expressNo.trim()) ){
            ToastUtils.showShort(getApplicationContext(),"请填写快递单号");
            return;
        }
        String express = expressCompanyEdit.getText().toString();
        if( StringUtils.isEmpty(express.trim()) ){
            ToastUtils.showShort(getApplicationContext(),"请填写快递公司");
            return;
        }
        String returnReason = returnReasonEdit.getText().toString();
        if( StringUtils.isEmpty(returnReason.trim()) ){
            ToastUtils.showShort(getApplicationContext(),"请填写换货原因");
            return;
        }
        String receiverName = receiverNameEdit.getText().toString();
        if( StringUtils.isEmpty(receiverName.trim()) ){
            ToastUtils.showShort(getApplicationContext(),"请填写收货人姓名");
            return;
        }
        String receiverPhone = receiverPhoneEdit.getText().toString();
        if( StringUtils.isEmpty(receiverPhone.trim()) ){
            ToastUtils.showShort(getApplicationContext(),"请填写收货人电话");
            return;
        }
        String receiverAddress = receiverAddressEdit.getText().toString();
        if( StringUtils.isEmpty(receiverAddress.trim()) ){
            ToastUtils.showShort(getApplicationContext(),"请填写收货人地址");
            return;
        }

        // The network check comes after validation, so an offline user still sees field-specific
        // messages first; when offline, nothing is sent.
        if( NetworkUtils.isNetworkAvailable(getApplicationContext()) ){
            ExchangeGoodsCallback callback = new ExchangeGoodsCallback(this, 0);
            callback.contactName = receiverName;
            callback.contactPhone = receiverPhone;
            callback.remark = returnReason;
            // The express company and express number travel in the callback's city and province
            // fields, and the return reason in remark.
            callback.city = express;
            callback.province = expressNo;
            callback.detailAddress = receiverAddress;
            AccountApi.requestByAccount(this, App.getInstance().getUserInfo().accountID, callback);
        }else{
            ToastUtils.showShort(getApplicationContext(),"主人，网络不给力。。");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        expressNoEdit = (EditText) contentView.findViewById(R.id.express_no);
        expressCompanyEdit = (EditText) contentView.findViewById(R.id.express_company);
        returnReasonEdit = (EditText) contentView.findViewById(R.id.return_reason);
        receiverNameEdit = (EditText) contentView.findViewById(R.id.receiver_name);
        receiverPhoneEdit = (EditText) contentView.findViewById(R.id.receiver_phone);
        receiverAddressEdit = (EditText) contentView.findViewById(R.id.receiver_address);
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.layout_exchange_goods_content,null);
    }

    @Override
    protected void bindListeners() {
        // Only the submit button is registered; onClick dispatches on its id.
        contentView.findViewById(R.id.exchange_goods_button).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleBar.setTitleText("微密换货");
        titleBar.setLogo(getResources().getDrawable(R.drawable.setting));
        titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.exchange_goods_button:
                submitExchange();
                break;
        }
    }
}
