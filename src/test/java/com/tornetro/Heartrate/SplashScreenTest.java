/*
 * Starts the app the way the launcher does, using the real manifest. The test resolves the launch
 * intent from the package manager, loads the activity class it names, and builds that activity
 * with the intent. The launcher screen must show the app name as the first child of its content
 * view. When its background wait ends, it must start StartActivity and finish itself. The printed
 * lines only report what was observed.
 */
package com.tornetro.Heartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity, until it hands over. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void launchShowsSplashThenStartsStartActivity() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is taken from the manifest rather than written into the test, and asSubclass
		// fails at once if that entry is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		final Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

		ViewGroup content = splash.findViewById(android.R.id.content);
		// The cast expects the splash content to be a bare TextView rather than a layout holding
		// one.
		TextView shown = (TextView) content.getChildAt(0);
		System.out.println(launcher.getSimpleName() + " shows \"" + shown.getText() + "\"");
		assertEquals(context.getString(R.string.app_name), shown.getText().toString());

		// The hand-over is polled, for up to about 10 s, because it arrives through posts to the
		// main looper rather than right after setup.
		Wait.until(() -> splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("after 3 s: started " + next.getComponent().getShortClassName()
				+ ", splash finishing: " + splash.isFinishing());
		assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
