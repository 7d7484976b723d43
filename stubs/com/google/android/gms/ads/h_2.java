// Stand-in for the ad service's banner view: the service itself is not rebuilt here. A load shows
// a plain placeholder with the word "Ad" and tells the listener that it loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class h_2 extends TextView {

	private a_2 listener;

	public h_2(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(g_2 size) {
	}

	public void setAdListener(a_2 adListener) {
		listener = adListener;
	}

	/** Loads the banner. */
	public void a(d_2 request) {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		if (listener != null) {
			listener.a();
		}
	}
}
