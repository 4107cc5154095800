/*
 * Runs off the main thread to copy saved user preferences into the static AppConstants fields and
 * the AppConstants.settings object, which other code reads. The caller passes a Context as the
 * single parameter. doInBackground stores it and calls readPreferences. It then returns and logs a
 * status string.
 */
package com.oblabex.free.adaptive.multiply.async;

import android.content.Context;
import android.os.AsyncTask;

import com.oblabex.free.adaptive.multiply.constants.AppConstants;
import com.oblabex.mathappslibrary.CommonBehaviour;

public class ReadSharedPreferencesAsyncTask extends AsyncTask<Context, Void, String> {

    private static final String TAG = "ReadSharedPreferencesAsyncTask";

    /**
     * Set from the first parameter in doInBackground before readPreferences uses it.
     */
    private Context context;

    /**
     * Assigns each setting in turn inside one try block. If one step throws, the values set before
     * it stay and the ones after it keep their previous values. For example, a non-numeric upper
     * limit leaves allowNegatives unchanged.
     */
    private void readPreferences(Context context) {
        try {
            // Falls back to "dear user" when no name has been saved.
            AppConstants.callMeThisName = CommonBehaviour.getStringSharedPreferences(AppConstants.PREF_CALL_ME_THIS_NAME_QUESTIONS,
                    "dear user", context);

            AppConstants.opTypePref = CommonBehaviour.getStringSharedPreferences(AppConstants.PREF_OP_TYPE_QUESTIONS, context);

            String qMark4Ops = CommonBehaviour.getStringSharedPreferences(AppConstants.PREF_ABCD_VARIANTS, context);
            String qMark3Ops = CommonBehaviour.getStringSharedPreferences(AppConstants.PREF_ABC_VARIANTS, context);
            String qMark2Ops = CommonBehaviour.getStringSharedPreferences(AppConstants.PREF_AB_VARIANTS, context);

            // Each stored variant string is converted by getNumericMenuDefaultValue before it
            // reaches the settings.
            AppConstants.settings.setQuestionMark2Ops(CommonBehaviour.getNumericMenuDefaultValue(qMark2Ops));
            AppConstants.settings.setQuestionMark3Ops(CommonBehaviour.getNumericMenuDefaultValue(qMark3Ops));
            AppConstants.settings.setQuestionMark4Ops(CommonBehaviour.getNumericMenuDefaultValue(qMark4Ops));

            // All three flags are set from one string, so at most one is true. For example, "4ops"
            // enables only allow4Ops, and any other value clears all three.
            AppConstants.settings.setAllow3Ops("3ops".equals(AppConstants.opTypePref));
            AppConstants.settings.setAllow4Ops("4ops".equals(AppConstants.opTypePref));
            AppConstants.settings.setAllowMixed234Ops("mixed".equals(AppConstants.opTypePref));

            // The limit defaults to "10". A non-numeric stored value throws NumberFormatException
            // here, which is caught below.
            AppConstants.settings.setUpperLimit(Integer.parseInt(CommonBehaviour.getStringSharedPreferences(AppConstants.PREF_UPPER_LIMIT_QUESTIONS, "10", context)));

            // The stored flag is negated: a stored true, or no value at all (default true), gives
            // allowNegatives false.
            boolean allowNegatives = !CommonBehaviour.getBooleanSharedPreferences(AppConstants.PREF_ALLOW_NEGATIVE_VALUES_QUESTIONS, true, context);
            AppConstants.settings.setAllowNegatives(allowNegatives);

        } catch (Exception e){
            CommonBehaviour.log("ERROR ON PREFS", "AICI");
            e.printStackTrace();
        }
        System.out.println();
    }

    @Override
    protected String doInBackground(Context... params) {
        String status;
        try {
            context = params[0];

            // Read preferences
            readPreferences(context);

            status = "SUCCESS reading PREFS";

            CommonBehaviour.log(TAG, status);

        } catch (Exception e){
            status = "FAIL reading Shared Pref";
            CommonBehaviour.log(TAG, status);
        }
        // The status is returned for the onPostExecute stage but is only logged here.
        return status;
    }
}
