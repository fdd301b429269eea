/*
 * Hosts four reward pages in a ViewPager under a tab strip, with a text item in the title bar that
 * opens task-rule content through TaskSysClickListener. initViews creates the tab controller and
 * the menu text, and bindListeners then attaches the click listener, so it relies on initViews
 * running first. initData fills the pager and, if the "APPLY_MSG" extra holds a message, jumps to
 * the tab for its rule type. This jump happens only after the adapter is set.
 */
package com.fenberex.app.weme.ui.rank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.domain.weme.MyTaskMessageInfo;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.home.adapter.HomePagerAdapter;
import com.fenberex.app.weme.ui.rank.reward.DailyRewardFragment;
import com.fenberex.app.weme.ui.rank.reward.MonthlyRewardFragment;
import com.fenberex.app.weme.ui.rank.reward.RewardRecordFragment;
import com.fenberex.app.weme.ui.rank.reward.WeeklyRewardFragment;
import com.fenberex.app.weme.ui.rank.tab.TabController;
import com.welberix.app.dc.util.ObjectUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 任务规则Activity
 */
public class TaskSysActivity extends BaseActivity{
	
	/**
	 * Holds the four reward fragments; TabController keeps it in step with the tab strip.
	 */
	private ViewPager viewPager;
	private TabController pageController;
	private View tabLayout;
	/** 右侧菜单的文本 */
	private TextView menuText;
	@Override
	protected void initViews(Bundle savedInstanceState) {
		titleBar.setLogo(getResources().getDrawable(R.drawable.common_title_bar_menu));
		titleBar.setTitleText("");
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
		
		viewPager = (ViewPager) findView(R.id.task_system_viewpager);
		tabLayout = findView(R.id.task_system_tab_layout);
		// Links the tab views to the pager so a tap on a tab and a swipe of the pager move
		// together.
		pageController = new TabController(tabLayout, viewPager, this);
		// Clears the default right-hand views so only the menu text remains.
		titleBar.clearRightViews();
		menuText = new TextView(this);
		menuText.setText("等级规则");
		menuText.setTextColor(getResources().getColor(R.color.common_theme_pressed_color));
		menuText.setPadding(10, 10, 10, 10);
		titleBar.addRightView(menuText);
		
		// Gravity is applied again after the right view is added.
		titleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
	}

	@Override
	protected View createContentView() {
		return mInflater.inflate(R.layout.activity_task_system, null);
	}

	@Override
	protected void bindListeners() {
		// Needs menuText, which initViews creates.
		menuText.setOnClickListener(new TaskSysClickListener(this));
	}

	@Override
	protected void initData() {
		DailyRewardFragment dayFragment = new DailyRewardFragment();
		WeeklyRewardFragment weekFragment = new WeeklyRewardFragment();
		MonthlyRewardFragment monthFragment = new MonthlyRewardFragment();
		RewardRecordFragment recordFragment = new RewardRecordFragment();
		
		// The order of the list is the tab order: daily, weekly, monthly, then records.
		List<Fragment> fragments = new LinkedList<Fragment>();
		fragments.add(dayFragment);
		fragments.add(weekFragment);
		fragments.add(monthFragment);
		fragments.add(recordFragment);
		// A limit of 3 keeps all four pages alive whichever one is shown, so switching tabs does
		// not rebuild them.
		viewPager.setOffscreenPageLimit(3);
		HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		
		Bundle bundle = getIntent().getExtras();
		if (!ObjectUtils.isEmpty(bundle)) {
			// A missing key or a value of another type fails the emptiness check or the cast.
			MyTaskMessageInfo info = (MyTaskMessageInfo) bundle.getSerializable("APPLY_MSG");
			// Rule types count from 1 and tabs from 0, so type 1 opens tab 0; other values are
			// passed to selectTab unchanged.
			if (!ObjectUtils.isEmpty(info)) {
				//规则类型从1开始，标签下标从0开始
				pageController.selectTab(info.getRuleType()-1);
			}
		}
	}

}
