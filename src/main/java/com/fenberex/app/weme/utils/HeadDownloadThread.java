/*
 * Downloads a file on its own thread from the address that RequestExecutor.serverUrl builds from
 * the given url. The response is copied to a head.jpg path derived from the recorder_cache folder
 * and fileName, and the file is then renamed. Errors are printed and the thread ends, and the
 * caller gets no result. FileUtils.downloadHead starts it with a phone number as fileName.
 */
package com.fenberex.app.weme.utils;

import android.os.Environment;

import com.welberix.app.dc.http.RequestExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

final class HeadDownloadThread extends Thread {
    HeadDownloadThread(String url,String filename){
        this.url = url;
        this.fileName = filename;
    }
    final String url;
    final String fileName;

    @Override
    public void run() {
        InputStream is = null;
        OutputStream os = null;
        try {
            //定义URL地址
            URL httpUrl = new URL(RequestExecutor.serverUrl(url));
            //打开http链接，获得网络输入流
            is = httpUrl.openStream();
            //指定本地文件存储的文件夹
            String resultPath	= Environment.getExternalStorageDirectory().getAbsolutePath()+"/WEME/recorder_cache/"+fileName;
            //定义本地文件(输出文件流)
            File dir		= new File(resultPath);
            if(!dir.exists()){
                System.out.println("//不存在");
                dir.mkdirs();
            }else{
                System.out.println("//已存在");
            }
            String headFile	= resultPath+"head.jpg";
            os = new FileOutputStream(headFile);
            //下载文件,即将流拷贝到本地文件中（可边读边写）
            int count =0;
            byte[] bs = new byte[1024];
            // Copies in 1 KB chunks until read reports the end of the stream.
            while((count=is.read(bs))>0){
                os.write(bs,0,count);
            }
            File fileTo = new File(headFile);
            File newFile = new File(fileName);
            fileTo.renameTo(newFile);
            is.close();
            os.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the streams again so they are released when an exception interrupts the copy.
            // Closing a stream that is already closed has no further effect.
            try { if (is != null) is.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (os != null) os.close(); } catch (IOException e) { e.printStackTrace(); }
        }
    }
}
