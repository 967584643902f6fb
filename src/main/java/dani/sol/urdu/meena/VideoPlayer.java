/*
 * Streams one of the videos listed in the vid fields, chosen by the static Posi index, and shows
 * its Urdu title in a custom font while a banner and an interstitial ad load around it. onCreate
 * sets up the views and ads, then starts StreamVideo. Its onPreExecute shows a progress dialog.
 * Its onPostExecute, on the UI thread, checks connectivity, picks the URL and heading for Posi,
 * and hands the URL to the VideoView. The back button, the system back key and onClick each start
 * MainActivity in a cleared task.
 */
package dani.sol.urdu.meena;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The activity is also its own click listener; its onClick does the same navigation as the back
 * button.
 */
public class VideoPlayer extends Activity implements View.OnClickListener {

	private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static final String TAG = "AdFullScreen";
	ImageButton btnBack;
	TextView txtPoemHeading;
	/**
	 * Loaded once from assets in onCreate and applied only to the heading.
	 */
	Typeface tp;
	private InterstitialAd interstitialAd;
	private AdView adView;
	/**
	 * Static request built in onCreate; both ads actually load the local request built right after
	 * it.
	 */
	public static AdRequest adRequest;
	/**
	 * Posi is read but never written in this class; it picks the case in onPostExecute and drives
	 * the interstitial rule, and being static it keeps its value across instances of this
	 * activity.
	 */
	public static int Posi, videoNumber;

	VideoView videoview;
	MediaController mediacontroller;
	/**
	 * Created in onPreExecute and dismissed on the paths noted in onPostExecute and its listeners.
	 */
	private ProgressDialog pDialog;
	// Videos streaming address
	private String vid0 = "http://media.example/meenaurdu/vids/1.meri_pehchan_mera_pakistan.mp4";
	/**
	 * The number after vid equals the Posi case that uses it, so vid0 through vid16 pair with
	 * cases 0 through 16.
	 */
	private String vid1 = "http://media.example/meenaurdu/vids/2.mera_schoo.mp4";
	private String vid2 = "http://media.example/meenaurdu/vids/meena_ne_zindgi_bchai.mp4";
	private String vid3 = "http://media.example/meenaurdu/vids/4.murghion_ki_ginti.mp4";
	private String vid4 = "http://media.example/meenaurdu/vids/5.beti_ka_b_khyal_rkhen.mp4";
	private String vid5 = "http://media.example/meenaurdu/vids/6.mai_meena_hun.mp4";
	private String vid6 = "http://media.example/meenaurdu/vids/9.aam_ke_taqseem.mp4";
	private String vid7 = "http://media.example/meenaurdu/vids/kya_meena_school_chorr_degi.mp4";
	private String vid8 = "http://media.example/meenaurdu/vids/larki_lrkay_se_kam_nhi.mp4";
	private String vid9 = "http://media.example/meenaurdu/vids/meena_ki_khwaishat_1.mp4";
	private String vid10 = "http://media.example/meenaurdu/vids/11.meena_ki_3_khwaishat_2.mp4";
	private String vid11 = "http://media.example/meenaurdu/vids/jahez_se_inkaar.mp4";
	private String vid12 = "http://media.example/meenaurdu/vids/13.shaitan_larka_aur_meena.flv";
	private String vid13 = "http://media.example/meenaurdu/vids/14.meena_sheher_mein.mp4";
	private String vid14 = "http://media.example/meenaurdu/vids/15.kam_umer_mai_shadi.mp4";
	private String vid15 = "http://media.example/meenaurdu/vids/16.choti_si_dulhan.MP4";
	private String vid16 = "http://media.example/meenaurdu/vids/17.aids_ek_ladki_ki_kahani.MP4";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_video_player);
		txtPoemHeading = (TextView) findViewById(R.id.txtPoemHeading);
		btnBack = (ImageButton) findViewById(R.id.btnBack);
		String fontPath = "fonts/jameel.ttf";
		// Throws a runtime exception if the font file cannot be found in assets.
		tp = Typeface.createFromAsset(getAssets(), fontPath);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
		txtPoemHeading.setTypeface(tp);

		videoview = (VideoView) findViewById(R.id.VideoView);
		// execute runs onPreExecute at once on this thread, so the progress dialog is already
		// showing before the ads below are created.
		new StreamVideo().execute();

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout);
		// The banner is added in code, as the last child of the RelativeLayout.
		layout.addView(adView);
		adRequest = new AdRequest.Builder().build();
		// This local request shadows the static field, registers the emulator as a test device,
		// and is the one passed to both loadAd calls.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		adView.loadAd(adRequest);

		// This gives a one-based number, so Posi 0 gives videoNumber 1.
		videoNumber = Posi + 1;

		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				Log.e(TAG, "onAdLoaded");
				// Readiness is checked again inside the callback; the else branch only logs.
				if (interstitialAd.isLoaded()) {
					// Show the interstitial only for every fifth video position
					if (Posi % 5 == 0) {
						interstitialAd.show();
					}
				} else {
					Log.e(TAG, "Interstitial ad was not ready to be shown.");
				}

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				String errorReason = String.format(
						"onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.e(TAG, errorReason);

			}

			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdLeftApplication() {
				Log.e(TAG, "onAdLeftApplication");
				// Leaving the app through the ad, for example by tapping it, finishes this player.
				finish();

			}

		});

		// Loading starts only after the listener is attached, so onAdLoaded is there to decide
		// whether to show the ad.
		interstitialAd.loadAd(adRequest);

		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(VideoPlayer.this,
						MainActivity.class);
				// NEW_TASK with CLEAR_TASK clears the current task before MainActivity starts, so
				// this player is not left on the back stack.
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(myIntent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Same navigation as the back button and onBackPressed.
		Intent myIntent = new Intent(VideoPlayer.this, MainActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(myIntent);

	}

	/**
	 * Shown by StreamVideo when the connectivity check fails; the OK handler is empty, so pressing
	 * it only closes the dialog.
	 */
	public void ConnectivityDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("No internet connectivity");
		builder.setMessage("Please connect wifi connection and try again.");
		builder.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		builder.setIcon(R.drawable.alert);
		builder.show();

	}

	@Override
	public void onBackPressed() {
		// Replaces the default finish-on-back with a fresh MainActivity task; super is not called.
		Intent myIntent = new Intent(VideoPlayer.this, MainActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(myIntent);

	}

	/**
	 * Maps the four listed AdRequest error codes to text. Any other code, such as 99, leaves the
	 * empty initial value, so the log reads onAdFailedToLoad ().
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";

		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}

		return errorReason;
	}

	/**
	 * doInBackground does no work, so this task only orders the steps: show the dialog, then set
	 * up the player on the UI thread.
	 */
	private class StreamVideo extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(VideoPlayer.this);
			pDialog.setTitle("Playing video");
			pDialog.setMessage("Starting, Please wait....");
			pDialog.setIndeterminate(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Returning at once means onPostExecute follows right after the dialog is shown.
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			try {

				// Stays empty unless the device is online and Posi is in the range 0 to 16.
				String VideoURL = "";

				if (DetectConnection.checkInternetConnection(VideoPlayer.this)) {

					// Each case sets both the stream address and the Urdu heading; the default
					// case leaves both unchanged.
					switch (Posi) {
					case 0:

						VideoURL = vid0;
						
						txtPoemHeading.setText("میری پہچان میرا پاکستان");
						break;
					case 1:
						VideoURL = vid1;
						
						txtPoemHeading.setText("میرا اسکول");
						break;
					case 2:
						VideoURL = vid2;
						
						txtPoemHeading.setText("مینا نے ایک زندگی بچائی");
						break;
					case 3:
						VideoURL = vid3;
						
						txtPoemHeading.setText("مرغیوں کی گنتی");
						break;
					case 4:
						VideoURL = vid4;
						
						txtPoemHeading.setText("بیٹی کا بھی خیال رکھیں");
						break;
					case 5:
						VideoURL = vid5;
						
						txtPoemHeading.setText("میں مینا ہوں");
						break;
					case 6:
						VideoURL = vid6;
						txtPoemHeading.setText("آم کی تقسیم");
						break;
					case 7:
						VideoURL = vid7;

						txtPoemHeading.setText("کیا مینا اسکول چھوڑدے گی؟");
						break;
					case 8:
						VideoURL = vid8;
						txtPoemHeading.setText("لڑکی لڑکے سے کم نہیں");

						break;
					case 9:
						VideoURL = vid9;
						txtPoemHeading.setText("مینا کی تین خواہشات \u06f1");
						break;
					case 10:
						VideoURL = vid10;
						txtPoemHeading.setText("مینا کی تین خواہشات \u06f2");
						break;
					case 11:
						VideoURL = vid11;
						txtPoemHeading.setText("جہیز سے انکار");
						break;
					case 12:
						VideoURL = vid12;
						txtPoemHeading.setText("شیطان لڑکا اور مینا");
						break;
					case 13:
						VideoURL = vid13;
						txtPoemHeading.setText("مینا شہر میں");
						break;
					case 14:
						VideoURL = vid14;
						txtPoemHeading.setText("کم عمرمیں شادی");
						break;
					case 15:
						VideoURL = vid15;
						txtPoemHeading.setText("چھوٹی سی دلہن");
						break;
					case 16:
						VideoURL = vid16;
						txtPoemHeading.setText("ایڈزکی بیماری");
						break;
					default:
						break;
					}
				} else {
					ConnectivityDialog();
				}
				// With no address (offline, or Posi outside 0 to 16) the player is not set up and
				// the progress dialog closes.
				if (VideoURL.isEmpty()) {
					pDialog.dismiss();
					return;
				}
				mediacontroller = new MediaController(VideoPlayer.this);
				// Anchoring to the video view places the playback controls over it.
				mediacontroller.setAnchorView(videoview);
				// Get the URL from String VideoURL
				Uri video = Uri.parse(VideoURL);
				videoview.setMediaController(mediacontroller);
				// Preparation of the stream happens asynchronously, so the listeners set below
				// still receive its outcome.
				videoview.setVideoURI(video);

				videoview
						.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

							@Override
							public void onPrepared(MediaPlayer mp) {
								// The progress dialog opened in onPreExecute is dismissed here,
								// on a playback error, or in the catch block.
								pDialog.dismiss();
								videoview.start();
								// A timeout of 0 keeps the controls visible until they are hidden
								// explicitly.
								mediacontroller.show(0);
								mediacontroller.requestFocus();
							}
						});
				videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {

					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						// false lets the video view show its own error message.
						pDialog.dismiss();
						return false;
					}
				});

			} catch (Exception e) {
				// Any exception during setup lands here, which closes the dialog and logs the
				// message and stack trace.
				pDialog.dismiss();
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			// Reached only when the try block completes or throws; the early return above skips
			// it.
			mediacontroller.requestFocus();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the video_player menu resource; returning true makes the menu show.
		getMenuInflater().inflate(R.menu.video_player, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Releases the banner before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}
}
