/*
 * Device hub screen: when online it fetches the account's device info through
 * AccountApi.getImeiPhone with a WemeInfoCallback. Each of its six buttons opens its own screen,
 * and only the flow check is gated, on flowStatus.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.Bundle;
import android.view.View;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.account.AccountApi;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

/**
 * 我的微密
 */
public class MyWemeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Package-visible flow state read by onClick; nothing in this class assigns it, so it is null
	 * until set elsewhere.
	 */
	String flowStatus;
	@Override
	protected void initViews(Bundle savedInstanceState) {
		titleBar.setTitleText("我的设备");
		titleBar.setLogo(getResources().getDrawable(R.drawable.logo));
		titleBar.setTitleBarGravity(17, 17);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.layout_activity_my_weme, null);
	}

	@Override
	protected void bindListeners() {
		findView(R.id.tv_my_weme).setOnClickListener(this);
		findView(R.id.tv_get_deposit).setOnClickListener(this);
		findView(R.id.tv_contract_detail).setOnClickListener(this);
		findView(R.id.tv_exchange_goods).setOnClickListener(this);
		findView(R.id.tv_return_goods).setOnClickListener(this);
		findView(R.id.tv_check_my_flow).setOnClickListener(this);
		
	}

	@Override
	protected void initData() {
		// With no network, only a toast shows and the device info is not requested.
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			WemeInfoCallback callback = new WemeInfoCallback(this);
			AccountApi.getImeiPhone(this, App.getInstance().getUserInfo().accountID, callback);
		} else {
			ToastUtils.showShort(getApplicationContext(), "主人，网络不给力哦");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_my_weme:
			ObjectUtils.startActivity(MyWemeActivity.this, BoundImeiActivity.class);
			break;
		case R.id.tv_get_deposit:
			ObjectUtils.startActivity(MyWemeActivity.this, GetDepositActivity.class);
			break;
		case R.id.tv_contract_detail:
			ObjectUtils.startActivity(MyWemeActivity.this, ContractDetailActivity.class);
			break;
		case R.id.tv_exchange_goods:
			ObjectUtils.startActivity(MyWemeActivity.this, ExchangeGoodsActivity.class);
			break;
		case R.id.tv_return_goods:
			ObjectUtils.startActivity(MyWemeActivity.this, ReturnGoodsActivity.class);
			break;
		case R.id.tv_check_my_flow:
			// "-1" or "0" shows error 18006 instead of opening the flow screen. Any other value,
			// null included, opens CheckMyFlowActivity, because equals is called on the literals.
			if("-1".equals(flowStatus)||"0".equals(flowStatus)){
				ToastUtils.showShort(getApplicationContext(), ErrorCodeUtils.getErrorMessage(18006, null));
			}else{
				ObjectUtils.startActivity(MyWemeActivity.this, CheckMyFlowActivity.class);
			}
			
			break;
		default:
			break;
		}
	}
}
