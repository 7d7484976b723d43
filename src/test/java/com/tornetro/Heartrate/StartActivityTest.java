/*
 * Tests StartActivity against a local HTTP server that serves a temporary folder, so the
 * promoted-apps feed and its logo travel over real HTTP. Before each test the static appList and
 * appsLoaded are reset. The server is started on a free port, a logo image is copied into the
 * folder, and the heartrate.feed.url system property is pointed at the feed. startOnFeed writes a
 * feed, builds the activity and waits for its background load. The tests then check the start
 * button, feed parsing, three failure cases, and the back-press popup with its app grid and
 * buttons.
 */
package com.tornetro.Heartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;
	private String address;

	@Before
	public void serveFeedFolder() throws Exception {
		// These statics survive from one test to the next in the same JVM; if they were not
		// cleared, a list left by an earlier test could make later asserts pass on stale data.
		StartActivity.appList = null;
		StartActivity.appsLoaded = false;
		// Port 0 lets the system pick a free port, and the port actually bound is read back to
		// build the address.
		server = FeedServer.start(folder.getRoot(), 0);
		address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// The relative source path resolves against the working directory, so the tests must run
		// from the module root.
		Files.copy(Paths.get("src/main/res/drawable/m_02.png"), folder.getRoot().toPath().resolve("logo.png"));
		System.setProperty("heartrate.feed.url", address + "feed.xml");
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/** Writes a feed of the given number of apps, then starts StartActivity and waits for its load. */
	private StartActivity startOnFeed(int apps, boolean closed) throws Exception {
		// Every entry points at the same served logo; for apps = 2 the entries are App 0 /
		// com.example.app0 and App 1 / com.example.app1.
		StringBuilder feed = new StringBuilder("<mainlist>\n");
		for (int i = 0; i < apps; i++) {
			feed.append("<promoapp><applogo>" + address + "logo.png</applogo><appname>App " + i
					+ "</appname><packagename>com.example.app" + i + "</packagename></promoapp>\n");
		}
		// When closed is false the closing mainlist tag is left off, so the feed stops
		// mid-document.
		Files.write(new File(folder.getRoot(), "feed.xml").toPath(),
				(feed + (closed ? "</mainlist>\n" : "")).getBytes("UTF-8"));
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		CountDownLatch loaded = new CountDownLatch(1);
		// The countdown is queued behind the serial AsyncTask executor, so the latch releases only
		// after tasks queued before it (such as any load started during setup) have run; the wait
		// is capped at 20 s.
		AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
		assertTrue(loaded.await(20, TimeUnit.SECONDS));
		// Results those tasks posted back to the main looper are run next, before the test reads
		// the activity's state.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void startButtonOpensMainActivity() throws Exception {
		StartActivity activity = startOnFeed(0, true);
		activity.findViewById(R.id.startapp).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The start button opens MainActivity without finishing StartActivity.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void feedFillsAppListAndSetsLoadedAtItsClosingTag() throws Exception {
		startOnFeed(2, true);
		assertTrue(StartActivity.appsLoaded);
		assertEquals(2, StartActivity.appList.size());
		AppItem second = (AppItem) StartActivity.appList.get(1);
		assertEquals("App 1", second.getName());
		assertEquals("com.example.app1", second.getPackageName());
		// Each logo from the feed is expected to be decoded into a bitmap 48 pixels wide.
		assertEquals(48, second.getIcon().getWidth());
	}

	@Test
	public void cutFeedOrUnreachableAddressOrNoNetworkLoadsNothing() throws Exception {
		startOnFeed(2, false);
		// A feed with no closing tag must leave appsLoaded false.
		assertFalse(StartActivity.appsLoaded);

		// appList is cleared first so that a list from the previous load cannot mask the failure;
		// with the server stopped, the connection is refused and the parser must log under its
		// tag.
		StartActivity.appList = null;
		server.stop(0);
		startOnFeed(2, true);
		assertFalse(StartActivity.appsLoaded);
		assertTrue(ShadowLog.getLogsForTag("in XMLDataParse").size() > 0);

		// The server restarts on the same port so the feed address set earlier still reaches a
		// live server, leaving the missing network as the only reason for failure.
		server = FeedServer.start(folder.getRoot(), server.getAddress().getPort());
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		startOnFeed(2, true);
		// With no active network the load must not run at all, so appList is never created.
		assertNull(StartActivity.appList);
	}

	@Test
	public void backShowsEveryAppInTheGridWithColumnsByCount() throws Exception {
		StartActivity activity = startOnFeed(7, true);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid);
		// The column count follows the list size when the popup opens: seven apps give three
		// columns, and six give two.
		assertEquals(3, grid.getNumColumns());
		assertEquals(7, grid.getAdapter().getCount());
		// A recycled cell shows the app at its new position.
		TextView cell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.grid_text);
		// The view of cell 0 is passed back as convertView for position 5, and the same TextView
		// must then read "App 5", so the adapter rebinds recycled views rather than keeping their
		// old text.
		grid.getAdapter().getView(5, (android.view.View) cell.getParent(), grid);
		assertEquals("App 5", cell.getText().toString());

		// The grid reads the shared static list, so removing an entry changes what the next popup
		// shows.
		StartActivity.appList.remove(6);
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid);
		assertEquals(2, grid.getNumColumns());
		// With apps loaded, the back press opens the popup instead of finishing.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backWithNothingLoadedFinishes() throws Exception {
		StartActivity activity = startOnFeed(2, false);
		activity.onBackPressed();
		// With appsLoaded false, the back press finishes at once and no popup appears.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tappedAppOpensItsStorePageAndFallsBackToTheWeb() throws Exception {
		StartActivity activity = startOnFeed(2, true);
		activity.onBackPressed();
		GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid);
		// Position 1 selects the second app, so its package name goes into the market URI.
		grid.performItemClick(null, 1, 0);
		assertEquals(Uri.parse("market://details?id=com.example.app1"),
				shadowOf(activity).getNextStartedActivity().getData());

		String web = "https://play.google.com/store/apps/details?id=com.example.app1";
		// Registering a browser for the https store page, together with checkActivities(true),
		// makes Robolectric reject intents that no activity resolves; the market URI then fails
		// and only the web page can open.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		grid.performItemClick(null, 1, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(web), started.getData());
	}

	@Test
	public void popUpButtonsRateCancelAndExit() throws Exception {
		StartActivity activity = startOnFeed(2, true);
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.rateme).performClick();
		// "Rate me" opens the store page for this app's own package and closes the popup.
		assertEquals(Uri.parse("market://details?id=com.tornetro.Heartrate"),
				shadowOf(activity).getNextStartedActivity().getData());
		assertFalse(dialog.isShowing());

		activity.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.cancelBtn).performClick();
		// Cancel only closes the popup; the activity keeps running.
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.exitBtn).performClick();
		assertFalse(dialog.isShowing());
		// Exit closes the popup and also finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
