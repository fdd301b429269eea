/*
 * Waits two seconds on its own thread, then clears the activity's back-press counter; an interrupt
 * cuts the wait short but the counter is still cleared.
 */
package com.fenberex.app.weme.ui.login.activity;

/**
 * 两秒内没有再按返回键，则重新计数
 */
class DelayResetThread extends Thread {

	final FamilyActivity activity;

	DelayResetThread(FamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
		}
		activity.backPressCount = 0;
	}
}
