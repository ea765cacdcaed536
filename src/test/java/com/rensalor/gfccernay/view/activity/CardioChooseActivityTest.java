/*
 * Drives the cardio exercise picker against exercises seeded with the library helpers. The list
 * keeps only the exercises reported as type 0, ordered by name. Tapping a row opens the exercise
 * description for a result, and the row's pick action returns the chosen exercise and a format
 * text as the activity result. The second case purges the exercises after the list is shown and
 * expects a failure toast instead of a pick.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.LibraryData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CardioChooseActivityTest extends AppTest {

    /** Job 35: the cardio choice lists the cardio exercises; a row opens one, the arrow picks it with its format. */
    @Test
    public void picksACardioExerciseWithItsFormat() throws Exception {
        String club = LibraryData.club();
        // Vélo sets every optional field, so the result intent can be checked field by field,
        // including an empty picture file name.
        LibraryData.exercise(club, 1602, 0, 15, "Vélo", "difficulty", 1, "info", "Cardio doux",
                "instruction", "Pédalez", "videoLink", "v2", "pictureFileName", "");
        LibraryData.exercise(club, 1601, 0, 15, "Tapis");
        // Squat differs from the cardio rows only by the 1 in the slot the result reports as type,
        // so its absence shows the list filters on that value.
        LibraryData.exercise(club, 12, 1, 15, "Squat");
        CardioChooseActivity activity = Robolectric.buildActivity(CardioChooseActivity.class,
                new Intent(context, CardioChooseActivity.class)).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.cadio_list);
        idleUntil(() -> list.getAdapter() != null);

        assertEquals("Nouvel exercice cardio", LibraryData.title(activity));
        // Tapis is seeded after Vélo yet comes first, so the rows are sorted by name, not by
        // seeding order.
        assertEquals("Tapis,Vélo", LibraryData.rows(list));

        // A click on the row itself opens the description for result with request code 2, carrying
        // the name and instruction, and picks nothing.
        LibraryData.row(list, 1).performClick();
        ShadowActivity.IntentForResult desc = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ExercisesDescriptionActivity.class.getName(), desc.intent.getComponent().getClassName());
        assertEquals(2, desc.requestCode);
        assertEquals("Vélo", desc.intent.getStringExtra("exerciseName"));
        assertEquals("Pédalez", desc.intent.getStringExtra("exerciseInstruction"));

        // Picking with an empty format leaves the activity open; a non-empty format finishes it
        // with result code 1.
        LibraryData.pick(list, 1, "");
        assertFalse(activity.isFinishing());
        LibraryData.pick(list, 1, "20 min à 120 bpm");
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Vélo", result.getStringExtra("exerciseName"));
        assertEquals(1602, result.getIntExtra("exerciseID", 0));
        assertEquals(0, result.getIntExtra("type", -1));
        assertEquals("20 min à 120 bpm", result.getStringExtra("info"));
        assertEquals(1, result.getIntExtra("difficulty", 0));
        assertEquals("Cardio doux", result.getStringExtra("exerciseInfo"));
        assertEquals(15, result.getIntExtra("muscleID", 0));
        assertEquals("v2", result.getStringExtra("videoLink"));
        // The extras echo the seeded fields: 1602 as exerciseID, 0 as type, 15 as muscleID. The
        // empty picture name is left out, not sent as an empty string.
        assertFalse(result.hasExtra("pictureFileName"));
    }

    /** Job 35: a cardio exercise gone from the server since the list was shown is told, not picked. */
    @Test
    public void aCardioExerciseGoneFromTheServerIsTold() throws Exception {
        LibraryData.exercise(LibraryData.club(), 1601, 0, 15, "Tapis");
        CardioChooseActivity activity = Robolectric.buildActivity(CardioChooseActivity.class,
                new Intent(context, CardioChooseActivity.class)).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.cadio_list);
        idleUntil(() -> list.getAdapter() != null);

        // After the purge, the exercise behind the already shown row no longer exists on the
        // server.
        TestServer.purge("Exercise");
        // The row's third child is the pick control. Tapping it must end in the failure toast,
        // with no dialog and the activity still open.
        LibraryData.row(list, 0).getChildAt(2).performClick();
        idleUntil(() -> "L'opération a échoué".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
    }
}
