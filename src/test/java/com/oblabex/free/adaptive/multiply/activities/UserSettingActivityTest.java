/*
 * Checks that the settings screen offers each stored key and that stored values reach the question
 * the game builds. Also checks that ReadSharedPreferencesAsyncTask writes defaults into
 * AppConstants when nothing is stored. AsyncTasks run inline, so their background part finishes
 * within the call that starts them.
 */
package com.oblabex.free.adaptive.multiply.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.oblabex.free.adaptive.multiply.R;
import com.oblabex.free.adaptive.multiply.Screens;
import com.oblabex.free.adaptive.multiply.async.ReadSharedPreferencesAsyncTask;
import com.oblabex.free.adaptive.multiply.constants.AppConstants;
import com.oblabex.mathappslibrary.mul.MulSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    private static final String[] KEYS = {"prefCallMeThisNameQuestions", "prefMulOpTypeQuestions",
            "prefMulUpperLimitQuestions", "prefMulPositiveOnly", "prefMulAMulByBVariants",
            "prefMulAMulByBMulByCVariants", "prefMulAMulByBMulByCMulByDVariants"};

    @Before
    public void setUp() {
        Screens.runTasksInline();
    }

    @Test
    @SuppressWarnings("deprecation")
    public void theStoredSettingsGiveQuestionsOfThatForm() {
        PreferenceActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        for (String key : KEYS) {
            assertNotNull(key, settings.findPreference(key));
        }
        // Positive-only false means negatives are allowed; 3ops with the mark at position 2 asks
        // for the middle factor; 20 keeps each shown factor's size below 20.
        PreferenceManager.getDefaultSharedPreferences(settings).edit()
                .putString("prefMulOpTypeQuestions", "3ops")
                .putString("prefMulUpperLimitQuestions", "20")
                .putBoolean("prefMulPositiveOnly", false)
                .putString("prefMulAMulByBMulByCVariants", "2")
                .commit();

        // Back is pressed before Game is built; the test expects the new values in
        // AppConstants.settings by then.
        settings.onBackPressed();
        Game game = Robolectric.buildActivity(Game.class).setup().get();

        assertTrue(AppConstants.settings.isAllowNegatives());
        String question = ((TextView) game.findViewById(R.id.question)).getText().toString();
        // Matches a * ? * b = c, where negative factors may appear bracketed, as in (-3), and the
        // result may be negative.
        Matcher matcher = Pattern.compile("\\(?(-?\\d+)\\)? \\* \\? \\* \\(?(-?\\d+)\\)? = -?\\d+").matcher(question);
        assertTrue(question, matcher.matches());
        assertTrue(question, Math.abs(Integer.parseInt(matcher.group(1))) < 20);
        assertTrue(question, Math.abs(Integer.parseInt(matcher.group(2))) < 20);
    }

    @Test
    public void withNothingStoredTheDefaultsApply() {
        MulSettings settings = AppConstants.settings;
        // Non-default values go in first, so the assertions show that the task overwrote them with
        // defaults.
        settings.setUpperLimit(99);
        settings.setAllowNegatives(true);
        settings.setAllow4Ops(true);
        settings.setQuestionMark2Ops(1);

        new ReadSharedPreferencesAsyncTask().execute(RuntimeEnvironment.getApplication());

        // Expected defaults: name dear user, limit 10, no negatives, two factors only, and 9 for
        // each question-mark setting.
        assertEquals("dear user", AppConstants.callMeThisName);
        assertEquals(10, settings.getUpperLimit());
        assertFalse(settings.isAllowNegatives());
        assertFalse(settings.isAllow3Ops() || settings.isAllow4Ops() || settings.isAllowMixed234Ops());
        assertEquals(Integer.valueOf(9), settings.getQuestionMark2Ops());
        assertEquals(Integer.valueOf(9), settings.getQuestionMark3Ops());
        assertEquals(Integer.valueOf(9), settings.getQuestionMark4Ops());
    }
}
