/*
 * Tests the three-tab club information screen against a club and its memberships seeded through
 * the test server. list selects a tab and waits until that tab's list exists and has an adapter.
 * click taps a row and returns the intent the activity started, or null when the tap started
 * nothing. The first case fills every contact field and timetable. The second leaves most fields
 * out and checks which rows, days and empty states remain.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.ClubData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ClubInfoActivityTest extends AppTest {

    /**
     * Builds the JSON array a timetable field holds, one string per day from Monday; with no
     * arguments it is an empty array.
     */
    private static JSONArray week(String... times) {
        return new JSONArray(java.util.Arrays.asList(times));
    }

    /**
     * A tab's list is created only once the tab is shown, so the wait checks the view exists
     * before reading its adapter.
     */
    private static ListView list(ClubInfoActivity activity, int tab, int id) throws Exception {
        ((TabLayout) activity.findViewById(R.id.sliding_tabs)).getTabAt(tab).select();
        ClubData.until(() -> activity.findViewById(id) != null && ((ListView) activity.findViewById(id)).getAdapter() != null);
        return (ListView) activity.findViewById(id);
    }

    private static Intent click(ClubInfoActivity activity, ListView list, int row) {
        ClubData.row(list, row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Job 8: contact rows and their actions, the three weekly timetables, the membership prices. */
    @Test
    public void clubInfoShowsContactTimesAndPrices() throws Exception {
        String clubId = ClubData.club("phone", "0389751234", "email", "accueil@gfc.example", "website", "www.gfc.example",
                "address", "12 rue de l'Industrie, Cernay", "instagramPage", "https://instagram.example/gfc",
                "twitterPage", "https://twitter.example/gfc", "snapchatUsername", "gfcsnap",
                "openingTimes", week("7h-21h", "7h-21h", "7h-21h", "7h-21h", "7h-20h", "9h-18h", "9h-13h"),
                "receptionTimes", week("9h-20h", "9h-20h", "9h-20h", "9h-20h", "9h-20h", "9h-17h", "Fermé"),
                "coachTimes", week("17h-20h", "", "17h-20h", "", "17h-20h", "10h-12h", "Fermé"));
        TestServer.create("Membership", "club", ClubData.of(clubId), "name", "Mensuel", "detail", "39 € par mois");
        TestServer.create("Membership", "club", ClubData.of(clubId), "name", "Annuel", "detail", "399 € par an");
        // The directions row must open exactly this geo URI: 0,0 with the encoded address as
        // query.
        Uri route = Uri.parse("geo:0,0?q=" + Uri.encode("12 rue de l'Industrie, Cernay"));
        // An app answering that view intent is registered, so the route row has a target to open.
        ClubData.installApp(new Intent(Intent.ACTION_VIEW, route).setPackage("com.google.android.apps.maps"));
        ClubInfoActivity activity = Robolectric.buildActivity(ClubInfoActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.sliding_tabs);
        assertEquals("Contact,Horaires,Tarifs", tabs.getTabAt(0).getText() + "," + tabs.getTabAt(1).getText() + "," + tabs.getTabAt(2).getText());

        ListView contact = list(activity, 0, R.id.club_info_contact_list);
        // Rows follow a fixed order, and the last one shows the username in its label instead of
        // opening anything.
        assertEquals("Nous appeler;Nous écrire;Visiter notre site;Venir au club;Instagram;Twitter;Snapchat: gfcsnap", ClubData.rows(contact));
        assertFalse(ClubData.spinning((View) contact.getParent()));
        Intent call = click(activity, contact, 0);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0389751234", call.getDataString());
        Intent mail = click(activity, contact, 1);
        assertEquals("mailto", mail.getScheme());
        assertEquals("accueil@gfc.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Contact depuis l'application GFC", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://www.gfc.example", click(activity, contact, 2).getDataString());
        assertEquals(route, click(activity, contact, 3).getData());
        assertEquals("https://instagram.example/gfc", click(activity, contact, 4).getDataString());
        assertEquals("https://twitter.example/gfc", click(activity, contact, 5).getDataString());
        // The username row starts no activity.
        assertNull(click(activity, contact, 6));

        ListView times = list(activity, 1, R.id.opening_times_list);
        // The times list can exist before its rows are bound, so the test waits for Monday's
        // opening hours.
        ClubData.until(() -> ClubData.rows(times).startsWith("Lun.|7h-21h"));
        assertEquals("Lun.|7h-21h;Mar.|7h-21h;Mer.|7h-21h;Jeu.|7h-21h;Ven.|7h-20h;Sam.|9h-18h;Dim.|9h-13h", ClubData.rows(times));
        // The radio buttons swap the same list between opening, reception and coach times. The new
        // rows are read right after each click with no wait.
        activity.findViewById(R.id.radio_reception_times).performClick();
        assertEquals("Lun.|9h-20h;Mar.|9h-20h;Mer.|9h-20h;Jeu.|9h-20h;Ven.|9h-20h;Sam.|9h-17h;Dim.|Fermé", ClubData.rows(times));
        activity.findViewById(R.id.radio_coach_times).performClick();
        // An empty string gives a row with the day alone, as for Tuesday and Thursday.
        assertEquals("Lun.|17h-20h;Mar.;Mer.|17h-20h;Jeu.;Ven.|17h-20h;Sam.|10h-12h;Dim.|Fermé", ClubData.rows(times));
        assertFalse(ClubData.spinning((View) times.getParent()));

        ListView prices = list(activity, 2, R.id.membership_list);
        assertEquals("Mensuel|39 € par mois;Annuel|399 € par an", ClubData.rows(prices));
        assertFalse(ClubData.spinning((View) prices.getParent()));
    }

    /** Only the contact fields set give rows (an empty website opens nothing); missing or empty timetables show the days alone. */
    @Test
    public void missingContactFieldsAndTimetables() throws Exception {
        // Only a phone and an empty website are set, the coach times are an empty array, and no
        // other timetable field exists.
        ClubData.club("phone", "0389", "website", "", "coachTimes", week());
        ClubInfoActivity activity = Robolectric.buildActivity(ClubInfoActivity.class).setup().get();
        ListView contact = list(activity, 0, R.id.club_info_contact_list);
        assertEquals("Nous appeler;Visiter notre site", ClubData.rows(contact));
        // The empty website still gets a row, but tapping it starts nothing.
        assertNull(click(activity, contact, 1));

        ListView times = list(activity, 1, R.id.opening_times_list);
        String days = "Lun.;Mar.;Mer.;Jeu.;Ven.;Sam.;Dim.";
        // Absent opening times show the seven day labels without times, and an empty coach array
        // gives the same.
        ClubData.until(() -> ClubData.rows(times).equals(days));
        activity.findViewById(R.id.radio_coach_times).performClick();
        assertEquals(days, ClubData.rows(times));

        ((TabLayout) activity.findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        // With no memberships the prices tab ends on the full_empty view, once that view has
        // stopped spinning.
        ClubData.until(() -> activity.findViewById(R.id.full_empty) != null && !ClubData.spinning(activity.findViewById(R.id.full_empty)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.full_empty).getVisibility());
    }
}
