/*
 * Saves a response to a file. setFileName places the file under external storage plus the app
 * directory. setFile creates missing parent folders and an empty file there. A success message
 * carries only the status, and the dispatcher reads the file from getFile.
 */
package com.welberix.app.dc.http;

import android.os.Environment;

import com.welberix.app.dc.util.FileUtils;

import java.io.File;

public class FileResponseHandler extends ResponseHandler{
	private File file;
	
	public void onSuccess(int statusCode, File file) {
		
	}

	public void sendSuccess(int statusCode) {
		sendMessage(buildMessage(SUCCESS_MESSAGE, new Object[] { statusCode }));
	}

	@Override
	public void onFailure(int statusCode, String message, Throwable error) {
		
	}

	public void setFile(File file) {
		this.file = file;
		try {
			// 防止没有创建SD文件夹引起的创建文件异常
			if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
			if (!file.exists()) file.createNewFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setFileName(String fileName) {
		// With no SD card the file is left unchanged, so getFile may return null.
		if (FileUtils.isSdCardAvailable()) {
			File sdCardDir = Environment.getExternalStorageDirectory();// 获取SDCard目录
			// Parts are joined by plain string concatenation, so the app directory path must
			// supply its own separators.
			File file = new File(sdCardDir.getAbsolutePath() + FileUtils.getAppDirPath() + fileName);
			setFile(file);
		}
	}

	public File getFile() {
		return file;
	}
	
}
