/*
 * Queries MediaStore for JPEG and PNG images, groups them by parent directory into ImageFolder
 * entries, sums their image counts and picks the folder with the most images as the starting
 * directory. It writes straight into the activity's dirPaths, imageFolders, totalCount, maxCount
 * and currentDir, then posts message 0x110 to scanHandler so the results can be bound.
 */
package com.fenberex.app.weme.utils.photo.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenberex.app.weme.utils.photo.bean.ImageFolder;

import java.io.File;

// 扫描SD卡
class ImageScanTask implements Runnable {
	final PhotoUtilsActivity activity;
	
	ImageScanTask(PhotoUtilsActivity activity) {
		this.activity = activity;
	}

    @Override
    public void run() {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = activity.getContentResolver();
        // 只查询jpeg和png的图片
        Cursor mCursor = mContentResolver.query(mImageUri, null,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[] { "image/jpeg", "image/png" },
                MediaStore.Images.Media.DATE_MODIFIED);
 
        String firstImage = null;
 
        while (mCursor.moveToNext()) {
            // 获取图片的路径
            String path = mCursor.getString(mCursor
                    .getColumnIndex(MediaStore.Images.Media.DATA));
   
            if (firstImage == null)
                firstImage = path;
            // 获取该图片的父路径名
            File parentFile = new File(path).getParentFile();
            if (parentFile == null)
                continue;
            String dirPath = parentFile.getAbsolutePath();
            // Only the first image of each directory creates an entry; later rows from the same
            // directory are skipped.
            if (activity.dirPaths.contains(dirPath)) {
                continue;
            }
            activity.dirPaths.add(dirPath);
            // 初始化imageFolder
            ImageFolder imageFolder = new ImageFolder();
            imageFolder.setPath(dirPath);
            imageFolder.setCoverPath(path);
 
            // The directory is already recorded in dirPaths, so one that cannot be listed is
            // neither retried nor added to imageFolders.
            if (parentFile.list() == null)
                continue;
            int picSize = parentFile.list(new ScanImageFilter(this)).length;
            activity.totalCount+=picSize;
            imageFolder.setCount(picSize);
            activity.imageFolders.add(imageFolder);
 
            // Strictly greater keeps the earlier folder on ties: counts 5, 8, 8 leave currentDir
            // at the first folder with 8.
            if (picSize > activity.maxCount) {
                activity.maxCount = picSize;
                activity.currentDir = parentFile;
            }
        }
        mCursor.close();
        // dirPaths is dropped here, so a later scan needs it recreated first.
        activity.dirPaths = null;
        // 通知Handler扫描图片完成
        activity.scanHandler.sendEmptyMessage(0x110);
    }
}
