/*
 * Shows the scan result. onCreate adds a banner ad, requests an interstitial and opens two
 * progress dialogs. ThirdDelayedDismiss closes the loading dialog after five seconds;
 * CalculatingDoneRunnable closes the calculating dialog after two seconds, sets the result image
 * and shows the share button. The result is one of five drawables picked at random, and the same
 * index goes to ShareImageClickListener. saveAndShare writes that bitmap as a PNG to a folder in
 * external storage, asks the media scanner to index it and opens a share chooser.
 */
package com.tornetro.Heartrate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;

public class ThirdActivity extends Activity {

	/**
	 * Filled in onCreate before either helper thread starts; CalculatingDoneRunnable and
	 * ShareImageClickListener both index it.
	 */
	int[] imageIds;
	ImageView resultImage;
	Button shareButton;
	ProgressDialog calcDialog;
	ProgressDialog loadDialog;

	AdRequest adRequest;
	AdView bannerAd;

	/**
	 * Set by loadInterstitial and cleared on pause and back press; showInterstitial does nothing
	 * once it is null.
	 */
	InterstitialAd interstitialAd = null;

	public void loadInterstitial() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		interstitialAd.loadAd(adRequest);

		/* interstitial Ad Listener */
		interstitialAd.setAdListener(new ThirdAdListener(this,this));

	}

	public void saveAndShare(Bitmap mBitmap) {
		try {

			// The folder is named by the app_name string and sits under the external storage root.
			// mkdirs creates it on first use and changes nothing when it already exists.
			String SAVE_PATH = Environment.getExternalStorageDirectory() + "/"
					+ getResources().getString(R.string.app_name) + "/";
			File sdCard = new File(SAVE_PATH);

			// The file name is fixed, so each share overwrites the previous image.
			String fname = "myimg.png";
			sdCard.mkdirs();

			File file = new File(sdCard, fname);

			FileOutputStream fOut = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 does not change the output.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			fOut.close();

			// Adds the file to the media index; the completion callback goes to
			// ScanCompletedListener.
			MediaScannerConnection.scanFile(ThirdActivity.this,
					new String[] { file.toString() }, null,
					new ScanCompletedListener(this));
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/*");
			// The stream is a file Uri pointing at the PNG just written.
			shareIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(file));
			startActivity(Intent.createChooser(shareIntent, "Share using"));
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		} catch (Exception e) {
			// Any failure while writing or sharing is only printed, and the user sees no chooser.
			e.printStackTrace();
		}
	}

	/**
	 * Shows the interstitial only while the field is still set and the ad has loaded;
	 * ThirdAdListener calls this from onAdLoaded.
	 */
	public void showInterstitial() {

		try {

			Log.e("bhhhhhh", "showads");

			if (interstitialAd != null) {

				if (interstitialAd.isLoaded()) {
					Log.e("bhhhhhh", "isLoaded");
					interstitialAd.show();
				} else {
					Log.e("Check Jordan", "Ad is not loaded");
				}
			}

		} catch (Exception e) {

		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (interstitialAd != null) {
			interstitialAd = null;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third);

		shareButton = (Button) findViewById(R.id.button1);
		shareButton.setVisibility(View.GONE);

		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		bannerAd.setAdSize(AdSize.SMART_BANNER);

		bannerAd.setAdListener(new AdEventListener(this));

		LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
		rootViewGroup.addView(bannerAd, adParams);

		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("DD93D51D38861811E38FA219388CD49A")

				.addTestDevice("FA222733B014AA327DD9FD3BDBB4A781")

				.addTestDevice("65A21F742F9DA4BF8AA71F937DA1E444")

				.addTestDevice("4F8610AF75D84ABDD1FA8D7E168B6CAC")

				.addTestDevice("B74376177E39B87DE1B465FA46109880")

				.addTestDevice("0ABF358152A3DD9C46386E1C82545D6D")

				.build();


		bannerAd.loadAd(adRequest);

		// Start loading the ad in the background.
		loadInterstitial();

		/* LOAD DIALOG */

		loadDialog = ProgressDialog.show(
				ThirdActivity.this,"Please Wait" ,"Loading...", true);
		ThirdDelayedDismiss loadingThread = new ThirdDelayedDismiss(
				ThirdActivity.this);
		new Thread(loadingThread).start();

		// Load ALL IMAGES
		imageIds = new int[] { R.drawable.m_01, R.drawable.m_02,
				R.drawable.m_03, R.drawable.m_04, R.drawable.m_05 };

		// GETTING RESULT IMAGE
		resultImage = (ImageView) findViewById(R.id.imageView1);
		// Math.random() lies in [0, 1), so with five ids the product is below 5 and the cast
		// yields 0 to 4. For example, a draw of 0.73 gives 3.65, which picks m_04.
		int idx = (int) (Math.random() * imageIds.length);

		// Share Image
		shareButton.setOnClickListener(new ShareImageClickListener(ThirdActivity.this,idx));


		/* CALCULATING DIALOG */

		calcDialog = ProgressDialog.show(ThirdActivity.this,
				"Please Wait", "Calculating...", true);
		// The calculating dialog is already showing when this thread starts, and the thread's done
		// step dismisses it.
		new Thread(new CalculatingDelayRunnable(ThirdActivity.this,idx)).start();

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (interstitialAd != null) {
			interstitialAd = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Both dialogs are dismissed here in case the activity ends before their delay threads
		// finish.
		loadDialog.dismiss();
		calcDialog.dismiss();
		super.onDestroy();
	}

}
