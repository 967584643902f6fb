/*
 * Checks the hub screen's five buttons and its back key. Each test gets a freshly built hub.
 * press() clicks a button and returns the intent the hub queued, or null if it started none.
 * Buttons that open a chooser are unwrapped by chosen() to reach the intent inside.
 * MainActivityTest's helpers cut the network and check the banner.
 */
package dani.sol.urdu.meena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OurWorkTest {

	static final String STORE = "https://play.google.com/store/apps/details?id=dani.sol.urdu.meena";

	private OurWork hub;

	@Before
	public void open() {
		hub = Robolectric.buildActivity(OurWork.class).setup().get();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each press reads only its own
	 * launch.
	 */
	private Intent press(ImageButton button) {
		button.performClick();
		return shadowOf(hub).getNextStartedActivity();
	}

	/**
	 * Share and feedback wrap their intent in a chooser; the real request sits in EXTRA_INTENT.
	 */
	private Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void iconPutsListOnTop() {
		assertEquals(hub.tp, hub.txtTopHeading.getTypeface());
		MainActivityTest.assertBanner(hub.findViewById(R.id.layout));
		Intent next = press(hub.ibtnIcon);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Unlike the list's back key, the icon starts the list with no flags, leaving the hub on
		// the stack.
		assertEquals(0, next.getFlags());
	}

	@Test
	public void shareOffersStoreLink() {
		Intent send = chosen(press(hub.ibtnShare));
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Meena ki kahani", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensStorePage() {
		Intent view = press(hub.ibtnRating);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(STORE, view.getDataString());
	}

	@Test
	public void feedbackMailsFeedbackAddress() {
		Intent mail = chosen(press(hub.ibtnFeedback));
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getScheme());
		assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
	}

	@Test
	public void moreAppsOpensDeveloperPage() {
		Intent view = press(hub.ibtnOurWork);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", view.getDataString());
	}

	@Test
	public void offlineButtonsShowDialogAndStartNothing() {
		MainActivityTest.goOffline();
		for (ImageButton button : new ImageButton[] {hub.ibtnShare, hub.ibtnRating, hub.ibtnFeedback, hub.ibtnOurWork}) {
			// Clearing the dialog record first makes the icon check read the dialog this button
			// raised, not the one before it.
			ShadowAlertDialog.reset();
			assertNull(press(button));
			assertEquals(R.drawable.fail, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getIconId());
		}
	}

	@Test
	public void backTwiceWithinFiveSecondsCloses() {
		hub.onBackPressed();
		assertEquals("Press back again to Exit this app.", ShadowToast.getTextOfLatestToast());
		assertFalse(hub.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5001));
		ShadowToast.reset();
		hub.onBackPressed();
		assertEquals("Press back again to Exit this app.", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		hub.onBackPressed();
		assertTrue(hub.isFinishing());
	}
}
