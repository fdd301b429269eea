/*
 * Turns JPush intents into either in-app broadcasts or status-bar notifications, depending on
 * which screen is in the foreground. onReceive switches on the intent action and hands custom
 * messages to handlePushMessage, which switches again on the push title. Each branch checks a
 * static foreground flag of one screen. If that screen is showing, it gets a broadcast scoped to
 * this package through sendBroadcastMessage. Otherwise showOnlineNotification or postNotification
 * posts a notification that opens the matching activity.
 */
package com.fenberex.app.weme.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.fenberex.app.weme.R;
import com.fenberex.app.weme.ui.channel.ChatActivity;
import com.fenberex.app.weme.ui.login.activity.ApplyWaitingActivity;
import com.fenberex.app.weme.ui.login.activity.FamilyActivity;
import com.fenberex.app.weme.ui.weme.MyMessageActivity;
import com.fenberex.app.weme.utils.ErrorCodeUtils;
import com.welberix.app.dc.util.LogUtils;
import com.welberix.app.dc.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收 JPush 推送并分发为广播或通知
 */
public class WEMEReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			// Custom messages are routed by their title in handlePushMessage rather than by the
			// action.
			handlePushMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			String title = bundle.getString(JPushInterface.EXTRA_TITLE);
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Intent mymessageIntent = new Intent(context, MyMessageActivity.class);
			ErrorCodeUtils.getMessageType(extras);

			mymessageIntent.putExtras(bundle);
			mymessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// While the message list is visible the push is forwarded as a "mymessage" broadcast;
			// otherwise this branch does nothing further.
			if (MyMessageActivity.isForeground) {
				sendBroadcastMessage("mymessage", title, message, extras, context);
			}

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			String title = bundle.getString(JPushInterface.EXTRA_TITLE);
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			ErrorCodeUtils.getMessageType(extras);
			Intent mymessageIntent = new Intent(context, MyMessageActivity.class);
			mymessageIntent.putExtras(bundle);
			// NEW_TASK is needed because startActivity is called with a receiver's Context rather
			// than an activity.
			mymessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// A tap on the notification either forwards the push to the visible message list or
			// opens that list with the whole push bundle as extras.
			if (MyMessageActivity.isForeground) {
				sendBroadcastMessage("mymessage", title, message, extras, context);
			} else {
				context.startActivity(mymessageIntent);
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
		}
	}

	private void handlePushMessage(Context context, Bundle bundle) {
		String title = bundle.getString(JPushInterface.EXTRA_TITLE);
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		// Titles are matched exactly and case-sensitively; a null or unknown title falls through
		// every branch and the message is dropped.
		if ("startOnline_success".equals(title)) {// 接受了请求
			LogUtils.log("消息推送：接受了请求");

			if (ApplyWaitingActivity.isForeground) {// 如果当前界面是再上线等待界面
				sendBroadcastMessage("startOnline_success", title, message, extras, context);
			} else {// 不再上线申请等待界面
				showOnlineNotification(title, message, extras, context);
			}
		} else if ("startOnline_refuse".equals(title)) {// 拒绝了请求
			LogUtils.log("消息推送：拒绝了请求");

			if (ApplyWaitingActivity.isForeground) {// 再上线等待界面
				sendBroadcastMessage("startOnline_refuse", title, message, extras, context);
			} else {// 其他的界面里面
				showOnlineNotification(title, message, extras, context);
			}
		} else if ("receiveMessage_online".equals(title)) {// 有再线新信息
			LogUtils.log("来新消息了");
			if (FamilyActivity.isForeground) {// 如果当前界面是家庭界面
				sendBroadcastMessage("receiveMessage", title, message, extras, context);
			} else {// 不在家庭界面，发送通知
				showOnlineNotification(title, message, extras, context);
			}
		} else if ("parking".equals(title)) {// 有停车消息
			LogUtils.log("有停车场消息");
		} else if ("coupons".equals(title)) {// 有团购信息
			LogUtils.log("有团购消息");
		} else if ("deals".equals(title)) {// 优惠卷信息
			LogUtils.log("有优惠卷信息");
		} else if ("talk".equals(title)) {// 好友聊天消息推送
			// The chat screen takes priority over the message list; a notification is posted only
			// when neither is showing.
			if (ChatActivity.isInForeground) {// 如果当前在聊天页面
				sendBroadcastMessage("chatmessage", title, message, extras, context);
			} else if (MyMessageActivity.isForeground) {// 当前是在微密消息列表页面
				sendBroadcastMessage("mymessage", title, message, extras, context);
			} else {// 当前是在其他界面需要发送通知
				postNotification(context, MyMessageActivity.class, "微密消息来咯", "好友消息来了", "快点点击查看吧", title, message,
						extras);
			}
		}
	}

	/**
	 * Builds a notification that opens cls with title, message, extras and From="notification" as
	 * intent extras, using the default sound, vibration and lights, and is removed when tapped.
	 */
	public static void postNotification(Context context, Class<?> cls, CharSequence tickerText,
			CharSequence contentTitle, CharSequence contentText, String title, String message, String extras) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		long when = System.currentTimeMillis();
		Notification notification = new Notification(R.drawable.ic_launcher, tickerText, when);
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		Intent intent = new Intent(context, cls);
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		intent.putExtra("extras", extras);
		intent.putExtra("From", "notification");
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per target activity,
		// overwriting its extras with the latest push.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
		// The fixed id 1 makes each new notification replace the previous one, whatever activity
		// it targets, so only the latest push stays in the status bar.
		notificationManager.notify(1, notification);
	}

	/**
	 * 根据推送类型显示上线申请回复或家人新消息的通知
	 */
	public static void showOnlineNotification(String actionStr, String title, String message, Context context) {

		// Any other action posts nothing.
		if ("startOnline_success".equals(actionStr)) {// 家庭中的同意请求推送

			// Arguments shift by one place: actionStr is the push title, title holds the push
			// message and message holds the extras, so the intent still gets title, message and
			// extras under the right keys.
			postNotification(context, ApplyWaitingActivity.class, "家人连线邀请有回复了！------微密", "家人连线邀请有回复了！------微密",
					"快点击查看吧！", actionStr, title, message);

		} else if ("startOnline_refuse".equals(actionStr)) {// 家庭中的拒绝请求推送

			postNotification(context, ApplyWaitingActivity.class, "家人连线邀请有回复了！------微密", "家人连线邀请有回复了！------微密",
					"快点击查看吧！", actionStr, title, message);

		} else if ("receiveMessage_online".equals(actionStr)) {// 家庭中的再线新消息推送

			postNotification(context, FamilyActivity.class, "家人来新消息了！------微密", "家人来新消息了！------微密", "快点击查看吧！",
					actionStr, title, message);
		}
	}

	/**
	 * setPackage limits delivery to receivers inside this app's own package.
	 */
	private void sendBroadcastMessage(String action, String title, String message, String extras, Context context) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.setPackage(context.getPackageName());
		intent.putExtra("message", message);
		intent.putExtra("title", title);
		// Extras are attached only if they parse as a non-empty JSON object: {"id":3} is added, {}
		// is left out, and text such as [1] fails to parse and is skipped. The broadcast is sent
		// in every case.
		if (!StringUtils.isEmpty(extras)) {
			try {
				JSONObject extraJson = new JSONObject(extras);
				if (extraJson != null && extraJson.length() > 0) {
					intent.putExtra("extras", extras);
				}
			} catch (JSONException e) {
			}
		}
		context.sendBroadcast(intent);
	}
}
