// Stand-in for the ad service's listener base: the service itself is not rebuilt here.
package com.google.android.gms.ads;

public abstract class a_2 {

	/** The ad loaded. */
	public void a() {
	}

	/** The ad failed to load. */
	public void a(int errorCode) {
	}

	public void b() {
	}

	/** The ad was closed. */
	public void c() {
	}

	public void d() {
	}
}
