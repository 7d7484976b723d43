/*
 * Runs on a background thread: it waits two seconds, then posts a CalculatingDoneRunnable with the
 * same image index to the activity's UI thread.
 */
package com.tornetro.Heartrate;

class CalculatingDelayRunnable implements Runnable {

	final ThirdActivity activity;
	private final int imageIndex;

	CalculatingDelayRunnable(ThirdActivity act, int idx) {
		activity = act;
		imageIndex = idx;
	}

	@Override
	public void run() {

		try {
			// An interrupted sleep is swallowed, so the result then appears early.
			Thread.sleep(2000);
		} catch (Exception e) {

		}

		activity.runOnUiThread(new CalculatingDoneRunnable(
				CalculatingDelayRunnable.this, imageIndex));

	}

}
