/*
 * Click handler for the 'in use' badge in RecordsMenuAdapter; it shows the bound-key notice dialog
 * with the adapter's context.
 */
package com.fenberex.app.weme.ui.channel.adapter;

import android.view.View;

import com.fenberex.app.weme.ui.channel.dialog.ComplaintKeyDialogs;

class HelpClickListener implements View.OnClickListener{
	
	final RecordsMenuAdapter owner;
	
	HelpClickListener(RecordsMenuAdapter owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ComplaintKeyDialogs.showBoundNotice(owner.context);
		
	}
	
}
