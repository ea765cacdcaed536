/*
 * Tests the registration screen. open builds the activity; type sets one field; fill completes the
 * form with a male toggle and a birthday. After tapping the button, the tests poll for navigation
 * and inspect the Client records and the mails recorded for an address. They also check the
 * picture copied into the files dir. A new client is created with normalised fields; a known email
 * updates its record; a missing club or club picture shows the connection error; a blank first
 * name blocks registration.
 */
package com.rensalor.gfccernay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.rensalor.gfccernay.AppTest;
import com.rensalor.gfccernay.EntranceData;
import com.rensalor.gfccernay.R;
import com.rensalor.gfccernay.TestServer;
import com.rensalor.gfccernay.utils.ParseUtility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class UnlockActivityTest extends AppTest {
    /**
     * Set by open and used by type, fill and every test.
     */
    private UnlockActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(UnlockActivity.class, new Intent(context, UnlockActivity.class)).setup().get();
        EntranceData.pauseFrames();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Callers may blank a field afterwards with type to test validation.
     */
    private void fill(String email, String firstname) throws Exception {
        type(R.id.unlock_email, email);
        type(R.id.unlock_firstname, firstname);
        type(R.id.unlock_lastname, "Durand");
        type(R.id.unlock_phone, "06 12 34 56 78");
        // The male toggle is expected to store gender Homme.
        activity.findViewById(R.id.male_toggle).performClick();
        EntranceData.pickBirthday(activity);
    }

    @Test
    public void registersTheClientMailsTheClubAndEntersTheApp() throws Exception {
        // A unique picture name with three bytes is put in S3 so the download can be checked
        // below.
        String picture = "club-" + System.nanoTime() + ".png";
        EntranceData.putS3(context, picture, new byte[] {1, 2, 3});
        String email = "new" + System.nanoTime() + "@gfc.example";
        String sales = "sales" + System.nanoTime() + "@gfc.example";
        // The club supplies the picture, the sender and subject of the welcome mail, and
        // onDownloadEmail, the address that receives the notice of a new download.
        EntranceData.club(context, "pictureFileName", picture, "welcomeEmailFromAddress", "club@gfc.example",
                "welcomeEmailSubject", "Bienvenue au club", "onDownloadEmail", sales);
        open();
        fill(email, "Paul");
        activity.findViewById(R.id.unlock_button).performClick();

        // The latest toast is the failure message, so a timeout shows why.
        assertTrue(ShadowToast.getTextOfLatestToast(), EntranceData.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JSONArray clients = EntranceData.find("Client", "email", email);
        assertEquals(1, clients.length());
        JSONObject client = clients.getJSONObject(0);
        assertEquals("Paul", client.getString("firstname"));
        // The last name is stored upper-cased: Durand becomes DURAND.
        assertEquals("DURAND", client.getString("lastname"));
        // Spaces are stripped from the phone: 06 12 34 56 78 becomes 0612345678.
        assertEquals("0612345678", client.getString("phone"));
        assertEquals("Homme", client.getString("gender"));
        // The new client's id is also stored locally.
        assertEquals(client.getString("objectId"), ParseUtility.clientObjectId(context));
        // The club picture was copied into the app's files dir.
        assertTrue(new File(context.getFilesDir(), picture).exists());
        assertTrue(EntranceData.until(() -> EntranceData.mailsTo(context, sales).size() == 1, 10000));
        assertEquals("Bienvenue au club", EntranceData.mailsTo(context, email).get(0).getString("subject"));
        JSONObject salesMail = EntranceData.mailsTo(context, sales).get(0);
        assertEquals("Nouveau téléchargement de votre application GFC", salesMail.getString("subject"));
        // The notice names the newly registered email.
        assertTrue(salesMail.getJSONObject("body").getString("text").contains(email));
    }

    @Test
    public void updatesAKnownClientWithTheDefaultSubject() throws Exception {
        // An empty welcomeEmailSubject is expected to fall back to the default subject checked at
        // the end.
        EntranceData.club(context, "welcomeEmailFromAddress", "club@gfc.example", "welcomeEmailSubject", "");
        String email = "known" + System.nanoTime() + "@gfc.example";
        // A client with the same email already exists.
        String id = TestServer.create("Client", "email", email, "firstname", "Old");
        open();
        fill(email, "Paul");
        activity.findViewById(R.id.unlock_button).performClick();

        assertTrue(ShadowToast.getTextOfLatestToast(), EntranceData.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        JSONArray clients = EntranceData.find("Client", "email", email);
        assertEquals(1, clients.length());
        // The existing record keeps its id and is updated, not duplicated.
        assertEquals(id, clients.getJSONObject(0).getString("objectId"));
        assertEquals("Paul", clients.getJSONObject(0).getString("firstname"));
        assertTrue(EntranceData.until(() -> EntranceData.mailsTo(context, email).size() == 1, 10000));
        assertEquals("Bienvenue chez GFC !", EntranceData.mailsTo(context, email).get(0).getString("subject"));
    }

    @Test
    public void noClubOrAClubPictureMissingFromS3SaysTheConnectionFailed() throws Exception {
        EntranceData.club(context);
        // With every Club purged, the first attempt must fail.
        TestServer.purge("Club");
        open();
        fill("pic" + System.nanoTime() + "@gfc.example", "Paul");
        activity.findViewById(R.id.unlock_button).performClick();
        String failed = context.getString(R.string.connection_error_failed);
        assertTrue(EntranceData.until(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10000));

        // The button works again, a second later.
        ShadowToast.reset();
        // The main looper's clock is moved forward one second, running the tasks due in that time,
        // before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The club now exists but names a picture that was never put in S3, so the second attempt
        // must fail too.
        EntranceData.club(context, "pictureFileName", "missing-" + System.nanoTime() + ".png");
        activity.findViewById(R.id.unlock_button).performClick();
        assertTrue(EntranceData.until(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Neither attempt may have navigated.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEmptiedFieldDoesNotRegister() throws Exception {
        EntranceData.club(context);
        String email = "empty" + System.nanoTime() + "@gfc.example";
        open();
        fill(email, "Paul");
        // The first name is blanked after the form is otherwise complete.
        type(R.id.unlock_firstname, "");
        activity.findViewById(R.id.unlock_button).performClick();
        assertFalse(EntranceData.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 4000));
        assertEquals(0, EntranceData.find("Client", "email", email).length());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Votre prénom"));
    }
}
