/*
 * Checks the form that builds series of reps, weight and rest for one exercise and saves them as a
 * Format inside the session pinned under MyTEMPWorkoutGroup. Series are typed into
 * NumbersAndDateDialogActivity, which the test runs itself. numbers takes the intent the form
 * started for result, fills the three fields, presses confirm and hands the result back. Request
 * code 1 adds a series and 2 edits the tapped one, and tapRowThen answers the row's alert with
 * edit or delete. Saving goes through the first menu item.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.LibraryData;
import com.rensalor.gfccernay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FitnessAddFormActivityTest extends AppTest {

    private FitnessAddFormActivity start() throws Exception {
        // Every start seeds a club and exercise 40; the last test seeds only the club to reach the
        // not-found path.
        LibraryData.exercise(LibraryData.club(), 40, 1, 11, "Presse");
        return Robolectric.buildActivity(FitnessAddFormActivity.class,
                new Intent(context, FitnessAddFormActivity.class).putExtra("exerciseID", 40)).setup().get();
    }

    /** Answers the numbers dialog the form opened with the request code, as the user types them. */
    private static void numbers(FitnessAddFormActivity form, int requestCode, String... values) throws InterruptedException {
        // The user takes a while to type: each series gets its own second, which is its objectId.
        Thread.sleep(1100);
        // The form must already have started the dialog for result, or there is no intent to
        // answer.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        NumbersAndDateDialogActivity dialog = Robolectric.buildActivity(NumbersAndDateDialogActivity.class, started.intent).setup().get();
        int[] ids = {R.id.numbers_value1, R.id.numbers_value2, R.id.numbers_value3};
        // The values fill reps, weight and rest in that order, as the row text checked later
        // shows.
        for (int i = 0; i < 3; i++) ((EditText) dialog.findViewById(ids[i])).setText(values[i]);
        ViewGroup root = (ViewGroup) dialog.findViewById(R.id.numbers_title).getParent();
        ((ViewGroup) root.getChildAt(5)).getChildAt(1).performClick();
        // receiveResult passes the dialog's result code and intent to the form as if the dialog
        // had finished.
        shadowOf(form).receiveResult(started.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    private static String row(ListView list, int i) {
        ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
        // Each row holds three TextViews: number with reps, weight, and rest, joined here with " /
        // ".
        return ((TextView) row.getChildAt(0)).getText() + " / " + ((TextView) row.getChildAt(1)).getText()
                + " / " + ((TextView) row.getChildAt(2)).getText();
    }

    private static void tapRowThen(ListView list, int i, int button) {
        list.getAdapter().getView(i, null, list).performClick();
        // The latest alert is the one the row tap opened; the positive button leads to an edit
        // (request code 2) and the negative one deletes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling lets the list apply the change before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 31: series of reps, weight and rest are added, then saved as a format of the session being built. */
    @Test
    public void seriesAreAddedThenSavedAsAFormat() throws Exception {
        // A session with duration 100 is pinned first so saving has one to attach the format to;
        // the second test leaves it out.
        ParseObject workout = new ParseObject("Workout");
        workout.put("duration", 100);
        workout.pin("MyTEMPWorkoutGroup");
        FitnessAddFormActivity form = start();
        ListView list = (ListView) form.findViewById(R.id.series_list);
        // The title appears only once the exercise has been read, so the test waits for it before
        // adding series.
        idleUntil(() -> "Presse".contentEquals(LibraryData.title(form)));

        ((ViewGroup) list.getParent()).getChildAt(1).performClick();
        numbers(form, 1, "10", "60", "30");
        ((ViewGroup) list.getParent()).getChildAt(1).performClick();
        numbers(form, 1, "8", "0", "45");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Série 1 : Série de 10.0 répétitions / Poids : 60.0 kg / Temps de repos : 30.0 secondes", row(list, 0));
        // A weight of 0 shows as body weight, and typed numbers come back as floats, so 10 reads
        // as 10.0.
        assertEquals("Série 2 : Série de 8.0 répétitions / Poids : Poids du corps / Temps de repos : 45.0 secondes", row(list, 1));

        shadowOf(form).clickMenuItem(android.view.Menu.FIRST);
        idleUntil(form::isFinishing);
        assertEquals(0, shadowOf(form).getResultCode());
        assertEquals("Ajouté avec succès", ShadowToast.getTextOfLatestToast());
        ParseObject saved = ParseQuery.getQuery("Workout").fromPin("MyTEMPWorkoutGroup").getFirst();
        List<ParseObject> formats = saved.getList("formats");
        assertEquals(1, formats.size());
        // The format's duration, 310 + 368 for the two series, is added to the session's 100.
        assertEquals(100 + 310 + 368, saved.getLong("duration"));
        ParseObject format = ParseQuery.getQuery("Format").fromPin("MyFormatGroup").getFirst();
        // The session's formats list holds the same object that is pinned under MyFormatGroup.
        assertEquals(formats.get(0).getObjectId(), format.getObjectId());
        assertEquals(310 + 368, format.getLong("duration"));
        assertEquals("Presse", format.getParseObject("exercise").getString("name"));
        assertEquals(2, format.getList("muscuSets").size());
        // Each series is also pinned on its own as a MuscuSet.
        assertEquals(2, ParseQuery.getQuery("MuscuSet").fromPin("MyMuscuSetGroup").count());
    }

    /** Job 31: a series tapped can be edited or deleted, the rest renumbered; with no session, saving fails. */
    @Test
    public void seriesAreEditedAndDeletedAndSavingNeedsASession() throws Exception {
        FitnessAddFormActivity form = start();
        ListView list = (ListView) form.findViewById(R.id.series_list);
        for (String reps : new String[] {"10", "8"}) {
            ((ViewGroup) list.getParent()).getChildAt(1).performClick();
            numbers(form, 1, reps, "20", "30");
        }

        tapRowThen(list, 1, AlertDialog.BUTTON_POSITIVE);
        numbers(form, 2, "12", "25", "40");
        // The edited series keeps its number 2 and shows the new reps, weight and rest.
        assertEquals("Série 2 : Série de 12.0 répétitions / Poids : 25.0 kg / Temps de repos : 40 secondes", row(list, 1));

        tapRowThen(list, 0, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, list.getAdapter().getCount());
        // Deleting series 1 renumbers the remaining one as Série 1.
        assertTrue(row(list, 0).startsWith("Série 1 : Série de 12"));

        shadowOf(form).clickMenuItem(android.view.Menu.FIRST);
        // No session is pinned in this test, so saving shows the failure toast and the form stays
        // open.
        idleUntil(() -> "L'opération a échoué".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    /** Job 31: an exercise the club does not have is told, and the form closes. */
    @Test
    public void anExerciseNotFoundIsToldAndTheFormCloses() throws Exception {
        // Only the club is created, so exercise 40 cannot be found.
        LibraryData.club();
        FitnessAddFormActivity form = Robolectric.buildActivity(FitnessAddFormActivity.class,
                new Intent(context, FitnessAddFormActivity.class).putExtra("exerciseID", 40)).setup().get();
        idleUntil(() -> "L'opération a échoué".equals(ShadowToast.getTextOfLatestToast()));
        // The form finishes itself after telling the failure.
        assertTrue(form.isFinishing());
    }
}
