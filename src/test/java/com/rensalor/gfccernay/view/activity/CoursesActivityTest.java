/*
 * Drives the courses screen under Robolectric against a test server seeded through CoursesData,
 * checking the day's course rows, what each booking button does on the server, the failure toasts
 * and the room menu. Frames are paused before each test, so every wait goes through framesUntil,
 * and spinnerUp reports whether the SpotsDialog progress spinner is still showing. start builds
 * the activity and may pick a day. rows, row and tapButton read and press the list's rows, and
 * idleUntilRow waits for a reload that shows a given button label. Courses are seeded by day
 * offset from today, so the offset given to pickDay must match the one given to course.
 */
package com.rensalor.gfccernay.view.activity;

import static com.rensalor.gfccernay.CoursesData.clientId;
import static com.rensalor.gfccernay.CoursesData.course;
import static com.rensalor.gfccernay.CoursesData.framesUntil;
import static com.rensalor.gfccernay.CoursesData.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.CoursesData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.databinding.ListItemCourseBinding;
import com.rensalor.gfccernay.viewmodel.activities.CoursDescriptionViewModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dmax.dialog.SpotsDialog;

public class CoursesActivityTest extends AppTest {

    @Before
    public void pauseFrames() {
        // Choreographer frames are held back, so each test advances them itself through
        // framesUntil and the list and spinner change only during those waits.
        ShadowChoreographer.setPaused(true);
    }

    /** Opens the courses, on the day that many days from today. */
    private CoursesActivity start(int days) throws Exception {
        // setup() takes the activity through create, start and resume, which begins loading
        // today's courses; waiting for the spinner to go makes later row reads see that finished
        // load and not one still in flight.
        CoursesActivity activity = Robolectric.buildActivity(CoursesActivity.class,
                new Intent(context, CoursesActivity.class)).setup().get();
        framesUntil(() -> !spinnerUp());
        // With an offset of 0 today's list is kept and no second load is waited for.
        if (days > 0) {
            pickDay(activity, days);
            framesUntil(() -> !spinnerUp());
        }
        return activity;
    }

    private static boolean spinnerUp() {
        // Only a SpotsDialog that is still showing counts: dismissed dialogs stay in
        // ShadowDialog's list, so without the isShowing check the spinner would never read as
        // gone.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof SpotsDialog && dialog.isShowing()) return true;
        return false;
    }

    /** The day strip's day, days from today (the strip is reversed: today is its last position). */
    private static void pickDay(CoursesActivity activity, int days) {
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.days_view);
        // Idling the main looper for 100 ms lets the strip lay out, because
        // findViewHolderForAdapterPosition returns null for positions that have no bound holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Position is counted from the end: with 10 days in the strip and days 2, position 10 - 1
        // - 2 = 7 is clicked.
        strip.findViewHolderForAdapterPosition(strip.getAdapter().getItemCount() - 1 - days).itemView.performClick();
    }

    /** The rows of the course list, as "name: button". */
    private static List<String> rows(CoursesActivity activity) {
        ListView listView = (ListView) activity.findViewById(R.id.events_list);
        List<String> rows = new ArrayList<>();
        // The null check makes a list with no adapter yet read as no rows instead of throwing, so
        // wait conditions can poll it while a load is under way.
        for (int i = 0; listView.getAdapter() != null && i < listView.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, so the text reflects its
            // current data and not a recycled view.
            View row = listView.getAdapter().getView(i, null, listView);
            // An empty button label leaves a row such as "Step: ", which the tests use for courses
            // that offer no action.
            rows.add(((TextView) row.findViewById(R.id.main_text)).getText() + ": " + ((TextView) row.findViewById(R.id.book)).getText());
        }
        return rows;
    }

    private static View row(CoursesActivity activity, String name) {
        ListView listView = (ListView) activity.findViewById(R.id.events_list);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            if (((TextView) row.findViewById(R.id.main_text)).getText().toString().equals(name)) return row;
        }
        // An absent name fails the test with that name instead of returning null.
        throw new AssertionError(name + " not listed");
    }

    private static void tapButton(CoursesActivity activity, String name) {
        row(activity, name).findViewById(R.id.book).performClick();
    }

    /** Waits for the list to be reloaded with the row showing that button. */
    private void idleUntilRow(CoursesActivity activity, String row) throws Exception {
        // Both conditions are needed: the row can match before the spinner is dismissed, and the
        // spinner can be gone before the reload lands.
        framesUntil(() -> !spinnerUp() && rows(activity).contains(row));
    }

    @Test
    public void theChosenDayListsTheRoomsCoursesWithWhatTheClientCanDo() throws Exception {
        CoursesData.clubAndClient(context, "Salle A", "Salle B");
        course("Réveil", "Salle A", 0, 0);
        String yoga = course("Yoga", "Salle A", 2, 9);
        course("Pilates", "Salle A", 2, 10, "clients", list(clientId));
        course("Zumba", "Salle A", 2, 11, "bookingLimit", 1, "clients", list("x"));
        course("Boxe", "Salle A", 2, 12, "bookingLimit", 1, "clients", list("x"), "waitingListEnabled", true);
        course("Aquagym", "Salle A", 2, 13, "bookingLimit", 1, "clients", list("x"), "waitingListEnabled", true,
                "waitingList", list(list(clientId, 2026, 1, 1, 10, 0, 0)));
        course("Step", "Salle A", 2, 14, "daysFromDate", 1);
        course("Stretching", "Salle A", 2, 15, "bookingEnabled", false);
        // Cycling is on the same day but in the other room, so it must stay out of room A's list;
        // this is why seven rows are expected below.
        course("Cycling", "Salle B", 2, 9);

        CoursesActivity activity = start(0);
        // Only the course seeded at offset 0 is listed for today, and it shows no button label.
        assertEquals(Arrays.asList("Réveil: "), rows(activity));

        pickDay(activity, 2);
        // Waits for all seven room-A courses of day 2; polling the count avoids reading a
        // half-loaded list.
        framesUntil(() -> !spinnerUp() && rows(activity).size() == 7);
        // Labels follow the client's state: Yoga has free seats, Pilates already holds the client,
        // Zumba is full with no waiting list, Boxe is full with one, and Aquagym has the client
        // waiting; Step (daysFromDate 1) and Stretching (bookingEnabled false) offer no button.
        assertEquals(Arrays.asList("Yoga: Réserver", "Pilates: Annuler la réservation", "Zumba: Complet",
                "Boxe: Liste d'attente", "Aquagym: Quitter la liste d'attente", "Step: ", "Stretching: "), rows(activity));

        ListItemCourseBinding yogaRow = DataBindingUtil.getBinding(row(activity, "Yoga"));
        // The row's time shows the hour given to course, here 9 as "09:00".
        assertEquals("09:00", yogaRow.textImage.getText().toString());
        assertEquals("45min • 400 kcal", yogaRow.personListDesc.getText().toString());

        // A tap on the course opens its description.
        yogaRow.getRoot().performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CoursDescriptionActivity.class.getName(), next.intent.getComponent().getClassName());
        // The description intent carries the objectId returned by course, and the same 45-minute
        // duration the row shows.
        assertEquals(yoga, next.intent.getStringExtra(CoursDescriptionViewModel.EXTRA_OBJECT_ID));
        assertEquals("Yoga", next.intent.getStringExtra(CoursDescriptionViewModel.EXTRA_NAME));
        assertEquals(45, next.intent.getIntExtra(CoursDescriptionViewModel.EXTRA_DURATION, 0));
    }

    @Test
    public void reserveThenCancelAndTheFirstWaitingClientTakesTheSeat() throws Exception {
        CoursesData.clubAndClient(context, "Salle A");
        // All three courses share day 1 and hour 12, so one list after start(1) shows them all.
        String yoga = course("Yoga", "Salle A", 1, 12, "waitingListEnabled", true);
        String zumba = course("Zumba", "Salle A", 1, 12, "bookingLimit", 1);
        String boxe = course("Boxe", "Salle A", 1, 12, "bookingLimit", 1, "clients", list(clientId), "waitingListEnabled", true,
                "waitingList", list(list("late", 2026, 3, 2, 10, 0, 0), list("early", 2026, 3, 1, 10, 0, 0)));
        CoursesActivity activity = start(1);

        tapButton(activity, "Yoga");
        idleUntilRow(activity, "Yoga: Annuler la réservation");
        // The server copy is read back, so the check covers what was saved and not only the row
        // label.
        assertEquals(clientId, CoursesData.get(yoga).getJSONArray("clients").get(0));
        assertEquals("Votre place est réservée", ShadowToast.getTextOfLatestToast());

        // Cancelled with the waiting list on but empty: the seat is freed and the list comes back.
        tapButton(activity, "Yoga");
        idleUntilRow(activity, "Yoga: Réserver");
        JSONObject saved = CoursesData.get(yoga);
        assertEquals(0, saved.getJSONArray("clients").length());
        // Cancelling also records the client under canceled, besides removing it from clients.
        assertEquals(clientId, saved.getJSONArray("canceled").get(0));

        // Someone else took the last seat since the list was shown.
        TestServer.call("PUT", "classes/Cours/" + zumba, "{\"clients\":[\"x\"]}");
        tapButton(activity, "Zumba");
        framesUntil(() -> "Ce cours est complet".equals(ShadowToast.getTextOfLatestToast()));
        // The spinner must be dismissed when the action is refused, not only after a reload.
        assertFalse(spinnerUp());
        assertEquals("[\"x\"]", CoursesData.get(zumba).getJSONArray("clients").toString());

        // The client holds Boxe's only seat, so this tap cancels. "early" takes the seat and
        // "late" stays as the sole waiting entry, and the row goes back to Liste d'attente because
        // the course is full again.
        tapButton(activity, "Boxe");
        idleUntilRow(activity, "Boxe: Liste d'attente");
        saved = CoursesData.get(boxe);
        assertEquals("[\"early\"]", saved.getJSONArray("clients").toString());
        assertEquals("late", saved.getJSONArray("waitingList").getJSONArray(0).get(0));
        assertEquals(1, saved.getJSONArray("waitingList").length());
        assertEquals("Votre réservation est annulée", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinAndLeaveTheWaitingListAndGetAFreedSeat() throws Exception {
        CoursesData.clubAndClient(context, "Salle A");
        // Boxe is full with "x" and has its waiting list on, so the first tap joins the list.
        String boxe = course("Boxe", "Salle A", 1, 12, "bookingLimit", 1, "clients", list("x"), "waitingListEnabled", true);
        CoursesActivity activity = start(1);

        tapButton(activity, "Boxe");
        idleUntilRow(activity, "Boxe: Quitter la liste d'attente");
        // Each waiting entry is an array whose first element is the client id.
        assertEquals(clientId, CoursesData.get(boxe).getJSONArray("waitingList").getJSONArray(0).get(0));
        assertEquals("Vous êtes inscrit sur la liste d'attente", ShadowToast.getTextOfLatestToast());

        tapButton(activity, "Boxe");
        idleUntilRow(activity, "Boxe: Liste d'attente");
        assertEquals(0, CoursesData.get(boxe).getJSONArray("waitingList").length());
        assertEquals("Vous êtes retiré de la liste d'attente", ShadowToast.getTextOfLatestToast());

        // Booking was turned off since the list was shown.
        TestServer.call("PUT", "classes/Cours/" + boxe, "{\"bookingEnabled\":false}");
        tapButton(activity, "Boxe");
        framesUntil(() -> "La réservation est désactivée pour ce cours".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(spinnerUp());

        // A seat was freed since: the client gets it.
        TestServer.call("PUT", "classes/Cours/" + boxe, "{\"bookingEnabled\":true,\"clients\":[]}");
        tapButton(activity, "Boxe");
        idleUntilRow(activity, "Boxe: Annuler la réservation");
        assertEquals("[\"" + clientId + "\"]", CoursesData.get(boxe).getJSONArray("clients").toString());
        assertEquals(0, CoursesData.get(boxe).getJSONArray("waitingList").length());
    }

    /** Class-level permissions of Cours on the server, with find given to all or to none. */
    private static void courseFind(boolean allowed) throws Exception {
        // Only find changes between the two settings; every other operation stays open to everyone
        // ("*"), so turning find off blocks listing courses without blocking reads by id or
        // writes.
        String all = "{\"*\":true}";
        TestServer.call("PUT", "schemas/Cours", "{\"classLevelPermissions\":{\"find\":" + (allowed ? all : "{}")
                + ",\"get\":" + all + ",\"count\":" + all + ",\"create\":" + all + ",\"update\":" + all
                + ",\"delete\":" + all + ",\"addField\":" + all + ",\"protectedFields\":{\"*\":[]}}}");
    }

    @Test
    public void whatTheServerRefusesIsToldAndTheSpinnerGoes() throws Exception {
        CoursesData.clubAndClient(context, "Salle A");
        // Read for everyone and no write permission, so every update to these courses fails on the
        // server.
        JSONObject readOnly = new JSONObject("{\"*\":{\"read\":true}}");
        course("Yoga", "Salle A", 1, 12, "ACL", readOnly);
        course("Pilates", "Salle A", 1, 13, "clients", list(clientId), "ACL", readOnly);
        course("Boxe", "Salle A", 1, 14, "bookingLimit", 1, "clients", list("x"), "waitingListEnabled", true, "ACL", readOnly);
        CoursesActivity activity = start(1);

        // Booking, cancelling and joining the waiting list are not saved.
        for (String name : new String[] {"Yoga", "Pilates", "Boxe"}) {
            // Clearing toasts before each tap stops the previous course's failure toast from
            // satisfying this wait.
            ShadowToast.reset();
            tapButton(activity, name);
            framesUntil(() -> "L'opération a échoué".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(spinnerUp());
        }
        // Nothing was saved, so each row keeps its earlier label.
        assertEquals(Arrays.asList("Yoga: Réserver", "Pilates: Annuler la réservation", "Boxe: Liste d'attente"), rows(activity));

        // The day's courses cannot be read.
        ShadowToast.reset();
        courseFind(false);
        // The finally puts find back even if the wait fails, so later tests on the same server can
        // still list courses.
        try {
            pickDay(activity, 2);
            // Any toast counts here; its text is not checked.
            framesUntil(() -> !spinnerUp() && ShadowToast.getTextOfLatestToast() != null);
        } finally {
            courseFind(true);
        }
    }

    /** The title of the menu's room item, as the action bar would show it. */
    private static String roomTitle(CoursesActivity activity) {
        // The activity fills a fresh RoboMenu itself, so the title reflects the room it currently
        // holds; item 0 is taken as the room item.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.getItem(0).getTitle().toString();
    }

    @Test
    public void theRoomPickedInTheMenuIsListedAndRemembered() throws Exception {
        CoursesData.clubAndClient(context, "Salle A", "Salle B");
        course("Yoga", "Salle A", 1, 12);
        course("Cycling", "Salle B", 1, 12);
        CoursesActivity activity = start(1);
        assertEquals("Salle A", roomTitle(activity));
        assertEquals(Arrays.asList("Yoga: Réserver"), rows(activity));

        // Selecting the item with id Menu.FIRST opens the room chooser; clicking entry 1 picks
        // Salle B, the second room created.
        activity.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idleUntilRow(activity, "Cycling: Réserver");
        assertEquals(1, rows(activity).size());
        assertEquals("Salle B", roomTitle(activity));

        // A new activity lists Salle B's course straight away, so the choice outlives the first
        // activity instance.
        CoursesActivity again = start(1);
        assertEquals(Arrays.asList("Cycling: Réserver"), rows(again));
    }
}
