/*
 * Builds and at once shows one of two CustomDialog prompts about the service channel's key. One
 * asks for confirmation before the key is reset; the other tells the user a key is already linked.
 * Each call creates a fresh builder and dialog, and nothing is kept between calls.
 */
package com.fenberex.app.weme.ui.channel.util;

import android.content.Context;
import android.content.DialogInterface;

import com.fenberex.app.weme.ui.channel.ServerChannelMainActivity;
import com.fenberex.app.weme.ui.weme.widget.CustomDialog;

/**
 * 服务频道吐槽键提示对话框
 */
public class ServerDiaglogUtil {

	
	
	/**  设置私密 提示 重设key
	 * @param context
	 */
	public static void showSetKey(final Context context){
		 
		// The context must be a ServerChannelMainActivity, because the reset handler casts it to
		// call loadHistory. Any other Context throws ClassCastException, but only when reset is
		// tapped.
		CustomDialog.Builder builder = new CustomDialog.Builder(context);;
		
		 builder.setTitle("提示")
		  .setMessage("主人，您如重新设置了吐槽键，之前关联的服务频道要被覆盖掉哦")
		  .setNegativeButton("重设", new DialogInterface.OnClickListener() {
	            // The negative slot carries "reset" and the positive slot "cancel". Reset calls
	            // loadHistory (join or unbind the key) before dismissing.
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	 ((ServerChannelMainActivity)context).loadHistory();
	            	dialog.dismiss();
	            }
	         })
	        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                // Cancel only closes the dialog and changes nothing.
	                dialog.dismiss();
	            }
	         });
		 
	       builder.create().show();
		
	}
	
	
	/**  已关联吐槽键 提示
	 * @param context
	 */
	public static void showDialog(final Context context){
		CustomDialog.Builder builder = new CustomDialog.Builder(context);;
		
		 builder.setTitle("提示")
		  .setMessage("主人，您已关联吐槽键了，你可以关联其他服务频道来取消该频道")
          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  // The single confirm button only dismisses the dialog, so this prompt triggers
                  // no action.
                  dialog.dismiss();
              }
           });
		 
	       builder.create().show();
	}
	
	
	
}
