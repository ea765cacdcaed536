/*
 * Tests sign-up. signUp fills the form, picks a birthday and taps the button. The tests then poll
 * for a started activity, look up the _User and Client records by email, read toasts, and for
 * success open MainActivity from the started intent and wait for the greeting. Emails carry
 * System.nanoTime so lookups match only records from the current run.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.EntranceData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignUpActivityTest extends AppTest {

    private SignUpActivity signUp(String email, String firstname) throws Exception {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, new Intent(context, SignUpActivity.class)).setup().get();
        EntranceData.pauseFrames();
        // Field ids and values are paired by index.
        int[] ids = {R.id.unlock_email, R.id.unlock_password, R.id.unlock_firstname, R.id.unlock_lastname, R.id.unlock_phone};
        String[] values = {email, "secret1", "Julie", "Martin", "0612345678"};
        for (int i = 0; i < ids.length; i++)
            ((TextView) activity.findViewById(ids[i])).setText(values[i]);
        ((TextView) activity.findViewById(R.id.unlock_firstname)).setText(firstname);
        EntranceData.pickBirthday(activity);
        activity.findViewById(R.id.unlock_button).performClick();
        return activity;
    }

    @Test
    public void createsTheUserAndClientThenMainGreetsHer() throws Exception {
        String email = "signup" + System.nanoTime() + "@gfc.example";
        EntranceData.club(context);
        SignUpActivity activity = signUp(email, "Julie");

        // until reports whether the condition held within the 15000 ms limit.
        assertTrue(EntranceData.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        JSONObject user = EntranceData.find("_User", "username", email).getJSONObject(0);
        JSONObject client = EntranceData.find("Client", "email", email).getJSONObject(0);
        // signUp sets no gender, and the client is expected to be stored as Femme.
        assertEquals("Femme", client.getString("gender"));
        // The user record points to the client created with it.
        assertEquals(client.getString("objectId"), user.getJSONObject("client").getString("objectId"));

        MainActivity mainActivity = EntranceData.main(main);
        String greeting = context.getString(R.string.personal_greetings_female);
        // The female greeting string must appear somewhere in the main window.
        assertTrue(EntranceData.until(() -> EntranceData.shows(mainActivity.getWindow().getDecorView(), greeting), 10000));
    }

    @Test
    public void anEmptiedNameDoesNotSignUp() throws Exception {
        String email = "empty" + System.nanoTime() + "@gfc.example";
        EntranceData.club(context);
        SignUpActivity activity = signUp(email, "");

        // With a blank first name, until must give up with false after 4000 ms.
        assertFalse(EntranceData.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 4000));
        assertEquals(0, EntranceData.find("_User", "username", email).length());
        // The toast is checked by prefix only.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Votre prénom"));
    }

    @Test
    public void withNoClubTheFailureShowsAndTheButtonWorksAgain() throws Exception {
        EntranceData.club(context);
        // Every Club record is purged, so sign-up has no club to use.
        TestServer.purge("Club");
        SignUpActivity activity = signUp("noclub" + System.nanoTime() + "@gfc.example", "Julie");
        String failed = context.getString(R.string.connection_error_failed);
        assertTrue(EntranceData.until(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10000));

        // A club is created again and the same button is tapped. Navigation then proves the button
        // was re-enabled after the failure.
        EntranceData.club(context);
        activity.findViewById(R.id.unlock_button).performClick();
        assertTrue(EntranceData.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 15000));
    }
}
