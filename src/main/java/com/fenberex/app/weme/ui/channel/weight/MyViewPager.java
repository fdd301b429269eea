/*
 * A ViewPager subclass that adds no behavior and only exposes the constructor used when inflating
 * from XML.
 */
package com.fenberex.app.weme.ui.channel.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 频道首页的分页容器
 */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
