/*
 * Handles the confirm button of MyFunctionActivity's clear-cache dialog. It passes a FinalDb
 * handle for weme.db to WemeUtils.addDbTables, deletes the files under the activity's cache path,
 * then measures that directory again and shows the new size.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.DialogInterface;

import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.WemeUtils;

import java.io.File;

class ClearCacheClickListener implements DialogInterface.OnClickListener
{

	final MyFunctionActivity activity;

	ClearCacheClickListener(MyFunctionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		WemeUtils
				.addDbTables(net.tsz.afinal.FinalDb.create(activity, "weme.db"));
		FileUtils.deleteFiles(activity.cachePath, true);
		// The size is read from disk again after the delete instead of being set to zero, so
		// anything left behind still shows.
		long sizes = FileUtils.getDirSize(new File(activity.cachePath));
		activity.cacheSizeView.setText(MyFunctionActivity.formatSize(sizes));
		dialog.dismiss();
	}
}
