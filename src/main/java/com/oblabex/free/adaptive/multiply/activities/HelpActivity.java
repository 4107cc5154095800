/*
 * Shows the help screen with a banner ad and an options menu with four entries. The entries open
 * About, the applications list, an email chooser for suggestions, or settings. onCreateActions
 * creates the banner, and the lifecycle callbacks pause, resume and destroy it. A handled
 * configuration change destroys the banner, then rebuilds the layout and a new banner through
 * onCreateActions.
 */
package com.oblabex.free.adaptive.multiply.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.oblabex.free.adaptive.multiply.R;
import com.oblabex.mathappslibrary.CommonConstants;
import com.oblabex.mathappslibrary.CustomAnimations;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class HelpActivity extends Activity {
 private AdView mAdView;

 @Override
 public void onCreate(Bundle savedInstanceState) {  super.onCreate(savedInstanceState);
  setContentView(R.layout.help); onCreateActions();
 }

 /**
  * The enter animation runs on every call, including the one after a configuration change.
  */
 private void onCreateActions() {  CustomAnimations.enterAnimation(this); displayAdvBaner(); } 

 private void displayAdvBaner() {
  mAdView = new AdView(this); mAdView.setAdUnitId(getResources().getString(R.string.admob_unit_id)); mAdView.setAdSize(AdSize.BANNER); 
  mAdView.setAdListener(new ToastAdListener(this)); LinearLayout layout = (LinearLayout) findViewById(R.id.advLayout); 
  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
  layout.addView(mAdView, params); mAdView.loadAd(new AdRequest.Builder().build());
 }

 @Override
 public void onBackPressed() {
  // The back animation is applied after super.onBackPressed has started leaving the screen.
  super.onBackPressed(); CustomAnimations.back(this);
 }
 
 @Override
 protected void onPause() {
  // The banner is paused before super.onPause and resumed only after super.onResume.
  mAdView.pause(); super.onPause();
 }
 
 @Override
 protected void onResume() {
  super.onResume(); mAdView.resume();
 }
 
 @Override
 protected void onDestroy() {
  mAdView.destroy(); super.onDestroy(); CustomAnimations.back(this);
 }

 @Override
 public void onConfigurationChanged(Configuration newConfig) { super.onConfigurationChanged(newConfig); mAdView.destroy();
  setContentView(R.layout.help); onCreateActions();
 }

 @Override
 public boolean onCreateOptionsMenu(Menu menu) {
  // These CommonConstants ids are the values onOptionsItemSelected switches on.
  menu.add(0, CommonConstants.ABOUT_MENU_INDEX, 0, "About"); 
  menu.add(0, CommonConstants.APPLICATIONS_LIST_MENU_INDEX, 0, "More"); 
  menu.add(0, CommonConstants.SUGESTIONS_MENU_INDEX, 0, "Get Involved"); 
  menu.add(0, CommonConstants.SETTINGS_MENU_INDEX, 0, "Settings"); 
  return true;
 }

 private void startSettingsActivity() {
  // Started for a result with request code 1.
  Intent i = new Intent(this, UserSettingActivity.class); startActivityForResult(i, 1);
 }

 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
  // An unknown id returns false, so normal menu processing continues for it.
  boolean handled = true;
  switch (item.getItemId()) {
   case CommonConstants.ABOUT_MENU_INDEX:  aboutGame(); break;
   case CommonConstants.APPLICATIONS_LIST_MENU_INDEX: startApplicationListActivity(); break;
   case CommonConstants.SUGESTIONS_MENU_INDEX:  startEmailSuggestionActivity(); break;
   case CommonConstants.SETTINGS_MENU_INDEX: startSettingsActivity(); break;
   default: handled = false; break;
  } 
  return handled;
 }

 private void startEmailSuggestionActivity() {
  // A plain-text ACTION_SEND prefilled with recipient, subject and body. createChooser asks the
  // user to pick the sending app every time.
  Intent openEmailIntent = new Intent(Intent.ACTION_SEND); openEmailIntent.setType("text/plain"); 
  openEmailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "feedback@mathapps.example" }); 
  openEmailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Adaptive Learning Model - Addition: I think ..."); 
  openEmailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "My suggestion is ..."); startActivity(Intent.createChooser(openEmailIntent, "Sharing via Email"));
  CustomAnimations.enterAnimation(this);
 }

 /**
  * Each menu target is started the same way: an explicit Intent for the activity, then the shared
  * enter animation.
  */
 private void startApplicationListActivity() { Intent i = new Intent(this, ApplicationsActivity.class); startActivity(i);
  CustomAnimations.enterAnimation(this); 
 }

 private void aboutGame() {  Intent i = new Intent(this, AboutActivity.class); startActivity(i); CustomAnimations.enterAnimation(this); }

}
