/*
 * Runs on the UI thread and dismisses MainActivity's loading dialog, reaching the activity through
 * the delay task.
 */
package com.tornetro.Heartrate;

class MainDismissRunnable implements Runnable {

	final MainDelayedDismiss delayTask;

	MainDismissRunnable(MainDelayedDismiss delTask) {
		delayTask = delTask;
	}

	@Override
	public void run() {

		delayTask.activity.loadingDialog.dismiss();

	}

}
