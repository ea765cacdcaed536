/*
 * Tests the format dialog both when it is opened for an exercise and when it edits an existing
 * format. The answer helper takes the host's pending for-result start and checks its request code.
 * It then builds the dialog, types into the root's second child, and presses child 1 (Yes) or
 * child 0 (No) of the root's third child. Each create call must be followed by exactly one answer,
 * because answer consumes that start. For an exercise, blank text is refused, and any other text
 * returns result code 1 with the exercise's fields. For an edit, Yes returns RESULT_EDIT with the
 * text and position, and No returns no intent.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.parse.ParseObject;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.LibraryData;
import com.rensalor.gfccernay.viewmodel.activities.NewFormatDialogViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class NewFormatDialogActivityTest extends AppTest {

    /** Opens the dialog the caller started; returns it after typing the text and pressing Yes (or No). */
    private static NewFormatDialogActivity answer(AppCompatActivity host, int requestCode, String text, boolean yes) {
        // Consumes the started-for-result entry. Calling this again without a new create would
        // find nothing to consume.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        NewFormatDialogActivity dialog = Robolectric.buildActivity(NewFormatDialogActivity.class, started.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(1)).setText(text);
        ((ViewGroup) root.getChildAt(2)).getChildAt(yes ? 1 : 0).performClick();
        return dialog;
    }

    /** Job 30: the format text typed for an exercise goes back with the exercise; no text, no format. */
    @Test
    public void returnsTheFormatTextWithTheExercise() throws Exception {
        String club = LibraryData.club();
        // The numbers and fields passed here are read back from the result intent further down.
        String id = LibraryData.exercise(club, 31, 1, 6, "Écarté", "difficulty", 1, "info", "Pecs",
                "instruction", "Ouvrez", "videoLink", "ev", "pictureFileName", "");
        // A bare AppCompatActivity is used as the host, so the intent it is asked to start can be
        // inspected.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        NewFormatDialogViewModel.createNewInstance(host, 9, id);
        NewFormatDialogActivity dialog = answer(host, 9, "", true);
        assertEquals("Écarté", LibraryData.title(dialog));
        // Blank text shows this toast and leaves the dialog open.
        assertEquals("Remplissez tous les champs", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());

        NewFormatDialogViewModel.createNewInstance(host, 9, id);
        dialog = answer(host, 9, "3 x 12", true);
        assertTrue(dialog.isFinishing());
        // The exercise path returns 1, while the edit path returns RESULT_EDIT.
        assertEquals(1, shadowOf(dialog).getResultCode());
        Intent result = shadowOf(dialog).getResultIntent();
        assertEquals("3 x 12", result.getStringExtra("info"));
        assertEquals("Écarté", result.getStringExtra("exerciseName"));
        assertEquals(31, result.getExtras().getInt("exerciseID"));
        assertEquals(1, result.getExtras().getInt("type"));
        assertEquals(1, result.getExtras().getInt("difficulty"));
        assertEquals(6, result.getExtras().getInt("muscleID"));
        assertEquals("Pecs", result.getStringExtra("exerciseInfo"));
        assertEquals("Ouvrez", result.getStringExtra("exerciseInstruction"));
        assertEquals("ev", result.getStringExtra("videoLink"));
        // The empty picture name given at creation is not copied into the result.
        assertFalse(result.hasExtra("pictureFileName"));
    }

    /** Job 30, editing a format: the new text goes back with the format's position; No returns nothing. */
    @Test
    public void editingReturnsTheNewTextAndPosition() throws Exception {
        LibraryData.club();
        // An unsaved Format that has only an exerciseName is enough for the edit path, which takes
        // its title from that name.
        ParseObject format = new ParseObject("Format");
        format.put("exerciseName", "Squat");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        NewFormatDialogViewModel.createWithFormat(host, 4, format, 3);
        NewFormatDialogActivity dialog = answer(host, 4, "5 x 5", true);
        assertEquals("Squat", LibraryData.title(dialog));
        assertTrue(dialog.isFinishing());
        assertEquals(NewFormatDialogViewModel.RESULT_EDIT, shadowOf(dialog).getResultCode());
        assertEquals("5 x 5", shadowOf(dialog).getResultIntent().getStringExtra("info"));
        assertEquals(3, shadowOf(dialog).getResultIntent().getExtras().getInt("position"));

        NewFormatDialogViewModel.createWithFormat(host, 4, format, 3);
        // The same format is edited again, but this time No is pressed.
        dialog = answer(host, 4, "5 x 5", false);
        assertTrue(dialog.isFinishing());
        // No leaves no result intent, so the caller receives no data.
        assertEquals(null, shadowOf(dialog).getResultIntent());
    }
}
