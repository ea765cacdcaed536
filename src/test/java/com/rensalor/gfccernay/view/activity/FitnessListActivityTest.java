/*
 * Checks the exercise list opened for a set of muscle ids. In plain mode (ChooseType 0) a row
 * opens the description; in choose mode (1) a format is asked for and the pick is returned as the
 * activity result. start seeds one club with exercises across types and muscles, then waits for
 * the list's adapter, which is only there once loading has ended.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.LibraryData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.utils.ExerciseUtility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FitnessListActivityTest extends AppTest {

    /** Starts the list as the muscle pop-up and the session screen do. */
    private FitnessListActivity start(int chooseType) throws Exception {
        String club = LibraryData.club();
        // Only 20 and 21 are listed: 22 is on muscle 3, outside the ids {5, 6}, and 23 and 1601
        // have a different type from the listed type-1 exercises.
        LibraryData.exercise(club, 20, 1, 6, "Pompes", "difficulty", 0);
        LibraryData.exercise(club, 21, 1, 5, "Développé", "difficulty", 2, "info", "Pectoraux",
                "instruction", "Poussez", "videoLink", "dv");
        LibraryData.exercise(club, 22, 1, 3, "Curl");
        LibraryData.exercise(club, 23, 2, 6, "Étirement pecs");
        LibraryData.exercise(club, 1601, 0, 6, "Rameur");
        Intent intent = new Intent(context, FitnessListActivity.class).putExtra("Id", new int[] {5, 6})
                .putExtra("Title", "Pectoraux").putExtra("Type", 0).putExtra("ChooseType", chooseType);
        FitnessListActivity activity = Robolectric.buildActivity(FitnessListActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.fitness_list);
        // The adapter is attached only after the exercises load, so its presence marks the end of
        // loading.
        idleUntil(() -> list.getAdapter() != null);
        return activity;
    }

    /** Job 34: the muscles' fitness exercises by name with their difficulty; a row opens its description. */
    @Test
    public void listsTheMusclesExercisesWithDifficultyAndOpensOne() throws Exception {
        FitnessListActivity activity = start(0);
        ListView list = (ListView) activity.findViewById(R.id.fitness_list);

        assertEquals("Pectoraux", LibraryData.title(activity));
        // Rows are sorted by name: Développé comes before Pompes even though Pompes was created
        // first.
        assertEquals("Développé,Pompes", LibraryData.rows(list));
        // assertSame needs the row's drawable to be the very object getDifficultyImage returns for
        // that difficulty, 2 for Développé and 0 for Pompes.
        assertSame(ExerciseUtility.getDifficultyImage(activity, 2), ((ImageView) LibraryData.row(list, 0).getChildAt(0)).getDrawable());
        assertSame(ExerciseUtility.getDifficultyImage(activity, 0), ((ImageView) LibraryData.row(list, 1).getChildAt(0)).getDrawable());
        // With exercises listed, this third child of the list's parent stays GONE.
        assertEquals(View.GONE, ((ViewGroup) list.getParent()).getChildAt(2).getVisibility());

        LibraryData.row(list, 0).performClick();
        Intent desc = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExercisesDescriptionActivity.class.getName(), desc.getComponent().getClassName());
        assertEquals(21, desc.getIntExtra("exerciseID", 0));
        assertEquals("Développé", desc.getStringExtra("exerciseName"));
        assertEquals("Pectoraux", desc.getStringExtra("exerciseInfo"));
        assertEquals("Poussez", desc.getStringExtra("exerciseInstruction"));
        assertEquals("dv", desc.getStringExtra("videoLink"));
        // The description gets the exercise's type as seeded, 1.
        assertEquals(1, desc.getIntExtra("type", 0));
    }

    /** Job 34, choose mode: the picked exercise goes back with the format typed for it; no format, no pick. */
    @Test
    public void chooseModeReturnsThePickedExerciseAndItsFormat() throws Exception {
        FitnessListActivity activity = start(1);
        ListView list = (ListView) activity.findViewById(R.id.fitness_list);

        // An empty format is not accepted: nothing is returned and the list stays open.
        LibraryData.pick(list, 0, "");
        assertFalse(activity.isFinishing());

        LibraryData.pick(list, 0, "4 x 10 à 60 kg");
        assertTrue(activity.isFinishing());
        // Result code 2 carries the pick, with the format text under "info".
        assertEquals(2, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Développé", result.getStringExtra("exerciseName"));
        assertEquals(21, result.getIntExtra("exerciseID", 0));
        assertEquals(1, result.getIntExtra("type", 0));
        assertEquals("4 x 10 à 60 kg", result.getStringExtra("info"));
        assertEquals(2, result.getIntExtra("difficulty", 0));
        assertEquals("Pectoraux", result.getStringExtra("exerciseInfo"));
        assertEquals("Poussez", result.getStringExtra("exerciseInstruction"));
        assertEquals(5, result.getIntExtra("muscleID", 0));
        assertEquals("dv", result.getStringExtra("videoLink"));
        // No picture was seeded, so pictureFileName is absent.
        assertNull(result.getStringExtra("pictureFileName"));
    }

    /** Job 34, choose mode: the picked exercise is read in the background; one gone from the server is told. */
    @Test
    public void chooseModeReadsThePickInTheBackgroundAndTellsAGoneExercise() throws Exception {
        FitnessListActivity activity = start(1);
        ListView list = (ListView) activity.findViewById(R.id.fitness_list);

        // Child 2 of the row is the pick control; the format dialog does not open at once because
        // the exercise is read in the background first.
        LibraryData.row(list, 0).getChildAt(2).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog format = ShadowAlertDialog.getLatestAlertDialog();
        format.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // Purging Exercise on the server makes the next background read find nothing.
        TestServer.purge("Exercise");
        LibraryData.row(list, 1).getChildAt(2).performClick();
        idleUntil(() -> "L'opération a échoué".equals(ShadowToast.getTextOfLatestToast()));
        // No new dialog opens for the missing exercise; the latest is still the one dismissed
        // above.
        assertSame(format, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
    }
}
