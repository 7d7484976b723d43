/*
 * Drives the press-and-hold scan on MainActivity's touch frame. A press starts the heart
 * animation, the scanning overlay and a looping vibration, and schedules a LongPressRunnable four
 * seconds later on the activity's handler. Lifting the finger before then removes the runnable and
 * shows an error toast; lifting after it has run only resets the screen. The listener and the
 * runnable work through fields on the activity: pendingRunnable, longPressed, and the shared views
 * and animations.
 */
package com.tornetro.Heartrate;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class HeartTouchListener implements View.OnTouchListener {

	final MainActivity activity;

	HeartTouchListener(MainActivity act) {
		activity = act;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: {

			// Dropping the reference on a press means MainAdListener will not show an interstitial
			// that finishes loading later.
			activity.interstitialAd = null;

			Log.v("ACTION_DOWN", "ACTION_DOWN");

			activity.startLoveAnimation();
			activity.scanningView.setVisibility(View.VISIBLE);
			activity.scanningView.startAnimation(activity.pushUpAnim);
			activity.fingerView.clearAnimation();

			/* vibrate phone */
			activity.vibrator.vibrate(activity.vibratePattern, 0);

			/* Runnable to start ThirdActivity */
			activity.pendingRunnable = new LongPressRunnable(
					HeartTouchListener.this);

			/* After specified period of seconds, open new activity */
			activity.handler.postDelayed(activity.pendingRunnable, 4000);

			break;
		}

		case MotionEvent.ACTION_MOVE: {
			Log.v("ACTION_MOVE", "ACTION_MOVE");
			break;
		}

		case MotionEvent.ACTION_UP: {

			Log.v("ACTION_UP", "ACTION_UP");

			/* remove from queue */
			activity.handler.removeCallbacks(activity.pendingRunnable);

			/* cancel vibrator */

			activity.vibrator.cancel();

			// longPressed is true only if LongPressRunnable ran, meaning the hold lasted the full
			// 4000 ms. A release at, say, 2 seconds takes the else branch and shows the toast.
			if (activity.longPressed) {

				/* stop the love animation */
				activity.stopLoveAnimation();

				activity.longPressed = false;

			} else {

				activity.stopLoveAnimation();

				Toast toast = Toast.makeText(activity.getApplicationContext(),
						"Error", Toast.LENGTH_LONG);
				toast.show();

			}

			// This runs on both branches: it hides the overlay and restarts the finger blink for
			// the next attempt.
			activity.scanningView.setVisibility(View.GONE);
			activity.scanningView.clearAnimation();
			activity.fingerView.startAnimation(activity.blinkAnim);
			break;
		}

			/* Cancel Touch */
		case MotionEvent.ACTION_CANCEL: {
			Log.v("ACTION_CANCEL", "ACTION_CANCEL");
			activity.handler.removeCallbacks(activity.pendingRunnable);
			activity.vibrator.cancel();
			activity.longPressed = false;
			activity.stopLoveAnimation();
			break;
		}
		}
		// Returning true consumes the gesture, which keeps the MOVE, UP and CANCEL events that
		// follow DOWN coming to this listener.
		return true;
	}

}
