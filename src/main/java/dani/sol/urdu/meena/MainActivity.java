/*
 * Shows a list of titles with icons in a custom typeface, with a banner ad added to the layout.
 * Tapping a row stores its position in the static VideoPlayer.Posi. If the connectivity check
 * passes, it then starts VideoPlayer in a fresh task; otherwise it shows an alert. The inner
 * adapter reads the activity's typeface and the shared images array, so onCreate must load both
 * before the list draws. Pressing back replaces this screen with OurWork instead of finishing it.
 */
package dani.sol.urdu.meena;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity  extends Activity implements OnItemClickListener {
	
	Intent intent ;
	public static int abc;

	/**
	 * Filled from R.array.titles in onCreate. Its length sets the number of rows, and each index
	 * matches a list position.
	 */
	String memeTitles[] ;

	String memeDescriptions[];

	TextView txtlistViewHeading;
	ListView meenaUrduListView;
	
	
	/**
	 * The adapter reassigns this on every getView call, so it only ever points at the icon of the
	 * row most recently bound.
	 */
	ImageView imgListViewIcon;
	
	/**
	 * Shared with MeenaUrduAdapter, which applies it to every row title. It is set in onCreate
	 * before the adapter is attached, so rows never see it unset.
	 */
	Typeface tp;

	private AdView adView;
	private InterstitialAd interstitialAd;
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	private static final String TAG="AdFullScreen";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; calling it afterwards makes
		// Android throw an AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		
		////////////////// Banner Ads
		adView = new AdView(this);
		// SMART_BANNER sizes the ad to the screen width, so the same code serves phones and
		// tablets.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		// The root view with id layout must be a RelativeLayout, or this cast throws
		// ClassCastException. The ad view is added with default layout params.
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout);
		layout.addView(adView);

		// Create an ad request, to load the ad
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		// Load ads into Banner Ads
		adView.loadAd(adRequest);

/////////////////////		
		
		

		txtlistViewHeading=(TextView)findViewById(R.id.txtlistViewHeading);
		
		
		// The path is relative to the assets folder. createFromAsset throws a RuntimeException if
		// the font file is missing.
		String myFontPath = "fonts/jameel.ttf"; 
		tp = Typeface.createFromAsset(getAssets(), myFontPath);
		txtlistViewHeading.setTypeface(tp);
	

		// Every title index must also exist in images, because getView indexes both arrays with
		// the same position.
		memeTitles = getResources().getStringArray(R.array.titles);
		meenaUrduListView = (ListView)findViewById(R.id.meenaUrduListView);

		// images is an instance field initialised at construction, before onCreate runs, so it is
		// already filled here even though it is declared further down.
		MeenaUrduAdapter adapter = new MeenaUrduAdapter(MainActivity.this, memeTitles, images);
		meenaUrduListView.setAdapter(adapter);


		meenaUrduListView.setOnItemClickListener(this);

	}


	/**
	 * Holds 17 entries for positions 0 to 16. The same drawable may appear at several positions,
	 * for example img4 at 4, 13 and 14.
	 */
	int images[] = {R.drawable.img00, R.drawable.img1,R.drawable.img2, R.drawable.img3, R.drawable.img4,
			R.drawable.img5,R.drawable.img6aam, R.drawable.img7,R.drawable.img8,R.drawable.img9,R.drawable.img9,R.drawable.img11,R.drawable.img12,
			R.drawable.img4,R.drawable.img4,R.drawable.img13,R.drawable.img2};


	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the banner's resources once the activity is gone.
		adView.destroy();
		
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Set before the connectivity check, so it changes even when nothing is launched. The
		// intent carries no extras, so this static is the only place the tapped position is
		// stored.
		VideoPlayer.Posi = position;
		if (DetectConnection.checkInternetConnection(this)) {
		    
			// Positions 0 to 16 all start VideoPlayer in the same way. Any higher position falls
			// to default and does nothing.
			switch (position) {
			
			case 0: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				// NEW_TASK together with CLEAR_TASK removes the current task, this activity
				// included, so VideoPlayer becomes the root and back from it does not return to
				// this list.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				
				break;
			}
				
			case 1: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
				
			case 2: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
			case 3: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
			case 4: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
			case 5: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
			case 6: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
				
			case 7: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
			case 8: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
			case 9: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
			case 10: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
			case 11: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
			case 12: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
				
			case 13: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
			case 14: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
			case 15: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
				
			case 16: {
				//Prepare the intent
				Intent intent = new Intent(this, VideoPlayer.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				//Start the new Activity
				startActivity(intent);
				break;
			}
	
			default:
				
				break;
			}
		}
		else {
			// Reached only when the check fails; no activity is started.
			ConnectivityDialog();
		}
	}
	
	
	/**
	 * The OK listener is empty, and the dialog closes by itself when a button is pressed.
	 */
	public void ConnectivityDialog(){

		new AlertDialog.Builder(this)
		.setTitle("No internet connectivity")
		.setMessage("Please connect wifi/mobile data and try again.")
		.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog,int which )
			{
			} 
		})
		.setIcon(android.R.drawable.ic_dialog_alert).show();
	}


	/**
	 * A non-static inner class, so getView can use the activity's tp and imgListViewIcon fields
	 * directly.
	 */
	class MeenaUrduAdapter extends ArrayAdapter<String>
	{
		Context context;
		int images[];
		String titleArray[];
		MeenaUrduAdapter (Context c, String[] title, int imgs[])
		{
			// Passes the titles to ArrayAdapter, so getCount equals titleArray.length. textView1
			// is the TextView the base class would fill.
			super(c, R.layout.single_row_title,R.id.textView1,title);
			this.context = c;
			this.images = imgs;
			this.titleArray = title;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Reuse the recycled row when one is available
			View row = convertView;
			// convertView is non-null when the ListView hands back a scrolled-off row, so the row
			// is inflated only when none is available.
			if (row == null) {
				LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(R.layout.single_row_title, parent, false);
			}
			// Views are looked up by id on every bind, whether the row was recycled or newly
			// inflated.
			imgListViewIcon=(ImageView)row.findViewById(R.id.imageView1);
			TextView txtListViewTitles=(TextView)row.findViewById(R.id.textView1);

			txtListViewTitles.setTypeface(tp);
			// For example, position 3 shows images[3], which is R.drawable.img3, beside
			// titleArray[3].
			imgListViewIcon.setImageResource(images[position]);
			txtListViewTitles.setText(titleArray[position]);


			return row;
		}

	}


	@Override
	public void onBackPressed() {
		// Clears the task and opens OurWork, so back never simply finishes this activity. Exiting
		// is handled by OurWork's own back handling.
		Intent myIntent = new Intent(MainActivity.this, OurWork.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(myIntent);
	}
	
}
