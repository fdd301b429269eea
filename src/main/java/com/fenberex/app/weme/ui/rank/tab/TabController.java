/*
 * Keeps four tab buttons and a ViewPager in step: tapping a button moves the pager, and any page
 * change, by swipe or by code, repaints the buttons so the current one is red and the rest wheat.
 * The constructor looks up the buttons, registers itself as click and page listener, and
 * highlights tab 0 at once. Positions 0 to 3 map to the buttons in declaration order.
 */
package com.fenberex.app.weme.ui.rank.tab;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.fenberex.app.weme.R;

public class TabController implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private View rootView; 
    private Activity activity;
    private Button highlightTab;
    private Button selectTab;
    private Button tabThree;
    private Button tabFour;
    private ViewPager viewPager;
    
    /**
     * view must contain the four tab ids, and the pager's pages line up with tab indexes 0 to 3.
     */
    public TabController(View view, ViewPager viewPager, Activity activity) {
        this.rootView = view;
        this.activity = activity;
        this.viewPager = viewPager;
        initViews();
        // Highlights the first tab up front because onPageSelected fires only on a change, not for
        // the initial page.
        highlightTab(0);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        highlightTab = (Button) rootView.findViewById(R.id.tab_highlight);
        selectTab = (Button) rootView.findViewById(R.id.tab_select);
        tabThree = (Button) rootView.findViewById(R.id.tab_three);
        tabFour = (Button) rootView.findViewById(R.id.tab_four);
        bindListeners();
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        highlightTab.setOnClickListener(this);
        selectTab.setOnClickListener(this);
        tabThree.setOnClickListener(this);
        tabFour.setOnClickListener(this);
        // setOnPageChangeListener replaces any listener set before, so only this controller hears
        // page changes from this pager.
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) { }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) { }

    @Override
    public void onPageSelected(int position) {
        // Keeps the buttons in step when the user swipes between pages.
        highlightTab(position);
    }

    
    /**
     * 点亮指定 position 的 tab
     * @param position
     */
    public void highlightTab(int position) {
        // Each case paints the chosen tab red and the other three wheat; positions outside 0 to 3
        // leave all colors unchanged.
        switch (position) {
            case 0:
                highlightTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_red));
                selectTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_wheat));
                tabThree.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_wheat));
                tabFour.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_wheat));
                break;
            case 1: 
                highlightTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_wheat));
                selectTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_red));
                tabThree.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_wheat));
                tabFour.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_wheat));
                break;
                
            case 2: 
                highlightTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_wheat));
                selectTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_wheat));
                tabThree.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_red));
                tabFour.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_wheat));
                break;
                
            case 3: 
                highlightTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_wheat));
                selectTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_wheat));
                tabThree.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_wheat));
                tabFour.setBackgroundColor(activity.getResources().getColor(R.color.tab_bg_color_red));
                break;
                
            default: break;
        }
    }
    
    /**
     * Moves the pager and repaints directly, so the colors are right even when setCurrentItem
     * reports no change, as when the page is already current.
     */
    public void selectTab(int position) {
        viewPager.setCurrentItem(position);
        highlightTab(position);
    }
    
    @Override
    public void onClick(View src) {
        // An unrecognised view id leaves position at 0, so the first tab is highlighted without
        // moving the pager.
        int position = 0;
        switch (src.getId()) {
        case R.id.tab_highlight:
            viewPager.setCurrentItem(0);
            position = 0;
            break;
            
        case R.id.tab_select:
            viewPager.setCurrentItem(1);
            position = 1;
            break;
            
        case R.id.tab_three:
            viewPager.setCurrentItem(2);
            position = 2;
            break;
            
        case R.id.tab_four:
            viewPager.setCurrentItem(3);
            position = 3;
            break;

        default: break;
        }
        // When the page actually changes, onPageSelected also repaints with the same position;
        // repeating does no harm since it only sets colors.
        highlightTab(position);
    }

}
