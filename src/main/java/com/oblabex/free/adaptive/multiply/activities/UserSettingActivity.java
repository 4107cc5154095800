/*
 * Preference screen for the multiplication settings, built from the settings XML, with the
 * multiplication ranges attached as a list. Its options menu opens About, Help, the application
 * list, or an email suggestion chooser. Pressing back starts ReadSharedPreferencesAsyncTask, which
 * copies the saved preferences into the app's shared settings before the screen closes.
 */
package com.oblabex.free.adaptive.multiply.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import com.oblabex.free.adaptive.multiply.R;
import com.oblabex.free.adaptive.multiply.async.ReadSharedPreferencesAsyncTask;
import com.oblabex.mathappslibrary.CommonConstants;
import com.oblabex.mathappslibrary.CustomAnimations;

public class UserSettingActivity extends PreferenceActivity {

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are inflated first; the ranges list is attached afterwards as the activity's
        // list adapter.
        addPreferencesFromResource(R.xml.settings);

        String[] rangesList = getResources().getStringArray(R.array.mul_ranges_array);
        // Each range string from mul_ranges_array is shown as one row using the application_item
        // layout.
        setListAdapter(new ArrayAdapter<String>(this, R.layout.application_item, rangesList));

    }

//    ==========================================================================
//    ============= Menu
//    ==========================================================================
    /**
     * Create the menu items
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Four items only: this screen is the settings screen, so it has no Settings entry.
        menu.add(0, CommonConstants.ABOUT_MENU_INDEX, 0, "About");
        menu.add(0, CommonConstants.HELP_MENU_INDEX, 0, "Help");
        menu.add(0, CommonConstants.APPLICATIONS_LIST_MENU_INDEX, 0, "More");
        menu.add(0, CommonConstants.SUGESTIONS_MENU_INDEX, 0, "Get Involved");

        return true;
    }

    /**
     * Handles item selections
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false for unknown ids, so the framework may still handle them.
        boolean result = true;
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

            default:
                result = false;
                break;
        }

        return result;
    }

    /**
     * Builds a plain-text ACTION_SEND with one recipient, a subject and a starter body. It is
     * wrapped in a chooser, so the user picks the mail app.
     */
    private void startEmailSuggestionActivity() {
        Intent openEmailIntent = new Intent(Intent.ACTION_SEND);
        openEmailIntent.setType("text/plain");
        openEmailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"feedback@mail.example"});
        openEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "Adaptive Learning Model - Addition: I think ...");
        openEmailIntent.putExtra(Intent.EXTRA_TEXT, "My suggestion is ...");
        startActivity(Intent.createChooser(openEmailIntent, "Sharing via Email"));
        CustomAnimations.enterAnimation(this);
    }

    private void startApplicationListActivity(){
        Intent i = new Intent(this, ApplicationsActivity.class);
        startActivity(i);
        CustomAnimations.enterAnimation(this);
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
//    ==========================================================================
//    ============= END Menu
//    ==========================================================================


    @Override
    public void onBackPressed() {
        // Read the new prefs
        new ReadSharedPreferencesAsyncTask().execute(this);
        // The read task was started just before this line. execute returns immediately, so the
        // preferences load in the background while the activity finishes.
        super.onBackPressed();
    }

}
