/*
 * Checks login as the user reaches it: the Unlock screen's link starts Login, an email is typed,
 * and the button is pressed. The login helper does all of this and also asserts that the started
 * intent targets LoginActivity. With a known email, the next screen must be Download with the task
 * cleared, and Login must be finishing. The client's id and gender must be stored, and the
 * server's client must end up linked to the club. With an unknown email, the app must show an
 * error toast, start nothing, store no id, and let the signup link close Login.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.EntranceData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.utils.ParseUtility;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /** Opens Login by the link of the Unlock screen, as the user does. */
    static void tapLink(TextView view) {
        ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class)[0].onClick(view);
    }

    private LoginActivity login(String email) {
        UnlockActivity unlock = Robolectric.buildActivity(UnlockActivity.class, new Intent(context, UnlockActivity.class)).setup().get();
        tapLink((TextView) unlock.findViewById(R.id.login_textview));
        // getNextStartedActivity consumes the intent, so it is read once and then reused to build
        // Login.
        Intent intent = shadowOf(unlock).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        EntranceData.pauseFrames();
        ((TextView) activity.findViewById(R.id.login_email)).setText(email);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void aKnownEmailLinksTheClientToTheClubAndEntersTheApp() throws Exception {
        String clubId = EntranceData.club(context);
        // nanoTime makes the email unique on the shared server, so a repeated run cannot find an
        // older client with the same address.
        String email = "known" + System.nanoTime() + "@gfc.example";
        String clientId = TestServer.create("Client", "email", email, "gender", "Femme");
        LoginActivity activity = login(email);

        // The login lookup is asynchronous, so the test polls for up to 10000 ms until an activity
        // has been started.
        assertTrue(EntranceData.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only the two task flags in the comparison. Any other flags on the intent
        // are allowed.
        assertEquals("Unlock and Login do not stay behind", cleared, next.getFlags() & cleared);
        assertTrue(activity.isFinishing());
        assertEquals(clientId, ParseUtility.clientObjectId(context));
        assertEquals("Femme", ParseUtility.clientGender(context));
        // The link is saved with saveEventually, which may reach the server after Download opens.
        assertTrue(EntranceData.until(() -> EntranceData.find("Client", "email", email).getJSONObject(0).has("clubs"), 10000));
        JSONObject client = EntranceData.find("Client", "email", email).getJSONObject(0);
        // The first entry of the clubs array must point to the club created at the start of this
        // test.
        assertEquals(clubId, client.getJSONArray("clubs").getJSONObject(0).getString("objectId"));
        assertTrue(client.getBoolean("didInstall"));
    }

    @Test
    public void anUnknownEmailSaysSo() throws Exception {
        EntranceData.club(context);
        LoginActivity activity = login("nobody" + System.nanoTime() + "@gfc.example");

        // The test waits for any toast to appear, then compares its text with the login error
        // string.
        assertTrue(EntranceData.until(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals(context.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The stored client id stays empty because no client was found.
        assertEquals("", ParseUtility.clientObjectId(context));
        // "Par ici !" goes back to the registration.
        tapLink((TextView) activity.findViewById(R.id.to_signup_textview));
        // Tapping the signup link closes Login rather than opening a new screen here.
        assertTrue(activity.isFinishing());
    }
}
