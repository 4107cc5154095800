/*
 * Saves one session and one stats row through MultiplyDataSource. Checks that each returned object
 * has a database id and the values given, and that the session has also gained a timestamp.
 */
package com.oblabex.free.adaptive.multiply.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.oblabex.free.adaptive.multiply.db.model.Stats;
import com.oblabex.mathappslibrary.db.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiplyDataSourceTest {

    @Test
    public void savedRowsComeBackAsReadFromTheirTables() {
        MultiplyDataSource dataSource = new MultiplyDataSource(RuntimeEnvironment.getApplication());
        dataSource.open();
        Session session = new Session();
        session.setTotal(5);
        session.setCorrect(4);
        session.setIncorrect(1);
        session.setMisc("m");
        session.setTime(12345);
        Stats stats = new Stats();
        stats.setTotalTimeNow(777);
        stats.setCorrectAnswersNow(4);
        stats.setIncorrectAnswersNow(1);
        stats.setNumberOfSessionsNow(1);

        // Both rows are saved while the source is open; close comes only afterwards.
        Session savedSession = dataSource.createSession(session);
        Stats savedStats = dataSource.createStats(stats);
        dataSource.close();

        // The input objects never set an id, so a positive one must have been assigned by the
        // database.
        assertTrue(savedSession.getId() > 0);
        assertEquals(5, savedSession.getTotal());
        assertEquals(4, savedSession.getCorrect());
        assertEquals(1, savedSession.getIncorrect());
        assertEquals("m", savedSession.getMisc());
        assertEquals(12345, savedSession.getTime());
        // No timestamp was set on the input, so a non-null one must come from saving.
        assertNotNull(savedSession.getTimestamp());
        assertTrue(savedStats.getId() > 0);
        assertEquals(777, savedStats.getTotalTimeNow());
        assertEquals(4, savedStats.getCorrectAnswersNow());
        assertEquals(1, savedStats.getIncorrectAnswersNow());
        assertEquals(1, savedStats.getNumberOfSessionsNow());
    }
}
