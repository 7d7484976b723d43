package com.tornetro.Heartrate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets the app's real background threads run, and their posts to the main looper, until done. */
class Wait {

	static void until(BooleanSupplier done) throws InterruptedException {
		// 200 rounds with 50 ms sleeps give about ten seconds before timing out.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		// One last check after the final sleep, so a condition met then still passes.
		assertTrue("timed out", done.getAsBoolean());
	}
}
