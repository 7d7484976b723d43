/*
 * Hosts the heart-scan screen. onCreate loads the animations and views, adds a banner ad and
 * requests an interstitial. It also shows a loading dialog that MainDelayedDismiss closes after
 * five seconds, and attaches HeartTouchListener to the touch frame. The listener and
 * LongPressRunnable read and write this activity's package-visible fields, so the views,
 * animations, handler, vibrator and pattern must all be set in onCreate before any touch arrives.
 * Touch, pause and back press each clear interstitialAd, and MainAdListener shows the ad only
 * while that field is still set.
 */
package com.tornetro.Heartrate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	/**
	 * Set by LongPressRunnable when the hold completes, and read and cleared by HeartTouchListener
	 * on ACTION_UP; ACTION_CANCEL clears it too. Being static, it is shared by every instance of
	 * this activity.
	 */
	public static boolean longPressed = false;
	ImageView scanningView;
	FrameLayout touchFrame;
	ImageView fingerView;
	ImageView loveView;
	Animation blinkAnim;
	Animation pushUpAnim;
	Animation overlayAnim;
	AnimationDrawable loveAnimation;
	Handler handler = new Handler();
	/**
	 * Holds the LongPressRunnable posted on ACTION_DOWN, so that ACTION_UP and ACTION_CANCEL can
	 * remove that same instance from the handler.
	 */
	Runnable pendingRunnable;
	Vibrator vibrator;
	/**
	 * Vibration pattern in milliseconds: wait 0, then 200 on, 100 off, 300 on, 400 off.
	 * HeartTouchListener passes repeat index 0, so the pattern loops until cancel is called.
	 */
	long[] vibratePattern = { 0, 200, 100, 300, 400 };

	/**
	 * Set by loadInterstitial and cleared to null on touch, pause and back press; MainAdListener
	 * checks it before showing the ad.
	 */
	InterstitialAd interstitialAd = null;
	ProgressDialog loadingDialog;

	AdView bannerAd;
	AdRequest adRequest;

	/**
	 * Looks the view up again and starts the frame animation set as its background; the cast
	 * requires that background to be an AnimationDrawable.
	 */
	public void startLoveAnimation() {
		loveView = (ImageView) findViewById(R.id.showlove);
		loveAnimation = (AnimationDrawable) loveView.getBackground();
		loveAnimation.start();

	}

	/**
	 * Stops the animation, then sets the background back to scanninganim, which startLoveAnimation
	 * reads on its next call. The catch covers a call made before any start, while loveAnimation
	 * is still null.
	 */
	public void stopLoveAnimation() {
		try {
			loveAnimation.stop();
			loveView.setBackgroundResource(0);
			loveView.clearAnimation();
			loveView.setBackgroundResource(R.drawable.scanninganim);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Creates a new interstitial on each call and loads it with adRequest, so adRequest must
	 * already be built; MainAdListener shows the ad once it loads.
	 */
	public void loadInterstitial() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		interstitialAd.loadAd(adRequest);

		/* interstitial Ad Listener */
		interstitialAd.setAdListener(new MainAdListener(this,this));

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
		setContentView(R.layout.activity_main);

		// RELATIVE PARAMS
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Loading Animation
		blinkAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blinking);
		pushUpAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.push_up_in);
		overlayAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.somet);

		// Initializing Views
		scanningView = (ImageView) findViewById(R.id.scanning);
		loveView = (ImageView) findViewById(R.id.showlove);
		fingerView = (ImageView) findViewById(R.id.finger);
		touchFrame = (FrameLayout) findViewById(R.id.frametouch);


		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		bannerAd.setAdSize(AdSize.SMART_BANNER);

		bannerAd.setAdListener(new AdEventListener(this));

		LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
		rootViewGroup.addView(bannerAd, adParams);

		// The request marks the emulator and the listed device ids as test devices. The same
		// request object serves the banner and the interstitial.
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

		/* Loading Interstitial Ad */
		loadInterstitial();

		/* SHOW PROGRESS DIALOG, DISMISSED AFTER A DELAY */
		loadingDialog = ProgressDialog.show(MainActivity.this,"Please Wait" ,"Loading...", true);
		// Five seconds later, MainDismissRunnable closes this dialog on the UI thread.
		MainDelayedDismiss loadingThread = new MainDelayedDismiss(MainActivity.this);
		new Thread(loadingThread).start();

		// Vibrator
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Touch Listener
		touchFrame.setOnTouchListener(new HeartTouchListener(MainActivity.this));
		// The scanning overlay stays hidden until a press, and the finger hint blinks in the
		// meantime.
		scanningView.setVisibility(View.GONE);
		fingerView.startAnimation(blinkAnim);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (interstitialAd != null) {
			interstitialAd = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Dismissing here covers an activity that ends inside the five-second wait, before the
		// delayed dismiss has run.
		loadingDialog.dismiss();
		super.onDestroy();
	}



}
