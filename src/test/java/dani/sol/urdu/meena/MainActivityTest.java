/*
 * Drives the launcher screen under Robolectric and checks its list, its taps and its back key.
 * start() resolves the package's launch intent, confirms it names MainActivity and builds that
 * activity. The tests then tap rows or press back and read the intent the activity started.
 * goOffline, assertBanner and NEW_CLEAR are package-level so the other screen tests reuse them.
 */
package dani.sol.urdu.meena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The flags expected on a screen change that leaves only the new activity in a fresh task.
	 */
	static final int NEW_CLEAR = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

	/**
	 * With no active network, DetectConnection.checkInternetConnection sees null and returns
	 * false, so each screen takes its offline branch.
	 */
	static void goOffline() {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/**
	 * The ad banner is expected as the layout's last child, appended after the views already in
	 * it.
	 */
	static void assertBanner(ViewGroup layout) {
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
	}

	private MainActivity start() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/**
	 * The view is null and the row serves as both position and id, so the listener runs as if that
	 * row were touched.
	 */
	private void tap(MainActivity main, int row) {
		main.meenaUrduListView.performItemClick(null, row, row);
	}

	@Test
	public void launcherShowsHeadingTitlesIconsAndBanner() {
		MainActivity main = start();
		assertEquals(main.tp, main.txtlistViewHeading.getTypeface());
		String[] titles = main.getResources().getStringArray(R.array.titles);
		// The title array, the adapter and the images array must agree on one count; row i's text
		// and icon both come from index i.
		assertEquals(17, titles.length);
		ListView list = main.meenaUrduListView;
		assertEquals(17, list.getCount());
		for (int i = 0; i < titles.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.textView1)).getText().toString());
			ImageView icon = row.findViewById(R.id.imageView1);
			assertEquals(main.images[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		assertBanner(main.findViewById(R.id.layout));
	}

	@Test
	public void tapOnlineStartsPlayerForRow() {
		MainActivity main = start();
		tap(main, 3);
		// The static row index must be set before the player starts, since the player reads it to
		// pick its stream.
		assertEquals(3, VideoPlayer.Posi);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(VideoPlayer.class.getName(), next.getComponent().getClassName());
		assertEquals(NEW_CLEAR, next.getFlags());
	}

	@Test
	public void tapOfflineShowsDialogAndStartsNothing() {
		MainActivity main = start();
		goOffline();
		tap(main, 3);
		assertEquals("No internet connectivity", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Null means no intent was queued, so the tap stopped at the dialog.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void backOpensHub() {
		MainActivity main = start();
		main.onBackPressed();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(OurWork.class.getName(), next.getComponent().getClassName());
		assertEquals(NEW_CLEAR, next.getFlags());
	}
}
