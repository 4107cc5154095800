/*
 * Runs the app's start screen, from which the game, the info screens, the settings and a
 * suggestion e-mail are opened. onCreate inflates the layout and calls onCreateActions, which
 * starts two async tasks (one reading shared preferences, one reading the session count through a
 * freshly opened MultiplyDataSource), wires the start button and adds a banner ad. onResume
 * rebuilds the other-app button each time the screen returns, and the lifecycle callbacks pause,
 * resume and destroy the banner alongside the activity. The data source is closed both on back
 * press and in onDestroy, and a configuration change repeats the whole setup on a re-inflated
 * layout.
 */
package com.oblabex.free.adaptive.multiply;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.oblabex.free.adaptive.multiply.activities.AboutActivity;
import com.oblabex.free.adaptive.multiply.activities.AdviceActivity;
import com.oblabex.free.adaptive.multiply.activities.ApplicationsActivity;
import com.oblabex.free.adaptive.multiply.activities.Game;
import com.oblabex.free.adaptive.multiply.activities.HelpActivity;
import com.oblabex.free.adaptive.multiply.activities.ToastAdListener;
import com.oblabex.free.adaptive.multiply.activities.UserSettingActivity;
import com.oblabex.free.adaptive.multiply.async.ReadSharedPreferencesAsyncTask;
import com.oblabex.free.adaptive.multiply.async.db.ReadSessionsCountAsyncTask;
import com.oblabex.free.adaptive.multiply.constants.AppConstants;
import com.oblabex.free.adaptive.multiply.db.MultiplyDataSource;
import com.oblabex.mathappslibrary.CommonBehaviour;
import com.oblabex.mathappslibrary.CommonConstants;
import com.oblabex.mathappslibrary.CustomAnimations;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

	/**
	 * Opened in retrieveSessionsCount and closed by closeDB, so it stays open for the whole time
	 * the screen is alive.
	 */
	private MultiplyDataSource dataSource;
	private AdView mAdView;
	private Button otherApp;
	/**
	 * Written by setupOtherAppButton; the other-app click listener only reads this field and
	 * appPackage to log them.
	 */
	private int index;
	private StringBuilder appPackage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		onCreateActions();
	}

	/**
	 * Shared by onCreate and onConfigurationChanged, so everything here must work on a freshly
	 * inflated layout and run more than once.
	 */
	private void onCreateActions() {
		CustomAnimations.enterAnimation(this);
		// Reset on each setup, so the shared flag reads false again whenever this screen is built.
		AppConstants.FACEBOOK_UPDATED = false;
		new ReadSharedPreferencesAsyncTask().execute(this);
		
		// The count is read off the UI thread by the async task, which gets the opened data source
		// rather than opening its own.
		retrieveSessionsCount();
		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startGame();
			}
		});
		otherApp = (Button) findViewById(R.id.other);
		// Must run on every setup path, because onPause, onResume and onDestroy call mAdView
		// without a null check.
		displayAdvBaner();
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
	 * Called from onResume and onConfigurationChanged, so the fields and the click listener are
	 * replaced each time the screen comes back.
	 */
	private void setupOtherAppButton() {
		StringBuilder appName = new StringBuilder();
		appPackage = new StringBuilder();
		// Both builders are handed to the library together with this app's index; whatever ends up
		// in appPackage, and the returned index, are what the click listener later logs.
		index = CommonBehaviour.setupOtherAppNameAndIndex(CommonConstants.MUL_APP_INDEX, appName, appPackage);
		otherApp.setText(CommonConstants.LETTER_TO_SANTA_APP_NAME);
		otherApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonBehaviour.manageOtherApps(MainActivity.this, "com.example.lettertosanta", CommonConstants.LETTER_TO_SANTA_APP_INDEX);
				CommonBehaviour.log("Main BBQ Other click App Package","appPackage = " + appPackage);
				CommonBehaviour.log("Main BBQ Other click App index","index = " + index);
			}
		});
		otherApp.setTextColor(Color.parseColor("#aa0114"));
	}

	private void retrieveSessionsCount() {
		// The application context is passed, so the data source is not bound to this activity's
		// context.
		dataSource = new MultiplyDataSource(getApplicationContext());
		dataSource.open();
		new ReadSessionsCountAsyncTask(dataSource).execute("");
	}

	private void startGame() {
		Intent i = new Intent(this, Game.class);
		startActivity(i);
		CustomAnimations.enterAnimation(this);
	}

	private void startApplicationListActivity() {
		Intent i = new Intent(this, ApplicationsActivity.class);
		startActivity(i);
		CustomAnimations.enterAnimation(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, CommonConstants.ABOUT_MENU_INDEX, 0, "About");
		menu.add(Menu.NONE, CommonConstants.HELP_MENU_INDEX, 0, "Help");
		menu.add(Menu.NONE, CommonConstants.APPLICATIONS_LIST_MENU_INDEX, 0, "More");
		menu.add(Menu.NONE, CommonConstants.SUGESTIONS_MENU_INDEX, 0, "Get Involved");
		menu.add(Menu.NONE, CommonConstants.ADVICE_MENU_INDEX, 0, "New");
		menu.add(Menu.NONE, CommonConstants.SETTINGS_MENU_INDEX, 0, "Settings");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue = true;
		// Each id matches one added in onCreateOptionsMenu, and each case opens one screen or the
		// mail chooser.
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
			startEmailSuggestionActivity();
			break;
		case CommonConstants.ADVICE_MENU_INDEX:
			startAdviceActivity();
			break;
		case CommonConstants.SETTINGS_MENU_INDEX:
			startSettingsActivity();
			break;
		default:
			// Returning false for an id not handled here leaves the item to the rest of the
			// framework.
			retValue = false;
			break;
		}
		return retValue;
	}

	private void showHelp() {
		Intent i = new Intent(this, HelpActivity.class);
		startActivity(i);
		CustomAnimations.enterAnimation(this);
	}

	private void aboutGame() {
		Intent i = new Intent(this, AboutActivity.class);
		startActivity(i);
		CustomAnimations.enterAnimation(this);
	}

	private void startEmailSuggestionActivity() {
		// An ACTION_SEND of plain text with recipient, subject and body extras; subject and body
		// come from string resources, and the chooser lets the user pick the mail app.
		Intent openEmailIntent = new Intent(android.content.Intent.ACTION_SEND);
		openEmailIntent.setType("text/plain");
		openEmailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "feedback@apps.example" });
		openEmailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.mail_subject));
		openEmailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.mail_content_template));
		startActivity(android.content.Intent.createChooser(openEmailIntent, "Sharing via Email"));
		CustomAnimations.enterAnimation(this);
	}

	private void startSettingsActivity() {
		Intent i = new Intent(this, UserSettingActivity.class);
		// Started for a result with request code 1.
		startActivityForResult(i, 1);
	}

	private void startAdviceActivity() {
		Intent i = new Intent(this, AdviceActivity.class);
		startActivity(i);
	}

	@Override
	protected void onPause() {
		// The banner is paused before the activity's own pause.
		mAdView.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The database is closed before the exit message and the banner teardown.
		closeDB();
		// The exit message is shown only while the shared isLocalCall flag is false.
		if (!AppConstants.isLocalCall) {
			CommonBehaviour.displayExitMessageLong(this);
		}
		CustomAnimations.back(this);
		mAdView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		setupOtherAppButton();
		mAdView.resume();
	}

	@Override
	public void onBackPressed() {
		CustomAnimations.back(this);
		// Closes the database here as well as in onDestroy; closeDB checks only for null, so a
		// second call reaches close again.
		closeDB();
		super.onBackPressed();
		finish();
	}

	private void closeDB() {
		// Skips close while no data source has been assigned yet.
		if (dataSource != null) {
			dataSource.close();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    // The old banner is dropped with the old views, so it is destroyed before a new one is built.
	    mAdView.destroy();
	    setContentView(R.layout.main);
	    onCreateActions();
	    setupOtherAppButton();		
	}	
}
