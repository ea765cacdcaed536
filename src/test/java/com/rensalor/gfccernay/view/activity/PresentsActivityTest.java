/*
 * Robolectric tests of the gifts screen. Each test seeds the test server with a club, sometimes a
 * client and gift records, then opens PresentsActivity. It checks the list rows, the header text,
 * the text handed to the share chooser and the client's shareCount on the server. open, invite and
 * shares are the three steps the tests chain: wait for the list, tap Invite and read the shared
 * text, then poll the server for the counter. PresentsViewModel keeps the club in a static field
 * across activity instances, so a test needing no club must clear it by reflection.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.ClubData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.viewmodel.activities.PresentsViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class PresentsActivityTest extends AppTest {

    /**
     * Waits until the adapter holds exactly rows entries and no spinner shows anywhere in the
     * window. Callers pass the count including group headers, so three gifts of distinct values
     * give 6. Waiting on the spinner as well keeps assertions from running while a load is still
     * in progress.
     */
    private static PresentsActivity open(int rows) throws Exception {
        PresentsActivity activity = Robolectric.buildActivity(PresentsActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.presents_list);
        ClubData.until(() -> list.getAdapter().getCount() == rows && !ClubData.spinning(activity.getWindow().getDecorView()));
        return activity;
    }

    /**
     * Waits for a non-empty header, taken here as the sign that the club has loaded, then taps
     * Invite. The started intent is the chooser; the ACTION_SEND intent it wraps travels in
     * EXTRA_INTENT, and the shared text is read from that inner intent.
     */
    private static String invite(PresentsActivity activity) throws Exception {
        ClubData.until(() -> ((TextView) activity.findViewById(R.id.presents_list_header)).getText().length() > 0);
        activity.findViewById(R.id.presents_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Falls back to -1 when the record has no shareCount, so an absent field never equals an
     * expected count.
     */
    private static int shares(String clientId) throws Exception {
        return new JSONObject(TestServer.call("GET", "classes/Client/" + clientId, null)).optInt("shareCount", -1);
    }

    /** Job 12: gifts grouped by value; Invite shares the club's text and counts the share. */
    @Test
    public void giftsByValueAndInviteCountsTheShare() throws Exception {
        // This club sets a header and both store links but no sponsorInviteMessage, so the invite
        // text is expected to be the default wording followed by the two links.
        String clubId = ClubData.club("referralHeader", "Parrainez vos amis", "playStoreURL", "https://play.example/gfc",
                "appStoreURL", "https://apps.example/gfc");
        // The counter starts at 2, so one share must bring it to 3.
        String clientId = ClubData.client("Femme", "shareCount", 2);
        TestServer.create("Gift", "club", ClubData.of(clubId), "name", "Serviette", "value", 3);
        TestServer.create("Gift", "club", ClubData.of(clubId), "name", "Bouteille", "value", 1);
        TestServer.create("Gift", "club", ClubData.of(clubId), "name", "Un mois", "value", 5);
        // A gift of a different club; it must not appear, which keeps the expected row count at 6.
        TestServer.create("Gift", "club", TestServer.pointer("Club", TestServer.create("Club", "name", "Autre")), "name", "Ailleurs", "value", 2);
        // An app that accepts text/plain sends is installed so the chooser has a target and can
        // start.
        ClubData.installApp(new Intent(Intent.ACTION_SEND).setType("text/plain"));

        PresentsActivity activity = open(6);
        // Gifts are created with values 3, 1, 5 and must come out ascending. Each value gets a
        // header row before its gift, with Parrainage pluralised above 1.
        assertEquals("1 Parrainage;Bouteille;3 Parrainages;Serviette;5 Parrainages;Un mois",
                ClubData.rows((ListView) activity.findViewById(R.id.presents_list)));
        // The expected text is joined with the platform line separator, matching how the shared
        // text is assembled.
        String n = System.getProperty("line.separator");
        assertEquals("GFC" + n + "t'offre un pass découverte pour essayer toutes ses activités gratuitement. Télécharge son application pour obtenir ton pass et accompagne-moi !"
                + n + n + "Android: " + n + "https://play.example/gfc" + n + n + "iPhone: " + n + "https://apps.example/gfc", invite(activity));
        assertEquals("Parrainez vos amis", ((TextView) activity.findViewById(R.id.presents_list_header)).getText().toString());
        // Polled rather than read once, waiting for the increment from 2 to 3 to reach the server.
        ClubData.until(() -> shares(clientId) == 3);
    }

    /** With no club on the server, Invite shares nothing. */
    @Test
    public void withNoClubInviteSharesNothing() throws Exception {
        // A club is created and then every Club record is purged, so the server ends with none.
        ClubData.club();
        TestServer.purge("Club");
        // The screen keeps the club of an earlier visit in a static field.
        Field club = PresentsViewModel.class.getDeclaredField("_club");
        club.setAccessible(true);
        // The field is static, so the target object is null; clearing it stops the view model from
        // reusing a club left by another test.
        club.set(null, null);
        ClubData.installApp(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        // With no club there are no gifts, hence zero rows.
        PresentsActivity activity = open(0);
        ClubData.until(() -> ((TextView) activity.findViewById(R.id.presents_list_header)).getText().length() > 0);
        activity.findViewById(R.id.presents_button).performClick();
        // Tapping Invite without a club must start no chooser at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The club's own invite message wins; a first share counts 1; offline the gifts pinned on the last visit show. */
    @Test
    public void inviteMessageFirstShareAndOfflineGifts() throws Exception {
        // Only sponsorInviteMessage is set: the header falls back to the default string, and the
        // invite text is exactly this message.
        String clubId = ClubData.club("sponsorInviteMessage", "Viens au GFC !");
        // This client has no shareCount, so the first share must write 1.
        String clientId = ClubData.client("Homme");
        TestServer.create("Gift", "club", ClubData.of(clubId), "name", "Bouteille", "value", 1);
        ClubData.installApp(new Intent(Intent.ACTION_SEND).setType("text/plain"));

        PresentsActivity activity = open(2);
        assertEquals("Parrainez vos amis et gagnez des cadeaux !", ((TextView) activity.findViewById(R.id.presents_list_header)).getText().toString());
        assertEquals("Viens au GFC !", invite(activity));
        ClubData.until(() -> shares(clientId) == 1);

        // Pending work from the online visit is let finish before the gifts are purged.
        ClubData.settle();
        TestServer.purge("Gift");
        // A null active network makes the device look offline for the second visit.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Two rows are still expected although the server no longer has any Gift record.
        ListView offline = (ListView) open(2).findViewById(R.id.presents_list);
        assertEquals("1 Parrainage;Bouteille", ClubData.rows(offline));
        // The list's parent holds the spinner; it must not keep spinning offline.
        assertFalse(ClubData.spinning((android.view.View) offline.getParent()));
    }
}
