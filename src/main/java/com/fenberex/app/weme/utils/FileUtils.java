/*
 * Manages the app's files under a WEME folder on external storage. The static paths name the cache
 * folders, and a static block creates any missing folder the first time the class is used.
 * getDirSize and deleteFiles walk a directory tree recursively. decodeSampledBitmap and
 * compressBitmapToFile shrink images on read and on write. createRecordFile makes an empty .amr
 * file in a randomly named folder, and downloadHead hands a download to a HeadDownloadThread.
 */
package com.fenberex.app.weme.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.welberix.app.dc.util.StringUtils;
import com.welberix.app.dc.util.TimeUtils;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.utils.ImageSizeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class FileUtils {

    public static String LOGO_DIR	= Environment.getExternalStorageDirectory().getAbsolutePath()+"/WEME/recorder_cache/logo";
    public static String LOGO_FILE_NAME = "logo.jpg";
    public static String USER_HEAD_DIR	= Environment.getExternalStorageDirectory().getAbsolutePath()+"/WEME/recorder_cache/userHead";
    public static String HEAD_FILE_NAME	= "head.jpg";
    /**
     * This path starts at the external storage root, like LOGO_DIR and USER_HEAD_DIR, and the
     * paths built from it resolve under that root too.
     */
    private static String WEME_DIR					= Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "WEME" + File.separator;
    public static String CHANNEL_LOGO_DIR			= WEME_DIR + "channel_logo" + File.separator;
    private static String CACHE_FILES_DIR			= WEME_DIR + "cache_files" + File.separator;


    /**
     * Runs once when the class is first used. mkdirs also creates missing parent folders. Its
     * result is not checked, so a folder that cannot be created stays absent without any error.
     */
    static
    {
        File logoDir		= new File(LOGO_DIR);
        File userHeadDir	= new File(USER_HEAD_DIR);
        File wemeDir		= new File(WEME_DIR);
        File channelLogoDir	= new File(CHANNEL_LOGO_DIR);
        File cacheFilesDir	= new File(CACHE_FILES_DIR);
        if(!logoDir.exists()){
            logoDir.mkdirs();
        }
        if(!userHeadDir.exists()){
            userHeadDir.mkdirs();
        }
        if(!wemeDir.exists()){
            wemeDir.mkdirs();
        }
        if(!channelLogoDir.exists()){
        	channelLogoDir.mkdirs();
        }
        if(!cacheFilesDir.exists()){
        	cacheFilesDir.mkdirs();
        }
    }

    /**
     * Adds file lengths recursively. listFiles returns null for a non-directory or an unreadable
     * folder, and the resulting exception is caught here. Such a folder therefore counts as 0, and
     * a failure partway through returns the total reached so far.
     */
    public static long getDirSize(File dir) {
        long size = 0;
        try {
            File[] files 	= dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size = size + getDirSize(files[i]);
                } else {
                    size = size + files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取压缩的图片
     */
    public static Bitmap decodeSampledBitmap(File srcImageFile, int width, int height) {
        String imagePath = srcImageFile.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds into outWidth and outHeight, without allocating
        // pixels. This lets the sample size be chosen from the real image dimensions.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
		int inSampleSize = Math.round(ImageSizeUtils.computeImageSampleSize(new ImageSize(options.outWidth, options.outHeight),
				new ImageSize(width, height), ViewScaleType.CROP, true));

		// The decoder divides each side by inSampleSize. For example, a factor of 4 turns a
		// 4000x3000 image into about 1000x750 before it is held in memory.
		options.inSampleSize	= inSampleSize;
		options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath,options);
    }

    /**
     * Builds five random characters, each a digit from 0 to 8 because nextInt(9) excludes 9, for
     * example "30718".
     */
    private static String randomDigits() {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            sb.append("" + random.nextInt(9));
        }
        return sb.toString();
    }

    /**
     * The folder name is type followed by randomDigits, so "voice" may give
     * recorder_cache/voice30718/. The file inside is named recoding_ plus the current time to the
     * second, with an .amr suffix. The file is created empty. If it already exists, createNewFile
     * leaves it as it is and its path is still returned.
     */
    public static String createRecordFile(String type) {
        File file 		= null;
        try {
            String path	= Environment.getExternalStorageDirectory().getAbsolutePath()+"/WEME/recorder_cache/"+type+randomDigits();
            File dir	= new File(path);
            if(!dir.exists()){
                System.out.println("//不存在");
                dir.mkdirs();
            }else{
                System.out.println("//已存在");
            }
            String filename = "recoding_"+ TimeUtils.formatWithPattern(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss") + ".amr";

            file =new File(dir,filename);
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // If createNewFile throws an IOException, it is logged and null is returned instead of
        // a path.
        return  file.getAbsolutePath() ;
    }

    /**
     * 把bitmap压缩到指定大小的文件
     * @param bitmap	图片
     * @param out		输出文件
     * @param maxFileSize	最大文件 为 k
     */
    public static void compressBitmapToFile(Bitmap bitmap,File out, int maxFileSize) {
        if (out != null) {
            File parent = out.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Encodes at quality 100 first. With a positive limit in kilobytes, quality drops by 5 on
        // each pass while the result is over the limit, stopping at 60. At most eight extra
        // encodes run, and the output may still exceed the limit. Sizes use integer division, so
        // 1500 bytes count as 1 KB.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);

        if (maxFileSize > 0) {
            int outputfileSize = stream.size() / 1024;
            while (outputfileSize > maxFileSize && quality > 60) {
                stream.reset();
                quality = quality - 5;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                outputfileSize = stream.size() / 1024;
            }
        }

        // Writes only when encoding produced bytes. If opening, writing or closing the file fails,
        // the output file is deleted.
        if (stream.size() > 0) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(out);
                fos.write(stream.toByteArray());
            }
            catch (Exception e) {
                if (out != null) {
                    out.delete();
                }
            }
            finally {
                if(fos!=null){
                    try {fos.close();} catch (IOException e) {
                        if (out != null) {
                            out.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns at once after starting the download on a new thread, and nothing reports when or
     * whether it finishes. An empty url or phone number starts nothing.
     */
    public static void downloadHead(String url,String phoneNum) {
        if(!StringUtils.isEmpty(url)&&!StringUtils.isEmpty(phoneNum)){
            new HeadDownloadThread(url,phoneNum).start();
        }

    }

    /**
     * Children are always removed, since they are visited with deleteSelf true, while path itself
     * is removed only when deleteSelf is set. A directory is deleted only if it is empty after its
     * children are processed, so one undeletable file keeps all its ancestors. For example,
     * deleteFiles(dir, false) empties dir but keeps dir itself.
     */
    public static void deleteFiles(String path, boolean deleteSelf) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i=0; i<files.length; i++) {
                    deleteFiles(files[i].getAbsolutePath(), true);
                }
            }

            if (deleteSelf) {
                if (!file.isDirectory()) {
                    file.delete();
                }
                else {
                    File[] files = file.listFiles();
                    if (files.length == 0) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
