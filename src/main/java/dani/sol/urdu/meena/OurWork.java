/*
 * Shows a screen with five image buttons and a banner ad. onClick dispatches each button by view
 * id. One button reopens the main list. The other four each first pass a connectivity check, then
 * hand an intent to another app: share text, open the store page, write an email, or open the
 * developer page. A failed check shows an alert instead. Back exits only when pressed twice within
 * five seconds, tracked by a flag that a delayed Handler task clears.
 */
package dani.sol.urdu.meena;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class OurWork extends Activity implements OnClickListener {

	/**
	 * All five buttons use this activity as their click listener, so a button added later must
	 * also get a case in onClick.
	 */
	ImageButton ibtnIcon,ibtnShare,ibtnRating,ibtnFeedback,ibtnOurWork;
	
	TextView txtTopHeading,txtIconBottom;
	
	Typeface tp;
	
	private AdView adView;
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	
	
     /**
      * Static and rewritten on each call, so each holds only the last URL opened.
      */
     private static String str_rating;
     private static String str_work;
     
     @Override
     protected void onCreate(Bundle savedInstanceState) {
    	 super.onCreate(savedInstanceState); 

    	 // Must come before setContentView, or Android throws an AndroidRuntimeException.
    	 this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    	 setContentView(R.layout.activity_our_work);
		   
    	 txtTopHeading=(TextView)findViewById(R.id.txtTopHeading);
    	 txtIconBottom=(TextView)findViewById(R.id.txtIconBottom);
		 
	     ibtnIcon=(ImageButton)findViewById(R.id.ibtnIcon);
	     ibtnShare=(ImageButton)findViewById(R.id.ibtnShare);
	     ibtnRating=(ImageButton)findViewById(R.id.ibtnRating);
	     ibtnFeedback=(ImageButton)findViewById(R.id.ibtnFeedback);
	     ibtnOurWork=(ImageButton)findViewById(R.id.ibtnOurWork);
	     
	     ibtnIcon.setOnClickListener(this);
	     ibtnShare.setOnClickListener(this);
	     ibtnRating.setOnClickListener(this);
	     ibtnFeedback.setOnClickListener(this);
	     ibtnOurWork.setOnClickListener(this);
	     
	     String myFontPath = "fonts/jameel.ttf"; 
	     
 		tp = Typeface.createFromAsset(getAssets(), myFontPath);
	    // Only the heading gets the custom font; txtIconBottom keeps its default typeface.
	    txtTopHeading.setTypeface(tp);
	    
	    
	    ///////////////////////////////// Banner Ads
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout);
		layout.addView(adView);

		// Create an ad request, to load the ad
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		// Load ads into Banner Ads
		adView.loadAd(adRequest);

///////////////////////////////
	     
	 // Create a builder for an ad request.
	    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
	    adRequestBuilder.build();

     }
     
     
     
     @Override
     public void onClick(View v) {
    	 switch (v.getId()) {
		case R.id.ibtnIcon:
			// No flags are set, so MainActivity opens on top of this screen in the same task.
			// MainActivity's back handler then clears the task and reopens this screen.
			Intent workToMain = new Intent(OurWork.this, MainActivity.class);
		    startActivity(workToMain);
			break;
		
		case R.id.ibtnShare:
			shareFunction();
			break;
			
		case R.id.ibtnRating:
			ratingFunction();
			break;
			
		case R.id.ibtnFeedback:
			feedbackFunction();
			break;
			
		case R.id.ibtnOurWork:
			ourWorkFunction();
			break;
			
		default:
			break;
		}
     }
     
     public void shareFunction(){
     	if (DetectConnection.checkInternetConnection(this)) {
    		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    		// text/plain lets any app that accepts plain text appear in the chooser. The chooser
    		// shows the list every time instead of using a saved default.
    		sharingIntent.setType("text/plain");
    		String shareBody = "https://play.google.com/store/apps/details?id=dani.sol.urdu.meena";
    		
    		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Meena ki kahani");
    		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
    		
    		startActivity(Intent.createChooser(sharingIntent, "Share via"));
    	}
    	else {
    		ConnectivityDialog();
    	}
     }




     public void ratingFunction(){
     	if (DetectConnection.checkInternetConnection(this)) {
    		str_rating=null;
    		str_rating= "https://play.google.com/store/apps/details?id=dani.sol.urdu.meena" ;
    		Intent rating_intent = new Intent(Intent.ACTION_VIEW);
    		// ACTION_VIEW with an http URI opens in whichever app handles it. startActivity throws
    		// ActivityNotFoundException if no app does.
    		rating_intent.setData(Uri.parse(str_rating));
    		startActivity(rating_intent);
    	}
    	else {
    		ConnectivityDialog();
    	}
     }






     public void feedbackFunction(){
     	if (DetectConnection.checkInternetConnection(this)) {
    		// The mailto URI fills in only the recipient; subject and body are set to empty
    		// strings.
    		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
    		intent.putExtra(Intent.EXTRA_SUBJECT, "");
    		intent.putExtra(Intent.EXTRA_TEXT, "");
    		startActivity(Intent.createChooser(intent, "Send Feedback via"));
    	}
    	else {
    		ConnectivityDialog();
    	}
     }


     public void ourWorkFunction(){
     	if (DetectConnection.checkInternetConnection(this)) {
    		str_work=null;
    		str_work= "https://play.google.com/store/apps/developer?id=Example+Developer" ;
    		Intent work_intent = new Intent(Intent.ACTION_VIEW);
    		work_intent.setData(Uri.parse(str_work));
    		startActivity(work_intent);
    	}
    	else {
    		ConnectivityDialog();
    	}
     }
     
     /**
      * true only during the five seconds after a first back press.
      */
     boolean doubleBackToExitPressedOnce = false;
 	@Override
 	public void onBackPressed() {
 		
 		
 	    // A second press inside the window calls the default handler, which finishes the activity.
 	    // For example, presses at 0 s and 3 s exit, while a press at 6 s only restarts the window.
 	    if (doubleBackToExitPressedOnce) {
 	        super.onBackPressed();
 	        return;
 	    }

 	    this.doubleBackToExitPressedOnce = true;
 	    Toast.makeText(this, "Press back again to Exit this app.", Toast.LENGTH_SHORT).show();

 	    // Created on the UI thread, so the reset Runnable runs on the main looper and touches the
 	    // flag from the same thread as onBackPressed.
 	    new Handler().postDelayed(new Runnable() {

 	        @Override
 	        public void run() {
 	            doubleBackToExitPressedOnce=false;                       
 	        }
 	    }, 5000);
 	}
 	
 	/**
 	 * Same alert as in MainActivity, but it uses the app's own fail drawable as its icon.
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
  		.setIcon(R.drawable.fail).show();
  	}

 	@Override
 	protected void onDestroy() {
 		// Here the banner is destroyed before the superclass call, the reverse of the order in
 		// MainActivity.
 		adView.destroy();
 		super.onDestroy();
 	}
}
