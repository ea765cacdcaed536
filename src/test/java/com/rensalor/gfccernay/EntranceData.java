package com.rensalor.gfccernay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensalor.gfccernay.service.CountDownService;
import com.rensalor.gfccernay.view.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Data for the entrance tests: the one club, the signed-in client, S3 pictures, SES mails. */
public final class EntranceData {
    private EntranceData() {
    }

    /** Leaves only this club (and no clients) on the server; returns its objectId. */
    public static String club(Context context, Object... keyValues) throws Exception {
        // _User is emptied as well, so sign-up and login tests start with no accounts.
        TestServer.purge("Club", "Client", "_User");
        // Base keys come first, and the caller's pairs follow them.
        List<Object> all = new ArrayList<>(Arrays.asList("name", "GFC", "androidPackageName", context.getPackageName(), "themeColor", "E91E63"));
        all.addAll(Arrays.asList(keyValues));
        return TestServer.create("Club", all.toArray());
    }

    /**
     * Loading dialogs spin for ever and each frame moves Robolectric's clock, so idle() would not
     * end: frames are paused, and until() runs them with the clock it moves.
     */
    public static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper, frames included, until the condition holds or the time is up. */
    public static boolean until(Callable<Boolean> condition, long millis) throws Exception {
        // t counts looper milliseconds, so millis = 2000 allows at most 40 turns.
        for (long t = 0; t < millis && !condition.call(); t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Returns the result instead of asserting, so callers can choose their own failure.
        return condition.call();
    }

    /** Picks a birthday with the date picker of the Unlock or SignUp form (frames paused). */
    public static void pickBirthday(Activity activity) throws Exception {
        TextView button = (TextView) activity.findViewById(R.id.sign_up_calendar);
        button.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 means May: 12 May 1990.
        picker.updateDate(1990, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button text is checked only for the year, whatever the date format.
        if (!until(() -> button.getText().toString().contains("1990"), 2000))
            throw new AssertionError("no birthday");
    }

    /** Opens Main as the host does, its chronometer service bound. */
    public static MainActivity main(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        // Registered before the activity is built, so its bind receives this service's binder.
        // create() runs the service's onCreate before onBind.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, CountDownService.class),
                Robolectric.buildService(CountDownService.class).create().get().onBind(null));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Stores the client id as Unlock or Login leave it. */
    public static void signIn(Context context, String clientId) {
        // commit() writes before the next screen starts reading preferences.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("PREF_CLIENT_OBJECT_ID_", clientId).commit();
    }

    /** Objects of the class whose key equals the value. */
    public static JSONArray find(String className, String key, String value) throws Exception {
        String where = URLEncoder.encode(new JSONObject().put(key, value).toString(), "UTF-8");
        return new JSONObject(TestServer.call("GET", "classes/" + className + "?where=" + where, null)).getJSONArray("results");
    }

    public static void putS3(Context context, String name, byte[] bytes) throws Exception {
        // Writes to endpoint/bucket/name. The name is used as given, not encoded.
        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.s3_endpoint) + "/"
                + context.getString(R.string.s3_bucket) + "/" + name).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bytes);
        }
        // Reading the response code sends the request. Anything but 200 fails with the object's
        // name.
        if (connection.getResponseCode() != 200)
            throw new IllegalStateException("S3 PUT " + name + ": " + connection.getResponseCode());
    }

    /** Mails the local SES received for this address. */
    public static List<JSONObject> mailsTo(Context context, String address) throws Exception {
        try (Scanner in = new Scanner(new URL(context.getString(R.string.ses_endpoint) + "/store").openStream(), "UTF-8")) {
            // The "\\A" delimiter reads the whole body as one token. An empty body makes next()
            // throw NoSuchElementException.
            JSONArray emails = new JSONObject(in.useDelimiter("\\A").next()).getJSONArray("emails");
            List<JSONObject> mails = new ArrayList<>();
            for (int i = 0; i < emails.length(); i++) {
                // Only the first "to" address is compared, so a mail to several recipients counts
                // only for its first.
                if (emails.getJSONObject(i).getJSONObject("destination").getJSONArray("to").getString(0).equals(address))
                    mails.add(emails.getJSONObject(i));
            }
            return mails;
        }
    }

    /** Whether a TextView under root shows the text. */
    public static boolean shows(View root, String text) {
        // The match is exact and whole. Partial text does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text))
                    return true;
            }
        }
        return false;
    }
}
