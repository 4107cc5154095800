/*
 * Holds the multiplication game's app-wide state as static fields: timers, preference values,
 * per-level answer counters, operand iterators and shuffled button orders, plus a few static
 * helpers that read or update that state. Because every field is static, all callers share one
 * copy for the life of the process, and nothing here synchronizes access. visualResult judges a
 * button against correctAnswerButton and bumps the level counters, and compileAnswersResult reads
 * questionsCounter. Both therefore depend on those fields being set before they are called.
 */
package com.oblabex.free.adaptive.multiply.constants;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

import com.oblabex.free.adaptive.multiply.R;
import com.oblabex.mathappslibrary.CommonBehaviour;
import com.oblabex.mathappslibrary.db.Model;
import com.oblabex.mathappslibrary.mul.MulSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Extends Activity, yet every member is static and no instance state or lifecycle method is used.
 */
public class AppConstants extends Activity {

	/* TIMER VALUE START */
	public static long startTimestamp;
	public static long endTimestamp;
	public static int shortestTime;
	public static int longestTime;
	public static StringBuilder timeResultAsString = new StringBuilder();
	/* TIMER VALUE END */

	/* CONSTANTS START */
	public static boolean debug;
	public static final String APP_NAME                                    = "ALM - Multiplication";
	public static final String GOOGLE_ANALYTICS_KEY                        = "YOUR_GOOGLE_ANALYTICS_KEY";
	public static final String FACEBOOK_APP_ID                             = "YOUR_FACEBOOK_APP_ID";
	/* CONSTANTS END */

	/* BUTTON ACTION CONSTANTS START */
	public static final int START_LEVEL_1_BUTTON_CLICK                     = 111;

	public static final String GAME_PAGE                                   = "/gameMul";
	public static final String CHART_PAGE                                  = "/chartMult";
	public static final String CHART_PAGE_FREE_RACE                        = "/chartMulFreeRace";
	public static final String CHART_PAGE_MARATHON_RACE                    = "/chartMulMarathonRace";
	public static final String HOME_PAGE                                   = "/homeMul";
	public static final String ABOUT_PAGE                                  = "/aboutMul";
	public static final String MUL_GAME_PAGE_FREE_RACE                     = "/gameMulFreeRace";
	public static final String MUL_GAME_PAGE_MARATHON_RACE                 = "/gameMulMarathonRace";
	/* BUTTON ACTION CONSTANTS END */

	/* SHARED PREFERENCES PARAMS START */
	public static final String PREF_OP_TYPE_QUESTIONS = "prefMulOpTypeQuestions";
	public static final String PREF_UPPER_LIMIT_QUESTIONS = "prefMulUpperLimitQuestions";
	public static final String PREF_ALLOW_NEGATIVE_VALUES_QUESTIONS = "prefMulPositiveOnly";
	/* SHARED PREFERENCES PARAMS END */
	/* variants */
	public static final String PREF_AB_VARIANTS = "prefMulAMulByBVariants";
	public static final String PREF_ABC_VARIANTS = "prefMulAMulByBMulByCVariants";
	public static final String PREF_ABCD_VARIANTS = "prefMulAMulByBMulByCMulByDVariants";

	/* DB PREFERENCES START */
	public static final String PREF_CALL_ME_THIS_NAME_QUESTIONS = "prefCallMeThisNameQuestions";
	/* DB PREFERENCES END */

    public static int allTimesUsageCount;
	public static String callMeThisName;

	public static final int START_BUTTON_CLICK                             = 5;
	public static final int ABOUT_BUTTON_CLICK                             = 6;
	public static final int EXIT_BUTTON_CLICK                              = 7;
	public static final int START_FREE_RACE_BUTTON_CLICK                   = 111;
	public static final int START_MARATHON_RACE_BUTTON_CLICK               = 121;
	public static final int ABOUT_BACK_BUTTON_CLICK                        = 40;
	public static final int LEVEL_1_BACK_BUTTON_CLICK                      = 110;
	public static final int GOOD_BAD_ANSWER_CHART_BACK_BUTTON_CLICK        = 30;
	public static final int SEE_OTHER_APPS_BUTTON_CLICK                    = 41;

	public static final int GO_TO_CYPHER_CLICK                             = 1001;
	public static final int GO_TO_PAID_LETTERS_CLICK                       = 1002;
	public static final int GO_TO_FREE_LETTERS_CLICK                       = 1003;
	/* BUTTON ACTION CONSTANTS END */

	/* ANALYTICS VALUES START */
	public static final String CHART_NOTE                                  = "Play more and see your progress above.";
	/* ANALYTICS VALUES END */

	/* VARIABLES CATER FOR FACEBOOK DIALOG START */
	public static boolean FACEBOOK_UPDATED                        = false;
	/* VARIABLES CATER FOR FACEBOOK DIALOG END */

	/* MULTIPLICATION VALUES START */
    public static       boolean allow2Ops;
	public static       boolean allow3Ops;
	public static       boolean allow4Ops;
	public static       String opTypePref;
	public static       int    upperLimitPref;
	public static       boolean allowMixedOps;
	public static       boolean allowOnlyPositiveValues;

	public static       String variant1Text;
	public static       String variant2Text;
	public static       String variant3Text;
	public static       String variant4Text;

	/**
	 * Index of the right answer; visualResult compares it with the index of the pressed button.
	 */
	public static       int correctAnswerButton;
	/* MULTIPLICATION VALUES END */

	public static Map<Integer,Boolean> usedButtons = new HashMap<Integer, Boolean>(4);

	public static int last_op1_m;
	public static int last_op2_m;
	/**
	 * The lists and their iterators are separate fields, so an iterator must be recreated after
	 * its list is replaced.
	 */
	public static List<Integer> op1List;
	public static List<Integer> op2List;
	public static Iterator<Integer> iteratorOp1;
	public static Iterator<Integer> iteratorOp2;
	/* CURRENT LEVEL START */
	public static int       level                                          = 7;
	/* CURRENT LEVEL END */

	/* SHARED PREFERENCES START */
	public static boolean BIG_TEXT_SIZE                                    = false;
	/*
	 * LEARNING BY HEART - shuffle or not
	 */
	public static boolean isShuffleOp1 = false;
	public static boolean isShuffleOp2 = false;
	/* SHARED PREFERENCES END */

	/* VARIABLE CATER FOR HINT TOAST START */
	public static boolean isLocalCall = false;
	/* VARIABLE CATER FOR TOAST END */

	public static ArrayList<Integer> randomButtons;
	/**
	 * A single shared Random used by every caller.
	 */
	public static Random randomizer = new Random();
    public static int resultButtonId = 0;

	public static void displayResultShort(final Context context,
	                                      final String messageToDisplay) {
		/* DISPLAY SHORT RESULT START */
		CommonBehaviour.shortMessage(context, messageToDisplay);
		/* DISPLAY SHORT RESULT END */
	}

	/* RESULT CALCULATION CATER FOR IN-APP DISPLAY START */
	public static int                  correctAnswersLevel              = 0;
	public static int                  incorrectAnswersLevel            = 0;
	public static int                  last3CorrectAnswersLevel         = 0;
	public static int                  last3IncorrectAnswersLevel       = 0;
	public static int                  incorrectAnswers                 = 0;
	/* RESULT CALCULATION CATER FOR IN-APP DISPLAY END */

	/* LAST BUTTON INDEX START */
	public static int lastButtonIndex = 0;
	/* LAST BUTTON INDEX END */

	/* LAST OPERAND VALUES START */
	public static int lastOp1 = 0;
	public static int lastOp2 = 0;
	/* LAST OPERAND VALUES END */

	/* QUESTIONS COUNTER START */
	public static int questionsCounter = 0;
	/* QUESTIONS COUNTER END */

	public static Model model;

	/**
	 * Stays null until compileAnswersResult has run once; each call replaces it with a new
	 * builder.
	 */
	public static StringBuilder answersResult = null;
	/**
	 * Builds "<chart_answers_label_correct text>: totalCorrect / questionsCounter", so
	 * totalCorrect 7 with questionsCounter 10 gives the label followed by ": 7 / 10". The
	 * denominator is the shared counter, not a parameter.
	 */
	public static void compileAnswersResult(int totalCorrect, int totalWrong, Context context){
		answersResult = new StringBuilder();
		answersResult.append(context.getText(R.string.chart_answers_label_correct)).append(": ").append(totalCorrect);
		answersResult.append(" / ").append(questionsCounter);
	}

	/**
	 * TreeMap keeps its entries ordered by ascending integer key.
	 */
	public static TreeMap<Integer, ArrayList<Integer>> resultsLevel1 = new TreeMap<Integer, ArrayList<Integer>>();

	/* MULTIPLICATION START */
	public static ArrayList<Integer> letterIndexes = new ArrayList<Integer>();
	/**
	 * -1 means no index has been picked yet.
	 */
	public static int randomLetterIndex = -1;
	public static int lastRandomLetterIndex = -1;
	/**
	 * The reference is final, but the one MulSettings object is shared by all callers.
	 */
	public static final MulSettings settings = new MulSettings();
	/* MULTIPLICATION END */

	/* VISUAL RESULTS */
	public static final void visualResult(Button button, int index){
		if(correctAnswerButton == index){
			button.setBackgroundColor(Color.GREEN);
			correctAnswersLevel++;
		}else{
			button.setBackgroundColor(Color.RED);
			incorrectAnswersLevel++;
		}
	}

	/**
	 * Resets a button coloured by visualResult to black.
	 */
	public static final void visualResultRevert(Button button){
		button.setBackgroundColor(Color.BLACK);
	}

	/**
	 * Returns the numbers 1 to totalIndexNumbers in random order: 4 gives a permutation of 1, 2, 3
	 * and 4, while 0 or less gives an empty list. It is 1-based, unlike setupRandomButtons.
	 */
	public static final ArrayList<Integer> getRandomNumbers(final int totalIndexNumbers) {

		ArrayList<Integer> randomNumbers = new ArrayList<Integer>();
		for (int i = 1; i <= totalIndexNumbers; i++) {
			randomNumbers.add(i);
		}
		Collections.shuffle(randomNumbers);

		return randomNumbers;

	}

	/**
	 * Replaces randomButtons with 0 to totalIndexNumbers-1 in random order: 4 gives a permutation
	 * of 0, 1, 2 and 3.
	 */
	public static final void setupRandomButtons(final int totalIndexNumbers) {

		randomButtons = new ArrayList<Integer>();
		for (int i = 0; i < totalIndexNumbers; i++) {
			randomButtons.add(i);
		}
		Collections.shuffle(randomButtons);

	}

	public static StringBuilder ACTUAL_QUESTION = new StringBuilder();

	public static int BACKGROUND_COLOR = 0;

}
