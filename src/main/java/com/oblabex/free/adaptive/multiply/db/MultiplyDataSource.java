/*
 * Wraps the app's SQLite database with insert, query and delete calls for the sessions and stats
 * tables, and maps rows to Session and Stats objects. open() must run before any other method,
 * because it is the only place that sets database. close() closes the helper, after which open()
 * is needed again. Both create methods insert a row, read it back by its new id and return the
 * mapped object, or null on any error. getAllSessions returns the rows read before any error,
 * possibly none.
 */
package com.oblabex.free.adaptive.multiply.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.oblabex.free.adaptive.multiply.db.model.Stats;
import com.oblabex.mathappslibrary.db.Session;

import java.util.ArrayList;
import java.util.Date;

public class MultiplyDataSource {

	// Database fields
	private SQLiteDatabase database;
	private MySQLiteHelper dbHelper;
	/**
	 * The order must match the sessions table, since cursorToSession reads columns by position 0
	 * to 6.
	 */
	private String[] allColumns = {
			DbInterface.COLUMN_ID,
			DbInterface.COLUMN_TOTAL_OPERATIONS,
			DbInterface.COLUMN_CORRECT_ANSWERS,
			DbInterface.COLUMN_INCORRECT_ANSWERS,
			DbInterface.COLUMN_MISC,
			DbInterface.COLUMN_TIME,
			DbInterface.COLUMN_TIMESTAMP
    };

	public MultiplyDataSource(Context context) {
		// All instances built with any context use the same database file name, so they share one
		// database.
		dbHelper = new MySQLiteHelper(context, "mul_math.db");
	}

	public void open() throws SQLException {
		// On first use the helper runs onCreate or onUpgrade before returning the database.
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public Session createSession(Session session) {
		Session sessionSaved = null;
		Cursor cursor = null;

        try{
            ContentValues values = new ContentValues();
            values.put(DbInterface.COLUMN_TOTAL_OPERATIONS, session.getTotal());
            values.put(DbInterface.COLUMN_CORRECT_ANSWERS, session.getCorrect());
            values.put(DbInterface.COLUMN_INCORRECT_ANSWERS, session.getIncorrect());
            values.put(DbInterface.COLUMN_MISC, session.getMisc());
            values.put(DbInterface.COLUMN_TIME, session.getTime());
            // The stored timestamp is the current clock time in milliseconds, not a value taken
            // from the session.
            values.put(DbInterface.COLUMN_TIMESTAMP, new Date().getTime());

            // SQLiteDatabase.insert returns -1 on failure. The query below then finds no row,
            // cursorToSession throws on the empty cursor, and the catch makes the method return
            // null.
            long insertId = database.insert(DbInterface.TABLE_SESSIONS, null, values);

            // Reading the row back returns the id that SQLite assigned along with the stored
            // timestamp.
            cursor = database.query(DbInterface.TABLE_SESSIONS,allColumns, DbInterface.COLUMN_ID + " = " + insertId, null, null, null, null);
            cursor.moveToFirst();

            sessionSaved = cursorToSession(cursor);
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if (cursor != null) {
                cursor.close();
            }
        }

		return sessionSaved;
	}

	public Stats createStats(Stats stats) {
		Stats statsSaved = null;
		Cursor cursor = null;

        try{
            ContentValues values = new ContentValues();
            values.put(DbInterface.COLUMN_TOTAL_TIME_NOW, stats.getTotalTimeNow());
            values.put(DbInterface.COLUMN_CORRECT_ANSWERS_NOW, stats.getCorrectAnswersNow());
            values.put(DbInterface.COLUMN_INCORRECT_ANSWERS_NOW, stats.getIncorrectAnswersNow());
            values.put(DbInterface.COLUMN_NUMBER_OF_SESSIONS_NOW, stats.getNumberOfSessionsNow());
            values.put(DbInterface.COLUMN_TIMESTAMP, new Date().getTime());

            long insertId = database.insert(DbInterface.TABLE_STATS, null, values);

            // Null columns selects every column in table order, so cursorToStats' positions 0 to 5
            // rely on the column order in CREATE_TABLE_STATS.
            cursor = database.query(DbInterface.TABLE_STATS,null, DbInterface.COLUMN_ID + " = " + insertId, null, null, null, null);
            cursor.moveToFirst();

            statsSaved = cursorToStats(cursor);
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if (cursor != null) {
                cursor.close();
            }
        }

		return statsSaved;
	}

	public void deleteSession(Session session) {
		long id = session.getId();
		// Printed before the delete, whether or not a row matches.
		System.out.println("Session deleted with id: " + id);
		// If no row has this id, nothing is deleted and no error is raised.
		database.delete(DbInterface.TABLE_SESSIONS, DbInterface.COLUMN_ID + " = " + id, null);
	}

	public void deleteAllSessions() {
        // A null where clause removes every session row; the stats table is left untouched.
        database.delete(DbInterface.TABLE_SESSIONS, null, null);
	}

	public ArrayList<Session> getAllSessions() {
		ArrayList<Session> sessions = new ArrayList<Session>();
        try{
            Cursor cursor = database.query(DbInterface.TABLE_SESSIONS,allColumns, null, null, null, null, null);

            cursor.moveToFirst();
            // On an empty table moveToFirst fails, isAfterLast is true and the loop is skipped, so
            // an empty list is returned.
            while (!cursor.isAfterLast()) {
                Session session = cursorToSession(cursor);
                sessions.add(session);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
		return sessions;
	}

	/**
	 * Reads by position, so it only works with cursors queried with allColumns. The stored
	 * milliseconds are turned back into a Date.
	 */
	private Session cursorToSession(Cursor cursor) {
		Session session = new Session();
		session.setId(cursor.getLong(0));

		session.setTotal(cursor.getInt(1));
		session.setCorrect(cursor.getInt(2));
		session.setIncorrect(cursor.getInt(3));
		session.setMisc(cursor.getString(4));
		session.setTime(cursor.getInt(5));


		long cursorTimestamp = cursor.getLong(6);
		Date timestamp = new Date(cursorTimestamp);
		session.setTimestamp(timestamp);

		return session;
	}

	private Stats cursorToStats(Cursor cursor) {
		Stats stats = new Stats();
		stats.setId(cursor.getLong(0));
		// Read as a long, because SQLite integers are 64-bit.
		stats.setTotalTimeNow(cursor.getLong(1));
		stats.setCorrectAnswersNow(cursor.getInt(2));
		stats.setIncorrectAnswersNow(cursor.getInt(3));
		stats.setNumberOfSessionsNow(cursor.getInt(4));

		long cursorTimestamp = cursor.getLong(5);
		Date timestamp = new Date(cursorTimestamp);
		stats.setTimestamp(timestamp);

		return stats;
	}


}
