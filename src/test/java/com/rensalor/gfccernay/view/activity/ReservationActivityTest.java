/*
 * Tests the booking screen, launched through ReservationActivity.newInstance with a link. A
 * non-empty link is loaded into the WebView with JavaScript enabled. A link followed through the
 * view's WebViewClient loads in the same view. An empty link loads nothing and shows a toast.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.ClubData;
import com.rensalor.gfccernay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReservationActivityTest extends AppTest {

    /** Job 14: the club's booking page opens in the web view, with JavaScript on, and its links stay in it. */
    @Test
    public void reservationLoadsTheBookingPageInTheWebView() throws Exception {
        ClubData.club();
        ReservationActivity activity = Robolectric.buildActivity(ReservationActivity.class,
                ReservationActivity.newInstance(context, "https://book.example/gfc")).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.reservation_web_view);
        assertEquals("https://book.example/gfc", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The client's shouldOverrideUrlLoading is called directly, as a tapped link would be. The
        // next assertion checks that the view itself then loaded the new address.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://book.example/gfc/slot");
        assertEquals("https://book.example/gfc/slot", shadowOf(web).getLastLoadedUrl());
    }

    /** Without a link nothing loads and the user is told booking is impossible. */
    @Test
    public void noLinkSaysReservationImpossible() throws Exception {
        ClubData.club();
        ReservationActivity activity = Robolectric.buildActivity(ReservationActivity.class,
                ReservationActivity.newInstance(context, "")).setup().get();
        assertNull(shadowOf((WebView) activity.findViewById(R.id.reservation_web_view)).getLastLoadedUrl());
        // A toast is the only feedback checked when no link is given.
        assertEquals("Réservation impossible pour le moment", ShadowToast.getTextOfLatestToast());
    }
}
