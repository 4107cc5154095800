/*
 * Plays the game screen in Robolectric by tapping answer buttons. The right button's index comes
 * from AppConstants.correctAnswerButton, which the game sets for each question, so answerRight and
 * answerWrong must be called while that question is showing. AppConstants holds the level and
 * results in static fields shared by the screens, which is why setUp fixes the level before each
 * test. viewProgress taps the progress button, lets the looper run and opens the chart that was
 * started.
 */
package com.oblabex.free.adaptive.multiply.activities;

import static com.oblabex.free.adaptive.multiply.Screens.idle;
import static com.oblabex.free.adaptive.multiply.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.androidplot.xy.XYPlot;
import com.oblabex.free.adaptive.multiply.R;
import com.oblabex.free.adaptive.multiply.Screens;
import com.oblabex.free.adaptive.multiply.constants.AppConstants;
import com.oblabex.free.adaptive.multiply.db.MultiplyDataSource;
import com.oblabex.mathappslibrary.db.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Button ids in the order correctAnswerButton indexes them, so VARIANTS[i] is the button for
     * index i.
     */
    private static final int[] VARIANTS = {R.id.variant1, R.id.variant2, R.id.variant3, R.id.variant4};

    @Before
    public void setUp() {
        Screens.runTasksInline();
        AppConstants.level = 7;
    }

    private static Button variant(Game game, int index) {
        return (Button) game.findViewById(VARIANTS[index]);
    }

    private static void answerRight(Game game) {
        variant(game, AppConstants.correctAnswerButton).performClick();
    }

    private static void answerWrong(Game game) {
        // (index + 1) % 4 is always another button; for example, a right index of 3 taps button 0.
        variant(game, (AppConstants.correctAnswerButton + 1) % 4).performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ChartActivity viewProgress(Game game) {
        game.findViewById(R.id.viewProgress).performClick();
        idle();
        return open(game, ChartActivity.class);
    }

    @Test
    public void showsAQuestionWithFourAnswersAndCountsARightOne() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        assertFalse(text(game, R.id.question).isEmpty());
        for (int i = 0; i < 4; i++) {
            assertFalse(variant(game, i).getText().toString().isEmpty());
        }

        answerRight(game);

        assertEquals("Correct: 1 / 1", text(game, R.id.correctVsIncorrect));
    }

    @Test
    public void wrongAnswersTurnRedAndThreeShowTheRightOneGreen() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        int right = AppConstants.correctAnswerButton;

        // A wrong tap colours only that button red; the right one stays white until three wrong
        // tries.
        answerWrong(game);
        assertEquals(Color.RED, variant(game, (right + 1) % 4).getCurrentTextColor());
        assertEquals(Color.WHITE, variant(game, right).getCurrentTextColor());

        variant(game, (right + 2) % 4).performClick();
        variant(game, (right + 3) % 4).performClick();
        assertEquals(Color.GREEN, variant(game, right).getCurrentTextColor());
    }

    @Test
    public void viewProgressSavesTheRoundAndOpensTheChart() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        // Right, then wrong and right on the same question: the saved round counts two questions,
        // one right and one wrong, because the second question had a wrong try.
        answerRight(game);
        answerWrong(game);
        answerRight(game);

        ChartActivity chart = viewProgress(game);

        MultiplyDataSource dataSource = new MultiplyDataSource(game);
        dataSource.open();
        List<Session> sessions = dataSource.getAllSessions();
        dataSource.close();
        assertEquals(1, sessions.size());
        assertEquals(2, sessions.get(0).getTotal());
        assertEquals(1, sessions.get(0).getCorrect());
        assertEquals(1, sessions.get(0).getIncorrect());
        // The chart is expected to draw two series.
        assertEquals(2, ((XYPlot) chart.findViewById(R.id.mySimpleXYPlot)).getSeriesSet().size());
        assertTrue(text(chart, R.id.timeResult).startsWith("Time: "));
        assertEquals("Correct: 1 / 2", text(chart, R.id.answersResult));
    }

    @Test
    public void continueStartsANewRoundThatKeepsNoWrongTryOfTheLastOne() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        answerWrong(game);
        ChartActivity chart = viewProgress(game);

        // About one tap in twenty opens the settings instead; the next tap tries again.
        for (int tap = 0; tap < 10 && !chart.isFinishing(); tap++) {
            chart.findViewById(R.id.continueBut).performClick();
        }
        // The loop stops once a tap has finished the chart; the Game that tap started is then
        // opened.
        Game next = open(chart, Game.class);
        answerRight(next);
        viewProgress(next);

        // resultsLevel1 is static, so this reads its newest entry, expected as [1, 0]: the new
        // round's right answer, with no wrong count carried over from the first round.
        assertEquals(Arrays.asList(1, 0), AppConstants.resultsLevel1.lastEntry().getValue());
    }

    @Test
    public void levelRisesAfterTwoRightAndDropsAfterThreeWrongButNotBelowOne() {
        // Worked: two rights from 5 lift the level to 6, and the first alone does not; three
        // questions that each had a wrong try bring 6 back to 5.
        AppConstants.level = 5;
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        answerRight(game);
        assertEquals(5, AppConstants.level);
        answerRight(game);
        assertEquals(6, AppConstants.level);

        for (int question = 0; question < 3; question++) {
            answerWrong(game);
            answerRight(game);
        }
        assertEquals(5, AppConstants.level);

        // From the floor of 1, the same three wrong questions leave the level at 1.
        AppConstants.level = 1;
        for (int question = 0; question < 3; question++) {
            answerWrong(game);
            answerRight(game);
        }
        assertEquals(1, AppConstants.level);
    }

    @Test
    public void aConfigurationChangeKeepsTheChartResults() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        answerRight(game);
        game.findViewById(R.id.viewProgress).performClick();
        idle();
        // Builds the chart from the started intent directly, instead of with open, to keep the
        // controller for the configuration change.
        ActivityController<ChartActivity> controller = Robolectric.buildActivity(ChartActivity.class,
                shadowOf(game).getNextStartedActivity()).setup();

        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);

        assertTrue(text(controller.get(), R.id.timeResult).startsWith("Time: "));
        // One right answer before the change must still read 1 / 1 after it.
        assertEquals("Correct: 1 / 1", text(controller.get(), R.id.answersResult));
    }
}
