package com.rensalor.gfccernay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/** Club, client and courses on the local Parse Server for the course and history tests. */
public final class CoursesData {
    /**
     * Set by clubAndClient. course() reads clubId, so clubAndClient must run first.
     */
    public static String clubId, clientId;

    private CoursesData() {
    }

    /** A fresh club with the given rooms and one client of it, known to the app as it logs in. */
    public static void clubAndClient(Context context, String... rooms) throws Exception {
        TestServer.purge("Club", "Client", "Cours", "Workout");
        // Rooms are stored as a JSON array. Calling with no rooms gives an empty array.
        clubId = TestServer.create("Club", "name", "GFC", "androidPackageName", context.getPackageName(),
                "themeColor", "C0392B", "classesRooms", new JSONArray(Arrays.asList(rooms)));
        clientId = TestServer.create("Client", "email", "a@b.fr", "gender", "Femme");
        // Both ids are stored, so the app finds its client and club without a login.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("PREF_CLIENT_OBJECT_ID_", clientId).putString("PREF_CLUB_OBJECT_ID_", clubId).commit();
    }

    /** A course of the club in the room, days from today at hour:00 (GMT, as courses are kept); then key, value pairs. */
    public static String course(String name, String room, int days, int hour, Object... keyValues) throws Exception {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // The day is moved first and the time set after, so days = 1 and hour = 18 give tomorrow
        // at 18:00:00.000 GMT. A negative days value gives a past course.
        day.add(Calendar.DAY_OF_MONTH, days);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // The 18 fixed entries are 9 key/value pairs. copyOf leaves room for the extras after
        // them.
        Object[] all = Arrays.copyOf(new Object[] {"name", name, "room", room, "date", date(day.getTime()),
                "club", TestServer.pointer("Club", clubId), "hexColor", "2ECC71", "duration", 45, "calories", 400,
                "bookingEnabled", true, "bookingLimit", 10}, 18 + keyValues.length);
        System.arraycopy(keyValues, 0, all, 18, keyValues.length);
        return TestServer.create("Cours", all);
    }

    public static JSONObject date(Date date) throws Exception {
        // Locale.US keeps the digits ASCII whatever the default locale is. A new format per call,
        // since SimpleDateFormat is not thread-safe.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The date is written in UTC to match the trailing 'Z', for example "T18:00:00.000Z".
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new JSONObject().put("__type", "Date").put("iso", iso.format(date));
    }

    public static JSONArray list(Object... values) {
        return new JSONArray(Arrays.asList(values));
    }

    /**
     * AppTest.idleUntil for screens with a spinner: it animates for ever, even hidden, so the test
     * pauses frames (ShadowChoreographer.setPaused) and lets 50 ms pass at each turn.
     */
    public static void framesUntil(Callable<Boolean> condition) throws Exception {
        // Same limit as idleUntil, 200 turns of 50 ms. Here idleFor moves the clock, so paused
        // frames and delayed tasks run.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.call());
    }

    /** The course as the server now holds it. */
    public static JSONObject get(String courseId) throws Exception {
        // Reads the server directly, bypassing the app, to check what a screen wrote.
        return new JSONObject(TestServer.call("GET", "classes/Cours/" + courseId, null));
    }
}
