/*
 * Checks the partner list, which is grouped by category, and the detail screen each row opens. The
 * detail helper builds the screen and runs delayed main-looper work. The icons helper reads the
 * four icons from the root's second child: call, route, Facebook and website. The tap helper
 * clicks one and returns the started intent, or null if nothing was started. The first test checks
 * the grouping, that only this club's partners appear, and the URIs that the icons open. The
 * second test checks that missing contact fields start nothing and that partners without a
 * category are still listed.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.ClubData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


public class PartnersInfoActivityTest extends AppTest {

    /** The detail screen as the tapped row starts it, and its call, route, Facebook and website icons. */
    private static PartnerDetailActivity detail(Intent intent) {
        PartnerDetailActivity activity = Robolectric.buildActivity(PartnerDetailActivity.class, intent).setup().get();
        // Runs main-looper work posted within 100 ms, so the detail views are filled before they
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return activity;
    }

    private static View[] icons(PartnerDetailActivity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(1);
        return new View[] {bar.getChildAt(0), bar.getChildAt(1), bar.getChildAt(2), bar.getChildAt(3)};
    }

    private static Intent tap(PartnerDetailActivity activity, View icon) {
        icon.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Job 11: partners by category; a tap opens the partner's offer, call, route, Facebook and website. */
    @Test
    public void partnersByCategoryOpenTheirDetail() throws Exception {
        String clubId = ClubData.club();
        TestServer.create("Partner", "club", ClubData.of(clubId), "category", "Santé", "name", "Kiné", "offer", "Bilan offert\\nsur rendez-vous",
                "phone", "0389750022", "address", "25 rue Poincaré, Cernay", "website", "www.kine.example", "facebook", "facebook.example/kine");
        TestServer.create("Partner", "club", ClubData.of(clubId), "category", "Nutrition", "name", "Diét", "offer", "-15 %");
        TestServer.create("Partner", "club", ClubData.of(clubId), "category", "Nutrition", "name", "Bio", "offer", "-5 %");
        // This partner belongs to another club and must not be listed.
        TestServer.create("Partner", "club", TestServer.pointer("Club", TestServer.create("Club", "name", "Autre")), "category", "Autre", "name", "Ailleurs");
        PartnersInfoActivity partners = Robolectric.buildActivity(PartnersInfoActivity.class).setup().get();
        ListView list = (ListView) partners.findViewById(R.id.partners_list);
        // Six rows are expected: a leading blank row, two category headers and three partners.
        // Split on ";", ";Nutrition;Diét;Bio;Santé;Kiné" gives exactly those six.
        ClubData.until(() -> list.getAdapter().getCount() == 6);
        String rows = ClubData.rows(list);
        // The two Nutrition partners may come back in either order, so both orders are accepted.
        assertTrue(rows, rows.equals(";Nutrition;Diét;Bio;Santé;Kiné") || rows.equals(";Nutrition;Bio;Diét;Santé;Kiné"));
        assertFalse(ClubData.spinning(partners.getWindow().getDecorView()));

        // Row 5 is Kiné, the only partner with contact fields.
        ClubData.row(list, 5).performClick();
        Intent open = shadowOf(partners).getNextStartedActivity();
        assertEquals(PartnerDetailActivity.class.getName(), open.getComponent().getClassName());
        PartnerDetailActivity activity = detail(open);
        assertEquals("Kiné", ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_title)).getText().toString());
        // The offer must appear with a line break between its two parts.
        assertTrue(ClubData.texts(activity.findViewById(android.R.id.content)).contains("Bilan offert\nsur rendez-vous"));
        View[] icons = icons(activity);
        assertEquals("tel:0389750022", tap(activity, icons[0]).getDataString());
        Uri route = Uri.parse("geo:0,0?q=" + Uri.encode("25 rue Poincaré, Cernay"));
        // Registers an app for this geo intent so the route tap has a target.
        ClubData.installApp(new Intent(Intent.ACTION_VIEW, route).setPackage("com.google.android.apps.maps"));
        assertEquals(route, tap(activity, icons[1]).getData());
        // Addresses without a scheme open as http.
        assertEquals("http://facebook.example/kine", tap(activity, icons[2]).getDataString());
        // The website address gets the same http prefix.
        assertEquals("http://www.kine.example", tap(activity, icons[3]).getDataString());
    }

    /** A partner without phone, address, Facebook or website: the icons open nothing and say so; partners without a category are listed too. */
    @Test
    public void missingContactsSayUnavailable() throws Exception {
        String clubId = ClubData.club();
        TestServer.create("Partner", "club", ClubData.of(clubId), "category", "Santé", "name", "Kiné");
        TestServer.create("Partner", "club", ClubData.of(clubId), "name", "Sans catégorie");
        TestServer.create("Partner", "club", ClubData.of(clubId), "name", "Autre sans catégorie");
        PartnersInfoActivity partners = Robolectric.buildActivity(PartnersInfoActivity.class).setup().get();
        ListView list = (ListView) partners.findViewById(R.id.partners_list);
        // Six rows are expected again: a blank row, the Santé header, Kiné, a blank header for
        // partners without a category, and those two partners. Only the order up to that blank
        // header is checked.
        ClubData.until(() -> list.getAdapter().getCount() == 6);
        assertTrue(ClubData.rows(list), ClubData.rows(list).startsWith(";Santé;Kiné;;"));
        // Row 2 is Kiné, which has only a category and a name.
        ClubData.row(list, 2).performClick();
        PartnerDetailActivity activity = detail(shadowOf(partners).getNextStartedActivity());
        View[] icons = icons(activity);
        for (int i : new int[] {0, 2, 3}) {
            // The toast is reset before each tap, so every check sees the toast from its own tap.
            ShadowToast.reset();
            assertNull(tap(activity, icons[i]));
            assertEquals("Information non disponible", ShadowToast.getTextOfLatestToast());
        }
        // The route icon starts nothing either. Its toast is not checked.
        assertNull(tap(activity, icons[1]));
    }
}
