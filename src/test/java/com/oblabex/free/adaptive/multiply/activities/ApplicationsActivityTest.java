/*
 * Checks the list of other apps. Tapping a row must start an ACTION_VIEW intent to that app's
 * store page. After a landscape configuration change the list must still hold its entries and
 * react to taps.
 */
package com.oblabex.free.adaptive.multiply.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.widget.ListView;

import com.oblabex.mathappslibrary.CommonConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplicationsActivityTest {

    /**
     * Clicks the row at the position, asserts the started intent is a view action and returns its
     * URL so callers compare it with the expected store address.
     */
    private static String tap(ApplicationsActivity list, int position) {
        shadowOf(list.getListView()).performItemClick(position);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void tappingAnAppOpensItsStorePage() {
        ApplicationsActivity list = Robolectric.buildActivity(ApplicationsActivity.class).setup().get();

        assertEquals(CommonConstants.GOOGLE_PLAY_URL + CommonConstants.ADD_PACKAGE, tap(list, 2));
    }

    @Test
    public void aConfigurationChangeKeepsTheAppsListedAndTappable() {
        ActivityController<ApplicationsActivity> controller = Robolectric.buildActivity(ApplicationsActivity.class).setup();
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;

        controller.configurationChange(landscape);

        // Read through the controller, which holds the activity in use after the change.
        ListView listView = controller.get().getListView();
        assertEquals(8, listView.getAdapter().getCount());
        // Eight rows, so 7 is the last index.
        assertEquals(CommonConstants.GOOGLE_PLAY_URL + CommonConstants.SPELLING_MACHINE_PACKAGE, tap(controller.get(), 7));
    }
}
