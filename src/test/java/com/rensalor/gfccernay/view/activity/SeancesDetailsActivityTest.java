/*
 * Tests the screen for composing a new workout, opened with type 1 and an empty objectId. The
 * shared activity field is set by open, which must run before box, add or save. add drives
 * overflow menu items 0 to 2: each starts a chooser for result, and the test answers it with an
 * exercise. Rows are edited or deleted through their dialogs, and save is menu item 3. The tests
 * then check the Workout and Format records on the test server, including the order kept in
 * position.
 */
package com.rensalor.gfccernay.view.activity;

import static com.rensalor.gfccernay.TrainingData.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SeancesDetailsActivityTest extends AppTest {

    /**
     * Set by open and read by every other helper.
     */
    private SeancesDetailsActivity activity;

    private void open() throws Exception {
        Intent intent = new Intent(context, SeancesDetailsActivity.class).putExtra("type", 1).putExtra("objectId", "");
        activity = Robolectric.buildActivity(SeancesDetailsActivity.class, intent).setup().get();
        idle(20); // first frame: the boxes get their watchers
    }

    /** The title (1) and description (2) boxes. */
    private EditText box(int index) {
        // Both boxes are children of the container's first child; index 0 of that group is not
        // used by these tests.
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.seances_details_container);
        return (EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    /** Menu item 0, 1 or 2, then the chooser it opens answers with the exercise. */
    private Intent add(int item, int result, String name, int exerciseID, String info) throws Exception {
        more(activity);
        pick(item);
        // The intent the activity started for a result is captured, then replayed with the given
        // result code and the chosen exercise.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // In these tests the cardio chooser answers with code 1, and the fitness and stretching
        // choosers with 2.
        shadowOf(activity).receiveResult(chooser.intent, result, chosen(name, exerciseID, info));
        // The main looper is drained so the new row appears before the caller reads the list.
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser intent is returned so callers can check its target class and ChooseType.
        return chooser.intent;
    }

    private void save() throws Exception {
        more(activity);
        // Menu item 3 is save.
        pick(3);
    }

    @Test
    public void newWorkoutWithCardioFitnessAndStretchingIsSavedForMe() throws Exception {
        clubAndClient("Femme");
        open();
        assertEquals(View.VISIBLE, box(1).getVisibility());
        box(1).setText("Haut du corps");
        box(2).setText("Pecs et dos");

        // Menu item 0 must open the cardio chooser.
        assertEquals(CardioChooseActivity.class.getName(), add(0, 1, "Vélo", 202, "15 min").getComponent().getClassName());
        Intent fitness = add(1, 2, "Squat", 102, "3x10");
        assertEquals(FitnessListActivity.class.getName(), fitness.getComponent().getClassName());
        // Item 1 opens the fitness list with ChooseType 1.
        assertEquals(1, fitness.getIntExtra("ChooseType", 0));
        // Item 2 is told apart by ChooseType 2.
        assertEquals(2, add(2, 2, "Ischios", 301, "30 s").getIntExtra("ChooseType", 0));
        ListView list = (ListView) activity.findViewById(R.id.workout_list);
        // Rows read as name|info in adding order.
        assertEquals(Arrays.asList("Vélo|15 min", "Squat|3x10", "Ischios|30 s"), rows(list));

        save();
        // Saving runs in the background; the activity finishing is the sign it completed.
        until(() -> activity.isFinishing());
        JSONArray workouts = find("Workout", "{}");
        assertEquals(1, workouts.length());
        JSONObject workout = workouts.getJSONObject(0);
        assertEquals("Haut du corps", workout.getString("name"));
        assertEquals("Pecs et dos", workout.getString("info"));
        // client and club are the ids seeded by clubAndClient.
        assertEquals(client, workout.getJSONObject("client").getString("objectId"));
        assertEquals(club, workout.getJSONObject("club").getString("objectId"));
        // Formats are queried by a pointer to the saved workout.
        JSONArray formats = find("Format", "{\"workout\":" + TestServer.pointer("Workout", workout.getString("objectId")) + "}");
        assertEquals(3, formats.length());
        for (int i = 0; i < 3; i++) {
            // Positions follow the adding order, 0 to 2, and the check expects the query to return
            // them in that order.
            assertEquals(i, formats.getJSONObject(i).getInt("position"));
            assertEquals(Arrays.asList("Vélo", "Squat", "Ischios").get(i), formats.getJSONObject(i).getString("exerciseName"));
        }
    }

    @Test
    public void formatsAreEditedAndDeletedBeforeSavingAndANameIsRequired() throws Exception {
        clubAndClient("Femme");
        open();
        add(0, 1, "Vélo", 202, "15 min");
        add(1, 2, "Squat", 102, "3x10");
        ListView list = (ListView) activity.findViewById(R.id.workout_list);

        // Row 1 (Squat) opens a dialog whose item 1 edits the info through the dialog's custom
        // EditText.
        list.getAdapter().getView(1, null, list).performClick();
        pick(1);
        ((EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0)).setText("4x8");
        ok();
        // Row 0 (Vélo) is deleted with item 2, and ok confirms.
        list.getAdapter().getView(0, null, list).performClick();
        pick(2);
        ok();
        // Only Squat is left, carrying the edited info.
        assertEquals(Arrays.asList("Squat|4x8"), rows(list));

        save();
        // Saving with an empty title is refused with this toast, and the screen stays open.
        assertEquals("Donnez un nom à la séance", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        box(1).setText("Jambes");
        save();
        until(() -> activity.isFinishing());
        JSONArray formats = find("Format", "{}");
        assertEquals(1, formats.length());
        assertEquals("4x8", formats.getJSONObject(0).getString("info"));
        // After the earlier row's deletion, the remaining format is stored at position 0.
        assertEquals(0, formats.getJSONObject(0).getInt("position"));
    }

    @Test
    public void aNewWorkoutIsNotSavedWhenItsClientCannotBeFetched() throws Exception {
        clubAndClient("Femme");
        // Deleting the client record makes fetching it at save time fail.
        TestServer.call("DELETE", "classes/Client/" + client, null);
        open();
        box(1).setText("Jambes");
        save();
        // The failure toast is polled for, and afterwards no Workout may exist.
        until(() -> context.getString(R.string.operation_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(0, find("Workout", "{}").length());
    }
}
