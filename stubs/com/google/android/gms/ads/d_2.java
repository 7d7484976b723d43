// Stand-in for the ad service's request: the service itself is not rebuilt here.
package com.google.android.gms.ads;

public class d_2 {

	/** The emulator's test-device id. */
	public static final String a = "emulator";
}
