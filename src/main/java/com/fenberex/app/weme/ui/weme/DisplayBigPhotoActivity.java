/*
 * Shows a large, zoomable version of the user's photo with the title bar hidden. initViews loads
 * the image into a ZoomImageView through WemeUtils.loadImage, passing the path from the intent
 * extras and a local head.jpg path. The root layout gets a click listener and a long-click
 * listener, each given this activity. showSavePopup shows a save/cancel popup at the bottom of the
 * screen. downloadBitmap fetches a bitmap over HTTP, and saveImageToGallery writes a bitmap to
 * external storage and registers it with the media store.
 */
package com.fenberex.app.weme.ui.weme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.base.BaseActivity;
import com.fenberex.app.weme.ui.weme.widget.ZoomImageView;
import com.fenberex.app.weme.utils.FileUtils;
import com.fenberex.app.weme.utils.WemeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Description : 放大查看头像页面.
 */
public class DisplayBigPhotoActivity extends BaseActivity{
    private ZoomImageView photoView;
    private RelativeLayout rootLayout;

    /**
     * The popup is as wide as the display and as tall as its content. Both button listeners and
     * the dismiss listener receive the popup so they can close it or react to it, and the save
     * listener also gets photoPath.
     */
    void showSavePopup(final String photoPath) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_save_photo_popup, null);
        TextView save = (TextView) contentView
                .findViewById(R.id.popup_save);
        TextView cancel = (TextView) contentView
                .findViewById(R.id.popup_cancel);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                getWindowManager().getDefaultDisplay().getWidth(),
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupDismissListener(this,popupWindow));
        // Anchored to the activity's contentView field, not the popup's own inflated view, which
        // uses the same name locally.
        popupWindow.showAtLocation(this.contentView, Gravity.BOTTOM,
                0, 0);
        save.setOnClickListener(new SavePhotoClickListener(this,photoPath,popupWindow));
        cancel.setOnClickListener(new PopupCancelClickListener(this,popupWindow));
    }

    /**
     * Returns null when the URL cannot be parsed, when connecting or reading throws an
     * IOException, or when BitmapFactory cannot decode the bytes. The connection runs on the
     * calling thread.
     */
    final Bitmap downloadBitmap(String url) {
        final URL fileUrl;
        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            Bitmap bmp = null;
            conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            return bmp;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            // The stream and the connection are released here whether decoding succeeded or
            // failed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Writes bmp as a JPEG at quality 100 into a fixed folder under the external storage root,
     * creating the folder if absent. The file is named from the current time in milliseconds, for
     * example 1234567890123.jpg. It is then inserted into the MediaStore images table, and a
     * media-scan broadcast is sent for it.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        String name = "Boohee";
        File file = new File(Environment.getExternalStorageDirectory(), name);
        if (!file.exists()) {
            file.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File currentFile = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs even when writing the file failed; a FileNotFoundException from insertImage is then
        // caught and printed.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    currentFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                Uri.fromFile(currentFile)));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        photoView = (ZoomImageView) contentView.findViewById(R.id.user_big_photo);
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.root_content);
        String photoPath = FileUtils.USER_HEAD_DIR + File.separator + "head.jpg";
        // The launching intent must carry extras with a bigPhotoPath string; if the intent has no
        // extras, getExtras() returns null and this line throws.
        String bigPhotoPath = getIntent().getExtras().getString("bigPhotoPath");
        WemeUtils.loadImage(photoView, bigPhotoPath, photoPath);
    }

    @Override
    protected View createContentView() {
        return mInflater.inflate(R.layout.display_big_picture_content,null);
    }

    @Override
    protected void bindListeners() {
        rootLayout.setOnClickListener(new BigPhotoCloseClickListener(this));
        rootLayout.setOnLongClickListener(new PhotoLongClickListener(this));
    }

    @Override
    protected void initData() {
        // Hiding the title bar lets the photo fill the whole screen.
        titleBar.setVisibility(View.GONE);
    }
}
