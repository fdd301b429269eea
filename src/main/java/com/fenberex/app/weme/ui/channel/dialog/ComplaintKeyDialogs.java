/*
 * Builds two prompts with the shared custom dialog builder: one warns before resetting the
 * complaint key, the other notes the key is already bound.
 */
package com.fenberex.app.weme.ui.channel.dialog;

import android.content.Context;

import com.fenberex.app.weme.ui.weme.widget.CustomDialog.Builder;

public class ComplaintKeyDialogs {
	
	public static void showResetKeyDialog(Context context) {
		// Reset sits on the negative button and cancel on the positive one; context must be a
		// ServerChannelMainActivity, since ResetKeyListener casts it.
		new Builder(context).setTitle("提示").setMessage("主人，您如重新设置了吐槽键，之前关联的服务频道要被覆盖掉哦").setNegativeButton("重设", new ResetKeyListener(context))
		.setPositiveButton("取消", new CancelKeyListener()).create().show();
	}
	
	public static void showBoundNotice(Context context) {
		new Builder(context).setTitle("提示").setMessage("主人，您已关联吐槽键了，你可以关联其他服务频道来取消该频道").setPositiveButton("确定", new ConfirmDismissListener()).create().show();
	}
}
