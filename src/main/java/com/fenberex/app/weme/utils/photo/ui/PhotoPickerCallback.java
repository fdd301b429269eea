/*
 * Implements SelectionCallback for the picker activity: the camera action launches the system
 * camera writing into a new DCIM file, and a tapped image is sent as a file Uri with the
 * activity's photo parameters to processPhoto. Selection changes are ignored.
 */
package com.fenberex.app.weme.utils.photo.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.fenberex.app.weme.utils.photo.adapter.SelectionCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;

class PhotoPickerCallback implements SelectionCallback {
    final PhotoUtilsActivity activity;

    PhotoPickerCallback(PhotoUtilsActivity activity) {
        this.activity = activity;
    }

    /**
     * 拍照按钮点击回调
     */
    @Override
    public void onCameraClick() {
    	// The file name and the Uri set below live on the activity rather than locally, so they
    	// outlive this call.
    	activity.cameraFileName = PhotoUtilsActivity.formatTime(System.currentTimeMillis()) + ".jpg";
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            Intent mIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            File mFile = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    activity.cameraFileName);
            if (!mFile.exists()){
                mFile.delete();
            }
            // A failed create is only logged; the camera intent is still sent with the Uri.
            try {
                mFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            activity.cameraUri = Uri.fromFile(mFile);
            mIntent.putExtra("orientation", 0);
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    activity.cameraUri);
            // Request code 1 identifies this capture when the result returns to the activity.
            activity.startActivityForResult(mIntent, 1);
        } else {
            // With no mounted external storage no file can be made, so the user is asked to insert
            // an SD card.
            Toast.makeText(activity, "请插入SD卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 图片选中回调
     */
    @Override
    public void onImageSelected(String photo) {
    	activity.processPhoto(Uri.fromFile(new File(photo)), activity.getPhotoParams());
    }

    /**
     * 选中图片回调
     */
    @Override
    public void onSelectionChanged(List<String> selectedPhotos) {
    }
}
