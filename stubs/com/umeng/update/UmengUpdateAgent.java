// Stand-in for Umeng's com.umeng.update.UmengUpdateAgent (an app-update service, not rebuilt):
// every check answers "no update" (status 1), on the main thread, to the listener set after update().
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	private static final int NO_UPDATE = 1;

	private static boolean checkPending;

	/** Starts a check; its answer goes to the listener set from now on. */
	public static synchronized void update(Context context) {
		checkPending = true;
	}

	public static synchronized void setUpdateListener(UmengUpdateListener updateListener) {
		if (checkPending && updateListener != null) {
			checkPending = false;
			final UmengUpdateListener l = updateListener;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					l.onUpdateReturned(NO_UPDATE, null);
				}
			});
		}
	}

	public static void setDefault() {
	}

	public static void setUpdateCheckConfig(boolean check) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setDeltaUpdate(boolean delta) {
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}

	public static void setDialogListener(UmengDialogButtonListener dialogListener) {
	}

	public static void startDownload(Context context, UpdateResponse response) {
	}
}
