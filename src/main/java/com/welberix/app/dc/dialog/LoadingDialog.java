/*
 * Shows a modal loading dialog with no title bar, an animated image and an optional message. The
 * frame animation is taken from the image's background when the dialog is built. It starts in show
 * and stops in dismiss, so it only runs while the dialog is visible. A first back key press closes
 * the dialog.
 */
package com.welberix.app.dc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberix.app.dc.util.ObjectUtils;
import com.mirrtalklibrary.app.R;

public class LoadingDialog extends Dialog {
	private AnimationDrawable loadingAnim;
	private TextView tvMessage;
	
	public LoadingDialog(Context context, String message) {
		super(context, R.style.dialog);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);                         
		this.setContentView(R.layout.layout_loading_dialog);	
		
		ImageView iv = (ImageView) this.findViewById(R.id.layout_loadingDialog_iv);
		tvMessage = (TextView) this.findViewById(R.id.layout_loadingDialog_tv);
		// The layout must give this ImageView an AnimationDrawable background, or this cast throws
		// ClassCastException.
		loadingAnim = (AnimationDrawable) iv.getBackground();
		
		// A null or empty message keeps whatever text the layout defines.
		if (!ObjectUtils.isEmpty(message)) tvMessage.setText(message);
	}
	
	public void setMessage(String message){
		if (tvMessage != null) if (!ObjectUtils.isEmpty(message)) tvMessage.setText(message);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		if (loadingAnim != null) loadingAnim.stop();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	dismiss();
        }
        // Returning false leaves the key event unconsumed even after the dialog has been
        // dismissed.
        return false;
    }

	@Override
	public void show() {
		super.show();
		if (loadingAnim != null) loadingAnim.start();
	}
	
}
