/*
 * Tests the chart screen and its statistics screen against rounds written straight to the
 * database. storeRound saves a session through MultiplyDataSource. openMoreInfo taps the chart's
 * button, lets the main looper run and opens the started MoreInfoActivity. statistics reads its
 * text, which the tests match line by line. A final test reads the stats table directly to check
 * what leaving the statistics screen saved.
 */
package com.oblabex.free.adaptive.multiply.activities;

import static com.oblabex.free.adaptive.multiply.Screens.idle;
import static com.oblabex.free.adaptive.multiply.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Rect;
import android.widget.TextView;

import com.oblabex.free.adaptive.multiply.R;
import com.oblabex.free.adaptive.multiply.Screens;
import com.oblabex.free.adaptive.multiply.db.MultiplyDataSource;
import com.oblabex.free.adaptive.multiply.db.MySQLiteHelper;
import com.oblabex.mathappslibrary.CommonBehaviour;
import com.oblabex.mathappslibrary.db.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {

    @Before
    public void setUp() {
        Screens.runTasksInline();
    }

    /**
     * Opens and closes the data source for every round; total is derived as correct plus
     * incorrect, so 3 and 1 give 4.
     */
    private static void storeRound(int correct, int incorrect, long time) {
        Session session = new Session();
        session.setTotal(correct + incorrect);
        session.setCorrect(correct);
        session.setIncorrect(incorrect);
        session.setMisc("");
        session.setTime(time);
        MultiplyDataSource dataSource = new MultiplyDataSource(RuntimeEnvironment.getApplication());
        dataSource.open();
        dataSource.createSession(session);
        dataSource.close();
    }

    private static MoreInfoActivity openMoreInfo() {
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        chart.findViewById(R.id.moreInfoBut).performClick();
        // Lets posted work from the click run before the started intent is looked up.
        idle();
        return open(chart, MoreInfoActivity.class);
    }

    private static String statistics(MoreInfoActivity moreInfo) {
        return ((TextView) moreInfo.findViewById(R.id.moreInfoText)).getText().toString();
    }

    @Test
    public void moreInfoShowsTheStoredRoundsStatistics() {
        // Worked figures: 5000 + 65000 ms gives the 00:01:10 total. 4 + 4 questions with 3 + 2
        // right gives 5 of 8, 62.5%, and 3 wrong, 37.5%. The most right answers in one round are 3
        // and the most wrong are 2.
        storeRound(3, 1, 5000);
        storeRound(2, 2, 65000);

        MoreInfoActivity moreInfo = openMoreInfo();
        // Idles again, since the statistics text may be filled by work posted while the screen
        // opened.
        idle();
        String text = statistics(moreInfo);

        assertTrue("statistics laid out with room", moreInfo.findViewById(R.id.moreInfoText).getGlobalVisibleRect(new Rect()));
        assertTrue(text, text.contains("Total Time: 00:01:10\n"));
        assertTrue(text, text.contains("Longest Session: Time: 00:01:05\n"));
        assertTrue(text, text.contains("Shortest Session: Time: 00:05\n"));
        assertTrue(text, text.contains("Number of Sessions: 2\n"));
        assertTrue(text, text.contains("Number of Questions: 8\n"));
        assertTrue(text, text.contains("Correct Answers: 5 (62.5%)\n"));
        assertTrue(text, text.contains("Wrong Answers: 3 (37.5%)\n"));
        assertTrue(text, text.contains("Best Rate of Good Answers / session: 3\n"));
        assertTrue(text, text.contains("Worst Rate of Bad Answers / session: 2\n"));
        // Both rounds were saved just now, so every session falls on today's weekday.
        String today = CommonBehaviour.getDayAsString(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        assertTrue(text, text.endsWith("Days I played:\n\t" + today + ": 2 sessions\n"));
    }

    @Test
    public void backLeavesTheChartWithoutTearingItDownEarly() {
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        List<String> lifecycle = Screens.recordLifecycle(chart);

        chart.onBackPressed();

        assertTrue(chart.isFinishing());
        assertFalse(lifecycle.toString(), lifecycle.contains("onActivityDestroyed"));
    }

    @Test
    public void moreInfoOpensWithNoRoundsStored() {
        String text = statistics(openMoreInfo());

        // With no rounds the text still shows zero counts, 0.0% and an empty days list.
        assertTrue(text, text.contains("Number of Sessions: 0\n"));
        assertTrue(text, text.contains("Correct Answers: 0 (0.0%)\n"));
        assertTrue(text, text.endsWith("Days I played:\n"));
    }

    @Test
    public void leavingMoreInfoSavesTheStatistics() {
        storeRound(3, 1, 5000);
        MoreInfoActivity moreInfo = openMoreInfo();

        moreInfo.onBackPressed();
        idle();

        // Opens a fresh helper on the database by file name to read the stats row without going
        // through the screen.
        Cursor cursor = new MySQLiteHelper(moreInfo, "mul_math.db").getReadableDatabase().rawQuery(
                "select total_time_now, correct_answers_now, incorrect_answers_now, number_of_sessions_now from stats", null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        // All four values come from the single round stored above: 5000 ms, 3 right, 1 wrong, 1
        // session.
        assertEquals(5000, cursor.getLong(0));
        assertEquals(3, cursor.getInt(1));
        assertEquals(1, cursor.getInt(2));
        assertEquals(1, cursor.getInt(3));
        cursor.close();
    }
}
