/*
 * Opening screen: tapping the start image opens MainActivity. When the device is online, onCreate
 * starts LoadAppsTask. A later back press while online shows a translucent dialog with a grid of
 * promoted apps and exit, cancel and rate buttons, but only once appList is set and appsLoaded is
 * true; otherwise back works as usual. Both grid taps and the rate button go through openStore.
 */
package com.tornetro.Heartrate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

public class StartActivity extends Activity {

	private ImageView startButton;

	/**
	 * Static so that AppItemClickListener can read it; the adapter and the click listener must
	 * index this same list.
	 */
	public static List appList;
	Context appContext;
	/**
	 * Together with a non-null appList, this flag gates the app dialog; while it is false, back
	 * press takes the default action.
	 */
	public static boolean appsLoaded = false;

	private com.google.android.gms.ads.InterstitialAd interstitialAd = null;

	NetworkChecker networkChecker;

	public void showAppDialog() {

		final Dialog dialog = new Dialog(StartActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar);

		dialog.setContentView(R.layout.pop_up);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		GridView grid = (GridView) dialog.findViewById(R.id.grid);

		// More than six apps get three columns, so seven apps lay out as rows of 3, 3 and 1. Six
		// or fewer use two columns.
		if (appList.size() > 6) {
			grid.setNumColumns(3);
			grid.setVerticalSpacing(10);
		} else {
			grid.setNumColumns(2);
			grid.setVerticalSpacing(10);
		}

		AppGridAdapter gAdapter = new AppGridAdapter(appContext, appList);

		grid.setOnItemClickListener(new AppItemClickListener(StartActivity.this));
		grid.setAdapter(gAdapter);

		Button exitBtn = (Button) dialog.findViewById(R.id.exitBtn);
		exitBtn.setOnClickListener(new ExitClickListener(StartActivity.this,dialog));

		Button cancelBtn = (Button) dialog.findViewById(R.id.cancelBtn);
		cancelBtn.setOnClickListener(new CancelClickListener(StartActivity.this,dialog));

		Button rateBtn = (Button) dialog.findViewById(R.id.rateme);
		rateBtn.setOnClickListener(new RateClickListener(StartActivity.this,dialog));

		dialog.show();
	}

	/**
	 * Tries a market: link first. If starting it throws, for example because no app handles that
	 * scheme, it falls back to the web store page for the same package.
	 */
	public void openStore(String packageName) {
		try {
			String url = "market://details?id="+packageName;
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
		} catch (Exception e) {
			String url = "https://play.google.com/store/apps/details?id=" + packageName;

			final Intent intent = new Intent(Intent.ACTION_VIEW);

			intent.setData(Uri.parse(url));
			startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		networkChecker = new NetworkChecker(getApplicationContext());
		Log.e("hello ", appsLoaded + "");

		if (networkChecker.isConnected()) {
			// Either a null list or a false flag means back simply leaves the screen.
			if (appList == null || appsLoaded == false) {
				super.onBackPressed();
			} else {
				Log.e("Jordan Check Carefully", "");
				showAppDialog();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_start);

		appContext = StartActivity.this;
		// Offline, nothing is fetched; onBackPressed checks connectivity again on its own.
		networkChecker = new NetworkChecker(getApplicationContext());
		if (networkChecker.isConnected()) {
			LoadAppsTask loadTask = new LoadAppsTask(StartActivity.this);
			loadTask.execute(new String[] { "" });
		} else {
			Log.e("Internet", "not there");
		}

		startButton = (ImageView) findViewById(R.id.startapp);
		startButton.setOnClickListener(new OpenMainClickListener(StartActivity.this));

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
