/*
 * Checks the booking history screen against courses seeded through the test server. Only courses
 * at the client's club whose clients list holds the client appear, newest first, each as its date
 * and time beside the course name.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.ClubData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class BookingHistoryActivityTest extends AppTest {

    /** Job 13: the courses the client booked at the club, newest first, with their day and time. */
    @Test
    public void bookingHistoryListsTheClientsCoursesNewestFirst() throws Exception {
        String clubId = ClubData.club();
        // The club and client ids seeded here tie the courses below to this club and this client.
        String clientId = ClubData.client("Femme");
        // Pilates lists another id before the client, so the client only has to appear somewhere
        // in the clients array, not first.
        TestServer.create("Cours", "club", ClubData.of(clubId), "name", "Pilates", "date", ClubData.date("2026-03-05T18:30:00.000Z"),
                "clients", new JSONArray(Arrays.asList("other", clientId)));
        TestServer.create("Cours", "club", ClubData.of(clubId), "name", "Body Pump", "date", ClubData.date("2026-03-07T12:15:00.000Z"),
                "clients", new JSONArray(Arrays.asList(clientId)));
        // Yoga lists only another id and Zumba has no clients field at all, so neither may appear
        // in the history.
        TestServer.create("Cours", "club", ClubData.of(clubId), "name", "Yoga", "date", ClubData.date("2026-03-08T09:00:00.000Z"),
                "clients", new JSONArray(Arrays.asList("other")));
        TestServer.create("Cours", "club", ClubData.of(clubId), "name", "Zumba", "date", ClubData.date("2026-03-09T09:00:00.000Z"));
        // This course lists the client but points to a second club, so leaving it out shows the
        // history filters by club as well as by client.
        TestServer.create("Cours", "club", TestServer.pointer("Club", TestServer.create("Club", "name", "Autre")), "name", "Ailleurs",
                "date", ClubData.date("2026-03-10T09:00:00.000Z"), "clients", new JSONArray(Arrays.asList(clientId)));

        BookingHistoryActivity activity = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
        assertEquals("Mes réservations", ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_title)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.booking_history_list);
        // The list is filled asynchronously, so rows are read only once an adapter is set.
        ClubData.until(() -> list.getAdapter() != null);
        // Rows are joined by ';' and cells by '|': the course of 07/03 comes before the one of
        // 05/03, each date shown as dd/MM/yy à HH:mm.
        assertEquals("07/03/26 à 12:15|Body Pump;05/03/26 à 18:30|Pilates", ClubData.rows(list));
    }
}
