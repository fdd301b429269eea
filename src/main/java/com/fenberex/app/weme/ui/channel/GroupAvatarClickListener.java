/*
 * Builds the avatar file path for a channel and sends a modify-channel request with the details
 * shown in GroupChannelDetailActivity; a ChannelActionCallback of type 5 handles the reply. An
 * empty GroupChannelDetailActivity.logoPath sends a null avatar. When App.initialized is false, a
 * default file is used, written once from the channelhead drawable. Otherwise the compressed logo
 * file is preferred over the plain one.
 */
package com.fenberex.app.weme.ui.channel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.api.WeMeApi;
import com.fenberex.app.weme.application.App;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.ToastUtils;
import com.welberix.app.dc.util.NetworkUtils;
import com.welberix.app.dc.util.ObjectUtils;

import java.io.File;

class GroupAvatarClickListener implements View.OnClickListener
{
    final GroupChannelDetailActivity activity;

    GroupAvatarClickListener(GroupChannelDetailActivity activ)
    {
        activity = activ;
    }

    @Override
    public void onClick(View view)
    {
        // All three candidate paths sit in FileUtils.LOGO_DIR and differ only by the default_ or
        // compress_ prefix.
        String avatarPath = FileUtils.LOGO_DIR + File.separator + FileUtils.LOGO_FILE_NAME;
        String defaultPath = FileUtils.LOGO_DIR + File.separator + "default_" + FileUtils.LOGO_FILE_NAME;
        String compressPath = FileUtils.LOGO_DIR + File.separator + "compress_" + FileUtils.LOGO_FILE_NAME;
        
        File file;
        if (!TextUtils.isEmpty(GroupChannelDetailActivity.logoPath))
        {
            if (!App.initialized)
            {
                file = new File(defaultPath);
                // The default file is created only when missing, then reused. The bitmap is
                // recycled after writing because only the file is needed.
                if (!file.exists())
                {
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.channelhead);
                    FileUtils.compressBitmapToFile(bitmap, file,
                        6);
                    bitmap.recycle();
                }
                avatarPath = file.getAbsolutePath();
            }
            else
            {
                file = new File(compressPath);
                if (file.exists())
                {
                	avatarPath = file.getAbsolutePath();
                }
                else
                {
                    // If neither the compressed nor the plain file exists, avatarPath keeps its
                    // initial value, the plain logo path.
                    file = new File(avatarPath);
                    if (file.exists())
                    {
                        avatarPath = file.getAbsolutePath();
                    }
                }
            }
        }
        else
        {
            avatarPath = null;
        }
        
        // The request needs a logged-in account ID, a known channel number and a network
        // connection. Without all three a toast is shown and nothing is sent.
        if(!ObjectUtils.isEmpty(App.getInstance().getUserInfo().accountID) && (activity.channelNumber != null) && NetworkUtils.isNetworkAvailable(activity.getApplicationContext())){
        	ChannelActionCallback channelActionCallback = new ChannelActionCallback(activity, 5);
        	
        	WeMeApi.modifySecretChannelInfo(activity,  App.getInstance().getUserInfo().accountID, 
        			activity.channelNumber, activity.nameText.getText().toString(), activity.descriptionText.getText().toString(), activity.areaCode, 
        			activity.categoryNumber, avatarPath, activity.joinSetting, 
        			activity.remarkText.getText().toString(), activity.verifySetting, 
        			channelActionCallback);
        }else{
        	ToastUtils.showShort(activity.getApplicationContext(), "");
        }
    }
}
