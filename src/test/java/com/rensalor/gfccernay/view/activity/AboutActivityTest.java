/*
 * Opens the about screen for a club that has a privacy policy address. It checks that the three
 * entries start the expected intents: two mail drafts whose subjects name GFC, and a browser view
 * of the policy. It ends by pressing the home button, which must finish the activity.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.EntranceData;
import com.rensalor.gfccernay.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class AboutActivityTest extends AppTest {

    @Test
    public void mailsSupportAndOpensThePrivacyPolicy() throws Exception {
        EntranceData.club(context, "privacyPolicyURL", "gfc.example/privacy");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, new Intent(context, AboutActivity.class)).setup().get();

        activity.findViewById(R.id.about_update).performClick();
        // Each click queues one started intent on the activity's shadow, and
        // getNextStartedActivity hands them out in order, so each check reads the intent of the
        // click just before it.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // For a mailto URI the scheme-specific part is the bare address.
        assertEquals("support@sportsapp.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Suggestion pour GFC", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        activity.findViewById(R.id.about_bug).performClick();
        assertEquals("Signaler un bug dans GFC", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
        activity.findViewById(R.id.about_terms).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://gfc.example/privacy", web.getData().toString());

        // A RoboMenuItem with android.R.id.home acts like a tap on the action bar's up arrow.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
