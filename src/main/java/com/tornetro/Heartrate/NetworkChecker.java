/*
 * Reports whether the device has a connected active network, asking the system connectivity
 * service afresh on each isConnected call.
 */
package com.tornetro.Heartrate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device's active network is connected.
 */
public class NetworkChecker {

	private Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	public boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network, so the method returns false instead
		// of dereferencing it.
		return info != null && info.isConnected();
	}
}
