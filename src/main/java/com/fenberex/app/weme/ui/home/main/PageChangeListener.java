/*
 * Follows the host fragment's three-page tab pager. While a page is dragged, it slides the
 * tabChannel indicator by changing its left margin. When a page settles, it stores the page index
 * in searchType, refreshes the brand caption and highlights the matching tab through selectTab.
 */
package com.fenberex.app.weme.ui.home.main;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.fenberex.app.weme.application.App;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeChannelFragment host;

	public PageChangeListener(HomeChannelFragment host) {
		this.host = host;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int index, float offset, int sign) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) host.tabChannel
				.getLayoutParams();
		// With a tab width of 100, searchType 1, index 1 and offset 0.4, the margin is 100 + 40 =
		// 140. With index 0 and offset 0.4, the second branch gives 100 - 100 * 0.6 = 40.
		if (host.searchType == index) {
			layoutParams.leftMargin = (int) (host.searchType
					* host.tabChannel.getWidth() + offset
					* host.tabChannel.getWidth());
		} else if (host.searchType > index) {
			layoutParams.leftMargin = (int) (host.searchType
					* host.tabChannel.getWidth() - host.tabChannel.getWidth()
					* (1 - offset));
		}
		
		host.tabChannel.setLayoutParams(layoutParams);
		
	}

	@Override
	public void onPageSelected(int position) {
		host.searchType = position;
		int i = host.searchType + 1;
		if (App.getInstance().getUserInfo().getBrandType() != null) {
			String brandStr = App.getInstance().getUserInfo()
					.getBrandType();
			if(TextUtils.isEmpty(brandStr)){
				brandStr = "";
			}
			host.brandTitle.setText("" + brandStr + " 上使用频道功能");
		}
		// The first tab passed to selectTab belongs to the new page; the other two are the
		// remaining tabs.
		if (host.searchType == 0) {
			host.selectTab(host.tabRecommend, host.tabHot,
					host.tabStar);
		} else if (1 == host.searchType) {
			host.selectTab(host.tabHot, host.tabRecommend,
					host.tabStar);
		} else if (2 == host.searchType) {
			host.selectTab(host.tabStar, host.tabHot,
					host.tabRecommend);
		}

	}

}
