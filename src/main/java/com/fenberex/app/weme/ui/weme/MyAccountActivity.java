/*
 * Wallet screen. On start it queries the user's accounts through AccountBusiness.queryWallet with
 * MyAccountCallback. filterAccounts moves the accounts with id 1 and 2 into accountMap for the two
 * fixed slots and leaves the rest for the grid, and showAccountIcons fills those slots from the
 * map. Slot and grid taps end in openAccount, which starts WebAccountActivity with the account's
 * name, URL and the account object.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.domain.weme.MyAccountInfo;
import com.fenberex.app.weme.net.account.AccountBusiness;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.rank.weight.CustomGridView;
import com.fenberex.app.weme.ui.weme.adapter.MyAccountAdapter;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;
import com.welberix.app.dc.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
    // 账户gridview
    private CustomGridView accountGrid;
    // 账户列表
    List<MyAccountInfo> accountList;
    // 页面第一部分图标
    private ImageView iconAccount2;
    // 第二部分图标
    private ImageView iconAccount1;
    // 第一部分名称
    private TextView nameAccount2;
    // 第二部分名称
    private TextView nameAccount1;
    MyAccountAdapter accountAdapter;
    // 账户map
    Map<Integer,MyAccountInfo> accountMap = new HashMap<Integer,MyAccountInfo>();
    @Override
    protected void initViews(Bundle savedInstanceState) {
        accountGrid = (CustomGridView)findView(R.id.accountGrid);
        iconAccount2 = (ImageView)findViewById(R.id.account_twoicon);
        iconAccount1 = (ImageView)findViewById(R.id.iconAccount1);
        nameAccount2 = (TextView)findViewById(R.id.account_twoname);
        nameAccount1 = (TextView)findViewById(R.id.nameAccount1);
        accountAdapter = new MyAccountAdapter(this);
        accountGrid.setAdapter(accountAdapter);
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.activity_my_account,null);
    }

    @Override
    protected void bindListeners() {
        accountGrid.setOnItemClickListener(this);
        findView(R.id.layout_account_two).setOnClickListener(this);
        findView(R.id.layout_account_one).setOnClickListener(this);
    }
    @Override
    protected void initData() {
        titleBar.setTitleText("悦行钱包");
        titleBar.setLogo(getResources().getDrawable(R.drawable.icon_back));
        titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())){
            AccountBusiness.queryWallet(this, App.getInstance().getUserInfo().accountID,new MyAccountCallback(this));
        }else{
            ToastUtils.showShort(getApplicationContext(),"主人，网络不给力啊，检查一下网络吧~");
        }
    }
    /**
     * 初始化我的账户
     * 把id为1和2的账户移出accountList放入map；并把剩余账户列表返回
     */
    List<MyAccountInfo> filterAccounts(List<MyAccountInfo> accountInfos){
        // Matches are collected in a separate list first, because removing from accountInfos while
        // indexing it would shift the later elements. Example: ids [1, 3, 2, 5] give a map of {1,
        // 2} and a returned list of [3, 5].
        List<MyAccountInfo> tempList = new ArrayList<MyAccountInfo>();
        MyAccountInfo accountInfo;
        int id;
        // accountInfos must not be null. It is modified in place, and the same list object is
        // returned.
        int size = accountInfos.size();
        // 遍历列表，把id为1和2的账户提取出来，放入新的列表
        for(int i=0;i<size;i++){
            accountInfo = accountInfos.get(i);
            id = accountInfo.getId();
            if(id==1||id==2){
                tempList.add(accountInfo);
            }
        }
        accountMap.clear();
        // 把提取的账户放入map便于查找
        for(MyAccountInfo info:tempList){
            // If two accounts share an id, the map keeps the later one.
            accountMap.put(info.getId(),info);
            //把提取出的账户从列表中删除
            accountInfos.remove(info);
        }
        return accountInfos;
    }
    /**
     * 根据查询结果执行操作
     */
    void showAccountIcons(Map<Integer,MyAccountInfo> accountMap){
        // When id 2 is absent, its slot's icon and name are not updated, and its click handler is
        // replaced by MyAccountClickListener, superseding the activity listener set in
        // bindListeners. Id 1 works the same way with MyAccountOtherClickListener.
        MyAccountInfo accountInfo = accountMap.get(2);
        if(accountInfo!=null){
            ImageLoader.getInstance().displayImage(accountInfo.getIcon(), iconAccount2);
            nameAccount2.setText(accountInfo.getName());
        }else{
            findView(R.id.layout_account_two).setOnClickListener(new MyAccountClickListener(this));
        }
        accountInfo = accountMap.get(1);
        if(accountInfo!=null){
            ImageLoader.getInstance().displayImage(accountInfo.getIcon(), iconAccount1);
            nameAccount1.setText(accountInfo.getName());
        }else{
            findView(R.id.layout_account_one).setOnClickListener(new MyAccountOtherClickListener(this));
        }
    }
    @Override
    public void onClick(View v) {
        // Nothing happens while the map is empty. When only one of the two ids is present, a tap
        // routed here for the other slot passes null, which openAccount ignores.
        if(accountMap!=null && !accountMap.isEmpty()){
            switch (v.getId()){
                case R.id.layout_account_two:
                    openAccount(accountMap.get(2));
                    break;
                case R.id.layout_account_one:
                    openAccount(accountMap.get(1));
                    break;
            }
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes accountList directly, so accountList must be set and must hold the
        // grid's entries in the same order.
        MyAccountInfo myAccountInfo = accountList.get(position);
        if(!ObjectUtils.isEmpty(myAccountInfo)){
            openAccount(myAccountInfo);
        }
    }
    /**
     * 打开账户页面
     * @param accountInfo 账户信息
     */
    private void openAccount(MyAccountInfo accountInfo){
        // An account that is null, or whose URL StringUtils.isEmpty rejects, opens nothing.
        if(accountInfo != null && !StringUtils.isEmpty(accountInfo.getUrl())){
            Intent intent = new Intent();
            // 指定启动类
            intent.setClass(this, WebAccountActivity.class);
            // 传递参数
            intent.putExtra(SkipKeys.skipWeb,SkipKeys.skipUrl);
            intent.putExtra("name",accountInfo.getName());
            intent.putExtra("url", accountInfo.getUrl());
            // The whole MyAccountInfo object goes into the Intent, so it has to be Parcelable or
            // Serializable for this putExtra call to compile.
            intent.putExtra("fenberex", accountInfo);
            startActivity(intent);
        }

    }
}
