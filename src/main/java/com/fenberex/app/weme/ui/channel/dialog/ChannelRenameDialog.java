/*
 * Shows a custom dialog holding a text field from the channel_rename_view layout; "确定" copies the
 * typed text into the given TextView and "取消" just closes it.
 */
package com.fenberex.app.weme.ui.channel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog.Builder;

public class ChannelRenameDialog {

	public static void showRenameDialog(String title, Context context, final TextView view) {
		View v = LayoutInflater.from(context).inflate(R.layout.channel_rename_view, null);
		final EditText et = (EditText) v.findViewById(R.id.channel_rename_edittext);
		// The field is handed to RenameConfirmListener unread, so its text is taken only when the
		// positive button is pressed and may be empty.
		new Builder(context).setTitle(title).setContentView(v).setPositiveButton("确定", new RenameConfirmListener(view, et))
		.setNegativeButton("取消", new CancelListener()).create().show();
	}
}
