/*
 * Robolectric tests that drive MainActivity against a local LabStatsServer. Before each test the
 * server is filled with computers and SetupActivity stores a known school. The school's URL is
 * then overwritten, so every query reaches the local server. Each test launches the activity,
 * polls until the background load hides the progress bar, and reads the list rows through the
 * static helpers, which StartApp also uses. The default shared preferences carry the school, sort
 * order and row choices between activities and launches.
 */
package com.wordpress.soldelix.labtally;

import static com.wordpress.soldelix.labtally.LabStatsServer.State.AVAILABLE;
import static com.wordpress.soldelix.labtally.LabStatsServer.State.IN_USE;
import static com.wordpress.soldelix.labtally.LabStatsServer.State.OFF;
import static com.wordpress.soldelix.labtally.LabStatsServer.State.UNAVAILABLE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LabListTest {

    /**
     * This is the same default preference store that MainActivity and SetupActivity read, so
     * writes here steer the app.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private LabStatsServer server;

    /** Three groups, sent in the order Beta, Alpha, Gamma; the school is chosen as setup does. */
    @Before
    public void chooseSchoolOnStandIn() throws IOException {
        server = new LabStatsServer();
        // Beta gets B1 to B3 AVAILABLE, B4 and B5 OFF and B6 IN_USE, which gives total 6, free 3,
        // off 2, in use 1 and unavailable 0, the counts its details dialog must list.
        for (int i = 1; i <= 6; i++) {
            server.addComputer("B" + i, "2", "Beta Suite", "", i <= 3 ? AVAILABLE : i <= 5 ? OFF : IN_USE);
        }
        // Alpha gets one AVAILABLE, one IN_USE and one UNAVAILABLE computer: total 3, free 1, in
        // use 1, off 0, unavailable 1.
        server.addComputer("A1", "1", "Alpha Lab", "Ground floor", AVAILABLE);
        server.addComputer("A2", "1", "Alpha Lab", "Ground floor", IN_USE);
        server.addComputer("A3", "1", "Alpha Lab", "Ground floor", UNAVAILABLE);
        // Gamma gets five AVAILABLE computers. The server reports groups in the order of their
        // first computer (Beta, Alpha, Gamma), so the alphabetical order the tests expect must
        // come from the app's own sorting.
        for (int i = 1; i <= 5; i++) {
            server.addComputer("G" + i, "3", "Gamma Room", "Library", AVAILABLE);
        }
        // Choosing a known school writes the setup flag and service details. Without them
        // MainActivity starts SetupActivity and finishes instead of loading, as SetupTest shows.
        Robolectric.buildActivity(SetupActivity.class).setup().get().setSharedPreference("Virginia Tech");
        // This must follow the line above, because it replaces the URL that the school's entry
        // just stored. In the other order the app would query that school's real address.
        prefs.edit().putString("URL", server.url()).commit();
    }

    @After
    public void stopStandIn() {
        // Shuts the server down after each test, so every test gets its own server on a fresh
        // port.
        server.stop();
    }

    @Test
    public void showsEachGroupWithItsCountsInNameOrder() throws InterruptedException {
        List<View> rows = rows(launch());

        assertEquals("[Alpha Lab, Beta Suite, Gamma Room]", names(rows));
        View alpha = rows.get(0);
        // The assertions compare exact text, including the spaces around the label and after each
        // count, so spacing changes in the row layout or adapter break them.
        assertEquals(" Total: ", text(alpha, R.id.listTotalText));
        assertEquals("3 ", text(alpha, R.id.listTotalCount));
        assertEquals("1 ", text(alpha, R.id.listFreeCount));
        assertEquals("1 ", text(alpha, R.id.listUnavailableCount));
        // With no stored row choices, free, total and unavailable are shown and in-use and off are
        // hidden.
        assertEquals(View.VISIBLE, alpha.findViewById(R.id.llFree).getVisibility());
        assertEquals(View.GONE, alpha.findViewById(R.id.llInuse).getVisibility());
        assertEquals(View.GONE, alpha.findViewById(R.id.llOff).getVisibility());
        assertEquals(View.VISIBLE, alpha.findViewById(R.id.llTotal).getVisibility());
        assertEquals(View.VISIBLE, alpha.findViewById(R.id.llUnavailable).getVisibility());
        assertEquals("6 ", text(rows.get(1), R.id.listTotalCount));
        // Exactly one start is logged for MainActivity, so loading the list does not restart the
        // activity.
        assertEquals(1, ShadowLog.getLogsForTag("EasyTracker").stream()
                .filter(log -> log.msg.equals("activityStart MainActivity")).count());
    }

    @Test
    public void unreachableServiceShowsToast() throws InterruptedException {
        // With the server stopped the connection fails. If the progress bar never hides, launch
        // still returns after awaitLoad's 1000 rounds.
        server.stop();

        launch();

        assertEquals("Could not contact webservice", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowShowsItsDetails() throws InterruptedException {
        MainActivity main = launch();
        ListView list = (ListView) main.findViewById(R.id.listView1);

        // Position 0 is Alpha after the name sort. Its description "Ground floor" is the first
        // dialog item, ahead of the five counts.
        shadowOf(list).performItemClick(0);
        AlertDialog alpha = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alpha Lab", shadowOf(alpha).getTitle().toString());
        assertArrayEquals(new CharSequence[] {"Ground floor", "Total: 3", "Free: 1", "In-Use: 1", "Off: 0", "Unavailable: 1"},
                shadowOf(alpha).getItems());

        // Beta's description is empty and its dialog has only the five count items, so an empty
        // description adds no line.
        shadowOf(list).performItemClick(1);
        assertArrayEquals(new CharSequence[] {"Total: 6", "Free: 3", "In-Use: 1", "Off: 2", "Unavailable: 0"},
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }

    @Test
    public void refreshShowsCurrentCountsOnce() throws InterruptedException {
        MainActivity main = launch();
        // These changes happen after the first load. Alpha's free count drops from 1 to 0 and
        // Gamma's from 5 to 4. The asserts also check that refresh replaces the rows rather than
        // adding a second set.
        server.setState("A1", IN_USE);
        server.setState("G1", OFF);

        shadowOf(main).clickMenuItem(R.id.action_refresh);
        awaitLoad(main);

        List<View> rows = rows(main);
        assertEquals("[Alpha Lab, Beta Suite, Gamma Room]", names(rows));
        assertEquals("0 ", text(rows.get(0), R.id.listFreeCount));
        assertEquals("4 ", text(rows.get(2), R.id.listFreeCount));
    }

    @Test
    public void refreshTappedTwiceDuringTheFirstLoadListsEachGroupOnce() {
        // The paused executor holds all background work until runAll. This keeps the load started
        // at launch and both refresh loads pending at the same time.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // There is no awaitLoad here, because the launch load must stay queued until the refresh
        // taps are in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        shadowOf(main).clickMenuItem(R.id.action_refresh);
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        background.runAll();
        // runAll finishes the background queries and idle then runs their main-thread completions.
        // Skipping either step leaves the list empty, and the assert then checks that the three
        // results did not pile up.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[Alpha Lab, Beta Suite, Gamma Room]", names(rows(main)));
    }

    @Test
    public void sortByFreeHoldsOnRefreshAndNextLaunch() throws InterruptedException {
        // SORT is stored before launch, so the dialog's checked position 2 shows the stored index
        // sets the initial choice.
        prefs.edit().putInt("SORT", 2).commit();
        MainActivity main = launch();

        shadowOf(main).clickMenuItem(R.id.action_sort);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        // Choosing index 1 sorts by most free: Gamma has 5, Beta 3 and Alpha 1, which is the order
        // expected below.
        shadowOf(dialog).clickOnItem(1);

        assertEquals(1, prefs.getInt("SORT", -1));
        assertEquals("[Gamma Room, Beta Suite, Alpha Lab]", names(rows(main)));
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        awaitLoad(main);
        assertEquals("[Gamma Room, Beta Suite, Alpha Lab]", names(rows(main)));
        // The new launch reads SORT 1 from preferences, so the order survives the activity being
        // rebuilt.
        assertEquals("[Gamma Room, Beta Suite, Alpha Lab]", names(rows(launch())));
    }

    @Test
    public void settingsChooseTheRowsDrawnAfterwards() throws InterruptedException {
        MainActivity main = launch();

        shadowOf(main).clickMenuItem(R.id.action_settings2);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric records the started intent but does not build the activity from it, so the
        // test builds SettingsActivity with that intent itself.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        ListView boxes = settings.getListView();
        shadowOf(boxes).populateItems();
        // One clickable item per preference; clicking an item toggles it and stores the new value
        // in the shared preferences.
        assertEquals(5, boxes.getCount());
        shadowOf(boxes).performItemClick(1); // spInuse on
        shadowOf(boxes).performItemClick(3); // spTotal off

        // A refresh rebuilds the rows, so row 0 (Alpha) is drawn with the choices just changed.
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        awaitLoad(main);
        View row = rows(main).get(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.llInuse).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.llTotal).getVisibility());
    }

    @Test
    public void rateOpensTheMarketPage() throws InterruptedException {
        MainActivity main = launch();

        shadowOf(main).clickMenuItem(R.id.rate_on_market);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.wordpress.soldelix.labtally", started.getDataString());
    }

    @Test
    public void plainDialogShowsTheMessage() {
        // MoreInfo is built directly with the application context and the dialog is shown by the
        // caller. This test needs no activity and no server.
        new MoreInfo().showAlertDialog("Hello", RuntimeEnvironment.getApplication()).show();

        assertEquals("Hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static MainActivity launch() throws InterruptedException {
        // setup() runs create, start and resume, which starts the first load, so the result is
        // only usable after awaitLoad.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitLoad(main);
        return main;
    }

    /** Runs the main looper until the background query has finished and hidden the progress bar. */
    static void awaitLoad(MainActivity main) throws InterruptedException {
        View bar = main.findViewById(R.id.marker_progress);
        // At most 1000 rounds of 10 ms, about ten seconds. A load that never ends makes the loop
        // return quietly, and it then shows up as failing asserts rather than a timeout. The sleep
        // lets the real background thread progress, and idle runs its posted main-thread work.
        for (int i = 0; i < 1000 && bar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static List<View> rows(MainActivity main) {
        ListView list = (ListView) main.findViewById(R.id.listView1);
        // Robolectric does not lay out the list, so populateItems has the adapter create the child
        // views. Without it getChildCount would be 0.
        shadowOf(list).populateItems();
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String names(List<View> rows) {
        List<String> names = new ArrayList<String>();
        for (View row : rows) {
            names.add(text(row, R.id.listRoomName));
        }
        // List.toString gives the "[Alpha Lab, Beta Suite, Gamma Room]" form that the tests
        // compare against.
        return names.toString();
    }

    static String text(View row, int id) {
        // The view id must exist in the row and be a TextView, or this throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
