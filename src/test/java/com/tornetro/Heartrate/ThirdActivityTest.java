/*
 * Checks the result screen. On creation two progress dialogs are shown and the share button is
 * hidden. Once the calculation dialog closes, the share button appears and the result background
 * must be one of five drawables, m_01 to m_05. After the load dialog also closes, tapping share
 * must save that same image as a PNG under external storage and pass the path to the media
 * scanner. It must then start a chooser wrapping an image send intent that points at the saved
 * file.
 */
package com.tornetro.Heartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {

	@Test
	public void resultIsShownAndSharedAsTheSameImage() throws Exception {
		final ThirdActivity activity = Robolectric.buildActivity(ThirdActivity.class).setup().get();
		assertTrue(activity.calcDialog.isShowing());
		assertTrue(activity.loadDialog.isShowing());
		assertEquals(View.GONE, activity.shareButton.getVisibility());

		Wait.until(() -> !activity.calcDialog.isShowing());
		// The calculation finishes first, so the load dialog must still be showing after the calc
		// dialog has closed.
		assertTrue(activity.loadDialog.isShowing());
		assertEquals(View.VISIBLE, activity.shareButton.getVisibility());
		// The resource id the background drawable was created from identifies which result image
		// was picked.
		int shown = shadowOf(activity.resultImage.getBackground()).getCreatedFromResId();
		int[] results = { R.drawable.m_01, R.drawable.m_02, R.drawable.m_03, R.drawable.m_04, R.drawable.m_05 };
		// The failure message lists the allowed ids next to the one shown, so an unexpected pick
		// is visible.
		assertTrue(Arrays.toString(results) + " " + shown, Arrays.stream(results).anyMatch(id -> id == shown));
		Wait.until(() -> !activity.loadDialog.isShowing());

		activity.shareButton.performClick();
		File file = new File(Environment.getExternalStorageDirectory(), "Heart Rate/myimg.png");
		Bitmap saved = BitmapFactory.decodeFile(file.getPath());
		Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), shown);
		// sameAs compares dimensions, configuration and pixels, so the saved PNG must decode to
		// exactly the drawable on screen.
		assertTrue(saved.sameAs(expected));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
