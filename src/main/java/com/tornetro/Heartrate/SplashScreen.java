/*
 * Shows the splash layout and starts SplashTask, which waits three seconds before opening
 * StartActivity.
 */
package com.tornetro.Heartrate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

public class SplashScreen extends Activity {

	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

		SplashTask task = new SplashTask(SplashScreen.this);
		// From Honeycomb on, AsyncTask.execute runs tasks one at a time on a shared serial
		// executor. Naming the thread pool lets this wait run alongside other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		else
			task.execute(new Void[0]);

	}

}
