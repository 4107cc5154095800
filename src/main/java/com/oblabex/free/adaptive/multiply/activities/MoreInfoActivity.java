/*
 * Shows the learner's accumulated statistics as one block of white text, read from the shared
 * AppConstants.model, and hosts a banner ad and an interstitial ad. onCreate loads the layout,
 * prepares the interstitial, then calls onCreateActions to add the banner and build the text.
 * onConfigurationChanged repeats that build for the new layout. Pause, resume, back and
 * configuration changes each try to show the interstitial once it has loaded. Pressing back
 * snapshots four model counters into a Stats row and hands it to SaveStatsAsyncTask. The options
 * menu opens the sibling screens.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblabex.free.adaptive.multiply.R;
import com.oblabex.free.adaptive.multiply.async.db.SaveStatsAsyncTask;
import com.oblabex.free.adaptive.multiply.constants.AppConstants;
import com.oblabex.free.adaptive.multiply.db.MultiplyDataSource;
import com.oblabex.free.adaptive.multiply.db.model.Stats;
import com.oblabex.mathappslibrary.CommonBehaviour;
import com.oblabex.mathappslibrary.CommonConstants;
import com.oblabex.mathappslibrary.CustomAnimations;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Map;

/**
 * The model values are read only when the text is built, so the screen shows them as they were at
 * creation or at the last configuration change.
 */
public class MoreInfoActivity extends Activity {

	/**
	 * Stays null until the first save; openDb then creates and opens it once, and later saves
	 * reuse it.
	 */
	private MultiplyDataSource dataSource;

    // Start adMob interstitial
    private static final String LOG_TAG = "Interstitial-Mul";
    /**
     * Loaded once during onCreate; displayInterstitial shows it only after loading has finished.
     */
    private InterstitialAd interstitialAd;

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_info);
        // Setup is wrapped so that a failure in the ad library still lets the statistics screen be
        // built.
        try {
            // Create the interstitial.
            setupInterstitialAds();
        } catch (Exception e){
            // void
        }

        // Runs after setContentView, because it looks up views in the more_info layout.
        onCreateActions();
    }

    /**
     * Called from onCreate and onConfigurationChanged, and each call adds a new banner. It builds
     * the whole statistics string in one StringBuilder and sets it on the text view once, so the
     * text is replaced rather than appended to.
     */
    private void onCreateActions(){
        displayAdvBaner();
        CustomAnimations.enterAnimation(this);

        TextView statisticsText = (TextView) findViewById(R.id.moreInfoText);

        // Every entry ends with two newlines, so entries are separated by a blank line.
        StringBuilder sb = new StringBuilder();
        sb.append("Total ")
                .append(CommonBehaviour.calculateTime(AppConstants.model.getTotalTimeCounter()))
                .append("\n\n");

        sb.append("Longest Session: ")
                .append(CommonBehaviour.calculateTime(AppConstants.model.getLongestSessionDuration()))
                .append("\n\n");
        sb.append("Shortest Session: ")
                .append(CommonBehaviour.calculateTime(AppConstants.model.getShortestSessionDuration()))
                .append("\n\n");
        sb.append("Number of Sessions: ")
                .append(AppConstants.model.getSessionCounter())
                .append("\n\n");
        // The question count is derived, not stored: for example 12 good and 3 bad answers give
        // "Number of Questions: 15".
        sb.append("Number of Questions: ")
                .append(AppConstants.model.getGoodAnswersCounter() + AppConstants.model.getBadAnswersCounter())
                .append("\n\n");
        // The percentages come ready-made from the model; only the counts and the "%" sign are
        // formatted here.
        sb.append("Correct Answers: ")
                .append(AppConstants.model.getGoodAnswersCounter())
                .append(" (")
                .append(AppConstants.model.getGoodAnswersPercentage())
                .append("%)")
                .append("\n\n");
        sb.append("Wrong Answers: ")
                .append(AppConstants.model.getBadAnswersCounter())
                .append(" (")
                .append(AppConstants.model.getBadAnswersPercentage())
                .append("%)")
                .append("\n\n");
        sb.append("Best Rate of Good Answers / session: ")
                .append(AppConstants.model.getBestRateOnGoodAnswers())
                .append("\n\n");
        sb.append("Worst Rate of Bad Answers / session: ")
                .append(AppConstants.model.getWorstRateOnBadAnswers())
                .append("\n\n");
        // The per-day breakdown goes last, so its variable number of lines does not shift the
        // fixed entries above it.
        prepareDays(sb);

        statisticsText.setText(sb.toString());
        statisticsText.setTextColor(Color.WHITE);

    }

    // ==================================================================
	// ======== Google admob
	// ==================================================================

	private AdView mAdView;
	
	/**
	 * Builds a new AdView on every call, so a caller that reloads the layout must destroy the
	 * previous banner first. Any exception is swallowed, so a missing advLayout or ad failure
	 * leaves the screen without a banner.
	 */
	private void displayAdvBaner(){
        try {
            // Create an ad.
            mAdView = new AdView(this);
            // The banner uses its own unit id resource, separate from the interstitial's id.
            mAdView.setAdUnitId(getResources().getString(R.string.admob_unit_id));
            mAdView.setAdSize(AdSize.BANNER);

            // ==================================================================
            // ======== Google admob - activate listeners on add click
            // ==================================================================
            mAdView.setAdListener(new ToastAdListener(this));
            // ==================================================================

            // Add the AdView to the view hierarchy. The view will have no size
            // until the ad is loaded.
            LinearLayout layout = (LinearLayout) findViewById(R.id.advLayout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The banner is attached before loadAd, so it takes space in advLayout once the ad
            // arrives.
            layout.addView(mAdView, params);
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            // Start loading the ad.
		    mAdView.loadAd(adRequest);
        } catch(Exception e){
            // void
        }
	}
	// ==================================================================
	// ======= END - Google admob
	// ==================================================================

    // ==================================================================
    // ======= Model Data Save
    // ==================================================================

    private void saveStats(){
        // Copies four counters from the model into a new Stats object. The only caller is
        // onBackPressed, so statistics are saved only when the user leaves by the back key.
        try {
            // The database must be open before the task is created, because the task receives
            // dataSource.
            openDb();
            Stats stats = new Stats();
            stats.setTotalTimeNow(AppConstants.model.getTotalTimeCounter());
            stats.setCorrectAnswersNow(AppConstants.model.getGoodAnswersCounter());
            stats.setIncorrectAnswersNow(AppConstants.model.getBadAnswersCounter());
            stats.setNumberOfSessionsNow(AppConstants.model.getSessionCounter());

            // Save to DB
            new SaveStatsAsyncTask(dataSource).execute(stats);
        } catch(Exception e){
            // void
        }
    }
    // ==================================================================
    // ======= END - Model Data Save
	// ==================================================================

    private void prepareDays(StringBuilder sb){

	    // Each key is a day and each value a session count. For example, an entry of 3 sessions
	    // yields a tab, the name from getDayAsString, then ": 3 sessions". An empty map leaves
	    // just the heading.
	    Map<Integer, Integer> dayMap = AppConstants.model.getDaysToPlayMap();

	    sb.append("Days I played:\n");
	    // Lines follow the iteration order of the map the model returns; no sorting is done here.
	    for(Integer day: dayMap.keySet()){
	        sb.append("\t");
	        sb.append(CommonBehaviour.getDayAsString(day))
                    .append(": ")
                    .append(dayMap.get(day))
                    .append(" sessions")
                    .append("\n");
        }
    }


	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
        // Showing the interstitial is wrapped so that an ad error cannot stop the pause from
        // reaching super.onPause.
        try {
            displayInterstitial();
        } catch(Exception e){
            // void
        }

        // Pauses the banner that onCreateActions created.
        mAdView.pause();

		super.onPause();
	}

    /**
     * Called when the activity will start interacting with the user. At this
     * point activity is at the top of the activity stack, with user input
     * going to the activity.
     */
    @Override
    public void onResume() {
        // super.onResume runs first here, while onPause calls super last.
        super.onResume();

        // A resume after the interstitial closes also reaches this call, and it shows the ad again
        // if one is loaded.
        try {
            displayInterstitial();
        } catch(Exception e){
            // void
        }

        mAdView.resume();
    }

    /**
     * Saves the statistics and shows the interstitial before leaving.
     */
    @Override
    public void onBackPressed() {
        // The save is queued before super.onBackPressed finishes the activity, so the counters are
        // captured while the screen is still alive.
        saveStats();
        try {
            displayInterstitial();
        } catch(Exception e){
            // void
        }
        super.onBackPressed();
        // Runs after super.onBackPressed, so the back animation follows the finish request.
        CustomAnimations.back(this);
    }

    /**
     * Perform any final cleanup before an activity is destroyed. This can
     * happen either because the activity is finishing (someone called
     * finish() on it, or because the system is temporarily destroying this
     * instance of the activity to save space. You can distinguish
     * between these two scenarios with the isFinishing() method.
     */
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        mAdView.destroy();
        // The banner is destroyed before the activity itself is torn down.
        super.onDestroy();
        CustomAnimations.back(this);
    }

    /**
     * This is called whenever the orientation (or any other
     * device configuration) changes. The activity is not
     * restarted, so we simply populate our UI again here
     * with the rotated content.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The old banner is destroyed because onCreateActions below creates a new AdView in the
        // new layout. This leaves only one active banner.
        mAdView.destroy();

        // Set contents to the new rotated layout
        setContentView(R.layout.more_info);

        // Rebuild the banner and the statistics text
        onCreateActions();

        try {
            displayInterstitial();
        } catch(Exception e){
            // void
        }
    }


    //    ==========================================================================
    //    ============= Menu
    //    ==========================================================================
    /**
     * Create the menu items
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every item is in group 0 with order 0, so items appear in the order added. The ids are
        // the ones matched in onOptionsItemSelected.
        menu.add(0, CommonConstants.ABOUT_MENU_INDEX, 0, "About");
        menu.add(0, CommonConstants.HELP_MENU_INDEX, 0, "Help");
        menu.add(0, CommonConstants.APPLICATIONS_LIST_MENU_INDEX, 0, "More");
        menu.add(0, CommonConstants.SUGESTIONS_MENU_INDEX, 0, "Get Involved");
        menu.add(0, CommonConstants.SETTINGS_MENU_INDEX, 0, "Settings");

        return true;
    }

    /**
     * Handles item selections
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as handled. Unrecognised ids set it to false, so the framework can still process
        // them.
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
                // Uses the shared helper with this app's subject line instead of building the
                // email intent locally.
                CommonBehaviour.startEmailSuggestionActivity(
                        getApplicationContext(),
                        this,
                        "Adaptive Learning Model - Multiplication: I think ...");
                break;

            case CommonConstants.SETTINGS_MENU_INDEX:
                startSettingsActivity();
                break;

            default:
                result = false;
                break;
        }

        return result;
    }

    private void startSettingsActivity() {
        Intent i = new Intent(this, UserSettingActivity.class);
        // Started with request code 1, unlike the other screens, which use startActivity.
        startActivityForResult(i, 1);
    }

    private void startApplicationListActivity(){
        Intent i = new Intent(this, ApplicationsActivity.class);
        startActivity(i);
        // The enter animation is applied after startActivity, matching the pattern used in
        // onCreateActions.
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

    private void openDb() {
        // The null check makes opening lazy and one-time; a second call keeps the existing open
        // data source.
        if (dataSource == null) {
            dataSource = new MultiplyDataSource(this);
            dataSource.open();
        }
	}

    // ==================================================================
    // ======= ADMOB INTERSTITIAL
    // ==================================================================

    private void displayInterstitial() {
        // If loading has not finished, it only logs and does not request a new ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
        }
    }

    /**
     * Its own try/catch logs the failure message, so onCreate continues even if the interstitial
     * cannot be created.
     */
    private void setupInterstitialAds() {
        try {
            // Create the interstitial.
            interstitialAd = new InterstitialAd(this);
            // The interstitial uses a different unit id resource from the banner.
            interstitialAd.setAdUnitId(getResources().getString(R.string.admob_unit_id_interstitial));

            // ==================================================================
            // ======== Google admob - activate listeners on add click
            // ==================================================================
            interstitialAd.setAdListener(new ToastAdListener(this));
            // ==================================================================

            // Create the ad request.
            AdRequest interstitialRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            interstitialAd.loadAd(interstitialRequest);
        } catch (Exception e){
            CommonBehaviour.log("*** INTERSTITIAL ERROR *** ", "ERROR " + e.getMessage());
        }
    }
    // ==================================================================
    // ======= END ADMOB INTERSTITIAL
    // ==================================================================


}
