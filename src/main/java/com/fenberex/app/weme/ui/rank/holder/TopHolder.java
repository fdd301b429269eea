/*
 * Keeps a row of four tab buttons in step with a four-page ViewPager. Pressing a button moves the
 * pager to the matching page and highlights that button. Swiping the pager fires onPageSelected,
 * which highlights the button for the new page. Highlighting paints the chosen button light grey
 * and the other three dark grey, using colours read from the activity's resources. The constructor
 * binds the buttons, registers this object as both click and page-change listener, and starts with
 * page 0 highlighted.
 */
package com.fenberex.app.weme.ui.rank.holder;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.fenberex.app.weme.R;

/**
 * 任务fragment里的顶部标题样式类
 */
public class TopHolder implements View.OnClickListener,ViewPager.OnPageChangeListener{
    /**每日按钮**/
    private Button everyDayBtn;
    /**每周按钮**/
    private Button everyWeakBtn;
    /**每月按钮**/
    private Button everyMonthBtn;
    /**成就按钮**/
    private Button achievementBtn;

    /**父对象activity**/
    private Activity mactivity;
    /**子视图**/
    private View view;
    /**
     * Pages are indexed 0 to 3 in the button order daily, weekly, monthly, achievement, as both
     * onClick and changeStatue assume.
     */
    private ViewPager mPager;
    public TopHolder(View view,ViewPager mPager,Activity activity){
        this.view=view;
        this.mactivity=activity;
        this.mPager=mPager;
        initView();
        // Highlights the first tab regardless of which page the pager currently shows.
        changeStatue(0);
    }
    private void initView(){
        //初始化所有按钮
       everyDayBtn= (Button)view.findViewById(R.id.rank_com_task_everyday);
        everyWeakBtn= (Button)view.findViewById(R.id.rank_com_task_everyweak);
        everyMonthBtn= (Button)view.findViewById(R.id.rank_com_task_everymonth);
        achievementBtn= (Button)view.findViewById(R.id.rank_com_task_achievement);
        setListener();
    }
    private void setListener(){
        everyDayBtn.setOnClickListener(this);
        everyWeakBtn.setOnClickListener(this);
        everyMonthBtn.setOnClickListener(this);
        achievementBtn.setOnClickListener(this);
        // setOnPageChangeListener keeps a single listener, so this replaces any page-change
        // listener set on the pager before.
        mPager.setOnPageChangeListener(this);
    }

    /**
     * 根据不同的状态来进行控制背景颜色
     * @param pos
     */
    public void changeStatue(int pos){
        // Any pos outside 0 to 3 matches no case and leaves all four colours as they were.
        switch (pos){
            case 0://是每日贡献页面
                everyDayBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_light_grey));
                everyWeakBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_dark_grey));
                everyMonthBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_dark_grey));
                achievementBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_dark_grey));
                break;
            case 1://是每周贡献页面
                everyDayBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_dark_grey));
                everyWeakBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_light_grey));
                everyMonthBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_dark_grey));
                achievementBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_dark_grey));
                break;
            case 2://是每月贡献页面
                everyDayBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_dark_grey));
                everyWeakBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_dark_grey));
                everyMonthBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_light_grey));
                achievementBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_dark_grey));
                break;
            case 3://是成就页面
                everyDayBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_dark_grey));
                everyWeakBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_dark_grey));
                everyMonthBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_dark_grey));
                achievementBtn.setBackgroundColor(mactivity.getResources().getColor(R.color.rank_part_tab_light_grey));
                break;
        }
    }

    /**
     * 改变按钮状态
     * @param pos
     */
    public void setState(int pos) {
        // Public entry point that callers use to set the highlight without touching the pager.
        changeStatue(pos);
    }

    /**
     * 进行上部按钮的点击监听
     * @param v
     */
    @Override
    public void onClick(View v){
        // Stays 0 for an id not listed below, so such a click highlights the first tab without
        // moving the pager.
        int item=0;
        switch (v.getId()){
            case R.id.rank_com_task_everyday:
                // When the page actually changes, setCurrentItem also triggers onPageSelected, so
                // changeStatue may run twice for one click with the same result.
                mPager.setCurrentItem(0);
                item=0;
                break;
            case R.id.rank_com_task_everyweak:
                mPager.setCurrentItem(1);
                item=1;
                break;
            case R.id.rank_com_task_everymonth:
                mPager.setCurrentItem(2);
                item=2;
                break;
            case R.id.rank_com_task_achievement:
                mPager.setCurrentItem(3);
                item=3;
                break;
        }
        changeStatue(item);
    }
    @Override
    public void onPageSelected(int position) {
        // Runs for both swipes and programmatic page changes, keeping the buttons in step either
        // way.
        changeStatue(position);
    }
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
