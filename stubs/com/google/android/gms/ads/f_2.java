// Stand-in for the ad service's request builder: the service itself is not rebuilt here.
package com.google.android.gms.ads;

public class f_2 {

	/** Adds a test device. */
	public f_2 b(String testDevice) {
		return this;
	}

	/** Builds the request. */
	public d_2 a() {
		return new d_2();
	}
}
