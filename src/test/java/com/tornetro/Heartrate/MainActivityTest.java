/*
 * Robolectric tests of MainActivity's scan screen. Each test gets a freshly set-up activity from
 * create, then drives the finger area with synthetic touches and moves the main looper's clock
 * forward to stand for holding time. Together they fix a four-second hold. Pressing starts a
 * looping vibration. A full hold opens ThirdActivity and stops the vibration. An early release or
 * a cancel stops it, hides the scan view and starts nothing, and an early release also shows an
 * "Error" toast. The first test checks what creation sets up: the loading dialog, the banner and
 * the interstitial.
 */
package com.tornetro.Heartrate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void create() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Every event is at (10,10) with zero down and event times, so only the action differs between
	 * calls; elapsed hold time comes from advancing the main looper in each test.
	 */
	private void touch(int action) {
		activity.findViewById(R.id.frametouch)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	@Test
	public void scanScreenShowsLoadingBannerAndInterstitial() throws Exception {
		final ProgressDialog loading = activity.loadingDialog;
		assertTrue(loading.isShowing());
		LinearLayout root = activity.findViewById(R.id.rootViewGroup);
		// The banner must be the last child of the root layout, after the layout's own views.
		assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
		assertEquals(View.GONE, activity.findViewById(R.id.scanning).getVisibility());
		assertNotNull(activity.findViewById(R.id.finger).getAnimation());

		// The banner and the interstitial are both asked for; no ad server answers here, so
		// neither loads and no ad is shown.
		assertEquals(2, ShadowLog.getLogsForTag("Ads").stream()
				.filter(log -> log.msg.equals("Starting ad request.")).count());
		assertEquals(activity.getString(R.string.ad_unit_id), activity.interstitialAd.getAdUnitId());
		assertTrue(activity.interstitialAd.getAdListener() instanceof MainAdListener);

		// The loading dialog is dismissed later through the main looper, so Wait polls until it
		// closes; it fails with "timed out" after about 10 s (200 rounds of 50 ms).
		Wait.until(() -> !loading.isShowing());
	}

	@Test
	public void holdingFourSecondsOpensTheResult() {
		touch(MotionEvent.ACTION_DOWN);
		assertEquals(View.VISIBLE, activity.scanningView.getVisibility());
		ShadowVibrator vibrator = shadowOf(activity.vibrator);
		assertTrue(vibrator.isVibrating());
		assertArrayEquals(activity.vibratePattern, vibrator.getPattern());
		// Repeat index 0 makes the pattern loop from its start until cancelled, which is why the
		// vibrator is later checked to have stopped.
		assertEquals(0, vibrator.getRepeat());

		// Moving the paused main looper's clock forward 4 s runs every task due by then; the
		// result screen must have been started within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(ThirdActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(vibrator.isVibrating());

		touch(MotionEvent.ACTION_UP);
		// Releasing after a completed hold must not raise the error toast.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void releasingSoonerShowsErrorAndHidesTheScan() {
		touch(MotionEvent.ACTION_DOWN);
		// Two seconds falls short of the four-second hold.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		touch(MotionEvent.ACTION_UP);
		assertEquals("Error", ShadowToast.getTextOfLatestToast());
		assertFalse(shadowOf(activity.vibrator).isVibrating());
		assertEquals(View.GONE, activity.scanningView.getVisibility());
		// Running past the full four seconds shows the early release also dropped the pending
		// start of the result screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void cancelledTouchEndsTheHold() {
		touch(MotionEvent.ACTION_DOWN);
		// A cancel straight after the press must end the hold like an early release: the vibration
		// stops and no result is started.
		touch(MotionEvent.ACTION_CANCEL);
		assertFalse(shadowOf(activity.vibrator).isVibrating());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A completed hold that ends in a cancel, as when the result screen takes the touch.
		touch(MotionEvent.ACTION_DOWN);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		touch(MotionEvent.ACTION_CANCEL);
		// A new press and instant release must count as too short again, which proves the earlier
		// cancel reset the hold state.
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);
		assertEquals("Error", ShadowToast.getTextOfLatestToast());
	}
}
