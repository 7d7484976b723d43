/*
 * Interstitial listener for ThirdActivity. Once the ad loads, it calls showInterstitial, which
 * shows the ad only while the activity still holds a loaded one.
 */
package com.tornetro.Heartrate;

import android.content.Context;
import android.util.Log;

class ThirdAdListener extends AdEventListener {

	final ThirdActivity activity;

	ThirdAdListener(ThirdActivity actm,Context mCont) {
		super(mCont);
		activity = actm;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		Log.d(getClass().getName(), "add loaded!!!!");

		activity.showInterstitial();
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
