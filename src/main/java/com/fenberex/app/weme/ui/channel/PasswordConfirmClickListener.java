/*
 * Dialog button handler that checks the typed password before dissolving the current channel. The
 * password is trimmed, must be non-empty and must equal the logged-in user's stored passWord. Only
 * then, and only if needsPassword() is true, is dissolveSecretChannel sent. The reply goes to a
 * ChannelActionCallback with requestType 1, whose success branch passes 12 to notifyActionDone.
 */
package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;

class PasswordConfirmClickListener implements
		DialogInterface.OnClickListener {
	/**
	 * The enclosing ChannelNameDialogListener; its activity field supplies the context,
	 * channelInfo and needsPassword.
	 */
	final ChannelNameDialogListener this$0;
	final EditText passwordInput;

	PasswordConfirmClickListener(ChannelNameDialogListener father, EditText arg3){
		this.this$0 = father;
		this.passwordInput = arg3;
	}
	
	public void onClick(DialogInterface dialog, int which){
		// Trimming makes a whitespace-only entry count as empty, so it gets the empty-password
		// toast.
		String password = this.passwordInput.getText().toString().trim();
		if (ObjectUtils.isEmpty(password)) {
			ToastUtils.showShort(this.this$0.activity.getApplicationContext(), "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
			return;
		}
		// An exact comparison with the password held in App's user info; a mismatch shows a fixed
		// toast and sends nothing.
		if (!password.equals(App.getInstance().getUserInfo().passWord)) {
			ToastUtils.showShort(this.this$0.activity.getApplicationContext(),
					"\u5bc6\u7801\u9519\u8bef ");
			return;
		}
		// When needsPassword() is false, a correct password does nothing at all.
		if (this.this$0.activity.needsPassword()) {
			ChannelActionCallback channelActionCallback = new ChannelActionCallback(
					this.this$0.activity, 1);
			WeMeApi.dissolveSecretChannel(this.this$0.activity,
					App.getInstance().getUserInfo().accountID, password,
					this.this$0.activity.channelInfo.getNumber(), App
							.getInstance().getUserInfo().nickName,
					this.this$0.activity.channelInfo.getName(),
					channelActionCallback);
			// The dialog is dismissed only after the dissolve request has been sent.
			dialog.dismiss();
		}
	}
}
