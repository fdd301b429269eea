/*
 * Drives the four-tab bottom bar of the main screen and keeps it in step with a ViewPager. The
 * constructor loads the icon font and two colors, finds each tab's layout, icon and label, styles
 * them, and wires clicks and page changes. A tab click moves the pager and recolors the tabs,
 * while a page swipe reaches selectTab through TabPageListener. The selected tab is marked only by
 * text color, and the selected index is static, so every instance shares it.
 */
package com.fenberex.app.weme.ui.home.tabs;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;


/**
 * 主界面底部的Tab导航
 */
public class HomeTabController implements View.OnClickListener {
	/** 当前选中的tab index */
	private static int selectedIndex = 0;
	private Activity activity;
	/** 最外层的tab root */
	private View rootView;
	/** tab 1 root */
	private LinearLayout tabLayout1;
	private TextView tabIconText1;
	private TextView tabLabelText1;
	/** tab 2 root */
	private LinearLayout tabLayout2;
	private TextView tabIconText2;
	private TextView tabLabelText2;
	/** tab 3 root */
	private LinearLayout tabLayout3;
	private TextView tabIconText3;
	private TextView tabLabelText3;
	/** tab 4 root */
	private LinearLayout tabLayout4;
	private TextView tabIconText4;
	private TextView tabLabelText4;
	private TextView[] tabIconViews;
	private TextView[] tabLabelViews;
	/** 标准字体大小 */
	private float baseTextSize = 25;

	/** 一些string资源引用 */
	private int[] tabTitleIds = new int[] { R.string.tab_home, R.string.tab_func,
			R.string.tab_inter, R.string.tab_msg };

	private Typeface iconTypeface;

	/** 选中的颜色 */
	private int selectedColor;
	/** 未选中的颜色 */
	private int normalColor;
	private List<LinearLayout> tabLayouts;
	private ViewPager viewPager;

	/**
	 * viewPager must be non-null because initViews registers a page listener on it. Because
	 * selectedIndex is static, selectTab(0) first clears whichever tab an earlier instance left
	 * selected.
	 */
	public HomeTabController(View rootContainerView, ViewPager viewPager,
			Activity activity) {
		this.rootView = rootContainerView;
		this.activity = activity;
		this.viewPager = viewPager;
		this.iconTypeface = Typeface.createFromAsset(this.activity.getAssets(),
				"iconfont/WEMEIconfont.ttf");
		Resources rs = activity.getResources();
		this.selectedColor = rs.getColor(R.color.tab_text_selected);
		this.normalColor = rs.getColor(R.color.tab_text_normal);
		initViews();
		selectTab(0);
	}

	private void initViews() {
		// 从根视图中获取tab根
		tabLayout1 = (LinearLayout) ViewUtils.findView(rootView,
				R.id.tab_layout1);
		tabLayout2 = (LinearLayout) ViewUtils.findView(rootView,
				R.id.tab_layout2);
		tabLayout3 = (LinearLayout) ViewUtils.findView(rootView,
				R.id.tab_layout3);
		tabLayout4 = (LinearLayout) ViewUtils.findView(rootView,
				R.id.tab_layout4);
		// 从tab根中获取tab icon 和 label
		tabIconText1 = (TextView) ViewUtils
				.findView(tabLayout1, R.id.tab_icon1);
		tabLabelText1 = (TextView) ViewUtils.findView(tabLayout1,
				R.id.tab_label1);
		tabIconText2 = (TextView) ViewUtils
				.findView(tabLayout2, R.id.tab_icon2);
		tabLabelText2 = (TextView) ViewUtils.findView(tabLayout2,
				R.id.tab_label2);
		tabIconText3 = (TextView) ViewUtils
				.findView(tabLayout3, R.id.tab_icon3);
		tabLabelText3 = (TextView) ViewUtils.findView(tabLayout3,
				R.id.tab_label3);
		tabIconText4 = (TextView) ViewUtils
				.findView(tabLayout4, R.id.tab_icon4);
		tabLabelText4 = (TextView) ViewUtils.findView(tabLayout4,
				R.id.tab_label4);
		// 整理到一起
		tabIconViews = new TextView[] { tabIconText1, tabIconText2,
				tabIconText3, tabIconText4 };
		tabLabelViews = new TextView[] { tabLabelText1, tabLabelText2,
				tabLabelText3, tabLabelText4 };
		// The list lets onClick map a clicked view back to its position with indexOf; View does
		// not override equals, so the match is by identity.
		tabLayouts = Arrays.asList(new LinearLayout[] { tabLayout1,
				tabLayout2, tabLayout3, tabLayout4 });
		setupTabTitles();
		bindTabListeners();
	}

	/**
	 * tab选中 和 未选中的状态逻辑
	 * 
	 * @param index
	 * @param selected
	 */
	private void setTabState(int index, boolean selected) {
		// index must be 0–3; the tab's icon and label get the same color.
		TextView textView = this.tabLabelViews[index];
		textView.setTextColor(selected ? selectedColor : normalColor);
		TextView iconText = tabIconViews[index];
		iconText.setTextColor(selected ? selectedColor : normalColor);
	}

	/**
	 * 初始化tab的文字和状态
	 */
	private void setupTabTitles() {
		// Icon sizes are 28 for index 0, 22.5 for index 3 and 25 for the rest. The icon views get
		// the string resources as text in the icon font, and label text is left as the layout set
		// it. Only tab 0 starts colored as selected.
		for (int i = 0; i < 4; i++) {
			if(i == 3){
				tabIconViews[i].setTextSize(baseTextSize - 2.5f);
			}else if(i == 0){
				tabIconViews[i].setTextSize(baseTextSize + 3);
			}else{
				tabIconViews[i].setTextSize(baseTextSize);
			}
			tabIconViews[i].setTypeface(iconTypeface);
			tabIconViews[i].setText(tabTitleIds[i]);
			setTabState(i, i == 0);
		}
	}

	/**
	 * 绑定tab点击事件监听
	 */
	private void bindTabListeners() {
		tabLayout1.setOnClickListener(this);
		tabLayout2.setOnClickListener(this);
		tabLayout3.setOnClickListener(this);
		tabLayout4.setOnClickListener(this);
		// setOnPageChangeListener keeps a single listener, so a later call on this pager would
		// replace TabPageListener.
		viewPager.setOnPageChangeListener(new TabPageListener(this));
	}

	/**
	 * 选中tab
	 * 
	 * @param i
	 */
	public void selectTab(int i) {
		// The old tab is cleared before the new one is colored, so when i equals selectedIndex the
		// tab still ends up selected.
		setTabState(selectedIndex, false);
		setTabState(i, true);
		selectedIndex = i;
	}

	@Override
	public void onClick(View v) {
		// Only the four tab layouts use this listener, so indexOf returns 0–3. When the page
		// changes, setCurrentItem also fires TabPageListener, and selectTab then runs a second
		// time with the same index, which gives the same result.
		int index = tabLayouts.indexOf(v);
		viewPager.setCurrentItem(index);
		selectTab(index);
	}
}
