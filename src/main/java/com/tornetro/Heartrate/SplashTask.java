/*
 * Background half of the splash. doInBackground sleeps three seconds and returns null.
 * onPostExecute then runs on the UI thread, starts StartActivity and finishes the splash, so back
 * does not return to it.
 */
package com.tornetro.Heartrate;

import android.content.Intent;
import android.os.AsyncTask;

class SplashTask extends AsyncTask {

	final SplashScreen screen;

	SplashTask(SplashScreen splash) {
		screen = splash;
	}

	protected String sleepForSplash(Void... params) {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void openStartActivity(String result) {

		super.onPostExecute(result);

		Intent i = new Intent(screen, StartActivity.class);
		screen.startActivity(i);
		screen.finish();

	}

	@Override
	protected Object doInBackground(Object... params) {
		return sleepForSplash((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		openStartActivity((String)result);
	}
}
