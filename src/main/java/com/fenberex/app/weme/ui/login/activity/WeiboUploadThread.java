/*
 * Uploads a recorded voice file as a multipart POST on a background thread, then updates the
 * activity on the UI thread. The text fields and the file go in one request to the address
 * returned by RequestExecutor.serverUrl. The result becomes a send status of 0 or 1. That status
 * is written either to an existing message being resent or to a newly saved outgoing message.
 */
package com.fenberex.app.weme.ui.login.activity;

import com.fenberex.app.weme.domain.login.FamilyMessageInfo;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.welberix.app.dc.http.RequestExecutor;
import com.welberix.app.dc.util.LogUtils;

import java.io.File;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 上传一段录音（服务 appConnectSendWeibo），然后在界面线程把它作为本机发出的消息（类型 "1"）
 * 存入本地并加入聊天列表；上传失败的消息 sendStatus 为 1。info 不为空时是重发这条消息。
 */
class WeiboUploadThread extends Thread {

	static final String URL = "http://service.example/WeMe/appConnectSendWeibo";

	final FamilyActivity activity;
	final String receiveAccount, receiveType, sendImei;
	final File file;
	final int henci;
	final FamilyMessageInfo info;
	final int duration;

	WeiboUploadThread(FamilyActivity activity, String receiveAccount, String receiveType, String sendImei,
			File file, int henci, FamilyMessageInfo info) {
		this.activity = activity;
		this.receiveAccount = receiveAccount;
		this.receiveType = receiveType;
		this.sendImei = sendImei;
		this.file = file;
		this.henci = henci;
		this.info = info;
		// The duration is copied at construction, so a later recording does not change what this
		// upload reports.
		this.duration = activity.recordDuration;
	}

	@Override
	public void run() {
		// Stays -1 unless a 200 response is parsed, so exceptions and non-200 statuses both count
		// as failures.
		int code = -1;
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			Charset utf8 = Charset.forName("UTF-8");
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("appKey", new StringBody("Android", utf8));
			// String.valueOf turns a null field into the text "null" rather than throwing.
			entity.addPart("receiveAccount", new StringBody(String.valueOf(receiveAccount), utf8));
			entity.addPart("receiveType", new StringBody(String.valueOf(receiveType), utf8));
			entity.addPart("sendImei", new StringBody(String.valueOf(sendImei), utf8));
			entity.addPart("henci", new StringBody(String.valueOf(henci), utf8));
			entity.addPart("fileDuration", new StringBody(String.valueOf(duration), utf8));
			entity.addPart("file", new FileBody(file));
			HttpPost post = new HttpPost(RequestExecutor.serverUrl(URL));
			post.setEntity(entity);
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() == 200) {
				code = ErrorCodeUtils.parseErrorCode(EntityUtils.toString(response.getEntity(), "UTF-8"));
			}
		} catch (Exception e) {
			LogUtils.log(e.toString());
		} finally {
			// Shutting down the connection manager in finally releases the connection whether the
			// request succeeded or threw.
			client.getConnectionManager().shutdown();
		}
		// Only error code 0 counts as sent; a parsed code of 1001 and the default -1 both give
		// status 1.
		final int sendStatus = code == 0 ? 0 : 1;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.dismissLoadingDialog();
				// A resend updates the existing message's status in place and adds no row.
				if (info != null) {
					info.setSendStatus(sendStatus);
				} else {
					// A new message is timestamped in seconds since the epoch and stored with type
					// "1", the local file path and the copied duration.
					activity.messageList.add(activity.saveNewMessage((int) (System.currentTimeMillis() / 1000),
							file.getAbsolutePath(), sendStatus, "1", String.valueOf(duration), 0));
				}
				activity.messageAdapter.setMessages(activity.messageList);
			}
		});
	}
}
