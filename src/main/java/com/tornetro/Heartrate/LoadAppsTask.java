package com.tornetro.Heartrate;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Background fetch of the promoted app feed. Its result is only logged.
 */
class LoadAppsTask extends AsyncTask {

	final StartActivity activity;

	LoadAppsTask(StartActivity act) {
		activity = act;
	}

	protected Boolean fetchPromotedApps(String... params) {

		try {

			PromoListParser parser = new PromoListParser();
			// Any exception while parsing is caught and returned as false instead of crashing the
			// task.
			// The feed address is the setting heartrate.feed.url, with the store's feed as default.
			parser.parseFeed(System.getProperty("heartrate.feed.url",
					"https://dl.dropbox.com/s/example/promote.xml?dl=0"));
			return true;

		} catch (Exception e) {
			Log.e("LoadApps", "doInBackground exception" + e);
			return false;
		}
	}

	/**
	 * Logs the same message whether the load succeeded or failed, and does not change appsLoaded.
	 */
	protected void showLoadResult(Boolean result) {
		super.onPostExecute(result);
		try {
			Log.e("LoadApps", "onPostExecute exception");
		} catch (Exception e) {

		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchPromotedApps((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showLoadResult((Boolean)result);
	}
}
