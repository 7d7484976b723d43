// Stand-in for the ad service's banner sizes: the service itself is not rebuilt here.
package com.google.android.gms.ads;

public class g_2 {

	/** The smart banner size. */
	public static final g_2 g = new g_2();
}
