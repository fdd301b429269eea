/*
 * Keeps MyChannelActivity's two tabs in step with its ViewPager. Selecting page 0 highlights the
 * left tab and page 1 the right tab; both tabs are passed along with the one to highlight.
 */
package com.fenberex.app.weme.ui.weme;

import android.support.v4.view.ViewPager;

class ChannelPageListener implements ViewPager.OnPageChangeListener
{
	final MyChannelActivity activity;

	ChannelPageListener(MyChannelActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int postion)
	{
		// Any other position changes nothing, and the scroll callbacks below are empty.
		if (postion == 0)
		{
			activity.highlightTab(activity.tabLeft, activity.tabRight,
					activity.tabLeft);
		}
		else if (postion == 1)
		{
			activity.highlightTab(activity.tabLeft, activity.tabRight,
					activity.tabRight);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}
}
