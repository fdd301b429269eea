/*
 * Ticks once a second on its own thread and returns at once when interrupted.
 */
package com.fenberex.app.weme.ui.login.activity;

/**
 * 录音计时：每秒 recordSeconds 加一并通知界面，到 10 秒或松手（recordSeconds 被置为 20）为止
 */
class MessagePollingThread extends Thread {

	final FamilyActivity activity;

	MessagePollingThread(FamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.recordSeconds < 10) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
			// Checks again after sleeping because recordSeconds may have reached 10 or more
			// meanwhile; for example, at 20 there is no increment and no notify, and the loop
			// exits.
			if (activity.recordSeconds < 10) {
				activity.recordSeconds++;
				activity.notifyHandler();
			}
		}
	}
}
