/*
 * Lists the other apps named in a string-array resource and opens the matching address from
 * ApplicationsURLs when one is tapped. No layout is set, so the list activity's built-in list view
 * is used, with a custom background. Its menu opens the about and help screens, a suggestion
 * e-mail or settings, and a configuration change rebuilds the adapter and the click listener.
 */
package com.oblabex.free.adaptive.multiply.activities;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.oblabex.free.adaptive.multiply.R;
import com.oblabex.mathappslibrary.ApplicationsURLs;
import com.oblabex.mathappslibrary.CommonBehaviour;
import com.oblabex.mathappslibrary.CommonConstants;
import com.oblabex.mathappslibrary.CustomAnimations;

public class ApplicationsActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreateActions();
	}

	/**
	 * Shared by onCreate and onConfigurationChanged, so it replaces the adapter and listener each
	 * time it runs.
	 */
	private void onCreateActions() {
		CustomAnimations.enterAnimation(this);
		// Each string in this array becomes one row through the application_item layout, in array
		// order.
		String[] mProjectArray = getResources().getStringArray(R.array.applications_array);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.application_item, mProjectArray));
		ListView lv = getListView();
		// Lets typing narrow the list down to matching rows.
		lv.setTextFilterEnabled(true);
		lv.setBackgroundResource(R.drawable.custom_background_common);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows are matched by position, so the order of applications_array must follow
				// these cases: row 0 opens LOGIC, row 3 opens DIV and row 7 opens
				// SPELLING_MACHINE.
				switch (position) {
				case 0:
					CommonBehaviour.goApp(ApplicationsURLs.LOGIC.getUrl(), ApplicationsActivity.this);
					break;
				case 1:
					CommonBehaviour.goApp(ApplicationsURLs.SUB.getUrl(), ApplicationsActivity.this);
					break;
				case 2:
					CommonBehaviour.goApp(ApplicationsURLs.ADD.getUrl(), ApplicationsActivity.this);
					break;
				case 3:
					CommonBehaviour.goApp(ApplicationsURLs.DIV.getUrl(), ApplicationsActivity.this);
					break;
				case 4:
					CommonBehaviour.goApp(ApplicationsURLs.LETTERS.getUrl(), ApplicationsActivity.this);
					break;
				case 5:
					CommonBehaviour.goApp(ApplicationsURLs.BBQ.getUrl(), ApplicationsActivity.this);
					break;
				case 6:
					CommonBehaviour.goApp(ApplicationsURLs.OTC.getUrl(), ApplicationsActivity.this);
					break;
				case 7:
					CommonBehaviour.goApp(ApplicationsURLs.SPELLING_MACHINE.getUrl(), ApplicationsActivity.this);
					break;		
					
				// Rows from position 8 on do nothing when tapped.
				default:
					break;
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		CustomAnimations.back(this);
	}

	@Override
	protected void onDestroy() {
		// The back animation and finish run after super.onDestroy.
		super.onDestroy();
		CustomAnimations.back(this);
		finish();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    onCreateActions();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, CommonConstants.ABOUT_MENU_INDEX, 0, "About");
		menu.add(Menu.NONE, CommonConstants.HELP_MENU_INDEX, 0, "Help");
		menu.add(Menu.NONE, CommonConstants.SUGESTIONS_MENU_INDEX, 0, "Get Involved");
		menu.add(Menu.NONE, CommonConstants.SETTINGS_MENU_INDEX, 0, "Settings");
		return true;
	}
	
	private void startSettingsActivity() {
		Intent i = new Intent(this, UserSettingActivity.class);		
		// Started for a result with request code 1.
		startActivityForResult(i, 1);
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
	
	private void startEmailSuggestionActivity() {
		// An ACTION_SEND of plain text with fixed recipient, subject and body, opened through a
		// chooser so the user picks the mail app.
		Intent openEmailIntent = new Intent(android.content.Intent.ACTION_SEND);
		openEmailIntent.setType("text/plain");
		openEmailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@apps.example"});
		openEmailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Adaptive Learning Model - Addition: I think ...");
		openEmailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "My suggestion is ...");
		startActivity(android.content.Intent.createChooser(openEmailIntent, "Sharing via Email"));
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
}
