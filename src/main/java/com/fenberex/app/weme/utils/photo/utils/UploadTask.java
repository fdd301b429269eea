/*
 * Performs one multipart POST on a pool thread and reports through the HttpCallback: start first,
 * then success with the response body for status 200 or failure otherwise, then finish. Text parts
 * come from paramNames and paramValues, and file parts pair fileFields with files by index. The
 * URL is resolved through RequestExecutor.serverUrl before sending.
 */
package com.fenberex.app.weme.utils.photo.utils;

import android.content.Context;
import android.os.Looper;

import com.welberix.app.dc.global.DCAppException;
import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.http.RequestExecutor;
import com.welberix.app.dc.util.LogUtils;
import com.welberix.app.dc.util.NetworkUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

final class UploadTask implements Runnable {
	final HttpCallback listener;
	final Context context;
	final String url;
	final String[] paramNames;
	final String[] paramValues;
	final String[] fileFields;
	final List files;
	
	UploadTask(HttpCallback listener, Context context, String url, String[] paramNames, String[] paramValues, String[] fileFields, List files) {
		this.listener = listener;
		this.context = context;
		this.url = url;
		this.paramNames = paramNames;
		this.paramValues = paramValues;
		this.fileFields = fileFields;
		this.files = files;
	}
	
    @Override
    public void run() {
        // A pooled thread keeps the looper of an earlier upload, and a second prepare would throw.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        MultipartEntity entity;
        HttpPost post;
        HttpClient client;
        
        listener.sendStart();
        
        // This early return happens before the try, so no finish notice is sent and no client is
        // created.
        if(!PhotoUploader.skipConnectivityCheck && !NetworkUtils.isNetworkAvailable(context)) {
        	listener.sendFailure(600, "无法连接到网络", new DCAppException("无法连接到网络"));
        	return;
        }
        
        client = new DefaultHttpClient();
        post = new HttpPost(RequestExecutor.serverUrl(this.url));
        entity = new MultipartEntity();
        
        try {
        	// paramNames drives the loop, so paramValues must be at least as long; entries with
        	// null values are left out of the form.
        	for(int i=0; i<paramNames.length; i++) {
        		if(paramValues[i] == null)
        			continue;
        		entity.addPart(paramNames[i], new StringBody(paramValues[i], Charset.forName(HTTP.UTF_8)));
        	}
        	
        	if(fileFields != null && fileFields.length > 0) {
	        	int fileSize = fileFields.length;
	        	File file;
	        	// Each fileFields[i] pairs with files.get(i), so files needs at least as many
	        	// entries as fileFields.
	        	for(int i=0; i<fileSize; i++) {
	        		String fileField = fileFields[i];
	        		file = (File) files.get(i);
	        		entity.addPart(fileField, new FileBody(file));
	        	}
        	} else {
        		File file = new File("");
        		entity.addPart(null, new FileBody(file));
        	}
        	
            post.setEntity(entity); 
            HttpResponse response = client.execute(post);
            int statusCode = response.getStatusLine().getStatusCode();
            HttpEntity resEntity = response.getEntity();
            if(statusCode == 200) {
                String result = EntityUtils.toString(resEntity, HTTP.UTF_8);
                listener.sendSuccess(statusCode, result);
            } else {
                // A non-200 status calls onFailure directly on this worker thread, passing the
                // entity's toString as the message rather than the body.
                listener.onFailure(response.getStatusLine().getStatusCode(),response.getEntity().toString(),new DCAppException("连接远程地址失败"));
                LogUtils.error("ERR No:" + response.getStatusLine().getStatusCode());
            }
            
        } catch (Exception e) {
            LogUtils.error(e.toString());
            // Any exception while building or sending reports failure code 900 with the entity's
            // description and the wrapped exception.
            listener.sendFailure(900, entity.toString(), new DCAppException(e));
        } finally {
            // Runs after success, failure or exception alike once the try is entered, so finish
            // follows every request sent and the client's connections are released.
            listener.sendFinish();
            client.getConnectionManager().shutdown();
        }
    }
    
}
