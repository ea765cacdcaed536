/*
 * Exercises the home tab of MainActivity, filled from a club, a client and records that ClubData
 * and TestServer create on the test server. Each test opens the main screen, taps tiles or icons
 * and reads the intent the activity starts, polling with ClubData.until because results arrive
 * asynchronously. Scanner results are queued with MaterialBarcodeScanner.queue before the scan
 * icon is clicked. ShadowAlertDialog is reset before any step whose dialog, or lack of one, is
 * checked.
 */
package com.rensalor.gfccernay.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.ClubData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.view.activity.AboutActivity;
import com.rensalor.gfccernay.view.activity.AccountActivity;
import com.rensalor.gfccernay.view.activity.BilanFormeActivity;
import com.rensalor.gfccernay.view.activity.BookingHistoryActivity;
import com.rensalor.gfccernay.view.activity.ClubInfoActivity;
import com.rensalor.gfccernay.view.activity.CoursesActivity;
import com.rensalor.gfccernay.view.activity.ExercisesDescriptionActivity;
import com.rensalor.gfccernay.view.activity.HistoryActivity;
import com.rensalor.gfccernay.view.activity.MainActivity;
import com.rensalor.gfccernay.view.activity.NotificationActivity;
import com.rensalor.gfccernay.view.activity.PartnersInfoActivity;
import com.rensalor.gfccernay.view.activity.PresentsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import dmax.dialog.SpotsDialog;

public class PersonFragmentTest extends AppTest {

    private static void tap(Activity main, int icon) {
        ((View) main.findViewById(icon).getParent()).performClick();
    }

    private static Intent started(Activity main) throws Exception {
        // Polls with peek so nothing is consumed while waiting, then takes the intent; each call
        // consumes one started activity, so calls must match starts in order.
        ClubData.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Job 7: club name, greeting, downloaded logo, the club's latest notification once, tiles, invite and QR scan. */
    @Test
    public void personTabShowsTheClubAndOpensItsScreens() throws Exception {
        // nanoTime makes the picture name differ from one run to the next.
        String logo = "logo-" + System.nanoTime() + ".png";
        ClubData.picture(logo);
        String clubId = ClubData.club("pictureFileName", logo, "playStoreURL", "https://play.example/gfc", "appStoreURL", "https://apps.example/gfc");
        ClubData.client("Femme");
        // Two notifications for the club; only the one with the later date is expected in the
        // alert.
        TestServer.create("Notification", "club", ClubData.of(clubId), "date", ClubData.date("2026-04-30T10:00:00.000Z"), "alert", "Fermé le 1er mai");
        TestServer.create("Notification", "club", ClubData.of(clubId), "date", ClubData.date("2026-04-01T10:00:00.000Z"), "alert", "Ancienne");
        TestServer.create("Exercise", "club", ClubData.of(clubId), "exerciseID", 7, "name", "Presse", "type", 1);
        // An app answering plain-text ACTION_SEND is installed before the share icon is used.
        ClubData.installApp(new Intent(Intent.ACTION_SEND).setType("text/plain"));

        MainActivity main = ClubData.main();
        TextView name = (TextView) main.findViewById(R.id.club_name);
        assertEquals("GFC", name.getText().toString());
        // With no motto set and a Femme client, the line under the club name is the feminine
        // greeting.
        assertEquals("Bienvenue championne !", ((TextView) ((ViewGroup) name.getParent()).getChildAt(1)).getText().toString());
        ImageView logoView = (ImageView) main.findViewById(R.id.logo);
        ClubData.until(() -> logoView.getDrawable() != null);
        assertTrue(((View) logoView.getParent()).isShown());

        ClubData.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Fermé le 1er mai", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // tiles and screens are parallel arrays: tapping tiles[i] must start screens[i], and
        // started consumes each intent so that every tap is checked on its own.
        int[] tiles = {R.id.home_icon_planning, R.id.home_icon_push_alert, R.id.home_icon_bilan, R.id.home_icon_calendar,
                R.id.home_icon_referral, R.id.home_icon_partner, R.id.home_icon_info, R.id.home_icon_account, R.id.home_icon_about,
                R.id.home_icon_booking};
        Class<?>[] screens = {CoursesActivity.class, NotificationActivity.class, BilanFormeActivity.class, HistoryActivity.class,
                PresentsActivity.class, PartnersInfoActivity.class, ClubInfoActivity.class, AccountActivity.class, AboutActivity.class,
                BookingHistoryActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(main, tiles[i]);
            assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
        }

        // Sharing starts a chooser that holds the send intent as EXTRA_INTENT. Its text opens with
        // the club name and a line break. It ends with both store URLs, each after its platform
        // label.
        main.findViewById(R.id.share_app_icon).performClick();
        Intent send = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String n = System.getProperty("line.separator");
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("GFC" + n + "t'offre un pass découverte"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Android: " + n + "https://play.example/gfc" + n + n + "iPhone: " + n + "https://apps.example/gfc"));

        // The queued code 7 matches the exercise created above, so its description opens with that
        // id and name.
        MaterialBarcodeScanner.queue("7");
        main.findViewById(R.id.flashcode_icon).performClick();
        Intent exercise = started(main);
        assertEquals(ExercisesDescriptionActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals(7, exercise.getIntExtra("exerciseID", 0));
        assertEquals("Presse", exercise.getStringExtra("exerciseName"));

        // The notification is not shown again.
        ShadowAlertDialog.reset();
        // A fresh main screen, once settled, must not raise the alert for the notification already
        // shown.
        ClubData.main();
        ClubData.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The greeting is the club's motto, or follows the client's gender when back from the check-up. */
    @Test
    public void greetingIsTheMottoThenFollowsTheGenderAfterTheCheckUp() throws Exception {
        // A club motto takes the place of the gendered greeting on first display.
        ClubData.club("motto", "Bougez avec nous");
        String clientId = ClubData.client("Femme");
        MainActivity main = ClubData.main();
        TextView greeting = (TextView) ((ViewGroup) main.findViewById(R.id.club_name).getParent()).getChildAt(1);
        assertEquals("Bougez avec nous", greeting.getText().toString());

        tap(main, R.id.home_icon_bilan);
        Intent bilan = started(main);
        // The gender is changed on the server before the check-up result is delivered, so what the
        // screen reads after RESULT_OK is Homme and the greeting becomes masculine.
        TestServer.call("PUT", "classes/Client/" + clientId, "{\"gender\":\"Homme\"}");
        shadowOf(main).receiveResult(bilan, Activity.RESULT_OK, null);
        ClubData.settle();
        assertEquals("Bienvenue champion !", greeting.getText().toString());
    }

    /** Booking tile: one link opens it; several are offered, those without a link first; an unknown or non-numeric QR code opens nothing. */
    @Test
    public void bookingLinksAndUnknownQrCode() throws Exception {
        String clubId = ClubData.club();
        ClubData.client("Homme");
        TestServer.create("BookingLink", "club", ClubData.of(clubId), "position", 0, "title", "Cours", "link", "https://book.example/cours");
        MainActivity main = ClubData.main();

        // With a single link the tile opens it directly in an ACTION_VIEW intent.
        tap(main, R.id.home_icon_booking);
        Intent web = started(main);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://book.example/cours", web.getDataString());

        // Two more links: Accueil at position 1 without a link, and Coaching at position 2 with a
        // link that has no scheme.
        TestServer.create("BookingLink", "club", ClubData.of(clubId), "position", 1, "title", "Accueil");
        TestServer.create("BookingLink", "club", ClubData.of(clubId), "position", 2, "title", "Coaching", "link", "book.example/coach");
        ShadowAlertDialog.reset();
        tap(main, R.id.home_icon_booking);
        // SpotsDialog is an AlertDialog too, so the wait passes over it and stops at the list of
        // links.
        ClubData.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof SpotsDialog));
        ShadowAlertDialog links = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Accueil, which has no link, comes first despite its position 1; the linked entries
        // follow by position.
        assertEquals("Accueil,Cours,Coaching", String.join(",", links.getItems()));
        links.clickOnItem(2);
        assertEquals("http://book.example/coach", started(main).getDataString());
        // Accueil has no link, so nothing starts.
        links.clickOnItem(0);
        assertNull(shadowOf(main).getNextStartedActivity());

        // 99 matches no exercise and a URL is not a number; neither starts a screen, and the last
        // dialog is no longer showing.
        MaterialBarcodeScanner.queue("99");
        main.findViewById(R.id.flashcode_icon).performClick();
        ClubData.settle();
        assertNull(shadowOf(main).getNextStartedActivity());
        MaterialBarcodeScanner.queue("https://gfc.example/club");
        main.findViewById(R.id.flashcode_icon).performClick();
        ClubData.settle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
