/*
 * Repeats location requests using a CountDownTimer. When a countdown finishes, onFinish asks the
 * activity for a location and restarts the same timer. With TrackButtonListener's values, that
 * means a request every 10 seconds until cancelTimer stops it. The running field records whether a
 * countdown is active.
 */
package com.fenberex.app.weme.ui.weme;

import android.os.CountDownTimer;

class TrackingTimer extends CountDownTimer {
	final MyLocationActivity activity;
	private boolean running = false;
	private TrackingTimer self = this;

	public TrackingTimer(MyLocationActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	public void startTimer() {
		self.start();
		running = true;
	}

	public void stopTimer() {
		self.cancel();
		running = false;
	}

	public synchronized void pauseTimer() {
		self.stopTimer();
	}

	public synchronized void resumeTimer() {
		// A new countdown starts only when none is running, so resuming twice does not start two.
		if (self != null && !running) {
			self.startTimer();
		}
	}

	public synchronized void cancelTimer() {
		self.stopTimer();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public synchronized void onFinish() {
		if (!running) {
			running = true;
		}
		activity.requestLocation();
		startTimer();
	}
}
