/*
 * Runs on MainActivity's handler when a hold reaches four seconds. It marks the press as long,
 * stops the vibration, resets the scanning and finger views, and starts ThirdActivity.
 */
package com.tornetro.Heartrate;

import android.content.Intent;
import android.view.View;

class LongPressRunnable implements Runnable {

	final HeartTouchListener touchListener;

	LongPressRunnable(HeartTouchListener htListener) {
		touchListener = htListener;

	}

	@Override
	public void run() {

		// Set first, so the later ACTION_UP sees a completed hold and skips the error toast.
		touchListener.activity.longPressed = true;

		/* Cancel Vibrator */
		touchListener.activity.vibrator.cancel();

		touchListener.activity.scanningView.setVisibility(View.GONE);
		touchListener.activity.scanningView.clearAnimation();
		touchListener.activity.fingerView.startAnimation(touchListener.activity.blinkAnim);

		Intent intent = new Intent(touchListener.activity, ThirdActivity.class);
		touchListener.activity.startActivity(intent);

		// Cleared after ThirdActivity starts, so MainAdListener skips an interstitial that
		// finishes loading later.
		touchListener.activity.interstitialAd = null;

	}

}
