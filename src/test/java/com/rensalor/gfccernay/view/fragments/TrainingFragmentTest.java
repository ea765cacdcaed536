/*
 * Robolectric tests of the Training tab of the main screen, checking both what the tab shows and
 * what it writes to the test server. Each test seeds a club, a client and workouts with the shared
 * helpers and opens MainActivity through main(2). It then finds the TrainingFragment among the
 * activity's fragments, and each list fragment among that fragment's children by its "type"
 * argument. Lists fill in the background, so checks wait with until before reading an adapter or
 * the server. The main field must be set by trainingTab or main(2) before list is called.
 */
package com.rensalor.gfccernay.view.fragments;

import static com.rensalor.gfccernay.TrainingData.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.parse.ParseObject;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.view.activity.MainActivity;
import com.rensalor.gfccernay.view.activity.SeancesDetailsActivity;
import com.rensalor.gfccernay.view.activity.WorkoutActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import dmax.dialog.SpotsDialog;

public class TrainingFragmentTest extends AppTest {

    /**
     * The activity under test; list reads its fragments, so it is null until trainingTab or a test
     * assigns it.
     */
    private MainActivity main;

    /** Opens the Training tab of the main screen. */
    private View trainingTab() throws Exception {
        main = main(2).get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrainingFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Training tab");
    }

    /**
     * Returns the seances_list of the Training tab's child fragment whose "type" argument equals
     * type; the tests read 0 as the club workouts and 2 as the client's own. It throws
     * AssertionError while no such child exists.
     */
    private ListView list(int type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrainingFragment) {
                for (Fragment s : f.getChildFragmentManager().getFragments()) {
                    if (s.getArguments().getInt("type") == type) {
                        return s.getView().findViewById(R.id.seances_list);
                    }
                }
            }
        }
        throw new AssertionError("no list " + type);
    }

    /** Whether a loading dialog is still over the screen. */
    private static boolean loading() {
        // Only a SpotsDialog that still reports isShowing counts, so a spinner shown earlier and
        // then dismissed gives false.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SpotsDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @After
    public void retryAsUsual() throws Exception {
        // Puts the retry delay back to 1000 after each test, so a value one test set does not
        // carry into the next.
        retryDelay(1000);
    }

    @Test
    public void trainingTabOffersBothListsAndANewSessionOnMine() throws Exception {
        clubAndClient("Femme");
        View tab = trainingTab();
        TabLayout tabs = tab.findViewById(R.id.sliding_tabs);
        assertEquals("Séances", tabs.getTabAt(0).getText());
        assertEquals("Mes séances", tabs.getTabAt(1).getText());
        // The add button is the tab root's second child; it stays hidden while the first tab, the
        // club sessions, is selected.
        View add = ((android.view.ViewGroup) tab).getChildAt(1);
        assertEquals(View.GONE, add.getVisibility());

        tabs.getTabAt(1).select();
        // Lets the tab change run on the main looper before the button's visibility is read.
        idle(20);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SeancesDetailsActivity.class.getName(), started.intent.getComponent().getClassName());
        // A new session of the client's own is requested with code 115, type 1 and an empty
        // objectId.
        assertEquals(115, started.requestCode);
        assertEquals(1, started.intent.getIntExtra("type", -1));
        assertEquals("", started.intent.getStringExtra("objectId"));
    }

    @Test
    public void workoutListsShowClubWorkoutsForTheGenderAndMineWhichICanPlanAndDelete() throws Exception {
        clubAndClient("Femme");
        // Durations are seconds shown in whole minutes: 1650 gives 27 minutes (27.5 cut down) and
        // 3600 gives 60. Pectoraux is for men and Brouillon is not visible, so neither reaches the
        // club list.
        String abdos = workout("Abdos", "visible", true, "gender", "Femme", "duration", 1650, "calories", 350);
        workout("Zumba", "visible", true, "gender", "Femme", "duration", 3600, "calories", 500);
        workout("Pectoraux", "visible", true, "gender", "Homme");
        workout("Brouillon", "visible", false, "gender", "Femme");
        // A workout owned by the client through a pointer appears only in list 2, with an update
        // date as its subtitle.
        String mine = workout("Ma séance", "client", TestServer.pointer("Client", client));
        // A format tied to this workout, which the delete below must also remove.
        format(mine, 0, 101, "Squat", "3x10");

        trainingTab();
        until(() -> list(0).getAdapter() != null && list(2).getAdapter() != null);
        assertEquals(Arrays.asList("Abdos|27 minutes • 350 kcals", "Zumba|60 minutes • 500 kcals"), rows(list(0)));
        List<String> mineRows = rows(list(2));
        assertEquals(1, mineRows.size());
        // Only the prefix is checked because the date after it depends on when the workout was
        // saved.
        assertTrue(mineRows.get(0), mineRows.get(0).startsWith("Ma séance|Mis à jour le "));

        // a club workout opens as type 0
        ListView club = list(0);
        // getView builds a fresh row, and clicking it runs the row's click listener as a tap on
        // the list would.
        club.getAdapter().getView(0, null, club).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WorkoutActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(105, started.requestCode);
        assertEquals(0, started.intent.getIntExtra("type", -1));
        assertEquals(abdos, started.intent.getStringExtra("objectId"));

        // mine: add to calendar on a date and time
        ListView my = list(2);
        next(my.getAdapter().getView(0, null, my)).performClick();
        // Option 0 plans the workout: the first ok accepts the date picker and the second the time
        // picker, the same order the cancel test follows.
        pick(0);
        ok();
        ok();
        // The history entry is saved in the background, so its count is awaited before reading it.
        until(() -> history().size() == 1);
        List<ParseObject> history = history();
        assertEquals(mine, history.get(0).getParseObject("workout").getObjectId());
        assertEquals("mySeances", history.get(0).getString("type"));
        assertEquals(client, history.get(0).getString("clientId"));

        // mine: delete, with its formats
        next(my.getAdapter().getView(0, null, my)).performClick();
        // Option 1 deletes; the workout, its row and its formats disappear in separate steps, so
        // each is awaited on its own.
        pick(1);
        until(() -> find("Workout", "{\"name\":\"Ma séance\"}").length() == 0);
        until(() -> my.getAdapter().getCount() == 0);
        until(() -> find("Format", "{}").length() == 0);
    }

    @Test
    public void plansICancelLeaveNoLoadingAndADeleteWithoutNetworkKeepsMyWorkout() throws Exception {
        clubAndClient("Femme");
        workout("Ma séance", "client", TestServer.pointer("Client", client));
        trainingTab();
        until(() -> list(2).getAdapter() != null);
        ListView my = list(2);

        // add to calendar: the date picker cancelled, then the time picker
        next(my.getAdapter().getView(0, null, my)).performClick();
        pick(0);
        // A cancelled date picker ends the plan without leaving a loading dialog up.
        cancel();
        assertFalse(loading());
        next(my.getAdapter().getView(0, null, my)).performClick();
        pick(0);
        ok();
        // This time the date is accepted and the time picker is cancelled instead.
        cancel();
        assertFalse(loading());
        assertEquals(0, history().size());

        // delete with no network
        offline();
        next(my.getAdapter().getView(0, null, my)).performClick();
        pick(1);
        // With no network the delete fails: the operation_failed toast appears, and the spinner,
        // row and server object are then checked.
        until(() -> context.getString(R.string.operation_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading());
        assertEquals(1, rows(my).size());
        // Only one workout was seeded, so an empty query still returning one object means the
        // delete never reached the server.
        assertEquals(1, find("Workout", "{}").length());
    }

    @Test
    public void aPauseSoonAfterOpeningListsMyWorkoutsOnce() throws Exception {
        clubAndClient("Femme");
        workout("Ma séance", "client", TestServer.pointer("Client", client));
        ActivityController<MainActivity> controller = main(2);
        main = controller.get();
        // A pause and resume straight after opening; the check below is that the workouts are
        // still listed only once afterwards.
        controller.pause().resume();
        idle(1000);
        until(() -> list(2).getAdapter() != null);
        // A real wait lets background loads still running finish, and idle then runs what they
        // posted, so a second copy of the row would show up in the count.
        Thread.sleep(1000);
        idle(20);
        assertEquals(1, rows(list(2)).size());
    }
}
