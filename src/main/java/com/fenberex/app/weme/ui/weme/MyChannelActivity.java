/*
 * Two-tab channel screen. A ViewPager holds GroupChannelListFragment at index 0 and
 * OtherChannelListFragment at index 1, and two text tabs above it select those pages. highlightTab
 * keeps the tab colours and backgrounds in step with the current page: tab clicks call it
 * directly, and ChannelPageListener is registered for page changes. The order of the fragments
 * list must match the indices used in onClick.
 */
package com.fenberex.app.weme.ui.weme;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.channel.home.GroupChannelListFragment;
import com.fenberex.app.weme.ui.channel.home.OtherChannelListFragment;
import com.fenberex.app.weme.ui.home.adapter.HomePagerAdapter;

import java.util.ArrayList;

/**
 * 我的频道
 */
public class MyChannelActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager pager;
    TextView tabLeft,tabRight;
    private ArrayList<Fragment> fragments;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The tabs must be found here, before highlightTab runs at the end of this method, and
        // bindListeners relies on them too.
        pager = (ViewPager)rootView.findViewById(R.id.vp_channel);
        tabLeft = (TextView)rootView.findViewById(R.id.index_left_tv);
        tabRight = (TextView)rootView.findViewById(R.id.index_right_tv);
        //数据
        fragments = new ArrayList<Fragment>();
        GroupChannelListFragment friendChannel=new GroupChannelListFragment();
        OtherChannelListFragment otherChannel=new OtherChannelListFragment();
        fragments.add(friendChannel);
        fragments.add(otherChannel);
        pager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments));
        pager.setCurrentItem(0);
        //更改背景色
        highlightTab(tabLeft,tabRight,tabLeft);
        pager.setOnPageChangeListener(new ChannelPageListener(this));
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.activity_mychannel,null);
    }

    @Override
    protected void bindListeners() {
        tabLeft.setOnClickListener(this);
        tabRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleBar.setLogo(getResources().getDrawable(R.drawable.icon_back));
        titleBar.setTitleText("我的频道");
        titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }
    //背景色变换
    public void highlightTab(TextView left,TextView right,TextView cur){
        // cur is compared to left by reference, so any other view, right included, highlights the
        // right tab. Example: passing tabRight gives the right tab white text and its "on"
        // background, and the left tab black text and its "off" background.
        if(cur==left){
            left.setTextColor(Color.WHITE);
            right.setTextColor(Color.BLACK);
            left.setBackgroundResource(R.drawable.group_button_left_on);
            right.setBackgroundResource(R.drawable.group_button_right_off);
        }else{
            right.setTextColor(Color.WHITE);
            left.setTextColor(Color.BLACK);
            left.setBackgroundResource(R.drawable.group_button_left_off);
            right.setBackgroundResource(R.drawable.group_button_right_on);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // 朋友频道
            case R.id.index_left_tv:
                pager.setCurrentItem(0);
                highlightTab(tabLeft,tabRight,tabLeft);
                break;
            // 频道无界
            case R.id.index_right_tv:
                // Index 1 is OtherChannelListFragment, the second fragment added in initViews.
                pager.setCurrentItem(1);
                highlightTab(tabLeft,tabRight,tabRight);
                break;
        }
    }
}
