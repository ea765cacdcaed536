/*
 * Tests the programs list under the community tab and the screens it leads to, using programs,
 * workouts and formats created on the test server through TrainingData helpers. programs seeds the
 * shared data: two programs for Femme, one for Homme, and two workouts placed on program days by
 * positionInProgram. Tests reach the list through CommunityFragment's first child fragment and
 * wait for its adapter. They then follow the intents the rows start into ProgramsDetailsActivity
 * and WorkoutActivity.
 */
package com.rensalor.gfccernay.view.fragments;

import static com.rensalor.gfccernay.TrainingData.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.view.activity.MainActivity;
import com.rensalor.gfccernay.view.activity.ProgramsDetailsActivity;
import com.rensalor.gfccernay.view.activity.WorkoutActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class ProgramsFragmentTest extends AppTest {

    /**
     * Id of the Abdos workout, set by programs and later compared with the history record's
     * workout.
     */
    private String abdos;

    private void programs() throws Exception {
        clubAndClient("Femme");
        // positionInProgram holds day indexes counted from 0, as strings: Abdos is on days 0 and
        // 2, Zumba on day 2 only.
        abdos = workout("Abdos", "duration", 1650, "positionInProgram", new JSONArray("[\"0\",\"2\"]"));
        String zumba = workout("Zumba", "duration", 3600, "positionInProgram", new JSONArray("[\"2\"]"));
        // Abdos gets one format, Squat 3x10, which its workout screen shows later.
        format(abdos, 0, 102, "Squat", "3x10");
        create("Remise en forme", "Femme", 3, "[\"" + abdos + "\",\"" + zumba + "\"]");
        create("Prise de masse", "Femme", 1, "[]");
        create("Force", "Homme", 2, "[]");
    }

    /**
     * Turns a JSON array of workout ids into Workout pointers; an empty array gives a program with
     * no workouts, and numberOfDays is 3 for every program made here.
     */
    private static void create(String name, String gender, int workouts, String ids) throws Exception {
        JSONArray pointers = new JSONArray();
        for (int i = 0; i < new JSONArray(ids).length(); i++) {
            pointers.put(TestServer.pointer("Workout", new JSONArray(ids).getString(i)));
        }
        TestServer.create("Program", "name", name, "gender", gender, "numberOfWorkouts", workouts,
                "numberOfDays", 3, "info", "Trois jours", "workouts", pointers);
    }

    private static ListView list(MainActivity main) {
        // The list lives in the first child fragment of CommunityFragment; the test fails if that
        // tab's fragment is not attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment) {
                return f.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.programs_list);
            }
        }
        throw new AssertionError("no Community tab");
    }

    @Test
    public void programsForMyGenderLeadToTheirDaysAndWorkoutsWhichGoToHistory() throws Exception {
        programs();
        MainActivity main = main(1).get();
        ListView list = list(main);
        until(() -> list.getAdapter() != null);
        // Force is a Homme program and is left out; the Femme programs come out by name with their
        // workout counts.
        assertEquals(Arrays.asList("Prise de masse|1 séances", "Remise en forme|3 séances"), rows(list));

        // Row 1 is Remise en forme, which opens its details for result with request code 111.
        list.getAdapter().getView(1, null, list).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ProgramsDetailsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(111, started.requestCode);

        ProgramsDetailsActivity program = Robolectric.buildActivity(ProgramsDetailsActivity.class, started.intent).setup().get();
        LinearLayout days = (LinearLayout) program.findViewById(R.id.daysList);
        // Four rows for three days: day 0 holds Abdos, day 1 has nothing and reads Repos, and day
        // 2 gives one row each to Abdos and Zumba. 1650 s shows as 27 minute and 3600 s as 60.
        until(() -> days.getChildCount() == 4);
        idle(20); // the rows' bindings run on the next frame
        List<String> rows = Arrays.asList(texts(days.getChildAt(0)), texts(days.getChildAt(1)), texts(days.getChildAt(2)), texts(days.getChildAt(3)));
        assertEquals(Arrays.asList("J 1|Abdos|27 minute", "J 2|Repos", "J 3|Abdos|27 minute", "J 3|Zumba|60 minute"), rows);
        assertEquals("Trois jours", ((TextView) ((ViewGroup) program.findViewById(R.id.programs_details_container)).getChildAt(0)).getText().toString());

        // a day's workout opens as a club workout, with its formats
        days.getChildAt(0).performClick();
        Intent workout = shadowOf(program).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), workout.getComponent().getClassName());
        assertEquals(0, workout.getIntExtra("type", -1));
        WorkoutActivity screen = Robolectric.buildActivity(WorkoutActivity.class, workout).setup().get();
        ListView formats = (ListView) screen.findViewById(R.id.workout_list);
        until(() -> formats.getAdapter() != null);
        assertEquals(Arrays.asList("Squat|3x10"), rows(formats));

        // the day's next button adds it to history
        next(days.getChildAt(2)).performClick();
        // ok answers the prompt; the history record then points to the Abdos workout with type
        // existing.
        ok();
        until(() -> history().size() == 1);
        assertEquals(abdos, history().get(0).getParseObject("workout").getObjectId());
        assertEquals("existing", history().get(0).getString("type"));
    }

    @Test
    public void programsDoNotRepeatOnResumeAndStayOfflineOnceLoaded() throws Exception {
        programs();
        ActivityController<MainActivity> main = main(1);
        ListView list = list(main.get());
        until(() -> list.getAdapter() != null);

        // Each resume builds a new adapter; the row count staying at 2 shows the programs are not
        // added a second time.
        Object first = list.getAdapter();
        main.pause().resume();
        until(() -> list.getAdapter() != first);
        assertEquals(2, rows(list).size());

        Object second = list.getAdapter();
        // With no active network, the next resume still lists both programs, taken from data kept
        // by the earlier load.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.pause().resume();
        until(() -> list.getAdapter() != second);
        assertEquals(Arrays.asList("Prise de masse|1 séances", "Remise en forme|3 séances"), rows(list));
    }

    @Test
    public void aProgramThatCannotBeReadIsToldAndItsSpinnerGoes() throws Exception {
        clubAndClient("Femme");
        // programId gone names no program, so reading it fails: the failure toast appears, and the
        // spinner, the container's second child, is hidden.
        ProgramsDetailsActivity program = Robolectric.buildActivity(ProgramsDetailsActivity.class,
                new Intent(context, ProgramsDetailsActivity.class).putExtra("programId", "gone")).setup().get();
        until(() -> "L'opération a échoué".equals(ShadowToast.getTextOfLatestToast()));
        idle(20); // the binding runs on the next frame
        View spinner = ((ViewGroup) program.findViewById(R.id.programs_details_container)).getChildAt(1);
        assertEquals(View.GONE, spinner.getVisibility());
    }
}
