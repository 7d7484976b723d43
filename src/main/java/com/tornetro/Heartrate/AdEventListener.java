/*
 * Receives Google Mobile Ads lifecycle callbacks, and every callback here either has an empty body
 * or returns at once, so loading, failures, opening, closing and leaving the app have no effect.
 */
package com.tornetro.Heartrate;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class AdEventListener extends AdListener {
	
	private Context context;
	
	public AdEventListener(Context context){
	   this.context = context;
	}
	
	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		switch(errorCode){
		     default :
		    	 return;
		 }
	}

	@Override
	public void onAdOpened() {
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdLeftApplication() {
	}
}
