/*
 * Shows the deposit-claim history using the extras that GetDepositActivity.goToHistory puts. It
 * fills the total and fee labels, attaches a ContractHistoryAdapter built with a null list, and,
 * when the network is up, requests records through AccountBusiness.fetchDepositHistory with
 * HistoryMoneyCallback. Pull-to-refresh is routed to HistoryMoneyRefreshListener, and loadHistory
 * is public so the request can be issued again.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.ContractHistoryInfo;
import com.fenberex.app.weme.domain.weme.ContractHistoryInfoList;
import com.fenberex.app.weme.net.account.AccountBusiness;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.weme.adapter.ContractHistoryAdapter;
import com.fenberex.app.weme.ui.weme.widget.RefreshableView;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史反押
 */
public class HistoryMoneyActivity extends BaseActivity {
    // 历史记录列表
    private ListView historyListView;
    ContractHistoryAdapter historyAdapter;
    ContractHistoryInfoList historyInfoList;
    //累计提取
    private TextView totalView;
    private TextView feeView;
    //刷新
    RefreshableView refreshableView;
    //获取数据下来的变量
    private String imei;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        historyListView = (ListView)findViewById(R.id.historyListView);
        totalView=(TextView)rootView.findViewById(R.id.historyTotal);
        feeView=(TextView)rootView.findViewById((R.id.historyFee));
        //刷新
        refreshableView=(RefreshableView)findViewById(R.id.refreshable_view);
    }
    /**
     * On a null list nothing happens. Otherwise the first entry creates a new ArrayList and wraps
     * it in a new ContractHistoryInfoList, and every entry, the first included, is appended to
     * that list in order.
     */
    public void fillHistoryList(final List<ContractHistoryInfo> accountInfoList){

        if(accountInfoList!=null){
            List<ContractHistoryInfo> childList = null;
            int size = accountInfoList.size();
            //生成数据集合并且转化为ArrayList集合
            for(int i=0;i<size;i++){
                ContractHistoryInfo groupPosition = accountInfoList.get(i);
                if(i==0){
                    childList=new ArrayList<ContractHistoryInfo>();
                    ContractHistoryInfoList contractHistoryInfoList=new ContractHistoryInfoList();
                    contractHistoryInfoList.setRESULT(childList);
                    childList.add(groupPosition);
                }else{
                    childList.add(groupPosition);
                }
            }
        }
    }
    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.activity_fetchdeposit_history,null);
    }

    @Override
    protected void bindListeners() {
        refreshableView.setOnRefreshListener(new HistoryMoneyRefreshListener(this),0);
    }

    @Override
    protected void initData() {
        titleBar.setLogo(getResources().getDrawable(R.drawable.icon_back));
        titleBar.setTitleText("历史反押");
        titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        // getExtras() is used without a check, so the activity must be started with extras. Any
        // key that is missing yields a null string.
        Intent intent=this.getIntent();
        //获取从申领押金中传过来的信息
        String getMoney=intent.getExtras().getString("getmoney");
        String fMoney=intent.getExtras().getString("fMoney");
        String total=intent.getExtras().getString("total");
        // Kept in a field rather than a local because loadHistory reads it, possibly on later
        // calls.
        imei=intent.getExtras().getString("mei");
        totalView.setText(total);
        feeView.setText(fMoney);
        historyAdapter=new ContractHistoryAdapter(getApplicationContext(),mInflater,null);
        historyListView.setAdapter(historyAdapter);
        if (NetworkUtils.isNetworkAvailable(this)){
            loadHistory();
        }else{
            ToastUtils.showShort(getApplicationContext(),"网络不给力！");
        }
    }
    //历史反押接口
    public void loadHistory() {
        // Works only after initData has set imei. Until then the request is sent with null.
        AccountBusiness.fetchDepositHistory(this,imei,null,null,null,"100",new HistoryMoneyCallback(this,1));
    }
}
