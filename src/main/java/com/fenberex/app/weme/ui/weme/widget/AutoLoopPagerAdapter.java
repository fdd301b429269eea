package com.fenberex.app.weme.ui.weme.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class AutoLoopPagerAdapter extends PagerAdapter{
	final AutoLoopViewPager pager;
	AutoLoopPagerAdapter(AutoLoopViewPager pager){
		this.pager=pager;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	@Override
	public int getCount() {
		// The page count comes from the pager's BaseAdapter, which must be set before the pager is
		// laid out.
		return pager.baseAdapter.getCount();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page is the view the pager built and gave its click listener. The returned object is the
		// view itself, so isViewFromObject matches by identity and destroyItem removes it.
		View view=pager.getData().get(position);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

}
