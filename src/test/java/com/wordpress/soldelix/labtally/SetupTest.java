/*
 * Robolectric tests of the first-run flow. MainActivity without the setup flag starts
 * SetupActivity and finishes. Typing part of a school's name in the autocomplete field and picking
 * the single match stores its setup flag and webservice details, logs an analytics event and opens
 * MainActivity. An unknown name leaves the preferences untouched.
 */
package com.wordpress.soldelix.labtally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void firstLaunchOpensSetup() {
        // Preferences start empty here, so the setup flag is missing and MainActivity redirects.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void pickingATypedSchoolStoresItAndOpensMain() throws InterruptedException {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().windowFocusChanged(true).get();
        assertEquals("Settings", setup.getSupportActionBar().getTitle());
        AutoCompleteTextView name = (AutoCompleteTextView) setup.findViewById(R.id.autoCompleteTextView1);

        name.requestFocus();
        name.setText("Buffalo");
        // Filtering runs off the main thread. The loop waits up to 500 rounds of 10 ms for
        // "Buffalo" to narrow the suggestions to exactly one.
        for (int i = 0; i < 500 && name.getAdapter().getCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric reports the window as GONE, so the filter does not open the drop-down itself.
        name.showDropDown();
        ListView dropDown = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        shadowOf(dropDown).populateItems();
        // R.id.item is the TextView in each drop-down row that shows the school's display name.
        assertEquals("University at Buffalo UB", ((TextView) dropDown.getChildAt(0).findViewById(R.id.item)).getText().toString());
        shadowOf(dropDown).performItemClick(0);

        // The stored values are the matched school's WSDL fields, keyed NAME, NAMESPACE,
        // SOAPACTION, METHODNAME and URL.
        assertTrue(prefs.getBoolean("SETUP", false));
        assertEquals("University at Buffalo UB", prefs.getString("NAME", null));
        assertEquals("http://tempuri.org/", prefs.getString("NAMESPACE", null));
        assertEquals("http://tempuri.org/GetGroupedCurrentStats", prefs.getString("SOAPACTION", null));
        assertEquals("GetGroupedCurrentStats", prefs.getString("METHODNAME", null));
        assertEquals("http://labstats.pubsites.buffalo.edu/LabStats/WebServices/Statistics.asmx", prefs.getString("URL", null));
        // The event logged through EasyTracker's send carries "SelectSchool" and the school's
        // name, so both strings must appear in the logged map.
        assertTrue(ShadowLog.getLogsForTag("EasyTracker").stream().anyMatch(
                log -> log.msg.contains("SelectSchool") && log.msg.contains("University at Buffalo UB")));
        Intent started = shadowOf(setup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aNameOfNoSchoolStoresNothing() {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();

        // No entry matches this name, so nothing is written. contains checks that the keys are
        // absent rather than reading default values.
        setup.setSharedPreference("No Such School");

        assertFalse(prefs.contains("SETUP"));
        assertFalse(prefs.contains("URL"));
    }
}
