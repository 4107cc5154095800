/*
 * Creates and versions the SQLite schema for the sessions and stats tables through Android's
 * SQLiteOpenHelper. The helper calls onCreate when the database file is first opened and onUpgrade
 * when the stored version is lower than DATABASE_VERSION. An upgrade drops both tables and
 * recreates them, so every stored session and stats row is lost.
 */
package com.oblabex.free.adaptive.multiply.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper implements DbInterface{

	// Database creation sql statements
	private static final int    DATABASE_VERSION = 2;
	/**
	 * SQLite accepts the type name "long"; it gives the timestamp column numeric affinity, so
	 * millisecond values are stored as integers.
	 */
	private static final String DATABASE_CREATE = "create table "
			+ TABLE_SESSIONS + "(" + COLUMN_ID
			+ " integer primary key autoincrement, "
			+ COLUMN_TOTAL_OPERATIONS + " integer not null,"
			+ COLUMN_CORRECT_ANSWERS + " integer not null,"
			+ COLUMN_INCORRECT_ANSWERS + " integer not null,"
			+ COLUMN_MISC + " text,"
			+ COLUMN_TIME + " integer not null,"
			+ COLUMN_TIMESTAMP + " long not null"
			+ ");";

	private static final String CREATE_TABLE_STATS = " create table "
			+ TABLE_STATS + "(" + COLUMN_ID
			+ " integer primary key autoincrement, "
			+ COLUMN_TOTAL_TIME_NOW + " integer not null,"
			+ COLUMN_CORRECT_ANSWERS_NOW + " integer not null,"
			+ COLUMN_INCORRECT_ANSWERS_NOW + " integer not null,"
			+ COLUMN_NUMBER_OF_SESSIONS_NOW + " integer not null,"
			+ COLUMN_TIMESTAMP + " long not null"
			+ ");";

	public MySQLiteHelper(Context context, final String DATABASE_NAME) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// Both statements run in order; a failure in the first means the stats table is never
		// created.
		database.execSQL(DATABASE_CREATE);
		database.execSQL(CREATE_TABLE_STATS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(MySQLiteHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SESSIONS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATS);
		// Rebuilding through onCreate keeps the upgraded schema identical to a fresh install.
		onCreate(db);
	}

}
