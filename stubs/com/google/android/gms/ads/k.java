// Stand-in for the ad service's interstitial: the service itself is not rebuilt here. A load
// completes on the main thread a second later; showing it opens a plain dialog with the word "Ad".
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class k {

	private final Context context;
	private a_2 listener;
	private boolean loaded;

	public k(Context context) {
		this.context = context;
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	/** Sets the listener. */
	public void a(a_2 adListener) {
		listener = adListener;
	}

	/** Loads the ad. */
	public void a(d_2 request) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.a();
				}
			}
		}, 1000);
	}

	/** Whether the ad is loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the ad. */
	public void b() {
		Dialog dialog = new Dialog(context);
		TextView text = new TextView(context);
		text.setText("Ad");
		text.setTextSize(48);
		dialog.setContentView(text);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (listener != null) {
					listener.c();
				}
			}
		});
		dialog.show();
	}
}
