/*
 * Runs on the UI thread and dismisses ThirdActivity's loading dialog, reaching the activity
 * through the delay task.
 */
package com.tornetro.Heartrate;

class ThirdDismissRunnable implements Runnable {

	final ThirdDelayedDismiss delayTask;

	ThirdDismissRunnable(ThirdDelayedDismiss delDismiss) {
		delayTask = delDismiss;
	}

	@Override
	public void run() {
		delayTask.activity.loadDialog.dismiss();
	}

}
