/*
 * Tests the workout screen, opened with a type and a workout objectId. Type 2 with the client's
 * own workout is editable: a notes button, a row dialog with describe, annotate and delete, a
 * single menu item that opens exercise choosers, and a last root child that adds to history. Type
 * 0 with a club workout is read-only. Each edit is checked both in the list and in the server
 * records through find and history. open waits for the adapter; type fills the latest dialog's
 * input and confirms.
 */
package com.rensalor.gfccernay.view.activity;

import static com.rensalor.gfccernay.TrainingData.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class WorkoutActivityTest extends AppTest {

    private WorkoutActivity open(int type, String id) throws Exception {
        Intent intent = new Intent(context, WorkoutActivity.class).putExtra("type", type).putExtra("objectId", id);
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.workout_list);
        // The adapter is set only after loading, so the test waits for it before reading the list.
        until(() -> list.getAdapter() != null);
        idle(20);
        return activity;
    }

    /**
     * Writes into the first child of the latest dialog's custom view, then confirms with ok.
     */
    private static void type(String text) throws Exception {
        ((EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0)).setText(text);
        ok();
    }

    @Test
    public void myWorkoutShowsItsFormatsWhichIAnnotateDeleteAndAddToAndGoesToHistory() throws Exception {
        clubAndClient("Femme");
        // A client pointer makes this the client's own workout.
        String mine = workout("Ma séance", "client", TestServer.pointer("Client", client), "info", "Le mardi");
        // Formats are created out of order (positions 2, 0, 1) to check the list sorts by
        // position.
        format(mine, 2, 104, "Curl", "4x12");
        format(mine, 0, 102, "Squat", "3x10");
        format(mine, 1, 201, "Tapis", "20 min");

        WorkoutActivity activity = open(2, mine);
        ListView list = (ListView) activity.findViewById(R.id.workout_list);
        TextView notes = (TextView) activity.findViewById(R.id.notes_textview);
        assertEquals("Le mardi", notes.getText().toString());
        assertEquals(Arrays.asList("Squat|3x10", "Tapis|20 min", "Curl|4x12"), rows(list));
        // An editable workout has exactly one menu item.
        assertEquals(1, menu(activity).size());

        // notes
        ((ViewGroup) notes.getParent()).getChildAt(1).performClick();
        type("Le jeudi");
        assertEquals("Le jeudi", notes.getText().toString());
        // The change reaches the server asynchronously, so it is polled.
        until(() -> find("Workout", "{\"info\":\"Le jeudi\"}").length() == 1);

        // annotate Tapis
        list.getAdapter().getView(1, null, list).performClick();
        pick(1);
        type("30 min");
        until(() -> rows(list).contains("Tapis|30 min"));
        assertEquals(1, find("Format", "{\"info\":\"30 min\"}").length());

        // delete Squat
        list.getAdapter().getView(0, null, list).performClick();
        pick(2);
        ok();
        until(() -> rows(list).size() == 2);
        assertEquals(0, find("Format", "{\"exerciseName\":\"Squat\"}").length());

        // add a cardio exercise: the chooser answers with result 1
        more(activity);
        pick(0);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CardioChooseActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // Result code 1 is the cardio chooser's answer.
        shadowOf(activity).receiveResult(chooser.intent, 1, chosen("Vélo", 202, "15 min"));
        until(() -> rows(list).size() == 3);
        // A new exercise is appended after the remaining rows.
        assertEquals(Arrays.asList("Tapis|30 min", "Curl|4x12", "Vélo|15 min"), rows(list));
        JSONArray formats = find("Format", "{}");
        Set<Integer> positions = new HashSet<>();
        for (int i = 0; i < formats.length(); i++) {
            positions.add(formats.getJSONObject(i).getInt("position"));
        }
        // After one deletion and one addition, the new format must not reuse a position still held
        // by another.
        assertEquals("positions stay distinct", 3, positions.size());

        // add to history
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The root layout's last child is the history button; item 0 then ok add the workout.
        root.getChildAt(root.getChildCount() - 1).performClick();
        pick(0);
        ok();
        until(() -> history().size() == 1);
        assertEquals(mine, history().get(0).getParseObject("workout").getObjectId());
        // History entries for one's own workouts are typed mySeances.
        assertEquals("mySeances", history().get(0).getString("type"));
    }

    @Test
    public void clubWorkoutIsReadOnlyAndACancelledChooserAddsNothing() throws Exception {
        clubAndClient("Femme");
        // No client pointer makes this a club workout, opened with type 0.
        String abdos = workout("Abdos", "info", "Gainage");
        format(abdos, 0, 102, "Squat", "3x10");

        WorkoutActivity activity = open(0, abdos);
        TextView notes = (TextView) activity.findViewById(R.id.notes_textview);
        assertEquals(0, menu(activity).size());
        // The notes edit button is hidden for a club workout.
        assertEquals(View.GONE, ((ViewGroup) notes.getParent()).getChildAt(1).getVisibility());

        ListView list = (ListView) activity.findViewById(R.id.workout_list);
        list.getAdapter().getView(0, null, list).performClick();
        // The row dialog offers only one item, the description.
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        pick(0);
        ShadowActivity.IntentForResult desc = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ExercisesDescriptionActivity.class.getName(), desc.intent.getComponent().getClassName());
        // The description screen receives the exercise id and name.
        assertEquals(102, desc.intent.getIntExtra("exerciseID", 0));
        assertEquals("Squat", desc.intent.getStringExtra("exerciseName"));

        // back from a screen without a result
        shadowOf(activity).receiveResult(desc.intent, 0, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Squat|3x10"), rows(list));
        assertEquals(1, find("Format", "{}").length());
    }

    @Test
    public void theSameExerciseTwiceIsAnnotatedOnTheRowTapped() throws Exception {
        clubAndClient("Femme");
        // The same exercise is stored twice, at positions 0 and 1.
        String mine = workout("Ma séance", "client", TestServer.pointer("Client", client));
        format(mine, 0, 102, "Squat", "3x10");
        format(mine, 1, 102, "Squat", "4x8");

        WorkoutActivity activity = open(2, mine);
        ListView list = (ListView) activity.findViewById(R.id.workout_list);
        list.getAdapter().getView(0, null, list).performClick();
        pick(1);
        type("5x5");
        until(() -> find("Format", "{\"info\":\"5x5\"}").length() == 1);
        // The edit lands on the format at the tapped row's position, not on the other Squat.
        assertEquals(0, find("Format", "{\"info\":\"5x5\"}").getJSONObject(0).getInt("position"));
    }

    @Test
    public void notesOfAWorkoutThatCouldNotBeFetchedAreNotTaken() throws Exception {
        clubAndClient("Femme");
        // No workout has this id, so the fetch fails.
        WorkoutActivity activity = open(2, "nosuchworkout");
        TextView notes = (TextView) activity.findViewById(R.id.notes_textview);
        ((ViewGroup) notes.getParent()).getChildAt(1).performClick();
        type("Le jeudi");
        // The typed notes are not taken, and the view stays empty.
        assertEquals("", notes.getText().toString());
    }
}
