package com.fenberex.app.weme.ui.channel;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.ObjectUtils;

class PasswordConfirmClickListener implements
		DialogInterface.OnClickListener {
	final ChannelNameDialogListener this$0;
	final EditText passwordInput;

	PasswordConfirmClickListener(ChannelNameDialogListener paramEditText, EditText arg3){
		this.this$0 = paramEditText;
		this.passwordInput = arg3;
	}
	
	public void onClick(DialogInterface paramDialogInterface, int paramInt){
		String str = this.passwordInput.getText().toString().trim();
		if (ObjectUtils.isEmpty(str)) {
			ToastUtils.showShort(this.this$0.activity.getApplicationContext(), "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
			return;
		}
		if (!str.equals(App.getInstance().getUserInfo().passWord)) {
			ToastUtils.showShort(this.this$0.activity.getApplicationContext(),
					"\u5bc6\u7801\u9519\u8bef ");
			return;
		}
		if (this.this$0.activity.needsPassword()) {
			ChannelActionCallback localChannelActionCallback = new ChannelActionCallback(
					this.this$0.activity, 1);
			WeMeApi.dissolveSecretChannel(this.this$0.activity,
					App.getInstance().getUserInfo().accountID, str,
					this.this$0.activity.channelInfo.getNumber(), App
							.getInstance().getUserInfo().nickName,
					this.this$0.activity.channelInfo.getName(),
					localChannelActionCallback);
			paramDialogInterface.dismiss();
		}
	}
}
