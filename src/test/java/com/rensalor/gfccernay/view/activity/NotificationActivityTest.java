/*
 * Checks the notification screen's two tabs against data on the test server. For the history tab,
 * five notifications are created across two clubs and several audiences. The tab must list only
 * the club-wide ones and the ones naming this client, newest first. For the channels tab, a club
 * offering two channels and a client subscribed to one are set up. Tapping rows must add a
 * subscription and then remove one, both on the server and in the local ClientGroup pin.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.ClubData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

public class NotificationActivityTest extends AppTest {

    /**
     * Both formats use GMT, so the date cannot shift a day. For example, "2026-03-07" becomes "07"
     * followed by the month name in the default locale.
     */
    private static String day(String iso) throws Exception {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat out = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        in.setTimeZone(TimeZone.getTimeZone("GMT"));
        out.setTimeZone(TimeZone.getTimeZone("GMT"));
        return out.format(in.parse(iso));
    }

    private static void notification(String clubId, String iso, String alert, String... clients) throws Exception {
        // With no clients given, the row has no clients field and acts as club-wide. Otherwise
        // only the listed ids are set.
        if (clients.length == 0) {
            TestServer.create("Notification", "club", ClubData.of(clubId), "date", ClubData.date(iso + "T10:00:00.000Z"), "alert", alert);
        } else {
            TestServer.create("Notification", "club", ClubData.of(clubId), "date", ClubData.date(iso + "T10:00:00.000Z"), "alert", alert,
                    "clients", new JSONArray(Arrays.asList(clients)));
        }
    }

    /** Job 9: the club-wide notifications and this client's, newest first. */
    @Test
    public void historyShowsClubWideAndOwnNotificationsNewestFirst() throws Exception {
        String clubId = ClubData.club();
        String clientId = ClubData.client("Femme");
        notification(clubId, "2026-03-01", "Portes ouvertes");
        // Listing this client among others is enough for the notification to show.
        notification(clubId, "2026-03-05", "Votre bilan est prêt", "someoneElse", clientId);
        // This is the newest notification, but it names only another client, so it must not
        // appear.
        notification(clubId, "2026-03-09", "Pour un autre", "someoneElse");
        notification(clubId, "2026-03-07", "Fermé le 8 mars");
        // This notification belongs to a separate club and must not appear.
        notification(TestServer.create("Club", "name", "Autre"), "2026-03-08", "Autre club");

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Loading is asynchronous, so the test waits until the list exists and has an adapter.
        ClubData.until(() -> activity.findViewById(R.id.notification_history_list) != null
                && ((ListView) activity.findViewById(R.id.notification_history_list)).getAdapter() != null);
        ListView history = (ListView) activity.findViewById(R.id.notification_history_list);
        // Each row reads "date|alert", and the rows are joined with ";". The order runs 7, then 5,
        // then 1 March.
        assertEquals(day("2026-03-07") + "|Fermé le 8 mars;" + day("2026-03-05") + "|Votre bilan est prêt;"
                + day("2026-03-01") + "|Portes ouvertes", ClubData.rows(history));
        // The loading indicator must be gone once the rows are shown.
        assertFalse(ClubData.spinning((View) history.getParent()));
    }

    /** Job 10: the channels tab lists the club's channels, ticked where the client is subscribed; a tap subscribes or unsubscribes. */
    @Test
    public void channelsTabSubscribesAndUnsubscribes() throws Exception {
        ClubData.club("channels", new JSONArray(Arrays.asList("Cours", "Événements")));
        // The client starts subscribed to Cours only, so only the first row should be ticked.
        String clientId = ClubData.client("Homme", "channels", new JSONArray(Arrays.asList("Cours")));
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.sliding_tabs);
        assertEquals("Historique|Abonnements", tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        ClubData.until(() -> activity.findViewById(R.id.notification_channels_list) != null);
        ListView channels = (ListView) activity.findViewById(R.id.notification_channels_list);
        assertEquals("Cours;Événements", ClubData.rows(channels));
        // Each channel row's second child is its CheckBox.
        assertTrue(((CheckBox) ((android.view.ViewGroup) ClubData.row(channels, 0)).getChildAt(1)).isChecked());
        assertFalse(((CheckBox) ((android.view.ViewGroup) ClubData.row(channels, 1)).getChildAt(1)).isChecked());

        // Tapping Événements adds it, so the server array grows to two entries. Tapping Cours
        // afterwards removes it and leaves only Événements.
        ClubData.row(channels, 1).performClick();
        ClubData.until(() -> new JSONObject(TestServer.call("GET", "classes/Client/" + clientId, null)).getJSONArray("channels").length() == 2);
        ClubData.row(channels, 0).performClick();
        ClubData.until(() -> new JSONObject(TestServer.call("GET", "classes/Client/" + clientId, null)).getJSONArray("channels").length() == 1);
        assertEquals("[\"Événements\"]", new JSONObject(TestServer.call("GET", "classes/Client/" + clientId, null)).getJSONArray("channels").toString());
        assertTrue(((CheckBox) ((android.view.ViewGroup) ClubData.row(channels, 1)).getChildAt(1)).isChecked());
        // The local ClientGroup pin must end up holding one Client whose channels match the
        // server.
        ClubData.until(() -> {
            java.util.List<ParseObject> pinned = ParseQuery.getQuery("Client").fromPin("ClientGroup").find();
            return pinned.size() == 1 && pinned.get(0).getList("channels").equals(Arrays.asList("Événements"));
        });
    }
}
