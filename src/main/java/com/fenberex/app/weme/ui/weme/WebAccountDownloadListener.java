/*
 * Hands any download started in the WebAccountActivity web view to the system DownloadManager,
 * saving it as an APK in the public download directory. The enqueue ID is stored under key "plato"
 * in the "downloadplato" preferences. Any exception is caught and reported with a short toast.
 */
package com.fenberex.app.weme.ui.weme;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.tencent.smtt.sdk.DownloadListener;

class WebAccountDownloadListener implements DownloadListener {
    final WebAccountActivity activity;

    WebAccountDownloadListener(WebAccountActivity activity){
        this.activity =activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            DownloadManager dm = null;
            Uri uri = null;
            dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            uri = Uri.parse(url);

            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Every download gets the same file name and APK MIME type, whatever url or mimetype
            // was passed in.
            request.setDestinationInExternalPublicDir("download", "帮忙拉.apk");
            request.setDescription("帮忙拉");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long refernece = dm.enqueue(request);
            SharedPreferences sPre = activity.getSharedPreferences("downloadplato", 0);
            // commit writes synchronously, and each new download overwrites the previously stored
            // ID.
            sPre.edit().putLong("plato", refernece).commit();
        }catch (Exception e) {
            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
