/*
 * Click handler for a 'start using' badge: it passes the row's customType as a string, plus its
 * position, to showEnableDialog, which asks the user to confirm.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.view.View;

import com.fenberex.app.weme.domain.channel.RecordsMenuInfo;

class UseItemClickListener implements View.OnClickListener{
	
	final RecordsMenuAdapter owner;
	final RecordsMenuInfo info;
	final int position;
	
	UseItemClickListener(RecordsMenuAdapter owner,
							RecordsMenuInfo info,int position) {

		this.owner = owner;
		this.info = info;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.showEnableDialog(info.getCustomType()+"",position);
	}
}
