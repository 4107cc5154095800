/*
 * Drives the main screen and the screens it opens in Robolectric. Each test builds an activity
 * through its full start-up and performs a click or menu pick. It then reads the intent that was
 * started, or opens that intent as the next screen with Screens.open. AsyncTasks are made to run
 * inline first, so work they start is done before the assertions. Menu items are picked by index:
 * 0 about, 1 help, 3 getting involved and 4 advice.
 */
package com.oblabex.free.adaptive.multiply;

import static com.oblabex.free.adaptive.multiply.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.oblabex.free.adaptive.multiply.activities.AboutActivity;
import com.oblabex.free.adaptive.multiply.activities.AdviceActivity;
import com.oblabex.free.adaptive.multiply.activities.HelpActivity;
import com.oblabex.mathappslibrary.CommonConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Screens.runTasksInline();
    }

    /**
     * Casts without checking, so an id that is not a TextView fails with ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theSplashHandsOverToTheMainScreen() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(MulSplashView.class).setup().get();
        // The splash starts the next screen after a wait, so this polls every 100 ms for up to 5
        // s; if nothing was started, open fails on the missing intent.
        for (int waited = 0; shadowOf(splash).peekNextStartedActivity() == null && waited < 5000; waited += 100) {
            Thread.sleep(100);
        }

        Activity main = open(splash, MainActivity.class);

        assertTrue(splash.isFinishing());
        assertEquals("Start", text(main, R.id.start));
        assertEquals(" Letter to Santa", text(main, R.id.other));
    }

    @Test
    public void theOtherAppButtonOpensItsStorePageWhenItIsNotInstalled() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.other).performClick();

        // Nothing with that package is installed here, so the click falls back to a store page
        // opened with ACTION_VIEW.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.lettertosanta",
                intent.getDataString());
    }

    @Test
    public void getInvolvedStartsAnEmailChooserWithTheSubject() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(3);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.mail_subject),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));

        // The advice screen starts it through the library, from the application context.
        Activity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        // This chooser is recorded on the application's shadow, not on the advice activity's, so
        // it is read from there.
        shadowOf(advice).clickMenuItem(3);
        chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aboutShowsTheVersionAndHelpItsText() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        shadowOf(main).clickMenuItem(0);
        assertEquals("Version: 1.0", text(open(main, AboutActivity.class), R.id.version));

        shadowOf(main).clickMenuItem(1);
        Activity help = open(main, HelpActivity.class);
        assertTrue(shadowOf(help.getWindow().getDecorView()).innerText().contains(help.getString(R.string.help_text)));

        // Recording starts only now, so callbacks from opening help are not counted; back must
        // mark it finishing without a destroy callback being dispatched yet.
        List<String> lifecycle = Screens.recordLifecycle(help);
        help.onBackPressed();
        assertTrue(help.isFinishing());
        assertFalse(lifecycle.toString(), lifecycle.contains("onActivityDestroyed"));
    }

    @Test
    public void theAdviceGreetsThePlayerByNameAndMoreShowsAnotherAdvice() {
        // The name is committed before the main screen is built, so the advice screen has it to
        // read; commit writes at once, unlike apply.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("prefCallMeThisNameQuestions", "Ana").commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        shadowOf(main).clickMenuItem(4);
        Activity advice = open(main, AdviceActivity.class);
        advice.findViewById(R.id.moreAdvices).performClick();

        assertTrue(text(advice, R.id.greeting).contains("Ana"));
        // Once more is tapped, the advice text is expected to be one of the shared greetings.
        assertTrue(Arrays.asList(CommonConstants.greetings).contains(text(advice, R.id.advice)));
    }

    @Test
    public void leavingTheMainScreenShowsTheExitGreeting() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        controller.get().onBackPressed();
        // The controller drives the rest of the teardown after back; the check reads the latest
        // toast shown.
        controller.pause().stop().destroy();

        assertTrue(Arrays.asList(CommonConstants.greetings).contains(ShadowToast.getTextOfLatestToast()));
    }
}
