package com.rensalor.gfccernay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rensalor.gfccernay.service.CountDownService;
import com.rensalor.gfccernay.view.activity.MainActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** Data and screens of the club tests (Person tab and the club's screens). */
public final class ClubData {
    private ClubData() {
    }

    /**
     * Empties the club classes and puts the club (name GFC, colour C0392B, more key-values); returns
     * its objectId. Loading spinners animate for ever, so frames are paused and until() runs them.
     */
    public static String club(Object... more) throws Exception {
        // Set before any screen starts. Otherwise the endless spinner animation keeps the looper
        // from ever going idle.
        ShadowChoreographer.setPaused(true);
        // Every class the club tests write is emptied, so each test starts from only what it
        // creates.
        TestServer.purge("Club", "Client", "Notification", "Partner", "Gift", "Membership", "Cours", "BookingLink", "Exercise");
        // Six base entries followed by the extras. Two extras, for example, give an array of 8.
        Object[] keyValues = new Object[6 + more.length];
        Object[] base = {"name", "GFC", "themeColor", "C0392B", "androidPackageName", RuntimeEnvironment.getApplication().getPackageName()};
        System.arraycopy(base, 0, keyValues, 0, 6);
        System.arraycopy(more, 0, keyValues, 6, more.length);
        return TestServer.create("Club", keyValues);
    }

    /** A pointer to the club, for create(). */
    public static JSONObject of(String clubId) throws Exception {
        // A Parse pointer object that create() stores as a relation to the club.
        return TestServer.pointer("Club", clubId);
    }

    /** A Date value for create(). */
    public static JSONObject date(String iso) throws Exception {
        // Parse's REST encoding of a date. A plain string would be stored as text, not a Date.
        return new JSONObject().put("__type", "Date").put("iso", iso);
    }

    /** A client of the given gender, registered on this device as the app does; returns its objectId. */
    public static String client(String gender, Object... more) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Four base entries (email, gender) come first, then the extras.
        Object[] keyValues = new Object[4 + more.length];
        Object[] base = {"email", "c@b.fr", "gender", gender};
        System.arraycopy(base, 0, keyValues, 0, 4);
        System.arraycopy(more, 0, keyValues, 4, more.length);
        String id = TestServer.create("Client", keyValues);
        // Stores the gender beside the client id, as the app reads both from preferences.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("PREF_CLIENT_OBJECT_ID_", id).putString("PREF_CLIENT_GENDER", gender).commit();
        return id;
    }

    /** The main screen, which opens on the Person tab (the chronometer's service bound as Android does). */
    public static MainActivity main() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Must be registered before the activity is built, so a bind made during setup receives
        // this binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, CountDownService.class),
                Robolectric.setupService(CountDownService.class).onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The club name view appearing marks the Person tab as built.
        until(() -> main.findViewById(R.id.club_name) != null);
        // 100 ms of looper clock lets callbacks posted just after the first layout run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    /** An installed app that takes such intents, as a device has. */
    public static void installApp(Intent intent) {
        // Without a resolve entry, Robolectric's package manager finds no activity for the intent.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.app";
        app.activityInfo.name = "com.example.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    /** Puts a 64x64 PNG on the local S3 under the name. */
    public static void picture(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image is all black, and any valid PNG does here.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpURLConnection put = (HttpURLConnection) new URL(context.getString(R.string.s3_endpoint) + "/"
                + context.getString(R.string.s3_bucket) + "/" + name).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(png.toByteArray());
        }
        // Reading the response code sends the body. Any status other than 200 fails the test at
        // once.
        if (put.getResponseCode() != 200) throw new IllegalStateException("S3 PUT " + put.getResponseCode());
    }

    /** Runs the main looper (frames at least once), its clock moving, until the condition holds. */
    public static void until(Callable<Boolean> condition) throws Exception {
        // The i == 0 term forces one turn even when the condition already holds, so pending frames
        // still run. The limit is 200 turns, about 10 s.
        for (int i = 0; i == 0 || i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            // Moves the looper clock 50 ms, running delayed tasks and the paused frames that are
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.call());
    }

    /** Lets Parse's answers land for 1.5 s (for what must not happen). */
    public static void settle() throws Exception {
        // Wall-clock deadline. At 50 ms a turn this is about 30 turns of until().
        long end = System.currentTimeMillis() + 1500;
        until(() -> System.currentTimeMillis() > end);
    }

    /** The rows of a list as their adapter makes them, each as its texts joined by "|", rows by ";". */
    public static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        // A missing adapter gives an empty string, not an exception.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Two rows with texts A, B and C give "A|B;C".
            rows.append(i == 0 ? "" : ";").append(texts(row(list, i)));
        }
        return rows.toString();
    }

    public static View row(ListView list, int i) {
        // Passing a null convertView makes the adapter build a fresh row each time.
        return list.getAdapter().getView(i, null, list);
    }

    /** Whether a loading spinner shows in the view. */
    public static boolean spinning(View view) {
        // isShown() is false when the bar or any ancestor is hidden, so a hidden spinner does not
        // count.
        if (view instanceof ProgressBar) return view.isShown();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (spinning(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** The texts shown in a view, joined by "|". */
    public static String texts(View view) {
        // TextView subclasses such as Button and EditText count as a single text.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // Empty texts are skipped, so no "||" appears.
                if (!text.isEmpty()) texts.append(texts.length() == 0 ? "" : "|").append(text);
            }
        }
        return texts.toString();
    }
}
