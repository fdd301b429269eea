/*
 * Settings screen with five actions: logout, password change, clearing data, an about page, and a
 * web page opened through WebAccountActivity. During view setup it measures the app's internal
 * files directory with FileUtils.getDirSize and shows the size as formatted by formatSize.
 * Clearing first shows a confirmation dialog, whose buttons are handled by ClearCacheClickListener
 * and MyFunctionDismissListener.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.constants.SkipKeys;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.WemeUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 我的功能
 * 功能：退出登录、密码修改、清空缓存、关于我们
 */
public class MyFunctionActivity extends BaseActivity implements View.OnClickListener{
    // 缓存文件地址
    String cachePath;
    // 当前缓存数值
    TextView cacheSizeView;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        cacheSizeView = (TextView)rootView.findViewById(R.id.txt_cache_size);
        // This measures getFilesDir, not getCacheDir. The size is read only once here, so the
        // label changes only if something else sets cacheSizeView.
        cachePath = getApplicationContext().getFilesDir().getAbsolutePath();
        long size = FileUtils.getDirSize(new File(cachePath));
        String cacheSize = formatSize(size);
        cacheSizeView.setText(cacheSize);
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.activity_my_function,null);
    }

    @Override
    protected void bindListeners() {
        rootView.findViewById(R.id.btn_exit).setOnClickListener(this);
        rootView.findViewById(R.id.modify_pwd).setOnClickListener(this);
        rootView.findViewById(R.id.clear_cache).setOnClickListener(this);
        rootView.findViewById(R.id.about_weme).setOnClickListener(this);
        rootView.findViewById(R.id.wall_to_mall).setOnClickListener(this);
    }
    @Override
    protected void initData() {
        titleBar.setTitleText("我的设置");
        titleBar.setLogo(getResources().getDrawable(R.drawable.icon_back));
        titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // 退出登录
            case R.id.btn_exit:
                // Push delivery is stopped before WemeUtils.logout runs.
                JPushInterface.stopPush(this);
                WemeUtils.logout(this);
                break;
            // 修改密码
            case R.id.modify_pwd:
                ObjectUtils.openActivity(this,ChangePwdActivity.class);
                break;
            // 清空缓存
            case R.id.clear_cache:
                showClearCacheDialog();
                break;
            // 关于我们
            case R.id.about_weme:
                ObjectUtils.openActivity(this,AboutWemeActivity.class);
                break;
            case R.id.wall_to_mall:
                Intent intent = new Intent(this,WebAccountActivity.class);
                intent.putExtra(SkipKeys.skipWeb, SkipKeys.skipLoc);
                intent.putExtra(SkipKeys.skipLoc, 9);
                startActivity(intent);
                break;
        }

    }
    /**
     * 形成格式化字符串
     */
    public static String formatSize(double fileS) {
        // Anything under 1024 bytes returns "0" with no unit. Each step divides by 1024 and
        // returns the previous level rounded half-up to two decimals. Example: 1536 bytes gives
        // 1.5, shown as "1.50KB", and 5,242,880 bytes gives 5, shown as "5.00MB".
        double temp =fileS/1024;
        if(temp<1){
            return "0";
        }
        double temp2 = temp/1024;
        if(temp2<1){
            // Passing the value through Double.toString makes BigDecimal round the short decimal
            // form, not the exact binary value of the double.
            return  new BigDecimal(Double.toString(temp)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"KB";
        }
        double temp3 = temp2/1024;
        if(temp3<1){
            return new BigDecimal(Double.toString(temp2)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"MB";
        }
        double temp4 = temp3/1024;
        if(temp4<1){
            return new BigDecimal(Double.toString(temp3)).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"GB";
        }
        // There is no unit above TB, so 2048 TB prints "2048.00TB".
        return new BigDecimal(temp4)
                .setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString()+"TB";
    }
    /**
     * 显示清空缓存对话框
     */
    private void showClearCacheDialog(){
       // A new dialog is built on every tap, and no dialog instance is kept between calls.
       CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示").setMessage("确定要清空数据吗？")
                .setPositiveButton("确定", new ClearCacheClickListener(this))
                .setNegativeButton("取消", new MyFunctionDismissListener(this));
        builder.create().show();
    }
}
