/*
 * Drives the history screen end to end with data from two sources. First, one client and one
 * workout are seeded, and the workout is added through both of the view model's entry points:
 * yesterday at 18:30, then two days back. Then two course rows are pinned directly, one for this
 * client and one for another client. Only after all of that is the activity built. The test then
 * checks the rows shown, deletes one, and checks what is left on screen and in the pin. Each add
 * must show its toast before the next step runs, so the adds never overlap.
 */
package com.rensalor.gfccernay.view.activity;

import static com.rensalor.gfccernay.CoursesData.clientId;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.CoursesData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.viewmodel.activities.HistoryViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HistoryActivityTest extends AppTest {

    /**
     * The agenda view's first child is the group whose children are the day's rows. It is looked
     * up again on every call, so after a deletion it reflects the current list.
     */
    private static ViewGroup agenda(HistoryActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.agenda_calendar_view)).getChildAt(0);
    }

    /** The agenda's rows, without the day line. */
    private static List<String> rows(HistoryActivity activity) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < agenda(activity).getChildCount(); i++) {
            // Each row's first child holds its text. Everything after the first newline is kept.
            // If the text has no newline, indexOf returns -1 and the whole text is kept.
            String text = ((TextView) ((ViewGroup) agenda(activity).getChildAt(i)).getChildAt(0)).getText().toString();
            rows.add(text.substring(text.indexOf('\n') + 1));
        }
        return rows;
    }

    private void added(String toast) throws Exception {
        // The toast is reset after the wait, so the next call cannot match a toast left over from
        // this step.
        idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void listsTheClientsWorkoutsAndCoursesAndDeletesOne() throws Exception {
        CoursesData.clubAndClient(context, "Salle A");
        // The duration 1830 shows on screen as "30:30 minutes", that is 30 minutes and 30 seconds.
        String workoutId = TestServer.create("Workout", "name", "Full body", "duration", 1830);
        ParseObject workout = ParseQuery.getQuery("Workout").get(workoutId);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // As the workout lists (my sessions) and the workout screen (a club session) add them.
        HistoryViewModel.addWorkoutToCalendar(context, workout, clientId, 2, day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 18, 30);
        added("Séance ajoutée à l'historique");
        // The day is moved back once more, so this entry falls two days before today.
        day.add(Calendar.DAY_OF_MONTH, -1);
        // No time is passed here, so the row's time is read back from the stored entry further
        // down rather than fixed by the test.
        HistoryViewModel.addToHistorySeance(context, workoutId, clientId, 0, day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        added("Ajouté avec succès");
        // As the course description adds a course, and a course in another client's history.
        ParseObject yoga = ParseQuery.getQuery("Cours").get(CoursesData.course("Yoga", "Salle A", -3, 9));
        // The same yoga course is pinned for this client and for "other". Only this client's copy
        // should appear on screen.
        for (String client : new String[] {clientId, "other"}) {
            ParseObject history = new ParseObject("History");
            // Using nanoTime as the object id gives each pinned row in the loop its own id.
            history.setObjectId(String.valueOf(System.nanoTime()));
            history.put("course", yoga);
            history.put("date", yoga.getDate("date"));
            history.put("clientId", client);
            history.put("type", "courses");
            history.pin("HistoryGroup");
        }

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(context, HistoryActivity.class)).setup().get();
        // This formats the date of the entry whose type is "existing" as HH:mm, because that time
        // was chosen by addToHistorySeance, not by the test.
        String time = new SimpleDateFormat("HH:mm").format(ParseQuery.getQuery("History").fromPin("HistoryGroup")
                .whereEqualTo("type", "existing").getFirst().getDate("date"));
        // Rows run oldest first: the course three days back, then two days back, then yesterday at
        // 18:30. The other client's course is absent.
        assertEquals(Arrays.asList("09:00  Yoga  45:0 minutes", time + "  Full body  30:30 minutes",
                "18:30  Full body  30:30 minutes"), rows(activity));

        ((ViewGroup) agenda(activity).getChildAt(2)).getChildAt(1).performClick();
        // Child 2 is the 18:30 row, and its second child starts the confirmation dialog. The
        // positive button confirms the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        added("Séance supprimée");
        assertEquals(Arrays.asList("09:00  Yoga  45:0 minutes", time + "  Full body  30:30 minutes"), rows(activity));
        // Three pinned rows remain, including the other client's course, which the screen never
        // listed.
        assertEquals(3, ParseQuery.getQuery("History").fromPin("HistoryGroup").count());
    }
}
