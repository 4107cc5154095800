/*
 * Shows a greeting for the stored user name and a random message from a fixed list, with a button
 * that draws another message, a banner ad and an interstitial ad. The interstitial is requested
 * once in onCreate and offered on each onResume, and a new message is also drawn there. Ad setup
 * and display run inside catch blocks that swallow failures, so the text part of the screen is
 * built even when the ads fail. A configuration change rebuilds the layout and the banner but
 * keeps the interstitial.
 */
package com.oblabex.free.adaptive.multiply.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblabex.free.adaptive.multiply.R;
import com.oblabex.free.adaptive.multiply.constants.AppConstants;
import com.oblabex.mathappslibrary.CommonBehaviour;
import com.oblabex.mathappslibrary.CommonConstants;
import com.oblabex.mathappslibrary.CustomAnimations;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdviceActivity extends Activity {

	private static final String LOG_TAG = "Interstitial-Mul";
	private AdView mAdView;
	private TextView adviceText;
	/**
	 * Created and loaded only once, in onCreate, and not rebuilt on configuration changes.
	 */
	private InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advice);
		onCreateActions();
		// Any exception is swallowed here, and setupInterstitialAds also catches its own errors
		// and logs them.
		try {
			setupInterstitialAds();
		} catch (Exception e) {
		}
	}

	private void onCreateActions() {
		// A failure while building the banner is swallowed, so the text views are still filled.
		try {
			displayAdvBaner();
		} catch (Exception e) {
		}
		CustomAnimations.enterAnimation(this);
		TextView greetingText = (TextView) findViewById(R.id.greeting);
		TextView rememberText = (TextView) findViewById(R.id.remember);
		adviceText = (TextView) findViewById(R.id.advice);
		Button more = (Button) findViewById(R.id.moreAdvices);
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getNextAdvice();
			}
		});
		// The greeting comes from the library's time-based message for the name held in
		// AppConstants.callMeThisName.
		greetingText.setText(CommonBehaviour.getGreetingMessageBasedOnTime(AppConstants.callMeThisName));
		rememberText.setText("Bits of goodness");
		// setting the first advice.
		getNextAdvice();
		adviceText.setTextColor(Color.GREEN);
	}

	/**
	 * Used for the first message, for each press of the button and on each resume.
	 */
	private void getNextAdvice() {
		// nextInt(length) gives any index; for example, 10 greetings give indices 0 to 9.
		int randomGreetingIndex = CommonBehaviour.randomizer.nextInt(CommonConstants.greetings.length);
		adviceText.setText(CommonConstants.greetings[randomGreetingIndex]);
	}

	private void displayAdvBaner() {
		mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.admob_unit_id));
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdListener(new ToastAdListener(this));
		// Add the AdView to the view hierarchy. The view will have no size until the ad is loaded.
		LinearLayout layout = (LinearLayout) findViewById(R.id.advLayout);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView, params);
		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		CustomAnimations.back(this);
	}

	@Override
	protected void onPause() {
		mAdView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If setupInterstitialAds failed before assigning the field, interstitialAd is null and
		// this call throws; the empty catch absorbs that and the method goes on.
		try {
			displayInterstitial();
		} catch (Exception e) {
		}
		// Because onResume follows onCreate, a new message replaces the first one as soon as the
		// screen opens.
		getNextAdvice();
		mAdView.resume();
	}

	@Override
	protected void onDestroy() {
		// Destroy the AdView.
		mAdView.destroy();
		super.onDestroy();
		CustomAnimations.back(this);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    // The old banner goes away with the old views, so it is destroyed before onCreateActions
	    // builds a new one.
	    mAdView.destroy();
	    setContentView(R.layout.advice);
	    onCreateActions();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, CommonConstants.ABOUT_MENU_INDEX, 0, "About");
		menu.add(Menu.NONE, CommonConstants.HELP_MENU_INDEX, 0, "Help");
		menu.add(Menu.NONE, CommonConstants.APPLICATIONS_LIST_MENU_INDEX, 0, "More");
		menu.add(Menu.NONE, CommonConstants.SUGESTIONS_MENU_INDEX, 0, "Get Involved");
		menu.add(Menu.NONE, CommonConstants.SETTINGS_MENU_INDEX, 0, "Settings");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue = true;
		switch (item.getItemId()) {
		case CommonConstants.ABOUT_MENU_INDEX:
			aboutGame();
			break;		
		case CommonConstants.HELP_MENU_INDEX:
			showHelp();
			break;
		case CommonConstants.APPLICATIONS_LIST_MENU_INDEX:
			startApplicationListActivity();			
			break;
		case CommonConstants.SUGESTIONS_MENU_INDEX:
			// Unlike the other screens, the suggestion mail is built by a shared library helper
			// that is given both the application context and this activity.
			CommonBehaviour.startEmailSuggestionActivity(getApplicationContext(), this, "Adaptive Learning Model - Addition: I think ...");
			break;		
		case CommonConstants.SETTINGS_MENU_INDEX:
			startSettingsActivity();
			break;		
		default:
			// An id not handled here returns false and is left to the framework.
			retValue = false;
			break;
		}
		return retValue;
	}		
	
	private void startSettingsActivity() {
		Intent i = new Intent(this, UserSettingActivity.class);		
		// Started for a result with request code 1.
		startActivityForResult(i, 1);
	}		
	
	private void startApplicationListActivity() {
		Intent i = new Intent(this, ApplicationsActivity.class);
		startActivity(i);
		CustomAnimations.enterAnimation(this);
	}
	
	private void showHelp() {
		Intent i = new Intent (this, HelpActivity.class);
		startActivity(i);
		CustomAnimations.enterAnimation(this);
	}	
	
	private void aboutGame() {
		Intent i = new Intent (this, AboutActivity.class);
		startActivity(i);
		CustomAnimations.enterAnimation(this);
	}		
	
	// INTERSTITIAL
	private void displayInterstitial() {
		// Shows the ad only once loading has finished; otherwise the chance is skipped with a
		// debug log, and a later resume may show it.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
		}
	}

	/**
	 * Loading runs in the background, so the ad is usually not ready on the first resume right
	 * after onCreate.
	 */
	private void setupInterstitialAds() {
		try {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.admob_unit_id_interstitial));
			interstitialAd.setAdListener(new ToastAdListener(this));
			// Initiate a generic request to load it with an ad.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			CommonBehaviour.log("*** INTERSTITIAL ERROR *** ", "ERROR " + e.getMessage());
		}
	}
}
