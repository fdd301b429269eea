/*
 * Click handler that ChannelAdapter.getView attaches to each row's label; it keeps the adapter and
 * row position and opens that row's options dialog.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.view.View;

/**
 * 频道列表点击监听
 */
class ChannelButtonListener implements View.OnClickListener {

	final ChannelAdapter owner;

	final int position;

	ChannelButtonListener(ChannelAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.showOptionsDialog(position);

	}
}
