/*
 * Receives broadcasts that carry a "viewname" extra and copies the new IMEI or phone number into
 * the matching text view of its MyInfoActivity.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//手机号修改成功和修改IMEI号成功后更新界面
public class MyInfoActivity$UpdateUiReceiver
        extends BroadcastReceiver
{
    final MyInfoActivity activity;
    
    public MyInfoActivity$UpdateUiReceiver(MyInfoActivity myinfoactivity)
    {
        super();
        activity = myinfoactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A missing viewname, or any value other than "IMEITV" or "PHONETV", is ignored and leaves
        // the screen unchanged.
        String tv = intent.getStringExtra("viewname");
        if(tv != null)
        {
            if(tv.equals("IMEITV"))
            {
                String imei = intent.getStringExtra("imei");
                activity.tvImei.setText(imei);
            }else if(tv.equals("PHONETV"))
            {
                String phone = intent.getStringExtra("phone");
                activity.tvPhone.setText(phone);
            }
            
        }
        
    }
}
