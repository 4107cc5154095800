/*
 * Shows the about screen with the installed version name and a banner ad whose pause, resume and
 * destroy follow the activity's lifecycle. Its menu gives four entries that open help, the app
 * list, a suggestion e-mail or settings. A configuration change destroys the banner, re-inflates
 * the layout and runs the same setup again.
 */
package com.oblabex.free.adaptive.multiply.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblabex.free.adaptive.multiply.R;
import com.oblabex.mathappslibrary.CommonConstants;
import com.oblabex.mathappslibrary.CustomAnimations;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AboutActivity extends Activity {

	private AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		onCreateActions();
	}

	/**
	 * Shared by onCreate and onConfigurationChanged, so the banner and the version label are
	 * rebuilt on every fresh layout.
	 */
	private void onCreateActions() {
		CustomAnimations.enterAnimation(this);
		displayAdvBaner();
		displayVersion();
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

	/**
	 * Reads versionName for this app's own package from the PackageManager, with flags 0 since
	 * only the basic package info is needed.
	 */
	private void displayVersion() {
		try {
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			TextView versionLabel = (TextView) findViewById(R.id.version);
			versionLabel.setText("Version: " + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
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
		mAdView.resume();
	}

	/**
	 * The banner is destroyed before super.onDestroy, and the back animation runs after it.
	 */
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
	    setContentView(R.layout.about);
	    onCreateActions();
	}
	
	/**
	 * Has no About entry; the ids match the cases in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
		case CommonConstants.HELP_MENU_INDEX:
			showHelp();
			break;
		case CommonConstants.APPLICATIONS_LIST_MENU_INDEX:
			startApplicationListActivity();			
			break;
		case CommonConstants.SUGESTIONS_MENU_INDEX:
			startEmailSuggestionActivity();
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
	
	private void startEmailSuggestionActivity() {
		Intent openEmailIntent = new Intent(android.content.Intent.ACTION_SEND);
		openEmailIntent.setType("text/plain");
		openEmailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@apps.example"});
		// Subject and body are fixed strings here, not string resources.
		openEmailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Adaptive Learning Model - Addition: I think ...");
		openEmailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "My suggestion is ...");
		startActivity(android.content.Intent.createChooser(openEmailIntent, "Sharing via Email"));
		CustomAnimations.enterAnimation(this);		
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
}
