/*
 * Interstitial listener for MainActivity. When the ad finishes loading, it shows the ad only if
 * the activity still holds a loaded one, meaning no touch, pause or back press has cleared
 * interstitialAd in the meantime. Any exception from showing is discarded.
 */
package com.tornetro.Heartrate;

import android.content.Context;
import android.util.Log;

class MainAdListener extends AdEventListener {

	final MainActivity activity;

	MainAdListener(MainActivity actm,Context mCont) {
		super(mCont);
		activity = actm;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		Log.d(getClass().getName(), "add loaded!!!!");

					try {

						Log.e("bhhhhhh", "showads");


						if (activity.interstitialAd != null) {
							if (activity.interstitialAd.isLoaded()) {
								Log.e("bhhhhhh", "isLoaded");
								activity.interstitialAd.show();
							}
						}

					} catch (Exception e) {

					}


	}

	@Override
	public void onAdFailedToLoad(int arg0) {
		super.onAdFailedToLoad(arg0);
	}

	@Override
	public void onAdClosed() {
		Log.v("jordannnnn", "add closed!!!!");
		super.onAdClosed();
	}
}
