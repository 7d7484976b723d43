/*
 * Sleeps five seconds on its own thread, then posts ThirdDismissRunnable to the UI thread to close
 * ThirdActivity's loading dialog.
 */
package com.tornetro.Heartrate;

class ThirdDelayedDismiss implements Runnable {

	final ThirdActivity activity;

	ThirdDelayedDismiss(ThirdActivity ac) {
		activity = ac;
	}

	@Override
	public void run() {

		try {
			Thread.sleep(5000);
		} catch (Exception e) {

		}

		activity.runOnUiThread(new ThirdDismissRunnable(ThirdDelayedDismiss.this));
	}

}
