/*
 * Runs a multiple-choice multiplication quiz that adapts its difficulty, keeping all session state
 * in static AppConstants fields. Each question comes from setup. It first settles the previous
 * question's wrong tries, then moves AppConstants.level by the answer streaks, then puts the
 * correct answer on a random one of four buttons. Taps go through manageButtons to checkAnswer. A
 * right answer calls setup for the next question; a wrong one turns the button red, and after
 * three wrong tries the rest turn green. The progress button closes the session: it stores the
 * tallies, saves a Session in the background, opens ChartActivity and finishes.
 */
package com.oblabex.free.adaptive.multiply.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblabex.free.adaptive.multiply.R;
import com.oblabex.free.adaptive.multiply.async.db.SaveSessionAsyncTask;
import com.oblabex.free.adaptive.multiply.constants.AppConstants;
import com.oblabex.free.adaptive.multiply.db.MultiplyDataSource;
import com.oblabex.mathappslibrary.CommonBehaviour;
import com.oblabex.mathappslibrary.CustomAnimations;
import com.oblabex.mathappslibrary.MulQuizGenerator;
import com.oblabex.mathappslibrary.db.Session;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Game extends Activity {
TextView question, level, correctVsIncorrect; 
EditText guessedWord;

Button variant1, variant2, variant3, variant4; StringBuffer resultWord; int result; 
long longestTimeToAnswer;
/**
 * One flag per answer button, in variantButtons order; 1 means that button was already pressed on
 * this question. setup replaces the array, so every question starts with all four at 0.
 */
int[] pressedButtons = new int[4];
Button next, viewProgress; Button[] variantButtons;
private InterstitialAd interstitialAd;
private static final String LOG_TAG="Interstitial-Div"; private MultiplyDataSource datasource; private ArrayList<Session> sessionsList; private AdView mAdView;

 @Override
public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.free_race); onCreateActions();
 }

 /**
  * Builds the banner in code and adds it full width to advLayout, so the layout must already be
  * inflated when this runs.
  */
 private void displayAdvBaner() {
  mAdView = new AdView(this); mAdView.setAdUnitId(getResources().getString(R.string.admob_unit_id)); mAdView.setAdSize(AdSize.BANNER); 
  mAdView.setAdListener(new ToastAdListener(this)); LinearLayout layout = (LinearLayout) findViewById(R.id.advLayout); 
  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
  layout.addView(mAdView, params); mAdView.loadAd(new AdRequest.Builder().build());
 }

 private void onCreateActions() {
  // Streaks and the wrong tries of the last question start at zero on every creation, including
  // after a configuration change.
  displayAdvBaner(); AppConstants.last3CorrectAnswersLevel = 0; 
  AppConstants.last3IncorrectAnswersLevel = 0; AppConstants.incorrectAnswers = 0; initializeQuestionNumbers();
  correctVsIncorrect = (TextView) findViewById(R.id.correctVsIncorrect); viewProgress = (Button) findViewById(R.id.viewProgress); 
  viewProgress.setOnClickListener(new  View.OnClickListener() {
   @Override
   public void onClick(View v) { onProgressButtonClick(); }
  }   );
  // The timer starts here, so a later call of this method restarts the session time. setup must
  // follow bindButtons and the question lookup because it writes to those views.
  AppConstants.startTimestamp = System.currentTimeMillis(); bindButtons(); question = (TextView) findViewById(R.id.question); setup();
 }

 private void onProgressButtonClick() {
  ArrayList<Integer> goodBadAns = CommonBehaviour.initializeGoodBadAnswersData(AppConstants.resultsLevel1); 
  // If the question on screen already has wrong tries, it counts as one more incorrect question.
  // An untouched one is taken off questionsCounter, since setup counted it when it was shown.
  if(AppConstants.incorrectAnswers > 0) { AppConstants.incorrectAnswersLevel++; } 
  else if(AppConstants.questionsCounter > 0) { AppConstants.questionsCounter--;  } 
  goodBadAns.add(AppConstants.correctAnswersLevel); 
  int incorrectAnswersLevel = AppConstants.incorrectAnswersLevel; 
  // The list gets the count from before this decrement and compileAnswersResult gets the count
  // after it: with 3, the list stores 3 and the compile sees 2.
  if(incorrectAnswersLevel > 0) {  AppConstants.incorrectAnswersLevel = incorrectAnswersLevel - 1; }
  goodBadAns.add(incorrectAnswersLevel); 
  // Keyed by the current size, so with keys 0 to n-1 present the new entry lands at n.
  AppConstants.resultsLevel1.put(AppConstants.resultsLevel1.size(), goodBadAns); 
  AppConstants.compileAnswersResult(AppConstants.correctAnswersLevel, AppConstants.incorrectAnswersLevel, getApplicationContext());
  AppConstants.endTimestamp = System.currentTimeMillis(); 
  AppConstants.timeResultAsString = CommonBehaviour.calculateTime(AppConstants.startTimestamp, AppConstants.endTimestamp); 
  // The counters are reset only after updateDb has read them into the Session.
  updateDb(); AppConstants.allTimesUsageCount ++; initializeQuestionNumbers(); showChart();   finish();  CustomAnimations.enterAnimation(this); 
 }

 /**
  * Resets the per-session tallies only; the level and both streaks are left as they are.
  */
 private void initializeQuestionNumbers() { AppConstants.correctAnswersLevel = 0; AppConstants.incorrectAnswersLevel = 0; AppConstants.questionsCounter = 0; }
 /**
  * The save runs in SaveSessionAsyncTask, which closes this datasource when done, so it is not
  * kept for closeDB to close under a running save. Failures are only printed so finishing still
  * proceeds.
  */
 private void updateDb() { try {
   MultiplyDataSource datasource = new MultiplyDataSource(getApplicationContext()); datasource.open();
   Session session = prepareSessionToSave();
   SaveSessionAsyncTask dbAsync = new SaveSessionAsyncTask(datasource);
   dbAsync.execute(session);
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

 private Session prepareSessionToSave() {
  Session session = new Session();
  session.setTotal(AppConstants.questionsCounter);
  session.setCorrect(AppConstants.correctAnswersLevel);
  // Any question with at least one wrong try counts as incorrect: a total of 10 and 7 correct give
  // 3.
  session.setIncorrect(AppConstants.questionsCounter - AppConstants.correctAnswersLevel); 
  session.setMisc("");
  // Duration in milliseconds; onProgressButtonClick sets endTimestamp before updateDb reaches
  // here.
  session.setTime(AppConstants.endTimestamp - AppConstants.startTimestamp); 
  return session;
 }

 /**
  * Each case passes its fixed index 0 to 3 to checkAnswer on the first press of that button for
  * the question. Later presses of it go to manageColorsForClickedButton instead.
  */
 public void manageButtons(View v) {  
  switch (v.getId()) {
   case R.id.variant1: if(pressedButtons[0] != 1) {
      checkAnswer(0, variant1); 
   
     } else {
      CommonBehaviour.log("But 1 ==> ", getAlreadyClickedMessage()); manageColorsForClickedButton(variant1); 
     }
     pressedButtons[0] = 1;
     break;
   case R.id.variant2: if(pressedButtons[1] != 1 ) {
      checkAnswer(1, variant2);
     } else {
      CommonBehaviour.log("But 2 ==> ", getAlreadyClickedMessage());
      manageColorsForClickedButton(variant2); 
     }
     pressedButtons[1] = 1; break;
   case R.id.variant3: if( pressedButtons[2] != 1) {
      checkAnswer(2, variant3);
     } else {
      CommonBehaviour.log("But 3 ==> ", getAlreadyClickedMessage());
      manageColorsForClickedButton(variant3);
     }
     pressedButtons[2] = 1; break;
   case R.id.variant4: if( pressedButtons[3] != 1) {
      checkAnswer(3, variant4); 
     } else {
      CommonBehaviour.log("But 4 ==> ", getAlreadyClickedMessage());
      manageColorsForClickedButton(variant4); 
     }
     pressedButtons[3] = 1; break;
   default:  break;
  }
 }

 /**
  * A repeated press counts as a wrong try only while the text is still white; a button already red
  * or green is left alone.
  */
 private void manageColorsForClickedButton(Button variant) {  
  if(Color.WHITE == variant.getCurrentTextColor()) {   variant.setTextColor(Color.RED);   AppConstants.incorrectAnswers++;   
   shouldHighlightGreenTheCorrectAnswer(); }
 }

 private String getAlreadyClickedMessage() { return "Already Clicked + [" + pressedButtons[0] + "," + pressedButtons[1] + "," + pressedButtons[2] + "," + pressedButtons[3] + "]"; }

 private void bindButtons() {  variant1 = (Button) findViewById(R.id.variant1); variant2 = (Button) findViewById(R.id.variant2); 
  variant3 = (Button) findViewById(R.id.variant3); variant4 = (Button) findViewById(R.id.variant4);
  // Array order matches the indexes 0 to 3 that checkAnswer and AppConstants.correctAnswerButton
  // use.
  variantButtons = new Button[] {variant1, variant2, variant3, variant4};
 }

 protected void showChart() { Intent i = new Intent(this, ChartActivity.class); startActivity(i); }

 /**
  * Runs at the start of each new question. If the question just left had any wrong try, that
  * question is counted once in incorrectAnswersLevel, however many tries failed. It also breaks
  * the correct streak and adds one to the incorrect streak.
  */
 private void shouldHighlightErrorOnlyOnce() { 
  if(AppConstants.incorrectAnswers > 0) {  AppConstants.last3CorrectAnswersLevel = 0; AppConstants.last3IncorrectAnswersLevel ++; 
   AppConstants.incorrectAnswers = 0; AppConstants.incorrectAnswersLevel++; 
  }
 }

 /**
  * Increase is checked before decrease, and each resets both streaks when it fires.
  */
 private void manageComplexityLevel() {  increaseLevelIfApplicable();  decreaseLevelIfAplicable(); }

 /**
  * Three questions with wrong tries since the last reset lower the level by one, never below 1.
  * The streaks are reset even when the level stays at 1.
  */
 private void decreaseLevelIfAplicable() {  if(AppConstants.last3IncorrectAnswersLevel >= 3) {
   if(AppConstants.level > 1) {  AppConstants.level--;  }

   resetLastAnswers();
  }

 }

 private void resetLastAnswers() { AppConstants.last3IncorrectAnswersLevel = 0; AppConstants.last3CorrectAnswersLevel = 0; }

 /**
  * Two correct answers in a row raise the level, with no upper bound here. After two first-try
  * answers the counter is 2, and the next setup increments the level.
  */
 private void increaseLevelIfApplicable() { if(AppConstants.last3CorrectAnswersLevel == 2) { AppConstants.level++; resetLastAnswers();  } }

 private void shouldHighlightGreenTheCorrectAnswer() {
  CommonBehaviour.log("INCORRECT ANSWERS FLAG ==> ",  AppConstants.incorrectAnswers + ""); 
  // Three wrong tries leave one white button among the four. Every button not red turns green,
  // which shows the correct one.
  if(AppConstants.incorrectAnswers == 3) {  for(Button b: variantButtons) {  if(b.getCurrentTextColor() != Color.RED) {  b.setTextColor(Color.GREEN); }}  }
 }

 /**
  * Only a first-try answer counts here. incorrectAnswers still holds this question's wrong tries,
  * because setup clears it only afterwards.
  */
 private void increaseCorrectAnswersLevel() { if(AppConstants.incorrectAnswers == 0) { AppConstants.correctAnswersLevel++; } }

 private void manageWrongAnswer(Button variantButton) {
  CommonBehaviour.log("MANAGE WRONG ANSWER", "MAKE button RED"); variantButton.setTextColor(Color.RED); 
  AppConstants.incorrectAnswers++; if(CommonBehaviour.randomizer.nextBoolean()) { CustomAnimations.runWrongAnswerAnimations1(variantButton); } 
  else { CustomAnimations.runWrongAnswerAnimations2(variantButton); } 
  shouldHighlightGreenTheCorrectAnswer();
 }

 /**
  * The streak is raised before setup. setup's shouldHighlightErrorOnlyOnce then zeroes it if this
  * question had wrong tries, so only first-try answers build toward a level rise.
  */
 private void manageCorrectAnswer() { increaseCorrectAnswersLevel(); AppConstants.last3CorrectAnswersLevel ++; setup(); }

 private void checkAnswer(int buttonIndex, Button variantButton) {
  if(AppConstants.correctAnswerButton == buttonIndex) { CommonBehaviour.log("ANSWER", "CORRECT");  manageCorrectAnswer();  } 
  else {    CommonBehaviour.log("ANSWER", "IN-CORRECT"); manageWrongAnswer(variantButton);   } 
 }

 private void resetTextColorForVariantButtons() {
  variant1.setTextColor(Color.WHITE); variant2.setTextColor(Color.WHITE); variant3.setTextColor(Color.WHITE); variant4.setTextColor(Color.WHITE);
 }

 private void resetTextSizeForVariantButtons(int textSize) { for(Button button : variantButtons) {  button.setTextSize(textSize); } }

 private void setup() {
  
  // Load the interstitial when one is due for this question
  if(CommonBehaviour.shouldDisplayInterstitial(AppConstants.questionsCounter)) {try { setupInterstitialAds(); } catch (Exception e) {} }   
  // Order matters: the previous question's wrong tries must be settled before
  // manageComplexityLevel reads the streaks.
  initPressedButtonsFlags(); shouldHighlightErrorOnlyOnce(); manageComplexityLevel(); 
  // The question text is read back from AppConstants.ACTUAL_QUESTION after this call and then
  // replaced with an empty builder.
  String[] words = new MulQuizGenerator().getNewMulQuestion2Op(AppConstants.settings, AppConstants.ACTUAL_QUESTION); 
  // The first of four random indexes picks the correct button. If it repeats the previous
  // question's button, the second index is used instead.
  List<Integer> randomButtonIndexes = CommonBehaviour.setupRandomNumbers(4); AppConstants.correctAnswerButton = randomButtonIndexes.get(0); 
  
  if(AppConstants.correctAnswerButton == AppConstants.lastButtonIndex) { AppConstants.correctAnswerButton = randomButtonIndexes.get(1); } 
  AppConstants.lastButtonIndex = AppConstants.correctAnswerButton; 
  question.setText(AppConstants.ACTUAL_QUESTION.toString()); 
  AppConstants.ACTUAL_QUESTION = new StringBuilder(); setCorrectVsIncorrectLabelForChart(); 
  displayAnswers(words); 
  // Keep the displayed answer texts
  AppConstants.variant1Text = variant1.getText().toString(); AppConstants.variant2Text = variant2.getText().toString(); AppConstants.variant3Text = variant3.getText().toString(); AppConstants.variant4Text = variant4.getText().toString(); 
  // questionsCounter also counts the question now on screen.
  resetTextColorForVariantButtons(); AppConstants.questionsCounter ++; 
  // Show the interstitial when one is due for the new question count
  if(CommonBehaviour.shouldDisplayInterstitial(AppConstants.questionsCounter)) {  try {  displayInterstitial(); } catch (Exception e) {  } }  
 }

 private void initPressedButtonsFlags() {   pressedButtons = new int[4]; }

 private void setCorrectVsIncorrectLabelForChart() {
  CommonBehaviour.log("questionsCounter", " is " + AppConstants.questionsCounter);
  // Runs before questionsCounter is incremented, so the count covers the questions shown so far.
  // On the first question it is 0 and the label is left unchanged.
  if(AppConstants.questionsCounter >= 1) {  correctVsIncorrect.setText("Correct: " + AppConstants.correctAnswersLevel +" / " + AppConstants.questionsCounter); } }

 private void displayAnswers(String[] words) {  AppConstants.resultButtonId = AppConstants.correctAnswerButton;  
  int textSize = 20; question.setTextSize(textSize); question.setTextColor(Color.WHITE); resetTextColorForVariantButtons();
  resetTextSizeForVariantButtons(textSize);  displayButtonValues(words);
 }

 private void displayButtonValues(String[] words) {  Button[] buttonArray = null;
  // Rotates the buttons so that buttonArray[0] is the correct button and words[0] lands on it.
  // With correctAnswerButton 2, words 0 to 3 go to variant3, variant4, variant1 and variant2.
  switch (AppConstants.correctAnswerButton) { case 0: buttonArray = new Button[] {variant1, variant2, variant3, variant4}; break;case 1: buttonArray = new Button[] {variant2, variant3, variant4, variant1}; break;case 2: buttonArray = new Button[] {variant3, variant4, variant1, variant2}; 
   break;case 3: buttonArray = new Button[] {variant4, variant1, variant2, variant3}; break;default: break;
  }
  setupButtonValues(words, buttonArray);
 }

 private void setupButtonValues(String[] words, Button[] buttonArray) {
  // A null buttonArray or fewer than four words ends in the catch below and is only logged.
  try {
   CommonBehaviour.log("words",  "words" + words[0] + "," +  words[1] + "," + words[2] + "," + words[3]);
   for(int i = 0; i < buttonArray.length; i++) {
    // Parentheses are stripped before display, so "(12)" shows as "12".
    if(words[i].contains("(")) { String s = words[i].replace("(", "").replace(")","");    buttonArray[i].setText(s);  } else { buttonArray[i].setText(words[i]);  }
   }
  } catch (Exception e) { CommonBehaviour.log("NPE", "NullPEx " + e.getMessage());  e.printStackTrace();
  }
 }

 @Override
 public void onBackPressed() {
  // The question on screen was never answered, so it comes off the counter; super.onBackPressed is
  // not called here.
  try { AppConstants.questionsCounter--; closeDB();
   CustomAnimations.back(this); } catch (Exception e) { e.printStackTrace(); }  
 }
 
 @Override
 protected void onPause() {
  mAdView.pause(); super.onPause();
 }
 
 @Override
 protected void onResume() {
  super.onResume();  mAdView.resume();
 }
 
 @Override
 protected void onDestroy() {
  closeDB(); mAdView.destroy(); super.onDestroy();  CustomAnimations.back(this);
 }
 
 @Override
 public void onConfigurationChanged(Configuration newConfig) {
  // The platform calls this only for configuration changes the activity declares it handles, and
  // the activity is then not recreated. The old banner is destroyed and the layout reinflated.
  // onCreateActions then builds a new banner, zeroes the tallies, restarts the timer and shows a
  // new question.
  super.onConfigurationChanged(newConfig); mAdView.destroy();
  setContentView(R.layout.free_race); 
  closeDB(); onCreateActions();
 }

 private void closeDB() {   
  if(datasource != null) {
   datasource.close();
  }
 }

 private void displayInterstitial() {
  // Shows the ad only once it has loaded. setup calls this inside a catch that swallows any
  // exception.
  if (interstitialAd.isLoaded()) {  interstitialAd.show();  } 
  else {  Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");  } 
 }
 
 /**
  * Each call creates a new InterstitialAd and replaces the one in the field, so
  * displayInterstitial shows only the latest load.
  */
 private void setupInterstitialAds() {
  try {
   interstitialAd = new InterstitialAd(this);       interstitialAd.setAdUnitId(getResources().getString(R.string.admob_unit_id_interstitial));
   interstitialAd.setAdListener(new ToastAdListener(this));      interstitialAd.loadAd(new AdRequest.Builder().build());
  } catch (Exception e) {
   CommonBehaviour.log("*** INTERSTITIAL ERROR *** ", "ERROR " + e.getMessage() );
  }
 }

}
