/*
 * Return-request form: the submit button checks that both the tracking number and the courier name
 * are filled in. It then puts them on a ReturnGoodsCallback and sends a request through
 * AccountApi.getImeiPhone for the current account.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.StringUtils;

/**
 * 申请微密退货
 */
public class ReturnGoodsActivity extends BaseActivity implements View.OnClickListener{

	private EditText expressNumberInput;
	private EditText expressCompanyInput;

	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		expressNumberInput = (EditText)findView(R.id.et_express_number_input);
		expressCompanyInput = (EditText)findView(R.id.et_express_company_input);
		
		titleBar.setTitleText("微密退货");
		titleBar.setLogo(getResources().getDrawable(R.drawable.logo));
		titleBar.setTitleBarGravity(17,17);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_weme_return_goods, null);
	}

	@Override
	protected void bindListeners() {
		rootView.findViewById(R.id.btn_return_submit).setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}
	
	public void submitReturn(){
		// The number is checked before the company, so with both blank only the number toast
		// shows. Input made only of whitespace counts as blank, because it is trimmed before the
		// check.
		if(StringUtils.isEmpty(expressNumberInput.getText().toString().trim())){
			ToastUtils.showShort(getApplicationContext(), "请填写快递单号");
		}else if(StringUtils.isEmpty(expressCompanyInput.getText().toString().trim())){
			ToastUtils.showShort(getApplicationContext(), "请填写快递公司");
		}else{
			ReturnGoodsCallback callback = new ReturnGoodsCallback(this,0);
			// The stored values are not trimmed, so " SF1 " passes the check and is kept with its
			// spaces. The number goes to orderId and the company to requestTag.
			callback.orderId = expressNumberInput.getText().toString();
			callback.requestTag = expressCompanyInput.getText().toString();
			AccountApi.getImeiPhone(this,App.getInstance().getUserInfo().accountID, callback);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return_submit:
			submitReturn();
			break;
		default:
			break;
		}
	}



}
