/*
 * Holds the grid view that ChannelPagerAdapter reuses for each pager page.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import com.fenberex.app.weme.ui.channel.weight.MyScrollGridView;

class CateGridHolder{
	
	MyScrollGridView gridView;
}
