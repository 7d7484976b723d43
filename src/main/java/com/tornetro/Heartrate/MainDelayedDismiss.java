/*
 * Sleeps five seconds on its own thread, then hands MainDismissRunnable to the UI thread to close
 * the loading dialog.
 */
package com.tornetro.Heartrate;

class MainDelayedDismiss implements Runnable {

	final MainActivity activity;

	MainDelayedDismiss(MainActivity act) {
		activity = act;
	}

	@Override
	public void run() {

		try {

			Thread.sleep(5000);

		} catch (Exception e) {

		}

		activity.runOnUiThread(new MainDismissRunnable(MainDelayedDismiss.this));

	}

}
