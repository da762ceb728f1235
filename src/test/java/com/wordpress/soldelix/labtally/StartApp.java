/*
 * Follows the path a user takes. A launcher intent opens MainActivity, which redirects, so
 * SetupActivity is built from that captured intent. After a school is chosen and its URL replaced,
 * MainActivity is built from the intent setup started. Each step hands over through the default
 * shared preferences. The test then prints the school's name and, for each row, only the count
 * lines the screen shows.
 */
package com.wordpress.soldelix.labtally;

import static com.wordpress.soldelix.labtally.LabStatsServer.State.AVAILABLE;
import static com.wordpress.soldelix.labtally.LabStatsServer.State.IN_USE;
import static com.wordpress.soldelix.labtally.LabStatsServer.State.OFF;
import static com.wordpress.soldelix.labtally.LabStatsServer.State.UNAVAILABLE;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn test -Dtest=StartApp): launches the app in Robolectric from
 * MainActivity, chooses a school in SetupActivity, points its URL at the stand-in web service and
 * prints the labs MainActivity then lists. Surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        LabStatsServer server = new LabStatsServer();
        String[] groups = {"Library Ground Floor", "Science Block Lab 2", "Engineering Suite"};
        LabStatsServer.State[] states = {AVAILABLE, IN_USE, AVAILABLE, OFF, UNAVAILABLE, AVAILABLE, IN_USE};
        for (int i = 0; i < 14; i++) {
            // i % 3 picks both the group and its id, and i % 7 cycles the states. Group 0 gets
            // PC0, 3, 6, 9 and 12, which are AVAILABLE, OFF, IN_USE, AVAILABLE and AVAILABLE, so
            // it has 3 free of 5. Group 1 also gets five computers and group 2 gets four. Only
            // group 0 has a description.
            server.addComputer("PC" + i, String.valueOf(i % 3), groups[i % 3], i % 3 == 0 ? "Open 24 hours" : "", states[i % 7]);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity first = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // This works only because preferences are empty at this point, so MainActivity started
        // SetupActivity. Otherwise the intent would be null.
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        setup.setSharedPreference("Virginia Tech");
        // This must come after setSharedPreference, because it replaces the URL that call stored
        // with the local server's address.
        PreferenceManager.getDefaultSharedPreferences(setup).edit().putString("URL", server.url()).commit();

        // This relies on setSharedPreference having started MainActivity, so the setup activity's
        // next started intent is the one to build from.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(setup).getNextStartedActivity()).setup().get();
        LabListTest.awaitLoad(main);
        System.out.println("== " + PreferenceManager.getDefaultSharedPreferences(main).getString("NAME", "") + " (stand-in at " + server.url() + ")");
        for (View row : LabListTest.rows(main)) {
            StringBuilder line = new StringBuilder(LabListTest.text(row, R.id.listRoomName) + ":");
            ViewGroup rows = (ViewGroup) row;
            // Child 0 is skipped. Every later child must be a ViewGroup whose first two children
            // are TextViews, label then count, or the casts throw.
            for (int i = 1; i < rows.getChildCount(); i++) {
                ViewGroup counts = (ViewGroup) rows.getChildAt(i);
                // Rows hidden by the settings are left out, so the printed line matches what the
                // screen shows.
                if (counts.getVisibility() == View.VISIBLE) {
                    line.append(((TextView) counts.getChildAt(0)).getText()).append(((TextView) counts.getChildAt(1)).getText());
                }
            }
            System.out.println(line);
        }
        server.stop();
    }
}
