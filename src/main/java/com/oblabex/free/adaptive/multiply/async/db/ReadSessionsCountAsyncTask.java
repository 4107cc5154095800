/*
 * Counts the rows in the sessions table on a background thread and stores the count in the shared
 * static AppConstants.allTimesUsageCount. It then closes the data source on the UI thread. The
 * data source must already be open, since only open() sets its database. Otherwise getAllSessions
 * catches the failure and the count becomes 0.
 */
package com.oblabex.free.adaptive.multiply.async.db;

import android.os.AsyncTask;

import com.oblabex.free.adaptive.multiply.constants.AppConstants;
import com.oblabex.free.adaptive.multiply.db.MultiplyDataSource;
import com.oblabex.mathappslibrary.CommonBehaviour;
import com.oblabex.mathappslibrary.CommonConstants;

public class ReadSessionsCountAsyncTask extends AsyncTask<String, Void, String> {

	MultiplyDataSource datasource;

	public ReadSessionsCountAsyncTask(MultiplyDataSource datasource) {
		super();
		this.datasource = datasource;
	}

	@Override
	protected String doInBackground(String... params) {

		String onPostExecuteString = CommonConstants.SUCCESS;

		try {

			// get session count
			AppConstants.allTimesUsageCount = datasource.getAllSessions().size();
			CommonBehaviour.log("DB-READ", "All times counter = " + AppConstants.allTimesUsageCount);

		} catch (Exception e) {
			e.printStackTrace();

			CommonBehaviour.log("DbTask", "Error: " + e.getMessage());
			onPostExecuteString = CommonConstants.FAILURE;
		}

		return onPostExecuteString;
	}

	@Override
	public void onPostExecute(String resultString) {

		// Closing here, after the background read has finished, means the task owns the data
		// source once it is executed.
		if (datasource != null) {
			datasource.close();
		}

		CommonBehaviour.log("DB-UPDATE", resultString);
	}

}
