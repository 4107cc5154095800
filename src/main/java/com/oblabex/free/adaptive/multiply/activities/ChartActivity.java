/*
 * Displays a line chart of good and bad answer counts per session, read from the shared
 * AppConstants.resultsLevel1 list, together with time and answer summaries and a banner ad.
 * onCreate inflates the layout and onCreateActions builds the ad, the buttons and the plot;
 * onConfigurationChanged repeats that on a fresh layout, and the pause, resume and destroy
 * callbacks pass through to the ad view. Continuing resets the shared question counter and
 * restarts Game. The more info button runs a background task that rebuilds AppConstants.model from
 * every stored session and then opens MoreInfoActivity.
 */
package com.oblabex.free.adaptive.multiply.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidplot.Plot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYStepMode;
import com.oblabex.free.adaptive.multiply.R;
import com.oblabex.free.adaptive.multiply.constants.AppConstants;
import com.oblabex.free.adaptive.multiply.db.MultiplyDataSource;
import com.oblabex.mathappslibrary.CommonBehaviour;
import com.oblabex.mathappslibrary.CommonConstants;
import com.oblabex.mathappslibrary.CustomAnimations;
import com.oblabex.mathappslibrary.db.Model;
import com.oblabex.mathappslibrary.db.Session;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChartActivity extends Activity {
    private static final String FACEBOOK_APPID = "YOUR_FACEBOOK_APP_ID";
    private Dialog dialog;
    private AdView mAdView;
    private Button otherApp;
    /**
     * Configured only in onCreateActions; each rebuild of the layout looks it up again.
     */
    private XYPlot mySimpleXYPlot;
    /**
     * Filled by setupOtherAppButton through CommonBehaviour and then only logged.
     */
    private StringBuilder appPackage;
    /**
     * Index returned by CommonBehaviour.setupOtherAppNameAndIndex; it is only logged.
     */
    private int index;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chart);
        // Inflation must come first, because onCreateActions looks up views in the chart layout.
        onCreateActions();
    }


    /**
     * Creates a new AdView on every call and appends it to advLayout, so callers that rebuild the
     * screen destroy the previous one first.
     */
    private void displayAdvBaner() {
        // Create an ad.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.admob_unit_id));
        mAdView.setAdSize(AdSize.BANNER);

        mAdView.setAdListener(new ToastAdListener(this));

        // Add the AdView to the view hierarchy.
        LinearLayout layout = (LinearLayout) findViewById(R.id.advLayout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width with WRAP_CONTENT height lets the banner span the layout at its own
        // height.
        layout.addView(mAdView, params);


        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Everything runs inside one catch of Throwable, so any failure, such as a missing view, is
     * printed and the remaining setup is skipped without closing the screen.
     */
    private void onCreateActions() {
        try {
            // The ad comes first, so mAdView exists before the lifecycle callbacks use it.
            displayAdvBaner();

            otherApp = (Button) findViewById(R.id.other);

            setupContinueButton();
            setupOtherAppButton();


            // initialize our XYPlot reference:
            mySimpleXYPlot = (XYPlot) findViewById(R.id.mySimpleXYPlot);
            mySimpleXYPlot.setTitle(mySimpleXYPlot.getTitle());
            // X values are the positions 0 to n-1, one per entry in resultsLevel1; for three
            // sessions they are 0, 1 and 2.
            ArrayList<Integer> tries = new ArrayList<Integer>();
            for (int i = 0; i < AppConstants.resultsLevel1.size(); i++) {
                tries.add(i);
            }

            ArrayList<Integer> goodAnswersDataList = new ArrayList<Integer>();
            ArrayList<Integer> badAnswersDataList = new ArrayList<Integer>();

            // Each entry is read as a pair: index 0 holds the good answer count and index 1 the
            // bad answer count, so an entry with fewer than two values throws and ends setup.
            for (int i = 0; i < AppConstants.resultsLevel1.size(); i++) {
                ArrayList<Integer> data = AppConstants.resultsLevel1.get(i);
                goodAnswersDataList.add(data.get(0));
                badAnswersDataList.add(data.get(1));
            }

            // Both series share the same x list, so point i of each series belongs to the same
            // session.
            XYSeries badAnswers = new SimpleXYSeries(tries, badAnswersDataList, getString(R.string.chart_bad_ans));
            XYSeries goodAnswers = new SimpleXYSeries(tries, goodAnswersDataList, getString(R.string.chart_good_ans));

            // grid colors
            mySimpleXYPlot.getGraphWidget().getGridBackgroundPaint().setColor(Color.WHITE);
            mySimpleXYPlot.getGraphWidget().getDomainGridLinePaint().setColor(Color.BLACK);
            mySimpleXYPlot.getGraphWidget().getRangeGridLinePaint().setColor(Color.BLACK);
            // A dash array of {1, 1} draws alternating one-pixel dashes and gaps, which gives
            // dotted grid lines.
            mySimpleXYPlot.getGraphWidget().getDomainGridLinePaint().setPathEffect(new DashPathEffect(new float[]{1, 1}, 1));
            mySimpleXYPlot.getGraphWidget().getRangeGridLinePaint().setPathEffect(new DashPathEffect(new float[]{1, 1}, 1));
            mySimpleXYPlot.getGraphWidget().getDomainOriginLinePaint().setColor(Color.BLACK);
            mySimpleXYPlot.getGraphWidget().getRangeOriginLinePaint().setColor(Color.BLACK);


            // border
            mySimpleXYPlot.setBorderStyle(Plot.BorderStyle.SQUARE, null, null);
            mySimpleXYPlot.getBorderPaint().setStrokeWidth(1);
            mySimpleXYPlot.getBorderPaint().setAntiAlias(false);
            mySimpleXYPlot.getBorderPaint().setColor(Color.WHITE);

            //setup lines
            LineAndPointFormatter series1Format = new LineAndPointFormatter
                    (
                            Color.BLACK,                   // line color
                            Color.BLUE,                   // point color
                            Color.GREEN, null);

            // series1Format is paired with bad answers and series2Format with good answers; the
            // fill colour passed here is replaced by setFillPaint below.
            LineAndPointFormatter series2Format = new LineAndPointFormatter
                    (
                            Color.BLACK,                   // line color
                            Color.BLUE,                   // point color
                            Color.RED, null);

            // gradient fills under the lines
            Paint lineFill2 = new Paint();
            lineFill2.setAlpha(200);
            // The gradient runs from white at y 0 to green at y 250, and MIRROR repeats it back
            // and forth beyond that height.
            lineFill2.setShader(new LinearGradient(0, 0, 0, 250, Color.WHITE, Color.GREEN, Shader.TileMode.MIRROR));

            Paint lineFill1 = new Paint();
            lineFill1.setAlpha(200);
            lineFill1.setShader(new LinearGradient(0, 0, 0, 250, Color.WHITE, Color.RED, Shader.TileMode.MIRROR));

            // Green shading goes under the good answers line and red under the bad answers line.
            series2Format.setFillPaint(lineFill2);
            series1Format.setFillPaint(lineFill1);

            mySimpleXYPlot.getGraphWidget().setPaddingRight(2);

            mySimpleXYPlot.addSeries(badAnswers, series1Format);
            mySimpleXYPlot.addSeries(goodAnswers, series2Format);

            // SUBDIVIDE splits the axis into as many steps as there are sessions, so five sessions
            // give five domain ticks.
            mySimpleXYPlot.setDomainStep(XYStepMode.SUBDIVIDE, tries.size());
            // The range axis uses the same count, the number of sessions, to subdivide the answer
            // counts.
            mySimpleXYPlot.setRangeStep(XYStepMode.SUBDIVIDE, goodAnswersDataList.size());


            // setup axis labels
            mySimpleXYPlot.setDomainLabel(getText(R.string.chart_sessions) + "");
            mySimpleXYPlot.setRangeLabel(getText(R.string.chart_good_vs_bad) + "");

            // The "0" pattern prints tick values as whole numbers, so 3.0 is shown as 3.
            mySimpleXYPlot.setRangeValueFormat(new DecimalFormat("0"));
            mySimpleXYPlot.setDomainValueFormat(new DecimalFormat("0"));


            mySimpleXYPlot.setTitle(" " + getText(R.string.resultsTitle) + " ");
            mySimpleXYPlot.setMarkupEnabled(false);

            TextView timeResultLabel = (TextView) findViewById(R.id.timeResult);

            // Both summary strings come from shared AppConstants state written elsewhere before
            // this screen opens.
            timeResultLabel.setText(AppConstants.timeResultAsString.toString());


            TextView answersResultLabel = (TextView) findViewById(R.id.answersResult);

            answersResultLabel.setText(AppConstants.answersResult.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-run from onResume and after a configuration change, so each call replaces appPackage and
     * index. The button text and the click target are fixed letter-to-santa constants, not the
     * values returned here.
     */
    private void setupOtherAppButton() {
        StringBuilder appName=new StringBuilder();
        appPackage = new StringBuilder();
        index =  CommonBehaviour.setupOtherAppNameAndIndex(CommonConstants.MUL_APP_INDEX, appName, appPackage);


        otherApp.setText(CommonConstants.LETTER_TO_SANTA_APP_NAME);

        CommonBehaviour.log("CHART Other App Package", "appPackage = " + appPackage);
        CommonBehaviour.log("CHART Other App index", "index = " + index);

        otherApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonBehaviour.manageOtherApps(ChartActivity.this, "com.example.lettertosanta", CommonConstants.LETTER_TO_SANTA_APP_INDEX);
            }
        });
        // Parses a hex string into an opaque colour for the button text.
        otherApp.setTextColor(Color.parseColor("#aa0114"));
    }

    /**
     * On each tap there is a 1 in 20 chance, when nextInt(20) returns 17 out of 0 to 19, that the
     * settings screen opens instead of a new game.
     */
    private void setupContinueButton() {
        Button continueBut = (Button) findViewById(R.id.continueBut);
        continueBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonBehaviour.randomizer.nextInt(20) == 17) {
                    startSettingsActivity();
                } else {
                    // The shared question counter must be zero before Game starts so the new round
                    // begins from the first question.
                    AppConstants.questionsCounter = 0;
                    // finish only schedules this activity to close, so the exit animation and
                    // startGame still run afterwards.
                    finish();
                    CustomAnimations.exitAnimation(ChartActivity.this);
                    startGame();
                }
            }
        });
    }

    private void startGame() {
        Intent i = new Intent(this, Game.class);
        startActivity(i);
    }

    private void startAdviceActivity() {
        Intent i = new Intent(this, AdviceActivity.class);
        startActivity(i);
    }

    private void startSettingsActivity() {
        Intent i = new Intent(this, UserSettingActivity.class);
        // Request code 100 identifies the settings result; this class has no onActivityResult, so
        // the result is not read here.
        startActivityForResult(i, 100);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CustomAnimations.back(this);
    }

    @Override
    protected void onPause() {
        // The ad is paused before the activity pauses and resumed only after the activity has
        // resumed.
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the other app button each time the screen returns to the foreground.
        setupOtherAppButton();
        mAdView.resume();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad view before the activity is torn down.
        mAdView.destroy();
        super.onDestroy();
        CustomAnimations.back(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The old ad view is destroyed because onCreateActions creates a new one for the fresh
        // layout.
        mAdView.destroy();
        setContentView(R.layout.chart);
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            // setupOtherAppButton also runs inside onCreateActions, so it runs twice here;
            // exceptions from either call are dropped.
            onCreateActions();
            setupOtherAppButton();
        } catch (Exception ignored) {
        }
    }

    /**
     * Item ids are library constants that onOptionsItemSelected matches to pick a screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, CommonConstants.ABOUT_MENU_INDEX, 0, "About");
        menu.add(0, CommonConstants.HELP_MENU_INDEX, 0, "Help");
        menu.add(0, CommonConstants.APPLICATIONS_LIST_MENU_INDEX, 0, "More");
        menu.add(0, CommonConstants.SUGESTIONS_MENU_INDEX, 0, "Get Involved");
        menu.add(0, CommonConstants.ADVICE_MENU_INDEX, 0, "New");
        menu.add(0, CommonConstants.SETTINGS_MENU_INDEX, 0, "Settings");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
            case CommonConstants.ADVICE_MENU_INDEX:
                startAdviceActivity();
                break;
            case CommonConstants.SETTINGS_MENU_INDEX:
                startSettingsActivity();
                break;
            // Returning false for an unknown id leaves the item to the default handling of
            // Activity.
            default:
                result = false;
        }

        return result;
    }

    /**
     * Sends a plain text ACTION_SEND intent with recipient, subject and body, and lets the user
     * choose the sending app.
     */
    private void startEmailSuggestionActivity() {
        Intent openEmailIntent = new Intent(Intent.ACTION_SEND);
        openEmailIntent.setType("text/plain");

        openEmailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"}); //to
        openEmailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Adaptive Learning Model - Addition: I think ..."); //add subject
        openEmailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "My suggestion is ..."); //set the text to send

        startActivity(Intent.createChooser(openEmailIntent, "Sharing via Email"));
        CustomAnimations.enterAnimation(this);
    }

    private void startApplicationListActivity() {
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

    /**
     * Public with a single View parameter, the form Android requires for an onClick handler
     * declared in a layout.
     */
    public void manageButtons(View v) {
        switch (v.getId()) {
            case R.id.continueBut:
                // restart the game
                AppConstants.questionsCounter = 0;
                // pass to the other activity
                finish();

                CustomAnimations.exitAnimation(this);

                startGame();
                break;

            case R.id.moreInfoBut:
                // A new task object is needed for each tap, since an AsyncTask can be executed
                // only once.
                new ReadStatisticDataAsyncTask().execute();
                break;
        }
    }

    private void startMoreInfoActivity() {

        Intent i = new Intent(this, MoreInfoActivity.class);

        startActivity(i);
    }

    /**
     * Runs in three steps: onPreExecute shows a progress dialog on the UI thread, doInBackground
     * reads the database on a worker thread, and onPostExecute closes the dialog and opens the
     * more info screen only on success.
     */
    private class ReadStatisticDataAsyncTask extends AsyncTask<String, Void, Boolean> {

        /**
         * This dialog belongs to the task and hides the activity's dialog field inside this class.
         */
        private ProgressDialog dialog = new ProgressDialog(ChartActivity.this);
        MultiplyDataSource datasource;

        /** Shows a progress dialog while the statistics are read. */
        @Override
        protected void onPreExecute() {
            //the progress dialog is shown to the user in order to indicate that he have to wait
            this.dialog.setMessage("Please wait");
            this.dialog.show();
        }

        /** Reads the stored sessions and computes the statistics. */
        @Override
        protected Boolean doInBackground(final String... args) {
            return manageStatistics();
        }

        /**
         * Returns true only when every session has been read and the percentages step has run. The
         * finally block closes the data source on both success and failure.
         */
        private Boolean manageStatistics() {
            Boolean result = false;
            try {
                datasource = new MultiplyDataSource(getApplicationContext());
                datasource.open();

                // recover data from previous sessions
                List<Session> sessionList = datasource.getAllSessions();
                // A fresh Model replaces the shared one, so totals from an earlier run are never
                // added twice.
                AppConstants.model = new Model();

                // The session count is stored only when at least one session exists.
                if (sessionList.size() > 0) {
			/*
             * initialize Model object
			 */
                    AppConstants.model.setSessionCounter(sessionList.size());
                }
                // i is the position of the session in the list, so manageSessionTimes can tell the
                // first session from the others.
                int i = 0;
                for (Session session : sessionList) {
                    manageCorrectAnswersStatistics(session);
                    manageIncorrectAnswersStatistics(session);
                    manageSessionTimes(i, session);

                    // find out days to play
                    manageSessionDays(session);
                    i++;
                }

                // Percentages need the totals, so this runs only after the loop has added up every
                // session.
                managePercentages();
                result = true;
            } catch (Exception e) {
                // On failure the result stays false, and onPostExecute does not open the more info
                // screen.
                CommonBehaviour.log("tag", "error" + e.getCause());

            } finally {
                if (datasource != null) {
                    datasource.close();
                }
            }
            return result;
        }

        /**
         * Any exception is logged and leaves the four values unset. With zero answers in total,
         * the division throws ArithmeticException and ends up in that catch.
         */
        private void managePercentages() {
            try {
                int allAnswersAsInteger = AppConstants.model.getGoodAnswersCounter() + AppConstants.model.getBadAnswersCounter();


                BigDecimal allAnswers = new BigDecimal(allAnswersAsInteger);
                BigDecimal badAnswers = new BigDecimal(AppConstants.model.getBadAnswersCounter());
                BigDecimal goodAnswers = new BigDecimal(AppConstants.model.getGoodAnswersCounter());

                // setScale(2) before dividing gives the quotient two decimals. With 3 bad out of
                // 10 answers, 300.00 divided by 10 gives 30.00; with 1 out of 3, 100.00 divided by
                // 3 gives 33.33 with HALF_EVEN rounding.
                BigDecimal badAnswersPercentage = badAnswers.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_EVEN).divide(allAnswers, RoundingMode.HALF_EVEN).setScale(2, RoundingMode.HALF_EVEN);
                BigDecimal goodAnswersPercentage = goodAnswers.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_EVEN).divide(allAnswers, RoundingMode.HALF_EVEN).setScale(2, RoundingMode.HALF_EVEN);

                // Computed as count times 100 divided by the session count: 7 good answers over 2
                // sessions give 700.00 / 2 = 350.00.
                BigDecimal goodAnswersAverage = goodAnswers.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_EVEN).divide(new BigDecimal(AppConstants.model.getSessionCounter()), RoundingMode.HALF_EVEN).setScale(2, RoundingMode.HALF_EVEN);
                BigDecimal badAnswersAverage = badAnswers.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_EVEN).divide(new BigDecimal(AppConstants.model.getSessionCounter()), RoundingMode.HALF_EVEN).setScale(2, RoundingMode.HALF_EVEN);


                /*
                 * store averages and percentages in the model
                 */

                AppConstants.model.setBadAnswersAveragePerSession(badAnswersAverage.doubleValue());
                AppConstants.model.setGoodAnswersAveragePerSession(goodAnswersAverage.doubleValue());

                AppConstants.model.setGoodAnswersPercentage(goodAnswersPercentage.doubleValue());
                AppConstants.model.setBadAnswersPercentage(badAnswersPercentage.doubleValue());

            } catch (Exception e) {
                CommonBehaviour.log("Error", e.getMessage());
            }
        }

        /**
         * Counts sessions per Calendar.DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday; sessions
         * without a timestamp are skipped.
         */
        private void manageSessionDays(Session session) {
            if (session.getTimestamp() != null) {
                // add day to map
                Calendar cal = Calendar.getInstance();
                cal.setTime(session.getTimestamp());

                int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

                // A missing key means the first session on that weekday, which is stored as 1;
                // otherwise the count goes up by one.
                Integer counter = AppConstants.model.getDaysToPlayMap().get(dayOfWeek);
                if (counter == null) {
                    AppConstants.model.getDaysToPlayMap().put(dayOfWeek, 1);
                } else {

                    AppConstants.model.getDaysToPlayMap().put(dayOfWeek, counter + 1);
                }
            }

        }

        private void manageSessionTimes(int i, Session session) {
            long sessionTime = session.getTime();
            // The first session sets both the longest and the shortest duration, so the
            // comparisons below start from a real value.
            if (i == 0) {
                AppConstants.model.setLongestSessionDuration(sessionTime);
                AppConstants.model.setShortestSessionDuration(sessionTime);
            }
            // Later sessions replace the longest or shortest only when they are strictly longer or
            // shorter, so ties keep the earlier value.
            if (sessionTime > AppConstants.model.getLongestSessionDuration()) {
                AppConstants.model.setLongestSessionDuration(sessionTime);
            }
            if (sessionTime < AppConstants.model.getShortestSessionDuration()) {
                AppConstants.model.setShortestSessionDuration(sessionTime);
            }
            //totalTime
            AppConstants.model.setTotalTimeCounter(AppConstants.model.getTotalTimeCounter() + sessionTime);
        }

        /**
         * Adds the session's incorrect answers to the running total and keeps the highest
         * per-session count as the worst rate.
         */
        private void manageIncorrectAnswersStatistics(Session session) {
            int incorrectAnswers = session.getIncorrect();

            AppConstants.model.setBadAnswersCounter(AppConstants.model.getBadAnswersCounter() + incorrectAnswers);
            if (incorrectAnswers > AppConstants.model.getWorstRateOnBadAnswers()) {
                AppConstants.model.setWorstRateOnBadAnswers(incorrectAnswers);
            }
        }

        /**
         * Adds the session's correct answers to the running total and keeps the highest
         * per-session count as the best rate.
         */
        private void manageCorrectAnswersStatistics(Session session) {
            int correctAnswers = session.getCorrect();
            AppConstants.model.setGoodAnswersCounter(AppConstants.model.getGoodAnswersCounter() + correctAnswers);
            if (correctAnswers > AppConstants.model.getBestRateOnGoodAnswers()) {
                AppConstants.model.setBestRateOnGoodAnswers(correctAnswers);
            }
        }

        /** When the statistics were read, the more info screen is started. */
        @Override
        protected void onPostExecute(final Boolean success) {
            // Checks that the dialog is still showing before dismissing it.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // On failure the user simply stays on the chart screen; the error has already been
            // logged.
            if (success) {
                startMoreInfoActivity();
            }
        }
    }

}
