/*
 * Checks the player screen: its title, its stream, its progress dialog, its offline branch, its
 * interstitial ad and its back actions. play() sets the static row index before building the
 * activity, as a list tap does. The progress dialog opens first, and the video's prepared or error
 * callback closes it. With the background executor made synchronous, the stream is set before
 * setup() returns.
 */
package dani.sol.urdu.meena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

	@Before
	public void runBackgroundStepAtOnce() {
		// Any AsyncTask runs its background step on the calling thread, so its results are in
		// place once setup() returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private VideoPlayer play(int posi) {
		VideoPlayer.Posi = posi;
		return Robolectric.buildActivity(VideoPlayer.class).setup().get();
	}

	@Test
	public void playsStreamOfChosenRow() {
		VideoPlayer player = play(6);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		assertEquals("Playing video", shadowOf((ProgressDialog) progress).getTitle());
		// Row 6 picks index 6 of the titles array for the heading.
		assertEquals(player.getResources().getStringArray(R.array.titles)[6], player.txtPoemHeading.getText().toString());
		assertEquals(player.tp, player.txtPoemHeading.getTypeface());
		ShadowVideoView video = shadowOf(player.videoview);
		assertEquals("http://media.example/meenaurdu/vids/9.aam_ke_taqseem.mp4", video.getVideoURIString());
		MainActivityTest.assertBanner(player.findViewById(R.id.layout));

		// The controller needs a player attached before onPrepared can show it.
		player.mediacontroller.setMediaPlayer(player.videoview);
		// Prepared with a null player: the progress closes, playback starts and the controller
		// shows.
		video.getOnPreparedListener().onPrepared(null);
		assertFalse(progress.isShowing());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertTrue(player.mediacontroller.isShowing());
	}

	@Test
	public void failedStreamClosesProgress() {
		VideoPlayer player = play(6);
		Dialog progress = ShadowDialog.getLatestDialog();
		shadowOf(player.videoview).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		assertFalse(progress.isShowing());
	}

	@Test
	public void offlineShowsDialogAndStartsNoStream() {
		MainActivityTest.goOffline();
		VideoPlayer player = play(6);
		assertEquals(R.drawable.alert, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getIconId());
		// Index 0 is the progress dialog, opened before the network check. It is dismissed, and no
		// URI was set on the video view.
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
		assertNull(shadowOf(player.videoview).getVideoURIString());
	}

	@Test
	public void interstitialShownOnlyEveryFifthRow() {
		// loadAd sets loaded only when the main looper runs its posted task, and show() clears it.
		// Row 10 ends unloaded, so the ad was shown; row 11 ends loaded, so it was kept.
		InterstitialAd shown = ReflectionHelpers.getField(play(10), "interstitialAd");
		assertFalse(shown.isLoaded());
		InterstitialAd kept = ReflectionHelpers.getField(play(11), "interstitialAd");
		assertTrue(kept.isLoaded());
	}

	@Test
	public void backButtonAndKeyOpenFreshList() {
		VideoPlayer player = play(0);
		player.btnBack.performClick();
		player.onBackPressed();
		// Intents come out in start order: first the button's, then the key's. Both must open a
		// fresh list.
		for (int i = 0; i < 2; i++) {
			Intent next = shadowOf(player).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(MainActivityTest.NEW_CLEAR, next.getFlags());
		}
	}
}
