/*
 * Names the SQLite tables and columns shared by the helper that creates the schema and the data
 * source that reads and writes it. Interface fields are implicitly public static final. COLUMN_ID
 * and COLUMN_TIMESTAMP appear in both tables.
 */
package com.oblabex.free.adaptive.multiply.db;

public interface DbInterface {

	public String TABLE_SESSIONS = "sessions";
	public String COLUMN_ID = "_id";
	public String COLUMN_TOTAL_OPERATIONS = "total";
	public String COLUMN_CORRECT_ANSWERS = "correct";
	public String COLUMN_INCORRECT_ANSWERS = "incorrect";
	public String COLUMN_MISC = "misc";
	public String COLUMN_TIME = "time";
	public String COLUMN_TIMESTAMP = "timeStamp";

	/* GENERAL STATS TABLE */
	public String TABLE_STATS = "stats";
	public String COLUMN_TOTAL_TIME_NOW = "total_time_now";
	public String COLUMN_CORRECT_ANSWERS_NOW = "correct_answers_now";
	public String COLUMN_INCORRECT_ANSWERS_NOW = "incorrect_answers_now";
	public String COLUMN_NUMBER_OF_SESSIONS_NOW = "number_of_sessions_now";

}
