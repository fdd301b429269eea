/*
 * Starts a multipart upload by attaching a result handler to the callback and submitting an
 * UploadTask to a shared executor.
 */
package com.fenberex.app.weme.utils.photo.utils;

import android.content.Context;

import com.welberix.app.dc.http.HttpCallback;
import com.welberix.app.dc.thread.ThreadPoolManager;

import java.io.File;
import java.util.List;

public class PhotoUploader {
	/**
	 * When true, UploadTask skips the network availability check.
	 */
	static boolean skipConnectivityCheck = false;
	
	public static void upload(Context context, String url, String[] paramNames, String[] paramValues, String[] fileFields, List<File> files, HttpCallback callback) {
		// A Handler built this way uses the calling thread's Looper, so upload must be called from
		// a thread that has one, such as the main thread.
		callback.setHandler(new UploadCallbackHandler(callback));
		ThreadPoolManager.getExecutor().submit(new UploadTask(callback, context, url, paramNames, paramValues, fileFields, files));
	}
}
