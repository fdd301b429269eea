/*
 * Animates the flow progress view by raising usedFlow by one every 100 ms until it reaches
 * totalFlow, so a value of 71 takes about 7.1 seconds.
 */
package com.fenberex.app.weme.ui.weme;

class FlowProgressRunner implements Runnable {
	
	final CheckMyFlowActivity activity;
	
	FlowProgressRunner(CheckMyFlowActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {

		while (activity.usedFlow < activity.totalFlow) {
			activity.usedFlow++;
			activity.tasksView.setProgress(activity.usedFlow);
			try {
				Thread.sleep(100);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
