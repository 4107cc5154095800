/*
 * Inserts one Session through the data source on a background thread, then closes the data source
 * on the UI thread and logs SUCCESS or FAILURE; only params[0] is saved.
 */
package com.oblabex.free.adaptive.multiply.async.db;

import android.os.AsyncTask;

import com.oblabex.free.adaptive.multiply.db.MultiplyDataSource;
import com.oblabex.mathappslibrary.CommonBehaviour;
import com.oblabex.mathappslibrary.CommonConstants;
import com.oblabex.mathappslibrary.db.Session;

public class SaveSessionAsyncTask extends AsyncTask<Session, Void, String> {

	MultiplyDataSource datasource;

	public SaveSessionAsyncTask(MultiplyDataSource datasource) {
		super();
		this.datasource = datasource;
	}

	@Override
	protected String doInBackground(Session... params) {

		String onPostExecuteString = CommonConstants.SUCCESS;

		try {

			datasource.createSession(params[0]);

		} catch (Exception e) {
			e.printStackTrace();

			CommonBehaviour.log("DbTask", "Error: " + e.getMessage());
			// createSession catches its own errors and returns null, so FAILURE comes only from
			// errors outside it, such as execute() called with no arguments.
			onPostExecuteString = CommonConstants.FAILURE;
		}

		return onPostExecuteString;
	}

	@Override
	public void onPostExecute(String resultString) {

		if (datasource != null) {
			datasource.close();
		}

		CommonBehaviour.log("DB-UPDATE", resultString);
	}

}
