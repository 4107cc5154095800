/*
 * Inserts one Stats row through the data source on a background thread, then closes the data
 * source on the UI thread and logs SUCCESS or FAILURE. The data source must be opened before
 * execute, and any later use needs open() again.
 */
package com.oblabex.free.adaptive.multiply.async.db;

import android.os.AsyncTask;

import com.oblabex.free.adaptive.multiply.db.MultiplyDataSource;
import com.oblabex.free.adaptive.multiply.db.model.Stats;
import com.oblabex.mathappslibrary.CommonBehaviour;
import com.oblabex.mathappslibrary.CommonConstants;

public class SaveStatsAsyncTask extends AsyncTask<Stats, Void, String> {

	MultiplyDataSource datasource;

	public SaveStatsAsyncTask(MultiplyDataSource datasource) {
		super();
		this.datasource = datasource;
	}

	@Override
	protected String doInBackground(Stats... params) {

		String onPostExecuteString = CommonConstants.SUCCESS;

		try {

			datasource.createStats(params[0]);

        } catch (Exception e) {
            e.printStackTrace();

            CommonBehaviour.log("DbTask Save stats", "Error: " + e.getMessage());
            // Reached only for errors outside createStats, such as no argument being passed,
            // because createStats swallows its own errors and returns null.
            onPostExecuteString = CommonConstants.FAILURE;
        }

        return onPostExecuteString;
	}

	@Override
	public void onPostExecute(String resultString) {

		if (datasource != null) {
			datasource.close();
		}

		CommonBehaviour.log("DB-UPDATE - save stats", resultString);
	}

}
